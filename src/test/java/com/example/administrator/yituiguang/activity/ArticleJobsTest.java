/*
 * Robolectric tests that drive the app through a Device helper and then check the screen text, the
 * static AdMakeActivity.topAds and bottomAds lists, the local AdTemplate rows and the backend. The
 * Device helper taps views by id, types text and clicks list items. Each test first starts a
 * logged-in user through TestUser. Users logged in with null meet the free-version limits, while
 * users given an expiry date may use top ads and extra bottom ads. Backend templates are added
 * with TestUser.post before the screen that lists them is opened, because the tests expect the app
 * to fetch them when the screen opens. A test that changes backend config restores it in a finally
 * block so later tests see the seed data again.
 */
package com.example.administrator.yituiguang.activity;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.TestUser;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.dialog.FreeDialog;
import com.example.administrator.yituiguang.entity.AdTemplate;
import com.example.administrator.yituiguang.entity.News;
import com.example.administrator.yituiguang.entity.adinfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import phone.Device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The 热文 tab, the article with ads, the ad editor, templates. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {
    /**
     * One bottom ad with ad_type 2 whose ad_info is the number that later tests look for on screen
     * and in stored templates.
     */
    private static final String NET_ADS = "[{\"ad_type\":2,\"ad_info\":\"4008001234\",\"img_info\":\"http://img1.example/n.png\",\"img_type\":0}]";

    /** The backend holds a network template (state 1) for the logged-in user. */
    private static void networkTemplate() throws Exception {
        // System.nanoTime makes each id unique, so calling this twice adds a second template
        // instead of reusing one. Gson().toJson(NET_ADS) quotes and escapes the array, so
        // botton_content is sent as a JSON string holding JSON, the same shape as top_content's
        // literal "[]".
        TestUser.post("addadtemplate", "uid", BaseActivity.user.getId(), "json", "{\"id\":\"net" + System.nanoTime()
                + "\",\"template_name\":\"网络模板\",\"state\":1,\"top_content\":\"[]\",\"botton_content\":" + new Gson().toJson(NET_ADS) + "}");
    }

    /**
     * Reads every local AdTemplate row and returns the first one, or null when the table is empty;
     * the tests treat that row as the one current template.
     */
    private static AdTemplate current() {
        List<AdTemplate> l = Daoutil.getadTemplateManager().QueryAll(AdTemplate.class);
        return l.isEmpty() ? null : l.get(0);
    }

    private static String text(Device phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /** Row i of the bottom-ad list. */
    private static View bottom(Device phone, int i) {
        // The row is built from the adapter with no convertView, so it reflects the current
        // bottomAds entry even when it is off screen. Text set on it reaches bottomAds through the
        // adapter, as the type helper relies on.
        ListView list = (ListView) phone.find("listView");
        return list.getAdapter().getView(i, null, list);
    }

    private static void type(Device phone, View row, int id, String s) {
        ((TextView) row.findViewById(id)).setText(s);
        // Settling after setText lets the row's text handling run before a test reads bottomAds or
        // ad_info.
        phone.settle();
    }

    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void addTop(Device phone, String choice) {
        // The ad kind is chosen by its view id in the menu that add_top opens, such as "ad1" or
        // "ad6".
        phone.tap("add_top");
        phone.tap(choice);
    }

    private static void addBottom(Device phone, String choice) {
        phone.tap("add_bottom");
        phone.tap(choice);
    }

    private static File picture() throws Exception {
        // Writes a real, non-empty 400 by 300 PNG, so phone.pick hands the app a file it can
        // decode and compress; PNG is lossless, so the quality value 100 has no effect.
        File f = File.createTempFile("pic", ".png");
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream os = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return f;
    }

    /** The shown picture of a bottom-ad row (AdAdapter gives its picture views the id 1). */
    private static View picture(View v) {
        // Depth-first search: an invisible view ends its whole subtree, and a match needs both id
        // 1 and a click listener. The first match in child order is returned, or null when there
        // is none.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == 1 && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = picture(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void hotTabListsArticlesAndMakesAPastedLink() {
        Device phone = new Device();
        TestUser.start(phone);
        phone.tap("main_footbar3");
        // Opening the hot tab shows exactly 30 article rows.
        assertEquals(30, ((ListView) phone.find("listView")).getCount());
        phone.type("edittext", "http://mp.weixin.qq.com/s/pasted");
        phone.tap("make");
        // While logged out, making an article from a pasted link stops at a CommonDialog and opens
        // no article; button_text1 closes that dialog.
        assertTrue(phone.front() instanceof CommonDialog);
        phone.tap("button_text1");

        phone.tap("main_footbar0");
        TestUser.login(phone, null);
        phone.tap("main_footbar3");
        phone.type("edittext", "not a link");
        phone.tap("make");
        // After logging in, text that is not a link is refused with an on-screen message and does
        // not open an article.
        assertTrue(phone.screen().contains("请粘贴文章链接"));
        phone.type("edittext", "http://mp.weixin.qq.com/s/pasted");
        phone.tap("make");
        // The started activity carries the article in its "news" extra: a pasted link gets channel
        // 9, while an article picked from the list gets channel 14.
        News news = (News) phone.top().getIntent().getSerializableExtra("news");
        assertEquals("http://mp.weixin.qq.com/s/pasted", news.getLink());
        assertEquals(9, news.getChannel());
        phone.back();
        phone.item("listView", 0);
        assertTrue(phone.top() instanceof Articledetails);
        assertEquals(14, ((News) phone.top().getIntent().getSerializableExtra("news")).getChannel());
    }

    @Test
    public void anArticleTakesAnotherTemplateIsEditedAndShared() throws Exception {
        Device phone = TestUser.loggedIn(null);
        networkTemplate();
        phone.tap("main_footbar3");
        phone.item("listView", 0);
        // Before a template is chosen, the article shows the default template's placeholder ad
        // text.
        assertTrue(phone.screen().contains("此处可换成你的商品介绍"));
        phone.tap("template");
        assertTrue(phone.screen().contains("网络模板"));
        phone.item("listView", 0);
        assertTrue(phone.top() instanceof Articledetails);
        String screen = phone.screen();
        // Choosing the network template replaces the placeholder text with that template's ad on
        // the article page, and writes it into the local template row.
        assertTrue(screen, screen.contains("4008001234") && !screen.contains("此处可换成你的商品介绍"));
        assertTrue(current().getBotton_content().contains("4008001234"));
        phone.tap("template");
        // Only the one network template exists for this user, so the template list has a single
        // row.
        assertEquals(1, ((ListView) phone.find("listView")).getCount());
        phone.back();

        phone.tap("edit_ad");
        assertTrue(phone.top() instanceof AdMakeActivity);
        // The editor opens on the chosen template, with its ad text in the first bottom row.
        assertEquals("4008001234", shown(bottom(phone, 0), R.id.edit_ad));
        phone.back();
        phone.tap("share");
        assertTrue(phone.top() instanceof ShareNewsActivity);
        News news = (News) phone.top().getIntent().getSerializableExtra("news");
        // Sharing passes the chosen template's bottom ads on in the News down_ad list.
        assertEquals("4008001234", news.getDown_ad().get(0).getAd_info());
    }

    @Test
    public void theAdEditorAddsPicturesMovesDeletesAndSaves() throws Exception {
        Device phone = TestUser.loggedIn("2099-12-31");
        phone.tap("rightimg");
        addTop(phone, "ad1");
        phone.tap("ad_img");
        assertTrue(phone.screen().contains("餐饮美食"));
        phone.item("imgtype", 1);
        ListView images = (ListView) phone.find("imglistview");
        // Category 1 holds four pictures; after scrolling to the last one, a pull up reports that
        // there are no more.
        assertEquals(4, images.getCount());
        images.setSelection(3);
        phone.settle();
        phone.pull("pull_goods_list", false);
        assertTrue(phone.screen().contains("没有更多了"));
        // button3 in the picture picker opens CustomizationActivity, whose screen shows its
        // contact text.
        phone.tap("button3");
        assertTrue(phone.top() instanceof CustomizationActivity);
        assertTrue(phone.screen().contains("客服小王"));
        phone.back();
        phone.item("imglistview", 0);
        // Picking the first picture stores that picture's URL as img_info of the first top ad.
        assertEquals("http://img1.example/EpromotionApi/upload/adimg/i01.png", AdMakeActivity.topAds.get(0).getImg_info());

        addTop(phone, "ad4");
        phone.tap("ewm_ad_img");
        phone.tap("button_text1");
        // button_text1 in the ewm picture dialog leads to a pick whose result is stored as a
        // compressed local copy.
        phone.pick(picture());
        String camera = AdMakeActivity.topAds.get(1).getImg_path();
        assertTrue(camera, camera.startsWith("file://") && camera.contains("compress_") && new File(camera.substring(7)).length() > 0);

        addBottom(phone, "ad3");
        int phoneAd = AdMakeActivity.bottomAds.size() - 1;
        // The new phone-number ad is the last bottom row. Clicking its picture opens the picker,
        // which lists five pictures.
        picture(bottom(phone, phoneAd)).performClick();
        phone.settle();
        assertEquals(5, ((ListView) phone.find("imglistview")).getCount());
        phone.item("imglistview", 0);
        assertEquals("http://img1.example/EpromotionApi/upload/adimg/i03.png", AdMakeActivity.bottomAds.get(phoneAd).getImg_info());
        picture(bottom(phone, 0)).performClick();
        phone.tap("button_text2");
        phone.pick(picture());
        assertEquals(1, AdMakeActivity.bottomAds.get(0).getImg_type());
        assertTrue(AdMakeActivity.bottomAds.get(0).getImg_path().startsWith("file://"));

        adinfo third = AdMakeActivity.bottomAds.get(2);
        // Worked order: the rows [a, b, third] become [a, third, b] after up_img. Tapping the
        // first delete then removes a, which leaves third at index 0. The wait gives the move time
        // to finish before the list is read.
        bottom(phone, 2).findViewById(R.id.up_img).performClick();
        phone.waitMs(500);
        assertEquals(third, AdMakeActivity.bottomAds.get(1));
        phone.tap("delete");
        assertEquals(third, AdMakeActivity.bottomAds.get(0));
        // delete_img removes one of the two top ads, which leaves one.
        phone.tap("delete_img");
        assertEquals(1, AdMakeActivity.topAds.size());

        phone.tap("save");
        assertTrue(phone.screen().contains("保存成功"));
        AdTemplate saved = current();
        // Saving writes both lists into the local template and sends it to the backend, whose
        // template list for this user then holds the same id.
        assertTrue(saved.getTop_content().contains("i01.png") && saved.getBotton_content().contains("i03.png"));
        assertTrue(TestUser.post("findadtemplate", "uid", BaseActivity.user.getId()).contains(saved.getId()));
        phone.tap("howmake");
        News news = (News) phone.top().getIntent().getSerializableExtra("news");
        assertEquals(1, news.getTop_ad().size());
        // howmake passes the edited lists on in the News extra: one top ad and every bottom ad.
        assertEquals(AdMakeActivity.bottomAds.size(), news.getDown_ad().size());
    }

    @Test
    public void aPictureFromThePhoneIsSavedOnThePictureHostWithTheTemplate() throws Exception {
        Device phone = TestUser.loggedIn(null);
        phone.tap("rightimg");
        picture(bottom(phone, 0)).performClick();
        phone.tap("button_text2");
        phone.pick(picture());
        File local = new File(AdMakeActivity.bottomAds.get(0).getImg_path().substring(7));
        phone.tap("save");
        String url = new Gson().fromJson(current().getBotton_content(), adinfo[].class)[0].getImg_info();
        // The uploaded file's name carries the list name and position ("down_ad-0") and a
        // 36-character hex-and-dash id. The bytes read back from that URL must equal the
        // compressed local file.
        assertTrue(url, url.matches("http://img1\\.example/share-core/ad_template/[^/]+/down_ad-0-[-0-9a-f]{36}\\.jpg"));
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(Files.readAllBytes(local.toPath()), served);
    }

    @Test
    public void eachAdTypeJoinsItsFieldsAndSplitsThemBack() {
        Device phone = TestUser.loggedIn("2099-12-31");
        phone.tap("rightimg");
        addTop(phone, "ad1");
        phone.type("ad_edittext", "http://a-b.example");
        addTop(phone, "ad4");
        phone.type("ewm_ad_edittext1", "小店");
        phone.type("ewm_ad_edittext2", "扫码关注");
        addTop(phone, "ad5");
        phone.type("mp_ad_edittext1", "张三");
        phone.type("mp_ad_edittext3", "北京路1号");
        addTop(phone, "ad3");
        phone.type("ad_edittext", "13800000000");
        addTop(phone, "ad7");
        phone.type("mp_ad_edittext2", "全场八折");
        phone.type("mp_ad_edittext3", "http://shop.example/x");
        addTop(phone, "ad2");
        phone.type("ad_edittext", "12345678");
        addTop(phone, "ad6");
        phone.type("edit", "50");
        phone.tap("zhe");
        phone.type("mp_ad_edittext3", "满100可用");
        // Each kind joins its fields with "-" into ad_info, and an empty field takes a placeholder
        // word. For example, the card ad5 is given a name and an address, so its empty middle
        // field becomes "联系电话". The coupon ad6 with "50" and zhe checked gives "50折", then its
        // text, then the placeholder "电话号码".
        String[] top = {"http://a-b.example", "小店-扫码关注", "张三-联系电话-北京路1号", "13800000000",
                "产品名称-全场八折-http://shop.example/x", "12345678", "50折-满100可用-电话号码"};
        for (int i = 0; i < top.length; i++) assertEquals(top[i], AdMakeActivity.topAds.get(i).getAd_info());

        phone.tap("delete");
        phone.tap("delete");
        phone.tap("delete");
        addBottom(phone, "ad5");
        addBottom(phone, "ad7");
        // Building rows 0 and 1 is what fills their ad_info with the placeholders checked next, so
        // these calls come before the asserts.
        bottom(phone, 0);
        bottom(phone, 1);
        assertEquals("姓名-联系电话-地址", AdMakeActivity.bottomAds.get(0).getAd_info());
        assertEquals("产品名称-产品描述-http://", AdMakeActivity.bottomAds.get(1).getAd_info());
        addBottom(phone, "ad1");
        type(phone, bottom(phone, 2), R.id.edit_ad, "http://c-d.example");
        addBottom(phone, "ad6");
        type(phone, bottom(phone, 3), R.id.edit, "30");
        type(phone, bottom(phone, 0), R.id.twoedit1, "李四");
        // A coupon without zhe checked uses the unit 元, and a field typed later on row 0 replaces
        // only its own part of the joined text.
        String[] down = {"李四-联系电话-地址", "产品名称-产品描述-http://", "http://c-d.example", "30元-优惠说明-电话号码"};
        for (int i = 0; i < down.length; i++) assertEquals(down[i], AdMakeActivity.bottomAds.get(i).getAd_info());
        phone.tap("save");

        // Reopening the editor splits each saved ad_info back into its fields; placeholder words
        // come back as empty fields, and the zhe choice is restored from the 折 unit.
        phone.tap("rightimg");
        ((ViewPager) phone.find("mviewpager")).setCurrentItem(6, false);
        phone.settle();
        assertEquals("50", text(phone, "edit"));
        assertEquals("", text(phone, "mp_ad_edittext2"));
        assertEquals("满100可用", text(phone, "mp_ad_edittext3"));
        assertTrue(((RadioButton) phone.find("zhe")).isChecked());
        ((ViewPager) phone.find("mviewpager")).setCurrentItem(2, false);
        phone.settle();
        assertEquals("", text(phone, "mp_ad_edittext2"));
        assertEquals("北京路1号", text(phone, "mp_ad_edittext3"));
        assertEquals("http://c-d.example", shown(bottom(phone, 2), R.id.edit_ad));
        assertEquals("李四", shown(bottom(phone, 0), R.id.twoedit1));
        assertEquals("", shown(bottom(phone, 0), R.id.twoedit2));
        assertEquals("", shown(bottom(phone, 3), R.id.edit_ad));

        ((ViewPager) phone.find("mviewpager")).setCurrentItem(0, false);
        // On page 0, delete_img removes a top ad. Editing the ewm field afterwards rejoins only
        // that ad's text, and the ad after it is left unchanged.
        phone.tap("delete_img");
        phone.type("ewm_ad_edittext2", "长按识别");
        assertEquals("小店-长按识别", AdMakeActivity.topAds.get(0).getAd_info());
        assertEquals("张三-联系电话-北京路1号", AdMakeActivity.topAds.get(1).getAd_info());
    }

    @Test
    public void aDiscountCouponKeepsItsUnitWhenItsTextSaysYuan() {
        Device phone = TestUser.loggedIn("2099-12-31");
        phone.tap("rightimg");
        addTop(phone, "ad6");
        phone.tap("zhe");
        phone.type("mp_ad_edittext3", "满100元可用");
        phone.type("edit", "8");
        // Although the text contains 元, the checked zhe keeps the unit 折. The empty third field of
        // the top ad stays empty, while the bottom ad gets "电话号码".
        assertEquals("8折-满100元可用-", AdMakeActivity.topAds.get(0).getAd_info());

        addBottom(phone, "ad6");
        int c = AdMakeActivity.bottomAds.size() - 1;
        bottom(phone, c).findViewById(R.id.zhe).performClick();
        type(phone, bottom(phone, c), R.id.explain, "满100元可用");
        type(phone, bottom(phone, c), R.id.edit, "8");
        assertEquals("8折-满100元可用-电话号码", AdMakeActivity.bottomAds.get(c).getAd_info());
    }

    @Test
    public void aRowThatShowedACardTakesTextAgainAfterADelete() {
        Device phone = TestUser.loggedIn(null);
        phone.tap("rightimg");
        // The default first bottom ad has ad_type 4 and shows the card fields. Once it is deleted,
        // the row shows an ad of type 1, and twoedit2 must take plain text input again.
        assertEquals(4, AdMakeActivity.bottomAds.get(0).getAd_type());
        phone.tap("delete");
        assertEquals(1, AdMakeActivity.bottomAds.get(0).getAd_type());
        assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) phone.find("twoedit2")).getInputType());
    }

    @Test
    public void freeLimitsAndLoggedOutAsksToLogIn() {
        Device phone = new Device();
        TestUser.start(phone);
        phone.tap("new_layout2");
        // While logged out, new_layout2 stops at a CommonDialog.
        assertTrue(phone.front() instanceof CommonDialog);
        phone.tap("button_text1");
        TestUser.login(phone, null);
        phone.tap("rightimg");
        phone.tap("add_top");
        // For a free user, adding a top ad opens a FreeDialog, and its button_text2 leads to
        // ExplainActivity.
        assertTrue(phone.front() instanceof FreeDialog);
        assertTrue(phone.screen().contains("免费版不能使用顶部广告功能"));
        phone.tap("button_text2");
        assertTrue(phone.top() instanceof ExplainActivity);
        phone.back();
        phone.tap("add_bottom");
        for (String choice : new String[]{"ad1", "ad2", "ad3"}) {
            phone.tap(choice);
            // With the default bottom rows present, ad1, ad2 and ad3 are each refused with the
            // free-version message; ad4 is still added, which brings the count to four.
            assertTrue(phone.screen().contains("免费版底部只能添加1条广告"));
            phone.tap("button_text1");
        }
        phone.tap("ad4");
        assertEquals(4, AdMakeActivity.bottomAds.size());
        for (int i = 0; i < 4; i++) phone.tap("delete");
        addBottom(phone, "ad1");
        // After all four rows are deleted, an ad1 is accepted and stored with ad_type 0.
        assertEquals(0, AdMakeActivity.bottomAds.get(0).getAd_type());
    }

    @Test
    public void theTemplateListKeepsNetworkTemplatesFromTheEditor() throws Exception {
        Device phone = TestUser.loggedIn(null);
        phone.tap("rightimg");
        phone.tap("save");
        networkTemplate();
        phone.tap("leftimg3");
        phone.tap("rl_ioc");
        phone.tap("template");
        ListView list = (ListView) phone.find("listView");
        // The list shows both the saved local template and the network one. The network row
        // refuses editing, and the local row opens the editor.
        assertEquals(2, list.getCount());
        phone.item("listView", 0);
        assertTrue(phone.screen().contains("网络模板不可以编辑"));
        phone.item("listView", 1);
        assertTrue(phone.top() instanceof AdMakeActivity);
    }

    @Test
    public void theTemplateListKeepsTheLocalTemplateBesideNetworkOnes() throws Exception {
        Device phone = TestUser.loggedIn(null);
        phone.tap("rightimg");
        phone.net(false);
        // The save is made with the network off; the local template still appears beside the
        // network one afterwards.
        phone.tap("save");
        phone.net(true);
        networkTemplate();
        phone.tap("leftimg3");
        phone.tap("rl_ioc");
        phone.tap("template");
        assertEquals(2, ((ListView) phone.find("listView")).getCount());
        phone.item("listView", 1);
        assertTrue(phone.top() instanceof AdMakeActivity);
    }

    @Test
    public void aTemplateWithoutTopAdsTakesNoTopAdsOfTheOneBefore() throws Exception {
        Device phone = TestUser.loggedIn(null);
        // One template has a top ad and the other has no top_content at all. Choosing the bare one
        // after the first must leave no top ad from the earlier choice on screen.
        TestUser.post("addadtemplate", "uid", BaseActivity.user.getId(), "json", "{\"id\":\"top" + System.nanoTime()
                + "\",\"template_name\":\"顶部\",\"state\":1,\"top_content\":" + new Gson().toJson(NET_ADS) + ",\"botton_content\":\"[]\"}");
        TestUser.post("addadtemplate", "uid", BaseActivity.user.getId(), "json", "{\"id\":\"bare" + System.nanoTime()
                + "\",\"template_name\":\"无顶部\",\"state\":1,\"botton_content\":\"[]\"}");
        phone.tap("main_footbar3");
        phone.item("listView", 0);
        phone.tap("template");
        phone.item("listView", 1);
        assertTrue(phone.screen().contains("4008001234"));
        phone.tap("template");
        phone.item("listView", 0);
        assertFalse(phone.screen().contains("4008001234"));
    }

    @Test
    public void thePicturePagesStartAtEachCategoryAndStopAfterTheLast() throws Exception {
        JsonArray seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8"))
                .getAsJsonObject().getAsJsonArray("adimages");
        // A deep copy keeps seed unchanged, so the finally block can restore it. The 33 added
        // pictures all belong to category "1".
        JsonArray images = seed.deepCopy();
        for (int i = 0; i < 33; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", "m" + i);
            o.addProperty("c_id", "1");
            o.addProperty("type", 2);
            o.addProperty("ico", "http://img1.example/EpromotionApi/upload/adimg/m" + i + ".png");
            images.add(o);
        }
        Device.backend().setConfig("adimages", images);
        try {
            Device phone = TestUser.loggedIn("2099-12-31");
            phone.tap("rightimg");
            picture(bottom(phone, 2)).performClick();
            phone.settle();
            phone.item("imgtype", 1);
            for (int i = 0; i < 3; i++) phone.pull("pull_goods_list", false);
            // 37 is the four seeded category-1 pictures plus the 33 added, so three pulls page
            // through to the last one; category 2 still shows its own four.
            assertEquals(37, ((ListView) phone.find("imglistview")).getCount());
            phone.item("imgtype", 2);
            assertEquals(4, ((ListView) phone.find("imglistview")).getCount());
            phone.back();
            addBottom(phone, "ad3");
            picture(bottom(phone, 3)).performClick();
            phone.settle();
            for (int i = 0; i < 3; i++) phone.pull("pull_goods_list", false);
            // A picker opened from a newly added row starts again at its first page and also pages
            // through to the end, where it shows 38 pictures.
            assertEquals(38, ((ListView) phone.find("imglistview")).getCount());
        } finally {
            Device.backend().setConfig("adimages", seed);
        }
    }
}
