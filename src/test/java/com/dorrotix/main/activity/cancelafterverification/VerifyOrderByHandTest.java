/*
 * Checks manual verification: the order number and extract code typed on the hand-verification
 * screen are posted to order/completeOrder, and the screen closes.
 */
package com.dorrotix.main.activity.cancelafterverification;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;

/** 核销管理 → 手动核销: completes a self-pickup order by its number and extract code. */
@RunWith(RobolectricTestRunner.class)
public class VerifyOrderByHandTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        // The shop id is stored as the screen may read it, but the test asserts only the order
        // number and the code.
        SPUtils.getInstance().put("shopId", "9");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void sendsOrderAndCodeAndCloses() {
        CancelAfterVerificationHandActivity hand = open(CancelAfterVerificationHandActivity.class, null);
        type(hand, R.id.cav_hand_et_order_num, "SO20261217001");
        type(hand, R.id.cav_hand_et_code, "8642");
        click(hand, R.id.cav_hand_btn_submit);
        // The request bodies are read only after the screen finishes, once the completion call has
        // been sent.
        Wait.until(hand::isFinishing);

        JsonObject sent = server.received("order/completeOrder").get(0);
        assertEquals("SO20261217001", sent.get("orderNo").getAsString());
        assertEquals("8642", sent.get("extractCode").getAsString());
    }
}
