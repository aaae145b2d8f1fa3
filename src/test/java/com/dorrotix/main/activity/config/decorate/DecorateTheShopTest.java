/*
 * Drives the shop decoration screens through Robolectric against a server that records every
 * request, then checks what the screens show and the JSON bodies they sent. The screens hand
 * results to each other through intents. Robolectric does not deliver these, so the tests read the
 * started intent and feed the result code and data back by hand with receiveResult. Picture
 * picking works the same way: a temp file's path is returned under select_result. Because the file
 * name begins with a chosen word, a later contains check on the sent picture field shows which
 * picture landed where.
 */
package com.dorrotix.main.activity.config.decorate;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.MainActivity;
import com.dorrotix.main.model.decorate.DecorateAddVo;
import com.dorrotix.main.model.decorate.DecorateBannerPageModel;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.ScreenText;
import host.Screens;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 店铺装修: templates and their preview, the goods category, banners, content blocks (MainDecorate, MainDecoratePre, MainDecorateDis, DecorateGoodsCategory, MainDecorateBannerNew, MainDecorateContentList, MainDecorateContent). */
@RunWith(RobolectricTestRunner.class)
public class DecorateTheShopTest {
    /**
     * Server made fresh for each test. received(path) lists the JSON bodies posted to that path,
     * in the order they were sent.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        // Shop id that the screens read from preferences; every sent request checked here is
        // expected to carry this "9".
        SPUtils.getInstance().put("shopId", "9");
    }

    @After
    public void tearDown() {
        // Closes every screen the test opened, so none carries over into the next test.
        Screens.closeAll();
    }

    /**
     * Opens the add form from the list, types the name, taps the raise button raise times and
     * submits. The form must finish and toast success, so each call leaves the list in front again
     * and can be repeated.
     */
    private static void addBlock(MainDecorateContentListActivity list, String name, int raise) {
        Screens.click(list, R.id.decorate_content_list_btn_save);
        MainDecorateContentActivity form = Screens.next(list, MainDecorateContentActivity.class);
        Screens.type(form, R.id.decorate_content_et_name, name);
        for (int i = 0; i < raise; i++) {
            Screens.click(form, R.id.decorate_content_iv_add);
        }
        Screens.click(form, R.id.decorate_content_btn_submit);
        // Submitting is asynchronous, so waiting for the form to finish makes the toast check read
        // this submit's result.
        Wait.until(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsContentBlocksAndListsThem() {
        MainDecorateContentListActivity list = Screens.open(MainDecorateContentListActivity.class, null);
        addBlock(list, "新品推荐", 0);
        addBlock(list, "店长推荐", 2);

        List<JsonObject> sent = server.received("shopDecoration/addShopDecorationContent");
        assertEquals(2, sent.size());
        assertEquals("新品推荐", sent.get(0).get("contentName").getAsString());
        // The order starts at one and each raise tap adds one: raise 0 sends 1, and raise 2 sends
        // 1 + 2 = 3.
        assertEquals(1, sent.get(0).get("sort").getAsInt());
        assertEquals(3, sent.get(1).get("sort").getAsInt());
        assertEquals("9", sent.get(1).get("shopId").getAsString());

        RecyclerView rows = list.findViewById(R.id.decorate_content_list_rv);
        // Calling onResume is what lets the list load the two saved blocks, which the wait below
        // then sees.
        list.onResume();
        Wait.until(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("店长推荐", ((TextView) Screens.row(rows, 1).findViewById(R.id.item_decorate_content_tv_name)).getText().toString());
        // Row 1 is the second block; it shows its order 3 after the label prefix.
        assertEquals("序列3", ((TextView) Screens.row(rows, 1).findViewById(R.id.item_decorate_content_tv_sort)).getText().toString());
    }

    @Test
    public void aBlockWithoutANameIsRefused() {
        MainDecorateContentListActivity list = Screens.open(MainDecorateContentListActivity.class, null);
        Screens.click(list, R.id.decorate_content_list_btn_save);
        MainDecorateContentActivity form = Screens.next(list, MainDecorateContentActivity.class);
        // Submitting with an empty name must stop at the toast and post nothing to the server.
        Screens.click(form, R.id.decorate_content_btn_submit);
        assertEquals("请输入内容名称", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("shopDecoration/addShopDecorationContent").isEmpty());
    }

    @Test
    public void theOrderNeverGoesBelowOne() {
        MainDecorateContentListActivity list = Screens.open(MainDecorateContentListActivity.class, null);
        Screens.click(list, R.id.decorate_content_list_btn_save);
        MainDecorateContentActivity form = Screens.next(list, MainDecorateContentActivity.class);
        // Trace: the order starts at 1, the raise makes it 2, the first lower makes it 1, and the
        // second lower is refused, leaving 1.
        Screens.click(form, R.id.decorate_content_iv_add);
        Screens.click(form, R.id.decorate_content_iv_sub);
        Screens.click(form, R.id.decorate_content_iv_sub);
        assertEquals("1", ((TextView) form.findViewById(R.id.decorate_content_tv_sort)).getText().toString());
    }

    @Test
    public void theTileOffersTheTemplatesWhileNothingIsDecorated() {
        // The home screen is built from these preferences and from the seeded shop and newbie-task
        // records. No decoration is seeded, so the tile leads to the template list.
        SPUtils.getInstance().put("shopIdentity", "ENTITY");
        StandinSeed.post("store-api/shop/add", "{\"shopId\":\"9\",\"shopName\":\"老街水果\",\"shopIdentity\":\"ENTITY\"}");
        StandinSeed.post("store-platform/newbiesTask/add", "{\"shopId\":\"9\",\"openShop\":\"Y\"}");
        SPUtils.getInstance().put("homeGuide", true);
        MainActivity main = Screens.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Advances the main looper clock by 500 ms, so delayed posts on the home screen run before
        // the tile is searched for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Wait.until(() -> ScreenText.find(main, "店铺装修") != null);
        ScreenText.tap(main, "店铺装修");
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Screens.next(main, MainDecorateActivity.class);
        // Opening the template list asks for the shop's decoration, using the shop id from
        // preferences.
        assertEquals("9", server.received("shopDecoration/findShopDecoration").get(0).get("shopId").getAsString());
    }

    @Test
    public void switchesToTheFirstTemplateWithAGoodsCategory() {
        SPUtils.getInstance().put("shopIdentity", "ENTITY");
        // The shop's current decoration is template 13. With it, the list shows five templates,
        // with row 1 marked as in use and row 0 as switchable.
        StandinSeed.post("store-platform/shopDecoration/add", "{\"shopId\":\"9\",\"template\":\"13\",\"shippingMode\":\"0,\"}");
        StandinSeed.post("store-api/shop/add", "{\"shopId\":\"9\",\"shopName\":\"老街水果\"}");
        StandinSeed.post("store-platform/goodsType/add", "{\"goodsTypeId\":31,\"goodsTypeName\":\"水果\"}");
        StandinSeed.post("store-platform/goodsType/add", "{\"goodsTypeId\":32,\"goodsTypeName\":\"蔬菜\"}");
        MainDecorateActivity templates = Screens.open(MainDecorateActivity.class, null);
        RecyclerView rows = templates.findViewById(R.id.decorate_rv);
        Wait.until(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals("正在使用", ((TextView) Screens.row(rows, 1).findViewById(R.id.item_decorate_tv_label)).getText().toString());
        assertEquals("可切换", ((TextView) Screens.row(rows, 0).findViewById(R.id.item_decorate_tv_label)).getText().toString());

        // Tapping row 0's picture opens its preview, which names the template and shows page 1 of
        // 4. Tapping the row itself opens the template's settings.
        Screens.row(rows, 0).findViewById(R.id.item_decorate_iv).performClick();
        MainDecoratePreActivity preview = Screens.next(templates, MainDecoratePreActivity.class);
        assertEquals("通用模板-1", preview.nameText.getText().toString());
        assertEquals("1/4", preview.pageText.getText().toString());

        Screens.row(rows, 0).performClick();
        MainDecorateDisActivity template = Screens.next(templates, MainDecorateDisActivity.class);
        Screens.click(template, R.id.decorate_view_type);
        DecorateGoodsCategoryActivity categories = Screens.next(template, DecorateGoodsCategoryActivity.class);
        RecyclerView types = categories.findViewById(R.id.commodity_category_rv);
        // Two goods types are seeded and three rows appear. Row 2 is the second seeded type, as
        // the sent goodsTypeId 32 confirms.
        Wait.until(() -> types.getAdapter().getItemCount() == 3);
        Screens.row(types, 2).performClick();
        // The category screen's result is fed back by hand, after which the template screen shows
        // the chosen type's name.
        shadowOf(template).receiveResult(categories.getIntent(), shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertTrue(ScreenText.find(template, "蔬菜") != null);

        Screens.click(template, R.id.title_top_tv_right);
        Wait.until(template::isFinishing);
        // Saving the switch sends the chosen template 0 together with the goods type picked for
        // it.
        JsonObject sent = server.received("shopDecoration/updateShopDecorationApi").get(0);
        assertEquals("0", sent.get("template").getAsString());
        assertEquals(32, sent.get("goodsTypeId").getAsInt());
    }

    @Test
    public void addsTwoBannersToTheTemplate() throws IOException {
        // Preference read by the decoration screens. With it set to false, this test expects the
        // final save to go to the add endpoint.
        SPUtils.getInstance().put("isDecorateAdd", false);
        StandinSeed.post("store-api/shop/add", "{\"shopId\":\"9\",\"shopName\":\"老街水果\"}");
        DecorateAddVo vo = new DecorateAddVo();
        vo.setTemplate("0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainDecorateDisActivity.class).putExtra("data", vo);
        MainDecorateDisActivity template = Screens.open(MainDecorateDisActivity.class, intent);
        Screens.click(template, R.id.decorate_view_banner);
        MainDecorateBannerNewActivity banners = Screens.next(template, MainDecorateBannerNewActivity.class);
        RecyclerView rows = banners.findViewById(R.id.decorate_banner_rv_banner);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (String name : new String[]{"spring", "summer"}) {
            // Each pass taps add, answers the picker with a temp file named spring or summer, and
            // waits for the list to grow by one row.
            Screens.click(banners, R.id.title_top_tv_right);
            File photo = File.createTempFile(name, ".jpg");
            shadowOf(banners).receiveResult(shadowOf(banners).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
            // The target count is computed before the wait and kept in a local, because the lambda
            // can only capture an effectively final value. Starting from 0 rows, the first pass
            // waits for 1 and the second for 2.
            int count = rows.getAdapter().getItemCount() + 1;
            Wait.until(() -> rows.getAdapter().getItemCount() == count);
        }
        // Leaving the banner screen sets its result, which is then passed back to the template
        // screen by hand.
        banners.onBackPressed();
        shadowOf(template).receiveResult(banners.getIntent(), shadowOf(banners).getResultCode(), shadowOf(banners).getResultIntent());

        Screens.click(template, R.id.title_top_tv_right);
        Wait.until(template::isFinishing);
        JsonObject sent = server.received("shopDecoration/addShopDecorationApi").get(0);
        // The save keeps banner order: the first picture goes to banner and the second to banner1.
        assertTrue(sent.get("banner").getAsString().contains("spring"));
        assertTrue(sent.get("banner1").getAsString().contains("summer"));
        assertEquals("0", sent.get("template").getAsString());
    }

    /**
     * Taps the last row of the banner grid to start a pick, returns a temp picture named after
     * name, and waits until the jump-type dialog is showing with its goods option. The caller then
     * chooses the link in that dialog.
     */
    private static MainDecorateCompanyBannerActivity addPicture(MainDecorateCompanyBannerActivity banners, String name) throws IOException {
        RecyclerView rows = banners.findViewById(R.id.decorate_company_banner_rv_banner);
        Screens.row(rows, rows.getAdapter().getItemCount() - 1).performClick();
        File photo = File.createTempFile(name, ".jpg");
        shadowOf(banners).receiveResult(shadowOf(banners).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_banner_type_select_tv_goods) != null);
        return banners;
    }

    @Test
    public void linksCompanyBannersToAPageAndToGoods() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandinSeed.post("store-platform/goodsType/add", "{\"goodsTypeId\":31,\"goodsTypeName\":\"水果\"}");
        StandinSeed.post("store-platform/goods/add", "{\"goodsNo\":\"G1\",\"goodsName\":\"苹果\"}");
        StandinSeed.post("store-platform/goods/add", "{\"goodsNo\":\"G2\",\"goodsName\":\"香蕉\"}");
        MainDecorateCompanyBannerActivity banners = Screens.open(MainDecorateCompanyBannerActivity.class, null);
        addPicture(banners, "about");
        // First banner: the link type is URL, the address is typed into the dialog, then it is
        // submitted. The wait makes sure this banner is saved before the second pick starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_banner_type_select_tv_url).performClick();
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_et_url)).setText("https://shop.example/about");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_submit).performClick();
        Wait.until(() -> !server.received("shopDecoration/addShopDecorationBanner").isEmpty());

        addPicture(banners, "fruit");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_banner_type_select_tv_goods).performClick();
        DecorateGoodsCategoryActivity categories = Screens.next(banners, DecorateGoodsCategoryActivity.class);
        RecyclerView types = categories.findViewById(R.id.commodity_category_rv);
        // One goods type is seeded and two rows appear; row 1 leads to that type's goods list.
        Wait.until(() -> types.getAdapter().getItemCount() == 2);
        Screens.row(types, 1).performClick();
        MainDecorateGoodsListActivity goods = Screens.next(categories, MainDecorateGoodsListActivity.class);
        RecyclerView items = goods.findViewById(R.id.decorate_goods_list_rv);
        Wait.until(() -> items.getAdapter().getItemCount() == 2);
        assertEquals("香蕉", ((TextView) Screens.row(items, 1).findViewById(R.id.item_decorate_goods_tv_name)).getText().toString());
        // Picking the second seeded goods item closes the goods list and saves the banner with
        // that goods number.
        Screens.row(items, 1).performClick();
        Wait.until(goods::isFinishing);

        List<JsonObject> sent = server.received("shopDecoration/addShopDecorationBanner");
        // The two saved banners come back in order: the first links to the typed page, the second
        // to goods G2 with the fruit picture.
        assertEquals("URL", sent.get(0).get("jumpType").getAsString());
        assertEquals("https://shop.example/about", sent.get(0).get("url").getAsString());
        assertEquals("GOODS", sent.get(1).get("jumpType").getAsString());
        assertEquals("G2", sent.get(1).get("goodsNo").getAsString());
        assertTrue(sent.get(1).get("banner").getAsString().contains("fruit"));
    }

    @Test
    public void describesTheCompanyOnTheCompanyTemplate() throws IOException {
        SPUtils.getInstance().put("isDecorateAdd", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandinSeed.post("store-api/shop/add", "{\"shopId\":\"9\",\"shopName\":\"老街水果\"}");
        DecorateAddVo vo = new DecorateAddVo();
        vo.setTemplate("11");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainDecorateCompanyActivity.class).putExtra("data", vo);
        MainDecorateCompanyActivity company = Screens.open(MainDecorateCompanyActivity.class, intent);
        // Saving with no description is refused with a toast before anything else is filled in.
        Screens.click(company, R.id.title_top_tv_right);
        assertEquals("请填写企业介绍", ShadowToast.getTextOfLatestToast());

        Screens.type(company, R.id.decorate_et_desc, "三代经营的水果老店");
        Screens.click(company, R.id.decorate_company_rl_about_company);
        File photo = File.createTempFile("team", ".jpg");
        shadowOf(company).receiveResult(shadowOf(company).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // The picked picture is uploaded first. The save waits for the upload request, so
        // aboutCompany holds the uploaded picture.
        Wait.until(() -> !server.received("upload-image").isEmpty());
        Screens.click(company, R.id.title_top_tv_right);
        Wait.until(company::isFinishing);

        JsonObject sent = server.received("shopDecoration/updateShopDecorationApi").get(0);
        assertEquals("11", sent.get("template").getAsString());
        assertEquals("三代经营的水果老店", sent.get("content").getAsString());
        assertTrue(sent.get("aboutCompany").getAsString().contains("team"));
    }

    @Test
    public void linksAnOlderBannerToAPage() {
        // A banner record with only its picture set is handed in, together with its position, as
        // the older banner screen's input.
        DecorateBannerPageModel.DataBean.ListBean banner = new DecorateBannerPageModel.DataBean.ListBean();
        banner.setBanner("https://img.example/b1.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DecorateBannerActivity.class)
                .putExtra("position", 0).putExtra("bannerData", banner);
        DecorateBannerActivity screen = Screens.open(DecorateBannerActivity.class, intent);
        Screens.click(screen, R.id.decorate_template5_banner_btn_save);
        // The default link type asks for a goods number, so saving without one is refused. Tapping
        // the URL option switches the form to a typed page address.
        assertEquals("请输入商品编号", ShadowToast.getTextOfLatestToast());
        Screens.click(screen, R.id.decorate_template5_banner_tv_url);
        Screens.type(screen, R.id.decorate_template5_banner_et_url, "https://shop.example/new");
        Screens.click(screen, R.id.decorate_template5_banner_btn_save);
        Wait.until(screen::isFinishing);

        JsonObject sent = server.received("shopDecoration/addShopDecorationBanner").get(0);
        assertEquals("URL", sent.get("jumpType").getAsString());
        assertEquals("https://shop.example/new", sent.get("url").getAsString());
        // The picture handed in is sent unchanged along with the new link.
        assertEquals("https://img.example/b1.jpg", sent.get("banner").getAsString());
    }

    @Test
    public void setsThePicturesAndLinksOfThreeBannerSlots() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DecorateAddVo vo = new DecorateAddVo();
        vo.setTemplate("0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainDecorateBannerActivity.class).putExtra("data", vo);
        MainDecorateBannerActivity screen = Screens.open(MainDecorateBannerActivity.class, intent);
        // Slot 2's link is set through the address dialog, then slot 2's picture is replaced with
        // a picked temp file.
        Screens.click(screen, R.id.decorate_banner_tv_url2);
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_et_url)).setText("https://shop.example/sale");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_submit).performClick();
        Screens.click(screen, R.id.decorate_banner_view_change_pic2);
        File photo = File.createTempFile("sale", ".jpg");
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        Wait.until(() -> !server.received("upload-image").isEmpty());
        // Leaving the screen returns the edited data in the result intent's data extra.
        screen.onBackPressed();

        DecorateAddVo result = shadowOf(screen).getResultIntent().getParcelableExtra("data");
        // Slot 2 fills bannerUrl1 and banner1, so slot numbers run one ahead of the field suffix.
        // The untouched first slot's banner stays null.
        assertEquals("https://shop.example/sale", result.getBannerUrl1());
        assertTrue(result.getBanner1().contains("sale"));
        assertEquals(null, result.getBanner());
    }
}
