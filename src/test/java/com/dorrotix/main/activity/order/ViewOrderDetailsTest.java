/*
 * Drives the order details screen against one seeded order and checks what it shows and where its
 * logistics link leads. setUp stores shop id 9 and posts the shipped order SO3, which has two
 * goods lines. The single test opens the screen for that order number and waits for the number to
 * render. It then checks the consignee, the amounts and the buttons, clicks the logistics link and
 * inspects the intent that was started. tearDown closes the opened screens so the next test starts
 * with none.
 */
package com.dorrotix.main.activity.order;

import android.content.Intent;
import android.widget.TextView;

import com.dorrotix.main.R;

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

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 订单详情 of a shipped order: its goods, amounts and address, 修改物流 offered (改价 not), and 查看物流 (OrderDetailsNew). */
@RunWith(RobolectricTestRunner.class)
public class ViewOrderDetailsTest {

    @Before
    public void setUp() {
        Wait.freshServer();
        // The shop id is stored before the order is seeded and before any screen opens, so it is
        // already in place when the details screen loads.
        SPUtils.getInstance().put("shopId", "9");
        // Traced from the seed: the goods come to 12.5 × 2 + 5 × 1 = 30, shown as ¥30.00, and the
        // order's discount of 27 is the ¥27.00 amount. The shipping fee of 5 appears in neither
        // asserted figure.
        StandinSeed.post("store-platform/order/add", "{\"orderNo\":\"SO3\",\"state\":\"10\",\"shippingMode\":\"0\","
                + "\"discount\":27,\"shippingFee\":5,\"orderDate\":\"2026-12-17 09:00\",\"addressContact\":\"李四\","
                + "\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"addressInfo\":\"文三路1号\",\"logisticCode\":\"YT1\","
                + "\"orderGoodsList\":[{\"goodsName\":\"茶杯\",\"goodsDiscount\":12.5,\"goodsNum\":2},{\"goodsName\":\"茶盘\",\"goodsDiscount\":5,\"goodsNum\":1}]}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    private static String text(OrderDetailsNewActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOrderAndOpensItsLogistics() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsNewActivity.class).putExtra("orderNo", "SO3");
        OrderDetailsNewActivity details = open(OrderDetailsNewActivity.class, intent);
        // The details load asynchronously, so the asserts run only after the order number appears
        // and never read fields before the response is bound.
        Wait.until(() -> "SO3".equals(text(details, R.id.order_details_tv_order_num)));

        assertEquals("李四", text(details, R.id.order_details_tv_consignee_name));
        // The address is province, city, area and addressInfo joined with no separator between
        // them.
        assertEquals("浙江省杭州市西湖区文三路1号", text(details, R.id.order_details_tv_consignee_address));
        assertEquals("¥30.00", text(details, R.id.order_details_tv_total_amount));
        assertEquals("¥27.00", text(details, R.id.order_details_tv_amount));
        assertEquals("查看物流", text(details, R.id.order_details_tv_check_logistics));
        assertEquals("修改物流", text(details, R.id.order_details_btn2));
        // isShown needs the view and every ancestor to be visible, so this proves the
        // edit-logistics button is really on screen and the to-be-confirmed button is not.
        assertTrue(details.findViewById(R.id.order_details_btn2).isShown());
        assertFalse(details.findViewById(R.id.order_details_to_be_confirmed_btn1).isShown());

        click(details, R.id.order_details_tv_check_logistics);
        // getNextStartedActivity takes the intent recorded by the click off the queue, so it is
        // read only once and kept in a local.
        Intent logistics = shadowOf(details).getNextStartedActivity();
        assertEquals(LogisticsDetailsActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals("SO3", logistics.getStringExtra("orderNo"));
    }
}
