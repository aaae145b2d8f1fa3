/*
 * Robolectric tests of the catering order workbench: the list filtered by state, confirming an
 * order, and the details screen. setUp seeds two state-1 orders for shop S1 through the server, so
 * the first list request should return both. Screens are reached by launching the Intent that the
 * previous activity started. Every check waits on visible text or request counts with Wait.until.
 */
package com.dorrotix.catering.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.catering.R;
import com.dorrotix.catering.debug.DebugActivity;
import com.dorrotix.catering.ui.order.details.CateringOrderDetailsActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class CateringOrdersTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
        // Seed posts are recorded too, so updateWorkBenchOrder already holds two requests before
        // any tap.
        StandinSeed.post("store-platform/restaurant/updateWorkBenchOrder",
                "{\"id\":\"o1\",\"orderNo\":\"N1\",\"seatName\":\"A1桌\",\"state\":\"1\",\"shopId\":\"S1\"}");
        StandinSeed.post("store-platform/restaurant/updateWorkBenchOrder",
                "{\"id\":\"o2\",\"orderNo\":\"N2\",\"seatName\":\"B2桌\",\"state\":\"1\",\"shopId\":\"S1\"}");
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void cateringOrdersListChangeStateDetails() {
        // DebugActivity starts the order list, and next builds that list from its Intent.
        Activity orders = next(Robolectric.buildActivity(DebugActivity.class).setup().get());
        Wait.until(() -> ScreenText.find(orders, "A1桌") != null && ScreenText.find(orders, "B2桌") != null);
        List<JsonObject> asked = server.received("findWorkBenchOrder");
        assertEquals("1", asked.get(0).get("state").getAsString());
        assertEquals("S1", asked.get(0).get("shopId").getAsString());

        // Counting first keeps the seed posts out of the check, because the update from the tap
        // sits at index before.
        int before = server.received("updateWorkBenchOrder").size();
        ScreenText.tap(orders, "确认");
        Wait.until(() -> server.received("updateWorkBenchOrder").size() > before);
        JsonObject update = server.received("updateWorkBenchOrder").get(before);
        assertEquals("2", update.get("state").getAsString());
        // A1 leaves the state-1 list while B2 stays, which shows that the confirm tapped belonged
        // to A1.
        Wait.until(() -> ScreenText.find(orders, "A1桌") == null && ScreenText.find(orders, "B2桌") != null);
        ((TabLayout) orders.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Tab index 1 then lists A1 together with a 完成 (finish) action.
        Wait.until(() -> ScreenText.find(orders, "A1桌") != null && ScreenText.find(orders, "完成") != null);

        ScreenText.tap(orders, "A1桌");
        Activity details = next(orders);
        assertEquals(CateringOrderDetailsActivity.class, details.getClass());
        // The header text has two spaces between its label and N1, and the details request must
        // name order N1.
        Wait.until(() -> ScreenText.find(details, "订单编号  N1") != null && ScreenText.find(details, "完成制作") != null);
        assertEquals("N1", server.received("findWorkBenchOrderInfo").get(0).get("orderNo").getAsString());
    }

    @Test
    public void detailsShowEachGoodsRowOnceAfterTheAction() {
        // Order N3 carries two goods rows, so the details list should hold exactly two items.
        StandinSeed.post("store-platform/restaurant/createWorkBenchOrder",
                "{\"id\":\"o3\",\"orderNo\":\"N3\",\"seatName\":\"C3桌\",\"state\":\"1\",\"shopId\":\"S1\",\"goodsNoList\":["
                        + "{\"id\":\"g1\",\"num\":1,\"orderNo\":\"N3\",\"specification\":\"宫保鸡丁\",\"unitPrice\":28},"
                        + "{\"id\":\"g2\",\"num\":2,\"orderNo\":\"N3\",\"specification\":\"米饭\",\"unitPrice\":2}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CateringOrderDetailsActivity.class).putExtra("orderNo", "N3");
        Activity details = Robolectric.buildActivity(CateringOrderDetailsActivity.class, intent).setup().get();
        Wait.until(() -> ScreenText.find(details, "确认制作") != null && ScreenText.find(details, "米饭") != null);

        ScreenText.tap(details, "确认制作");
        // Two info requests mean the details reloaded after the action. The count check below
        // catches rows that the reload appended a second time.
        Wait.until(() -> server.received("findWorkBenchOrderInfo").size() == 2 && ScreenText.find(details, "完成制作") != null);
        // The goods RecyclerView sits two levels above a goods name text.
        RecyclerView goods = (RecyclerView) ScreenText.find(details, "宫保鸡丁").getParent().getParent();
        assertEquals(2, goods.getAdapter().getItemCount());
    }
}
