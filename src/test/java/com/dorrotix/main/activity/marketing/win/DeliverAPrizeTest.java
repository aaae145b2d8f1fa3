package com.dorrotix.main.activity.marketing.win;

import android.content.Intent;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;

/** 中奖记录 → 发货: ships a prize order with its tracking number, or changes the number later. */
@RunWith(RobolectricTestRunner.class)
public class DeliverAPrizeTest {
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
    public void sendsTrackingNumberForTheOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinDeliverGoodsActivity.class)
                .putExtra("orderNo", "FN20261217007");
        WinDeliverGoodsActivity screen = open(WinDeliverGoodsActivity.class, intent);
        // The typed tracking code is what must reach the server as logisticCode.
        type(screen, R.id.win_deliver_goods_et_logistics_num, "SF1029384756");
        click(screen, R.id.win_deliver_goods_btn_confirm);
        // The screen finishing marks the request as sent.
        Wait.until(screen::isFinishing);

        JsonObject sent = server.received("fullname/updatelogisticCodeByorderNo").get(0);
        assertEquals("FN20261217007", sent.get("orderNo").getAsString());
        assertEquals("SF1029384756", sent.get("logisticCode").getAsString());
    }

    @Test
    public void shippedOrderChangesTheNumberById() {
        // An id of 31 and a present logisticCode, with no orderNo, lead the screen to the by-id
        // request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinDeliverGoodsActivity.class)
                .putExtra("id", 31).putExtra("logisticCode", "SF1");
        WinDeliverGoodsActivity screen = open(WinDeliverGoodsActivity.class, intent);
        type(screen, R.id.win_deliver_goods_et_logistics_num, "YT5566");
        click(screen, R.id.win_deliver_goods_btn_confirm);
        // This case waits for the by-id request itself rather than for the screen to finish.
        Wait.until(() -> !server.received("fullname/updateLogisticCodeById").isEmpty());

        JsonObject sent = server.received("fullname/updateLogisticCodeById").get(0);
        // The id was passed as the int 31 but is read back as the string "31".
        assertEquals("31", sent.get("id").getAsString());
        assertEquals("YT5566", sent.get("logisticCode").getAsString());
    }
}
