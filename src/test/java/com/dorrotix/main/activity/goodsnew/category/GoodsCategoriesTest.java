/*
 * Drives the goods-category screen under Robolectric. Each test opens GoodsCategoryActivity and
 * acts through its add dialog and row menu. It then checks two things: the rows the RecyclerView
 * shows, and the request bodies the PlatformServer recorded under each endpoint path. Before every
 * test, setUp gets the server and stores shopId "9" in SPUtils, which the create request must
 * echo. After every test, tearDown calls Screens.closeAll.
 */
package com.dorrotix.main.activity.goodsnew.category;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.closeAll;
import static host.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** GoodsManagement → 分类: the shop's goods categories (GoodsCategoryActivity). */
@RunWith(RobolectricTestRunner.class)
public class GoodsCategoriesTest {
    /**
     * Set anew in setUp; received(path) returns the bodies sent to that path, and these tests read
     * get(0) as the first one sent.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Depends on ShadowDialog.getLatestDialog being the dialog the add button just opened. It
     * confirms without waiting, so callers wait on the list themselves.
     */
    private static void addCategory(GoodsCategoryActivity screen, String name) {
        screen.findViewById(R.id.goods_category_tv_add_type).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_gta_et_type_name)).setText(name);
        dialog.findViewById(R.id.dialog_gta_tv_confirm).performClick();
    }

    /**
     * The measure and layout to a 1080x1920 box make the RecyclerView bind its view holders;
     * without them findViewHolderForAdapterPosition can return null and the cast chain throws.
     */
    private static String rowName(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.item_gtl_tv_select)).getText().toString();
    }

    @Test
    public void createsCategoriesListsThemAndDeletesOne() {
        GoodsCategoryActivity screen = open(GoodsCategoryActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.goods_category_rv);

        addCategory(screen, "水果");
        // Waiting between adds keeps the two create requests in order; the second create must then
        // carry sort 1, as checked below.
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        addCategory(screen, "蔬菜");
        Wait.until(() -> list.getAdapter().getItemCount() == 2);

        List<JsonObject> sent = server.received("goodsType/createGoodsTypeApi");
        assertEquals(2, sent.size());
        assertEquals("水果", sent.get(0).get("goodsTypeName").getAsString());
        assertEquals("9", sent.get(0).get("shopId").getAsString());
        assertEquals(1, sent.get(1).get("sort").getAsInt());
        assertEquals("水果", rowName(list, 0));
        assertEquals("蔬菜", rowName(list, 1));

        // Deleting goes through three layers: the row's menu icon opens a popup, pop_tv2 opens a
        // confirm dialog, and its positive button sends the delete. Row 0 is the first category,
        // which the server numbered goodsTypeId 1.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_gtl_iv_menu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_tv2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_btn_positive).performClick();
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, server.received("goodsType/deleteGoodsTypeApi").get(0).get("goodsTypeId").getAsInt());
        assertEquals("蔬菜", rowName(list, 0));
    }

    @Test
    public void anEmptyNameIsRefused() {
        GoodsCategoryActivity screen = open(GoodsCategoryActivity.class, null);
        // A single space counts as an empty name: the toast shows, the dialog stays open, and no
        // create request is recorded.
        addCategory(screen, " ");
        assertEquals("请输入类型名称", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.received("goodsType/createGoodsTypeApi").isEmpty());
    }
}
