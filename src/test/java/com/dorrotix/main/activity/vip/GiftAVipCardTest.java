package com.dorrotix.main.activity.vip;

import android.widget.TextView;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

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
import static host.Screens.open;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** VIP管理 → 赠卡: gives an open card type to the member with the phone typed in. */
@RunWith(RobolectricTestRunner.class)
public class GiftAVipCardTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        StandinSeed.post("store-platform/vip/type/shop/add", "{\"id\":5,\"name\":\"金卡\",\"state\":\"OPEN\",\"shopId\":\"9\"}");
        StandinSeed.post("store-api/customer/addCustomer", "{\"memberId\":\"M77\",\"phone\":\"13800138000\"}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void giftsTheFirstOpenTypeToTheMember() {
        VipCardPresentActivity screen = open(VipCardPresentActivity.class, null);
        TextView cardType = screen.findViewById(R.id.vip_card_present_tv_type);
        Wait.until(() -> "金卡".contentEquals(cardType.getText()));
        type(screen, R.id.vip_card_present_et_phone, "13800138000");
        click(screen, R.id.vip_card_present_btn_submit);
        Wait.until(screen::isFinishing);

        JsonObject sent = server.received("vip/gift").get(0);
        assertEquals("M77", sent.get("customerId").getAsString());
        assertEquals(5, sent.get("vipTypeId").getAsInt());
        assertEquals("9", sent.get("relateId").getAsString());
    }

    @Test
    public void wrongPhoneIsShownAndNothingIsSent() {
        VipCardPresentActivity screen = open(VipCardPresentActivity.class, null);
        type(screen, R.id.vip_card_present_et_phone, "1380013");
        click(screen, R.id.vip_card_present_btn_submit);

        assertEquals("请输入正确手机号", ((TextView) screen.findViewById(R.id.vip_card_present_tv_tips)).getText().toString());
        assertTrue(server.received("customer/findCustomerByPhone").isEmpty());
    }
}
