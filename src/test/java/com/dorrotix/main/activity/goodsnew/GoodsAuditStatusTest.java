/*
 * A Robolectric test of GoodsAuditActivity opened with type PLATFORM, using two goods, G1 and G2,
 * posted in setUp through StandinSeed.post. It checks the title, the rows drawn from the server
 * and the state and type sent to v2/goods/findGoodsCheckList. It then selects another tab and
 * checks the state in the second request.
 */
package com.dorrotix.main.activity.goodsnew;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;

/** Tile 商品审核: the shop's goods under audit, by audit state and goods type (GoodsAudit). */
@RunWith(RobolectricTestRunner.class)
public class GoodsAuditStatusTest {
    /**
     * Kept so the test can read the request bodies of findGoodsCheckList.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        StandinSeed.post("store-platform/v2/goods/add", "{\"goodsNo\":\"G1\",\"goodsName\":\"茶叶\",\"goodsStock\":7,\"goodsDiscount\":99}");
        // G2 holds stock 4; row 1 must show 库存：4, so the rows keep the order in which the goods
        // were posted.
        StandinSeed.post("store-platform/v2/goods/add", "{\"goodsNo\":\"G2\",\"goodsName\":\"咖啡\",\"goodsStock\":4,\"goodsDiscount\":45}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void listsGoodsUnderAuditByState() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsAuditActivity.class).putExtra("type", "PLATFORM");
        GoodsAuditActivity audit = open(GoodsAuditActivity.class, intent);
        RecyclerView list = audit.findViewById(R.id.goods_audit_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("平台商品", ((TextView) audit.findViewById(R.id.title_top_tv_name)).getText().toString());
        assertEquals("茶叶", ((TextView) row(list, 0).findViewById(R.id.item_goods_audit_tv_name)).getText().toString());
        assertEquals("库存：4", ((TextView) row(list, 1).findViewById(R.id.item_goods_audit_tv_spec)).getText().toString());
        // The first load asks for state "0", with the type taken from the intent extra.
        assertEquals("0", server.received("v2/goods/findGoodsCheckList").get(0).get("state").getAsString());
        assertEquals("PLATFORM", server.received("v2/goods/findGoodsCheckList").get(0).get("type").getAsString());

        ((TabLayout) audit.findViewById(R.id.goods_audit_tab)).getTabAt(2).select();
        // Waiting for exactly two recorded requests shows that the tab change caused one new load.
        Wait.until(() -> server.received("v2/goods/findGoodsCheckList").size() == 2);
        // Tab position 2 is sent as state "1", so the tab index and the state value are not the
        // same number.
        assertEquals("1", server.received("v2/goods/findGoodsCheckList").get(1).get("state").getAsString());
    }
}
