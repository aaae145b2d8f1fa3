/*
 * Checks that the shop's payment record screen lists paid orders read from the server. setUp
 * starts each test on a fresh server and stores customer id 7, the same customerId the seeded
 * orders carry. The test seeds two orders, opens MainShopPaymentRecordActivity and waits for both
 * rows to bind. It then reads each row through row(), which lays the list out first.
 */
package com.dorrotix.main.activity.setUpShop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;

/** 缴费与记录: the shop's paid opening, renewal and upgrade orders (MainShopPaymentRecord, ShopPaymentOrderFragment). */
@RunWith(RobolectricTestRunner.class)
public class ShopPaymentRecordsTest {
    @Before
    public void setUp() {
        Wait.freshServer();
        SPUtils.getInstance().put("customerId", "7");
    }

    @Test
    public void listsThePaidOrders() {
        // The amount is sent as 36500 and expected on screen as ¥365.00, so the list shows it
        // divided by 100 with two decimals. The title is expected to follow shopIdentity and
        // openShopType together.
        StandinSeed.post("store-api/openShop/createOpenShopOrder",
                "{\"customerId\":\"7\",\"amount\":36500,\"orderDate\":\"2026-01-05\",\"shopIdentity\":\"ENTITY\",\"openShopType\":\"OPEN\"}");
        StandinSeed.post("store-api/openShop/createOpenShopOrder",
                "{\"customerId\":\"7\",\"amount\":9900,\"orderDate\":\"2026-06-01\",\"shopIdentity\":\"VIRTUAL\",\"openShopType\":\"RENEW\"}");
        MainShopPaymentRecordActivity screen = Robolectric.buildActivity(MainShopPaymentRecordActivity.class, null).setup().get();
        RecyclerView orders = screen.findViewById(R.id.shop_payment_order_rv);
        // The orders reach the adapter after the screen is built, so the count is polled until
        // both are there.
        Wait.until(() -> orders.getAdapter().getItemCount() == 2);

        assertEquals("实业宝开店", ((TextView) row(orders, 0).findViewById(R.id.item_open_shop_payment_tv_title)).getText().toString());
        assertEquals("¥365.00", ((TextView) row(orders, 0).findViewById(R.id.item_open_shop_payment_tv_amount)).getText().toString());
        assertEquals("网商宝续费", ((TextView) row(orders, 1).findViewById(R.id.item_open_shop_payment_tv_title)).getText().toString());
        assertEquals("开通时间 2026-06-01", ((TextView) row(orders, 1).findViewById(R.id.item_open_shop_payment_tv_time)).getText().toString());
    }

    /**
     * RecyclerView creates view holders only during layout, so the list is measured and laid out
     * at exactly 1080 by 1920 before each lookup. A position that does not fit on that screen
     * would give a null holder and fail here.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
