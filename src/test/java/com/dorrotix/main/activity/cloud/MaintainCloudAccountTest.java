package com.dorrotix.main.activity.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotix.base.utils.ConvertUtil;
import com.dorrotix.main.R;
import com.dorrotix.main.activity.MainActivity;
import com.dorrotix.main.activity.PayMethodStoreActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.ScreenText;
import host.Screens;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

/** Maintaining the cloud account: its opening steps, its information, a new alias, unbinding it. */
@RunWith(RobolectricTestRunner.class)
public class MaintainCloudAccountTest {
    /**
     * received(path) returns the JSON bodies posted to one endpoint as a list, so get(0) is the
     * first call and isEmpty means no call was made.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        // S1 must match the relateId in the seeded account and the relateId the unbind test
        // expects in its request.
        SPUtils.getInstance().put("shopId", "S1");
        // The alias, phone and masked id card seeded here are the texts the tests wait for, tap
        // and assert; the id card stays masked, which is why changePhoneByBankCard stores an
        // unmasked one separately.
        StandinSeed.post("store-platform/cloud/createCloud", "{\"relateId\":\"S1\",\"cloudId\":\"C1\",\"alias\":\"旧名称\",\"name\":\"张三\","
                + "\"status\":\"1\",\"createDate\":\"2026-01-02 10:00:00\",\"phone\":\"13900000009\",\"isIdentityChecked\":\"Y\","
                + "\"isPhoneChecked\":\"Y\",\"isSignContract\":\"Y\",\"idCard\":\"1101**********1234\"}");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void changeCloudAccountAlias() {
        PersonalInfoActivity info = Screens.open(PersonalInfoActivity.class, new Intent());
        // The account loads asynchronously, so the test waits for the alias text before asserting
        // anything else on the screen.
        Wait.until(() -> ScreenText.find(info, "旧名称") != null);
        assertEquals("已实名", ScreenText.find(info, "已实名").getText().toString());
        // Tapping the shown alias is what opens the alias editor that Screens.next expects next.
        ScreenText.tap(info, "旧名称");

        MainCloudAliasActivity alias = Screens.next(info, MainCloudAliasActivity.class);
        // The editor must be prefilled with the current alias before it is overwritten.
        assertEquals("旧名称", ((EditText) alias.findViewById(R.id.cloud_account_select_et_alias)).getText().toString());
        Screens.type(alias, R.id.cloud_account_select_et_alias, "新名称");
        ScreenText.tap(alias, "确定");
        // The editor finishes only after submitting, so the request list is read after that point.
        Wait.until(() -> alias.isFinishing());
        assertEquals("新名称", server.received("cloud/updateCloudAccountAlias").get(0).get("alias").getAsString());
    }

    @Test
    public void emptyAliasShowsItsMessage() {
        // Opened directly with an empty Intent, the alias field starts empty.
        MainCloudAliasActivity alias = Screens.open(MainCloudAliasActivity.class, new Intent());
        ScreenText.tap(alias, "确定");
        // The toast is read right after the tap with no wait, so the empty check happens
        // synchronously and before any request.
        assertEquals("请输入云账户名称", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("cloud/updateCloudAccountAlias").isEmpty());
    }

    @Test
    public void cloudAccountStateLeadsToTheMissingStep() {
        // Seeding isSignContract N for S1 makes the state screen report the contract as 未签署 and
        // offer the 去签署 step.
        StandinSeed.post("store-platform/cloud/updateCloudAccount", "{\"relateId\":\"S1\",\"isSignContract\":\"N\"}");
        MainCloudStateActivity state = Screens.open(MainCloudStateActivity.class, new Intent());
        Wait.until(() -> ScreenText.find(state, "未签署") != null);
        // The phone and masked id card from setUp must both be shown, not hidden.
        assertEquals(View.VISIBLE, ScreenText.find(state, "13900000009").getVisibility());
        assertEquals(View.VISIBLE, ScreenText.find(state, "1101**********1234").getVisibility());
        ScreenText.tap(state, "去签署");
        // Only the start of SignAgreementActivity is checked; the test then keeps tapping on the
        // state screen.
        Screens.next(state, SignAgreementActivity.class);
        ScreenText.tap(state, "去缴纳");
        // peek leaves the started intent in place, so getNextStartedActivity below still returns
        // it.
        Wait.until(() -> shadowOf(state).peekNextStartedActivity() != null);
        Intent pay = shadowOf(state).getNextStartedActivity();
        assertEquals(PayMethodStoreActivity.class.getName(), pay.getComponent().getClassName());
        // The data extra holds a bitmap encoded as a string; ConvertUtil turns it back into a
        // bitmap and reads the QR text from it.
        String payLink = ConvertUtil.getQrText(ConvertUtil.stringtoBitmap(pay.getStringExtra("data")));
        // The payment link must point at whatever platform.server names, followed by /pay/.
        assertTrue(payLink.startsWith(System.getProperty("platform.server") + "/pay/"));
        assertEquals("未缴纳", ScreenText.find(state, "未缴纳").getText().toString());
    }

    @Test
    public void unbindCloudAccount() {
        PersonalInfoActivity info = Screens.open(PersonalInfoActivity.class, new Intent());
        Wait.until(() -> ScreenText.find(info, "旧名称") != null);
        // Clicking the user-state row opens the unbind screen.
        Screens.click(info, R.id.personal_info_tv_user_state);
        CloudUnbindActivity screen = Screens.next(info, CloudUnbindActivity.class);
        ScreenText.tap(screen, "解除绑定");
        // The unbind form is a dialog, so its fields are looked up in the decor view of the latest
        // dialog.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.dialog_cloud_unbind_et_phone)).setText("13900000009");
        ScreenText.tap(dialog, "获取验证码");
        // The SMS request is sent asynchronously, so the test waits for it before checking the
        // phone it carried.
        Wait.until(() -> !server.received("message/sendMessage").isEmpty());
        assertEquals("13900000009", server.received("message/sendMessage").get(0).get("phone").getAsString());
        ((EditText) dialog.findViewById(R.id.dialog_cloud_unbind_et_code)).setText("123456");
        ScreenText.tap(dialog, "确定");
        // Confirming leads to an activity start; once it is seen, the removeCloudAccount body is
        // already recorded.
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        JsonObject unbind = server.received("cloud/removeCloudAccount").get(0);
        // relateId comes from the shopId stored in setUp, not from anything typed in the dialog.
        assertEquals("S1", unbind.get("relateId").getAsString());
        assertEquals("123456", unbind.get("code").getAsString());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePhoneByBankCard() {
        // The seeded id card is masked, so this stored value is the one expected as identityNo in
        // the request.
        SPUtils.getInstance().put("idCard", "110101199001011234");
        PersonalInfoActivity info = Screens.open(PersonalInfoActivity.class, new Intent());
        Wait.until(() -> ScreenText.find(info, "旧名称") != null);
        Screens.click(info, R.id.personal_info_rl_phone);
        CloudChangePhoneByCardActivity card = Screens.next(info, CloudChangePhoneByCardActivity.class);
        // The cardholder name is prefilled from the loaded account.
        assertEquals("张三", ((TextView) card.findViewById(R.id.pbc_et_cardholder)).getText().toString());
        Screens.type(card, R.id.pbc_et_bank_card_num, "6217000033334444");
        Screens.type(card, R.id.pbc_et_phone, "13900000002");
        ScreenText.tap(card, "发送验证码");
        Wait.until(() -> !server.received("cloud/bankCardChangeBindPhone").isEmpty());
        // One request combines the typed card number and phone with the prefilled name and the
        // stored id card.
        JsonObject apply = server.received("cloud/bankCardChangeBindPhone").get(0);
        assertEquals("6217000033334444", apply.get("cardNo").getAsString());
        assertEquals("13900000002", apply.get("phone").getAsString());
        assertEquals("张三", apply.get("name").getAsString());
        assertEquals("110101199001011234", apply.get("identityNo").getAsString());
    }

    @Test
    public void aFailedPhoneChangeShowsTheHandledMessage() {
        // The data field is itself escaped JSON carrying a tranceNum, seeded ahead of the confirm
        // step.
        StandinSeed.post("store-platform/cloud/updateCloudAccount", "{\"relateId\":\"S1\",\"data\":\"{\\\"tranceNum\\\":\\\"T1\\\"}\"}");
        // Opened directly, the name arrives as an Intent extra instead of from the account load.
        CloudChangePhoneByCardActivity card = Screens.open(CloudChangePhoneByCardActivity.class, new Intent().putExtra("name", "张三"));
        Screens.type(card, R.id.pbc_et_bank_card_num, "6217000033334444");
        Screens.type(card, R.id.pbc_et_phone, "13900000002");
        // the phone is offline when the code is asked for, and again when it is confirmed
        System.setProperty("platform.server", "http://127.0.0.1:1");
        try {
            ScreenText.tap(card, "发送验证码");
            Wait.until(() -> ShadowToast.getLatestToast() != null);
        } finally {
            PlatformServer.start();
        }
        // A failed connection is reported by the 连接失败 toast.
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
        // Resetting toasts makes the later wait on getLatestToast see only a toast raised by the
        // confirm step.
        ShadowToast.reset();
        ScreenText.tap(card, "发送验证码");
        Wait.until(() -> !server.received("cloud/bankCardChangeBindPhone").isEmpty());
        Screens.type(card, R.id.pbc_et_code, "123456");

        System.setProperty("platform.server", "http://127.0.0.1:1");
        try {
            // pbc_btn_next submits the code while the server property again names the unreachable
            // address.
            Screens.click(card, R.id.pbc_btn_next);
            Wait.until(() -> ShadowToast.getLatestToast() != null);
        } finally {
            PlatformServer.start();
        }
        // The confirm step fails with the same 连接失败 toast as the send step.
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
    }
}
