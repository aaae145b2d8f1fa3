/*
 * Walks the surprise-goods flow under Robolectric, from the goods-choice screen through three
 * screens. First comes the category list, then the goods of that category, then the spec screen.
 * On the spec screen a platform type is chosen and a cost and shelf stock are typed for each spec
 * row. The test then checks the one createGoodsByShop body: its first goods entry, the chosen
 * type, and how the typed values of spec row 1 are sent. All data comes from seeds posted in
 * setUp.
 */
package com.dorrotix.main.activity.goodsnew.choice;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;

/** 精选商品 → 创建惊喜商品: a category, one of its goods, then a platform type and the cost and shelf stock of each of its two specs. */
@RunWith(RobolectricTestRunner.class)
public class SurpriseGoodsTest {
    /**
     * Set anew in setUp; tests read recorded bodies through received(path).
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        // Seeds category 4, goods S1, specs 11 and 12, and platform type 5; each screen's wait
        // counts match these seeds.
        StandinSeed.post("store-platform/goodsType/createGoodsTypeApi", "{\"goodsTypeId\":4,\"goodsTypeName\":\"水果\",\"shopId\":\"9\"}");
        StandinSeed.post("store-platform/goods/add", "{\"goodsNo\":\"S1\",\"goodsName\":\"苹果\",\"goodsDiscount\":20,\"goodsStock\":11}");
        StandinSeed.post("store-platform/goodsSpec/add", "{\"goodsSpecId\":11,\"goodsSpecName\":\"大果\",\"goodsSpecStock\":5,\"goodsSpecDiscount\":20}");
        StandinSeed.post("store-platform/goodsSpec/add", "{\"goodsSpecId\":12,\"goodsSpecName\":\"小果\",\"goodsSpecStock\":6,\"goodsSpecDiscount\":15}");
        StandinSeed.post("store-platform/goodsPlatformType/add", "{\"id\":5,\"goodsTypeName\":\"粮油\"}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void addsAGoodsItemWithTwoSpecs() {
        GoodsChoiceActivity choice = open(GoodsChoiceActivity.class, null);
        click(choice, R.id.goods_choice_customview_create_surprise_goods);
        GoodsTypeActivity categories = next(choice, GoodsTypeActivity.class);
        RecyclerView types = categories.findViewById(R.id.goods_type_rv);
        Wait.until(() -> types.getAdapter().getItemCount() == 1);
        row(types, 0).performClick();
        GoodsSurpriseAddActivity pick = next(categories, GoodsSurpriseAddActivity.class);
        RecyclerView goods = pick.findViewById(R.id.goods_surprise_add_rv);
        Wait.until(() -> goods.getAdapter().getItemCount() == 1);
        // Submits from the goods screen with no row tapped.
        click(pick, R.id.goods_surprise_add_btn_submit);

        GoodsSurpriseAdd2Activity set = next(pick, GoodsSurpriseAdd2Activity.class);
        RecyclerView specs = set.findViewById(R.id.goods_surprise_add2_rv);
        // Both the two spec rows and the second recorded type-list call must be in before the
        // picker is opened.
        Wait.until(() -> specs.getAdapter().getItemCount() == 2
                && server.received("goodsPlatformType/findGoodsPlatformTypeListApi").size() == 2);
        click(set, R.id.sync_platform_goods_tv_goods_type);
        ExpandableListView platformTypes = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_expandable_list_view);
        platformTypes.expandGroup(0);
        // With group 0 expanded, flat position 1 is its first child, platform type 5.
        platformTypes.performItemClick(null, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // Row 0 gets cost 18 and stock 4; row 1 gets cost 12 and stock 6.
        String[][] typed = {{"18", "4"}, {"12", "6"}};
        for (int i = 0; i < 2; i++) {
            // findViewByPosition returns only laid-out rows, so this relies on both spec rows
            // being on screen.
            View spec = specs.getLayoutManager().findViewByPosition(i);
            ((EditText) spec.findViewById(R.id.item_surprise_goods_add2_et_cost)).setText(typed[i][0]);
            ((EditText) spec.findViewById(R.id.item_surprise_goods_add2_et_stock_shelf)).setText(typed[i][1]);
        }
        click(set, R.id.goods_surprise_add2_btn_submit);
        Wait.until(set::isFinishing);

        // The body nests goods under goodsList; entry 0 is S1.
        JsonObject sent = server.received("dragonChain/createGoodsByShop").get(0).getAsJsonArray("goodsList").get(0).getAsJsonObject();
        assertEquals("S1", sent.get("goodsNo").getAsString());
        assertEquals(5, sent.get("goodsPlatformTypeId").getAsInt());
        JsonArray sentSpecs = sent.getAsJsonArray("goodsSpecList");
        assertEquals(2, sentSpecs.size());
        // Row 1's typed cost 12 is sent as shopSpecDiscount 12.0, and its shelf stock 6 as
        // goodsSpecStock.
        assertEquals(12.0, sentSpecs.get(1).getAsJsonObject().get("shopSpecDiscount").getAsDouble(), 0);
        assertEquals(6, sentSpecs.get(1).getAsJsonObject().get("goodsSpecStock").getAsInt());
        // The shared success screen is told "SURPRISE" here, where the platform flow passes
        // "PLATFORM".
        assertEquals("SURPRISE", next(set, GoodsPlatformAddSuccActivity.class).getIntent().getStringExtra("type"));
    }
}
