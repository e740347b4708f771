package com.example.administrator.yituiguang.daoUtils;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.entity.Ad;
import com.example.administrator.yituiguang.entity.AdTemplate;
import com.example.administrator.yituiguang.entity.DaoSession;
import com.example.administrator.yituiguang.entity.Data2;
import com.example.administrator.yituiguang.entity.Data3;
import com.example.administrator.yituiguang.entity.Pulls;
import com.example.administrator.yituiguang.entity.Users;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    // Read back from the database, not from greenDAO's identity scope.
    private static void fresh() {
        DaoSession session = Daoutil.getUserInstance().daoSession;
        session.getUsersDao().detachAll();
        session.getAdDao().detachAll();
        session.getAdTemplateDao().detachAll();
    }

    private static Users user(String tel, int type) {
        Users u = new Users();
        u.setId("7");
        u.setTel(tel);
        u.setType(type);
        return u;
    }

    private static Data3 data3(String id, int type) {
        Data3 d = new Data3();
        d.setId(id);
        d.setType(type);
        d.setAttribute("{}");
        return d;
    }

    @Test
    public void userSavedTwiceStaysOneRow() throws Exception {
        Daoutil.getUserInstance().update(user("111", 0));
        Daoutil.getUserInstance().insertObject(user("111", 0));
        Daoutil.getUserInstance().update(user("222", 1));
        Daoutil.getUserInstance().insertObject(user("222", 1));
        fresh();
        List<Users> users = Daoutil.getUserInstance().QueryAll(Users.class);
        assertEquals(1, users.size());
        assertEquals("222", users.get(0).getTel());
        assertEquals(1, (int) users.get(0).getType());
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

    @Test
    public void queryAllThroughAnotherManager() {
        Data2 d = new Data2();
        d.setId("u1");
        d.setAttribute("{\"id\":\"u1\"}");
        Daoutil.getdataManager2().insertMultObject(Arrays.asList(d));
        Daoutil.getdataManager2().insertMultObject(Arrays.asList(data3("x", 5)));
        assertEquals("u1", Daoutil.getdataManager().QueryAll(Data2.class).get(0).getId());
        assertEquals("x", Daoutil.getdataManager2().QueryAll(Data3.class).get(0).getId());
    }

    @Test
    public void upgradeKeepsUsersAdsAndTemplates() throws Exception {
        Database db = Daoutil.getUserInstance().daoSession.getDatabase();
        db.execSQL("DROP TABLE USERS");
        db.execSQL("CREATE TABLE USERS (ID TEXT PRIMARY KEY NOT NULL, TEL TEXT)");
        db.execSQL("INSERT INTO USERS (ID, TEL) VALUES (?, ?)", new Object[]{"7", "111"});
        Ad ad = new Ad("http://img/1.png", 2);
        Daoutil.getadManager().insertObject(ad);
        AdTemplate t = new AdTemplate();
        t.setId("t1");
        t.setBotton_content("[]");
        t.setIsfloata(true);
        Daoutil.getadTemplateManager().insertObject(t);

        new MySqlLiteOpenHelper(RuntimeEnvironment.getApplication(), BaseDao.DB_NAME, null).onUpgrade(db, 1, 2);
        fresh();
        List<Users> users = Daoutil.getUserInstance().QueryAll(Users.class);
        assertEquals("111", users.get(0).getTel());
        assertEquals(0, users.get(0).getA());
        assertEquals(2, Daoutil.getadManager().QueryAll(Ad.class).get(0).getType());
        AdTemplate kept = Daoutil.getadTemplateManager().QueryAll(AdTemplate.class).get(0);
        assertEquals("t1", kept.getId());
        assertEquals("[]", kept.getBotton_content());
        assertEquals(true, kept.getIsfloata());
    }
}
