package com.example.administrator.yituiguang.daoUtils;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.entity.Data3;
import com.example.administrator.yituiguang.entity.Pulls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private static Data3 data3(String id, int type) {
        Data3 d = new Data3();
        d.setId(id);
        d.setType(type);
        d.setAttribute("{}");
        return d;
    }

    @Test
    public void pullsNewestFirst() {
        long now = System.currentTimeMillis();
        for (String t : new String[]{"old", "newest", "middle"}) {
            Pulls p = new Pulls();
            p.setTitle(t);
            p.setDate(new Date(now + (t.equals("newest") ? 2000 : t.equals("middle") ? 1000 : 0)));
            Daoutil.getpullsManager().insertObject(p);
        }
        List<Pulls> list = Daoutil.getpullsManager().QueryAllDesc();
        assertEquals("newest", list.get(0).getTitle());
        assertEquals("middle", list.get(1).getTitle());
        assertEquals("old", list.get(2).getTitle());
    }

    @Test
    public void data3ByType() {
        Daoutil.getdataManager3().insertMultObject(Arrays.asList(data3("a", 1), data3("b", 2), data3("c", 1)));
        List<Data3> ones = Daoutil.getdataManager3().getDataByType("1");
        assertEquals(2, ones.size());
        for (Data3 d : ones) {
            assertEquals(1, d.getType());
        }
        assertNull(Daoutil.getdataManager3().getDataByType("3"));
    }
}
