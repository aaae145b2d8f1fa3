/*
 * Exercises the VIP card gift screen and the card type screens through the host.Screens helpers,
 * with closeAll after each test. setUp stores shop 9 and seeds two members plus one OPEN card
 * type, 金卡, with id 5; some tests seed more types. The gift test checks the vip/gift body. The
 * type tests check list rows, the edit screen reached from a row, and the update body. The phone
 * test checks a refusal that happens before any request.
 */
package com.dorrotix.main.activity.vip;

import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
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
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** VIP管理: 赠卡 gives an open card type to the member with the phone typed in (not the newest member); 卡类型 edits the card type tapped. */
@RunWith(RobolectricTestRunner.class)
public class GiftAVipCardTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        // Given id 5 explicitly; the first type seeded later without an id is expected as id 6 in
        // editsTheTappedCardType.
        StandinSeed.post("store-platform/vip/type/shop/add", "{\"id\":5,\"name\":\"金卡\",\"state\":\"OPEN\",\"shopId\":\"9\"}");
        StandinSeed.post("store-api/customer/addCustomer", "{\"memberId\":\"M77\",\"phone\":\"13800138000\"}");
        // A second member whose phone differs in the last digit, so the gift must find the member
        // by the exact typed phone.
        StandinSeed.post("store-api/customer/addCustomer", "{\"memberId\":\"M78\",\"phone\":\"13800138001\"}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void giftsTheFirstOpenTypeToTheMember() {
        VipCardPresentActivity screen = open(VipCardPresentActivity.class, null);
        TextView cardType = screen.findViewById(R.id.vip_card_present_tv_type);
        // The first OPEN type fills the type field before any phone is typed.
        Wait.until(() -> "金卡".contentEquals(cardType.getText()));
        type(screen, R.id.vip_card_present_et_phone, "13800138000");
        click(screen, R.id.vip_card_present_btn_submit);
        // The screen finishing is taken as the sign that the gift went through.
        Wait.until(screen::isFinishing);

        JsonObject sent = server.received("vip/gift").get(0);
        // M77 owns the typed phone; M78 was seeded after it and must not be chosen.
        assertEquals("M77", sent.get("customerId").getAsString());
        assertEquals(5, sent.get("vipTypeId").getAsInt());
        // relateId carries the shop id stored in SPUtils.
        assertEquals("9", sent.get("relateId").getAsString());
    }

    @Test
    public void editsTheTappedCardType() {
        StandinSeed.post("store-platform/vip/type/shop/add", "{\"name\":\"银卡\",\"state\":\"OPEN\",\"level\":2,\"amount\":500,\"shopId\":\"9\"}");
        StandinSeed.post("store-platform/vip/type/shop/add", "{\"name\":\"铜卡\",\"state\":\"OPEN\",\"level\":3,\"amount\":100,\"shopId\":\"9\"}");
        VipCardTypeActivity types = open(VipCardTypeActivity.class, null);
        RecyclerView list = types.findViewById(R.id.vip_card_type_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 3);
        // Row 1 is 银卡, after 金卡 at row 0.
        assertEquals("银卡", ((TextView) row(list, 1).findViewById(R.id.item_vip_card_type_page_tv_name)).getText().toString());

        row(list, 1).findViewById(R.id.item_vip_card_type_page_tv_update).performClick();
        VipCardTypeAddActivity edit = next(types, VipCardTypeAddActivity.class);
        EditText name = edit.findViewById(R.id.vip_card_type_add_et_name);
        // The name is filled only once the type info arrives, so a non-empty name is the wait
        // signal.
        Wait.until(() -> name.getText().length() > 0);
        assertEquals("银卡", name.getText().toString());
        // The info request carries the id of the tapped row's type, not the first type's id 5.
        assertEquals("6", server.received("vip/type/shop/info").get(0).get("id").getAsString());
    }

    @Test
    public void theDisabledFilterListsTheDisabledTypes() {
        StandinSeed.post("store-platform/vip/type/shop/add", "{\"name\":\"停用卡\",\"state\":\"CLOSE\",\"shopId\":\"9\"}");
        VipCardTypeActivity types = open(VipCardTypeActivity.class, null);
        RecyclerView list = types.findViewById(R.id.vip_card_type_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        // Opens the state filter, and dialog_tv2 is the choice after which only the CLOSE type is
        // listed.
        click(types, R.id.vip_card_type_tv_state);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv2).performClick();
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("停用卡", ((TextView) row(list, 0).findViewById(R.id.item_vip_card_type_page_tv_name)).getText().toString());
    }

    @Test
    public void anEmptyBeanCountIsSentAsNone() {
        StandinSeed.post("store-platform/vip/type/shop/add", "{\"name\":\"银卡\",\"state\":\"OPEN\",\"level\":2,\"amount\":500,\"isVip\":\"Y\","
                + "\"cardImg\":\"c.png\",\"poster\":\"p.png\",\"shopId\":\"9\"}");
        VipCardTypeActivity types = open(VipCardTypeActivity.class, null);
        RecyclerView list = types.findViewById(R.id.vip_card_type_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("银卡", ((TextView) row(list, 1).findViewById(R.id.item_vip_card_type_page_tv_name)).getText().toString());
        row(list, 1).findViewById(R.id.item_vip_card_type_page_tv_update).performClick();
        VipCardTypeAddActivity edit = next(types, VipCardTypeAddActivity.class);
        EditText name = edit.findViewById(R.id.vip_card_type_add_et_name);
        Wait.until(() -> name.getText().length() > 0);

        ((Switch) edit.findViewById(R.id.vip_card_type_add_switch_doudou)).setChecked(true);
        type(edit, R.id.vip_card_type_add_et_pension, "");
        click(edit, R.id.vip_card_type_add_btn_submit);
        Wait.until(() -> !server.received("vip/type/shop/update").isEmpty());
        assertEquals(0, server.received("vip/type/shop/update").get(0).get("givePension").getAsInt());
    }

    @Test
    public void wrongPhoneIsShownAndNothingIsSent() {
        VipCardPresentActivity screen = open(VipCardPresentActivity.class, null);
        // Seven digits fail the phone check, so no customer lookup is sent.
        type(screen, R.id.vip_card_present_et_phone, "1380013");
        click(screen, R.id.vip_card_present_btn_submit);

        assertEquals("请输入正确手机号", ((TextView) screen.findViewById(R.id.vip_card_present_tv_tips)).getText().toString());
        assertTrue(server.received("customer/findCustomerByPhone").isEmpty());
    }
}
