/*
 * Opens DeliverGoodsActivity with a tracking number typed in, once with a shipping company passed
 * in the intent and once without. With a company, confirming finishes the screen, and the
 * shipmentsV2 body carries the order number, the tracking number as logisticCode, and the company.
 * Without one, a toast asks for a logistics type and nothing is sent.
 */
package com.dorrotix.main.activity.order;

import android.content.Intent;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 订单详情 → 发货: ships an order with the chosen logistics company and a tracking number. */
@RunWith(RobolectricTestRunner.class)
public class DeliverAnOrderTest {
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

    @Test
    public void sendsTrackingNumberAndCompany() {
        // Uses the first entry of the shippingCode array, so the test follows whatever list the
        // resources hold.
        String company = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.shippingCode)[0];
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliverGoodsActivity.class)
                .putExtra("orderNo", "SO20261217002").putExtra("shippingCode", company);
        DeliverGoodsActivity deliver = open(DeliverGoodsActivity.class, intent);
        type(deliver, R.id.deliver_goods_et_logistics_num, "YT9988776655");
        click(deliver, R.id.deliver_goods_btn_confirm);
        // The screen finishing marks the shipment request as sent.
        Wait.until(deliver::isFinishing);

        JsonObject sent = server.received("order/shipmentsV2").get(0);
        assertEquals("SO20261217002", sent.get("orderNo").getAsString());
        // The typed tracking number is sent under logisticCode.
        assertEquals("YT9988776655", sent.get("logisticCode").getAsString());
        assertEquals(company, sent.get("shippingCode").getAsString());
    }

    @Test
    public void aLogisticsCompanyMustBeChosen() {
        // No shippingCode extra is given, so no company is chosen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliverGoodsActivity.class).putExtra("orderNo", "SO20261217002");
        DeliverGoodsActivity deliver = open(DeliverGoodsActivity.class, intent);
        type(deliver, R.id.deliver_goods_et_logistics_num, "YT9988776655");
        click(deliver, R.id.deliver_goods_btn_confirm);

        // The check happens before anything is sent: the toast appears and the server has no
        // shipmentsV2 body.
        assertEquals("请选择物流类型", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("order/shipmentsV2").isEmpty());
    }
}
