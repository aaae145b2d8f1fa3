/*
 * Robolectric tests cover goods creation and the screens around it: GoodsCreateActivity with its
 * picture slots, type dialog and service mode, the spec screens and the VIP price screen under
 * MoreSettingActivity. Screens are opened with host.Screens.open and chained by passing each
 * started intent forward. Each result is then handed back with receiveResult, the child's result
 * first and then the parent's. setUp posts goods type 4 for shop 9, which the type dialog lists
 * and the created goods must carry. Created goods are then followed through 商品管理's category,
 * on-sale and off-shelf lists.
 */
package com.dorrotix.main.activity.goodsnew;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.base.entity.goods.GoodsCreateVo;
import com.dorrotix.main.R;
import com.dorrotix.main.activity.goodsnew.category.GoodsCategoryActivity;
import com.dorrotix.main.activity.goodsnew.category.GoodsListActivity;
import com.dorrotix.main.activity.goodsnew.more.MoreSettingActivity;
import com.dorrotix.main.activity.goodsnew.more.ServiceModeActivity;
import com.dorrotix.main.activity.goodsnew.more.VipPriceActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.row;
import static host.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tile 上架商品 / GoodsManagement 创建: a goods item with its type, main picture, price, stock and delivery mode, then listed in 商品管理 → 分类 and 出售中, taken down (下架) into 已下架, or with specs and their prices (GoodsCreateActivity). */
@RunWith(RobolectricTestRunner.class)
public class GoodsCreateTest {
    /**
     * Kept so tests can read the bodies sent to v2/goods/createGoods.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        // Type 4 is the only type posted, so the dialog has one row and the created goods must
        // send goodsTypeId 4.
        StandinSeed.post("store-platform/goodsType/createGoodsTypeApi", "{\"goodsTypeId\":4,\"goodsTypeName\":\"水果\",\"shopId\":\"9\"}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void aSmallPickedPictureStaysOnThePhone() throws IOException {
        GoodsCreateActivity screen = open(GoodsCreateActivity.class, null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(app.getCacheDir(), "pear.png");
        // A real 4x4 PNG of only a few bytes, written to the app's cache directory.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView pictures = screen.findViewById(R.id.goods_create_rv_pic);
        row(pictures, 0).findViewById(R.id.item_goods_pic_ll).performClick();
        // The picker answers with the path of the photo on the phone.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // Waits for the grid to reach three rows once the picked photo is added.
        Wait.until(() -> pictures.getAdapter().getItemCount() == 3);
        assertTrue(photo.exists());
    }

    @Test
    public void createsAGoodsItemWithAMainPicture() throws IOException {
        GoodsCreateActivity screen = open(GoodsCreateActivity.class, null);
        // The dialog is confirmed without tapping a row, yet goodsTypeId 4 is asserted later, so
        // confirming picks the only listed type.
        click(screen, R.id.goods_create_tv_type);
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_gtl_rv);
        Wait.until(() -> types.getAdapter().getItemCount() == 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_gtl_tv_confirm).performClick();

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(app.getCacheDir(), "apple.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView pictures = screen.findViewById(R.id.goods_create_rv_pic);
        row(pictures, 0).findViewById(R.id.item_goods_pic_ll).performClick();
        // This test opens the real MultiImageSelectorActivity, rather than answering the create
        // screen directly as the test above does.
        IntentForResult toPicker = shadowOf(screen).getNextStartedActivityForResult();
        MultiImageSelectorActivity picker = open(MultiImageSelectorActivity.class, toPicker.intent);
        // Answers the picker's own started activity with the photo's file URI.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // Hands the picker's result code and intent back to the create screen, under the intent
        // that started the picker.
        shadowOf(screen).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Wait.until(() -> pictures.getAdapter().getItemCount() == 3);

        type(screen, R.id.goods_create_et_name, "红富士苹果");
        type(screen, R.id.goods_create_et_amount, "20");
        type(screen, R.id.goods_create_et_discount, "18");
        type(screen, R.id.goods_create_et_stock, "50");
        // Service mode is chosen on a child screen: ticking service_mode_checkbox_in and going
        // back returns a result that leads to expressType "3" in the request.
        click(screen, R.id.goods_create_rl_service_mode);
        IntentForResult toMode = shadowOf(screen).getNextStartedActivityForResult();
        ServiceModeActivity mode = open(ServiceModeActivity.class, toMode.intent);
        click(mode, R.id.service_mode_checkbox_in);
        click(mode, R.id.title_top_iv_back);
        shadowOf(screen).receiveResult(toMode.intent, shadowOf(mode).getResultCode(), shadowOf(mode).getResultIntent());

        // A successful submit finishes the screen; the toast and the createGoods body are checked
        // only after that.
        click(screen, R.id.goods_create_btn_submit);
        Wait.until(screen::isFinishing);
        assertEquals("商品添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.received("v2/goods/createGoods").get(0);
        assertEquals("红富士苹果", sent.get("goodsName").getAsString());
        // goodsAmount carries the typed 20, while the on-sale row later shows the typed discount
        // 18 as ¥18.00.
        assertEquals(20.0, sent.get("goodsAmount").getAsDouble(), 0);
        assertEquals(50, sent.get("goodsStock").getAsInt());
        assertEquals(4, sent.get("goodsTypeId").getAsInt());
        assertEquals("3", sent.get("expressType").getAsString());
        // goodsImg holds a URI to a file; its bytes must equal the photo's, so the picture was
        // sent unchanged.
        byte[] uploaded = Files.readAllBytes(Paths.get(URI.create(sent.get("goodsImg").getAsString())));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), uploaded);

        // The new item is followed through 商品管理: the category 水果 lists it, then the on-sale list
        // shows it.
        GoodsManagementActivity management = open(GoodsManagementActivity.class, null);
        click(management, R.id.goods_management_customview_classify);
        GoodsCategoryActivity categories = next(management, GoodsCategoryActivity.class);
        RecyclerView fruit = categories.findViewById(R.id.goods_category_rv);
        Wait.until(() -> fruit.getAdapter().getItemCount() == 1);
        row(fruit, 0).performClick();
        GoodsListActivity goods = next(categories, GoodsListActivity.class);
        Wait.until(() -> ScreenText.find(goods, "红富士苹果") != null);

        click(management, R.id.goods_management_ll_on_sale);
        RecyclerView onSale = next(management, GoodsOnSaleActivity.class).findViewById(R.id.goods_on_sale_rv);
        Wait.until(() -> onSale.getAdapter().getItemCount() == 1);
        assertEquals("¥18.00", ((TextView) row(onSale, 0).findViewById(R.id.item_goods_on_sale_tv_amount)).getText().toString());
        // The row's ll2 area asks to take the item down, and the dialog's positive button confirms
        // it.
        row(onSale, 0).findViewById(R.id.item_goods_on_sale_ll2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_btn_positive).performClick();
        Wait.until(() -> onSale.getAdapter().getItemCount() == 0);
        // The sold-out entry opens the same GoodsOnSaleActivity, where the taken-down item now
        // appears.
        click(management, R.id.goods_management_ll_sold_out);
        RecyclerView offShelf = next(management, GoodsOnSaleActivity.class).findViewById(R.id.goods_on_sale_rv);
        Wait.until(() -> offShelf.getAdapter().getItemCount() == 1);
        assertEquals("红富士苹果", ((TextView) row(offShelf, 0).findViewById(R.id.item_goods_on_sale_tv_name)).getText().toString());
    }

    /** Types {@code text} into the EditText {@code id} of row {@code position}, as the screen laid the row out. */
    private static void typeInRow(RecyclerView list, int position, int id, String text) {
        // Only finds a row the layout manager has already laid out, so callers idle the main
        // looper after adding a row; a row that is not laid out gives null here.
        View row = list.getLayoutManager().findViewByPosition(position);
        ((EditText) row.findViewById(id)).setText(text);
    }

    @Test
    public void pricesTwoSpecs() {
        GoodsCreateActivity screen = open(GoodsCreateActivity.class, null);
        click(screen, R.id.goods_create_tv_add_spec);
        IntentForResult toSpecs = shadowOf(screen).getNextStartedActivityForResult();
        GoodsSpecAddActivity specs = open(GoodsSpecAddActivity.class, toSpecs.intent);
        type(specs, R.id.item_goods_spec_type_et_name, "颜色");
        RecyclerView names = specs.findViewById(R.id.goods_spec_type_rv);
        click(specs, R.id.item_goods_spec_type_tl_add_spec);
        // Idling lets the new spec-name row be laid out before typeInRow looks it up.
        ShadowLooper.idleMainLooper();
        typeInRow(names, 0, R.id.item_goods_spec_new_et_spec_name, "红色");
        click(specs, R.id.item_goods_spec_type_tl_add_spec);
        ShadowLooper.idleMainLooper();
        typeInRow(names, 1, R.id.item_goods_spec_new_et_spec_name, "蓝色");
        // Submitting the spec names starts the price screen for result, which is opened next with
        // that intent.
        click(specs, R.id.goods_spec_add_ll_submit);

        IntentForResult toPrices = shadowOf(specs).getNextStartedActivityForResult();
        GoodsSpecAdd2Activity prices = open(GoodsSpecAdd2Activity.class, toPrices.intent);
        ShadowLooper.idleMainLooper();
        RecyclerView rows = prices.findViewById(R.id.goods_spec_add2_rv);
        // One row of amount, discount and stock per spec, in the order the names were added: 红色
        // first, then 蓝色.
        String[][] typed = {{"30", "22", "5"}, {"35", "26", "7"}};
        for (int i = 0; i < 2; i++) {
            typeInRow(rows, i, R.id.item_goods_spec2_et_spec_amount, typed[i][0]);
            typeInRow(rows, i, R.id.item_goods_spec2_et_spec_discount, typed[i][1]);
            typeInRow(rows, i, R.id.item_goods_spec2_et_spec_stock, typed[i][2]);
        }
        click(prices, R.id.goods_spec_add2_btn_submit);
        assertTrue(prices.isFinishing());
        // Results travel back child first: the price screen's result goes to the spec screen, then
        // the spec screen's result goes to the create screen.
        shadowOf(specs).receiveResult(toPrices.intent, shadowOf(prices).getResultCode(), shadowOf(prices).getResultIntent());
        shadowOf(screen).receiveResult(toSpecs.intent, shadowOf(specs).getResultCode(), shadowOf(specs).getResultIntent());

        // Names are joined with 、, and the ranges are shown with two decimals: amounts 30 and 35
        // give 30.00-35.00, and discounts 22 and 26 give 22.00-26.00.
        assertEquals("红色、蓝色", ((TextView) screen.findViewById(R.id.goods_create_tv_spec_name1)).getText().toString());
        assertEquals("30.00-35.00", ((TextView) screen.findViewById(R.id.goods_create_tv_spec_amount2)).getText().toString());
        assertEquals("22.00-26.00", ((TextView) screen.findViewById(R.id.goods_create_tv_spec_discount2)).getText().toString());
    }

    @Test
    public void aGoodsItemWithoutANameIsRefused() {
        GoodsCreateActivity screen = open(GoodsCreateActivity.class, null);
        type(screen, R.id.goods_create_et_amount, "20");
        type(screen, R.id.goods_create_et_stock, "5");
        click(screen, R.id.goods_create_btn_submit);
        // Runs whatever the submit posted to the main looper before the toast is read.
        ShadowLooper.idleMainLooper();

        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        // No recorded createGoods body shows that the missing name stopped the request.
        assertTrue(server.received("v2/goods/createGoods").isEmpty());
    }

    @Test
    public void vipPricesOfMoreSpecsThanFitAreKept() {
        // The VO is built in memory with eight specs, each with discount 20 and VIP price 18, and
        // handed to MoreSettingActivity as an extra.
        GoodsCreateVo vo = new GoodsCreateVo();
        vo.setGoodsSpecList(new ArrayList<>());
        for (int i = 0; i < 8; i++) {
            GoodsCreateVo.GoodsSpec spec = new GoodsCreateVo.GoodsSpec();
            spec.setGoodsSpecName1("规格" + i);
            spec.setGoodsSpecDiscount(20.0);
            spec.setGoodsVipAmount(18.0);
            vo.getGoodsSpecList().add(spec);
        }
        MoreSettingActivity more = open(MoreSettingActivity.class, new Intent().putExtra("goodsCreateVo", vo));
        click(more, R.id.more_setting_customview_vip);
        VipPriceActivity vip = next(more, VipPriceActivity.class);
        RecyclerView specs = vip.findViewById(R.id.vip_price_rl_spec);
        ((EditText) specs.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_goods_spec_vip_price_et_amount)).setText("16");
        // Only spec 0 is edited, to 16; the last spec, index 7, is left alone and must come back
        // with its 18.
        click(vip, R.id.vip_price_btn_submit);

        assertTrue(vip.isFinishing());
        // The VIP screen returns the whole VO in its result intent under the same goodsCreateVo
        // key.
        GoodsCreateVo sent = shadowOf(vip).getResultIntent().getParcelableExtra("goodsCreateVo");
        assertEquals(16.0, sent.getGoodsSpecList().get(0).getGoodsVipAmount(), 0);
        assertEquals(18.0, sent.getGoodsSpecList().get(7).getGoodsVipAmount(), 0);
    }
}
