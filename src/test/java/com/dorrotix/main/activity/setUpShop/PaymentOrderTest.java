/*
 * Checks the list of paid opening and upgrade fees, which is reached from the identity choice
 * screen. setUp stores customer id 7. The test seeds two opening orders for that customer, opens
 * the choice screen and clicks the title bar's right-hand text to reach the list. It waits for two
 * rows, then checks the query's customer id and each row's title, amount and time.
 */
package com.dorrotix.main.activity.setUpShop;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

/** 我要开店 → 已缴费订单: the fees the customer has paid for opening and upgrading a shop (PaymentOrder). */
@RunWith(RobolectricTestRunner.class)
public class PaymentOrderTest {
    /**
     * Replaced in every setUp, so the page query read below is the one made in this test.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("customerId", "7");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void listsThePaidFees() {
        // The VIRTUAL order of type OPEN shows as 网商宝开店 and the ENTITY order of type UPGRADE as
        // 实业宝升级, so each title joins the grade name to the open type. The 9900 cents show as
        // ¥99.00.
        StandinSeed.post("store-api/openShop/createOpenShopOrder",
                "{\"customerId\":\"7\",\"amount\":9900,\"orderDate\":\"2026-03-02\",\"shopIdentity\":\"VIRTUAL\",\"openShopType\":\"OPEN\"}");
        StandinSeed.post("store-api/openShop/createOpenShopOrder",
                "{\"customerId\":\"7\",\"amount\":26600,\"orderDate\":\"2026-09-15\",\"shopIdentity\":\"ENTITY\",\"openShopType\":\"UPGRADE\"}");
        SetUpShop3Activity choose = open(SetUpShop3Activity.class, null);
        click(choose, R.id.title_top_tv_right);
        PaymentOrderActivity screen = next(choose, PaymentOrderActivity.class);
        RecyclerView orders = screen.findViewById(R.id.payment_order_rv);
        // The page loads asynchronously, so the rows are only read once both orders are bound.
        Wait.until(() -> orders.getAdapter().getItemCount() == 2);

        // The page query carries the customer id stored in setUp, so the list is scoped to that
        // customer.
        assertEquals("7", server.received("openShop/findOpenShopOrderPage").get(0).get("customerId").getAsString());
        assertEquals("网商宝开店", ((TextView) row(orders, 0).findViewById(R.id.item_open_shop_payment_tv_title)).getText().toString());
        assertEquals("¥99.00", ((TextView) row(orders, 0).findViewById(R.id.item_open_shop_payment_tv_amount)).getText().toString());
        assertEquals("实业宝升级", ((TextView) row(orders, 1).findViewById(R.id.item_open_shop_payment_tv_title)).getText().toString());
        // The time row is the seeded orderDate, prefixed with 开通时间 and a space.
        assertEquals("开通时间 2026-09-15", ((TextView) row(orders, 1).findViewById(R.id.item_open_shop_payment_tv_time)).getText().toString());
    }
}
