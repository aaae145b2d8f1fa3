/*
 * Covers withdrawal and bank cards on the cloud account in Robolectric against the platform
 * server. setUp seeds an account with 12000 fen available (12345 total, 345 frozen), a stored
 * idCard and one savings card ending 2222. The withdrawal tests start on the deposit screen and
 * check that yuan amounts are sent as fen, that the code dialog confirms with the withdrawal's
 * order number, and that amounts above the balance are refused. The card tests reach the card list
 * through the account screen, add a card and unbind one, checking the masked number, the card type
 * label and the list refresh.
 */
package com.dorrotix.main.activity.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import host.ScreenText;
import host.Screens;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

/** The cloud account's money: withdrawing to the bound bank card (confirmed by a code), adding a card (the platform tells its bank and kind from its number; the account keeps its balance), unbinding one. */
@RunWith(RobolectricTestRunner.class)
public class CloudWithdrawAndCardsTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
        // The stored idCard is what the bind-apply request sends as identityNo; the card form's
        // own id field is not used on that path.
        SPUtils.getInstance().put("idCard", "110101199001011234");
        StandinSeed.post("store-platform/cloud/createCloud", "{\"relateId\":\"S1\",\"allAmount\":12345,\"freezeAmount\":345,"
                + "\"idCard\":\"110101199001011234\",\"isIdentityChecked\":\"Y\",\"isPhoneChecked\":\"Y\",\"isSignContract\":\"Y\"}");
        // cardType "1" is shown as 储蓄卡 and "2" as 信用卡, going by this card and the one seeded in
        // unbindBankCard.
        StandinSeed.post("store-platform/cloud/addCard", "{\"relateId\":\"S1\",\"bankName\":\"中国银行\",\"bankCardNo\":\"6222000011112222\",\"cardType\":\"1\"}");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private CloudDepositActivity depositScreen() {
        CloudDepositActivity screen = Screens.open(CloudDepositActivity.class, new Intent());
        // The screen is usable only when both loads are in: the card label, with the last four
        // digits in full-width brackets, and the 12000 fen available, shown as ¥120.00.
        Wait.until(() -> ScreenText.find(screen, "中国银行（2222）") != null && ScreenText.find(screen, "可提现金额：¥120.00元") != null);
        return screen;
    }

    @Test
    public void withdrawToBankCard() {
        // The seeded reply gives the withdrawal order number W1, which the code confirmation must
        // send back as orderNo.
        StandinSeed.post("store-platform/withdrawals/createWithdrawal", "{\"cardNo\":\"6222000011112222\",\"merOrderNum\":\"W1\"}");
        CloudDepositActivity screen = depositScreen();
        Screens.type(screen, R.id.cloud_depositet_amount, "100");
        ScreenText.tap(screen, "提现");
        Wait.until(() -> !server.received("withdrawals/withdrawals").isEmpty() && ShadowDialog.getLatestDialog() != null);
        JsonObject withdrawal = server.received("withdrawals/withdrawals").get(0);
        // 100 yuan is sent as 100 × 100 = 10000 fen.
        assertEquals(10000, withdrawal.get("orderAmount").getAsInt());
        assertEquals("6222000011112222", withdrawal.get("cardNo").getAsString());
        assertEquals("S1", withdrawal.get("relateMan").getAsString());

        View codeDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) codeDialog.findViewById(R.id.dialog_cloud_code_et_code)).setText("123456");
        ScreenText.tap(codeDialog, "确定");
        Wait.until(() -> screen.isFinishing());
        // The code is confirmed through pay/pay, carrying the withdrawal's W1 as orderNo.
        JsonObject confirm = server.received("pay/pay").get(0);
        assertEquals("123456", confirm.get("code").getAsString());
        assertEquals("W1", confirm.get("orderNo").getAsString());
        // After confirming, the deposit screen closes and starts the success screen.
        assertEquals(CloudDepositSuccActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawalInYuanAndFenIsSentInWholeFen() {
        StandinSeed.post("store-platform/withdrawals/createWithdrawal", "{\"cardNo\":\"6222000011112222\",\"merOrderNum\":\"W1\"}");
        CloudDepositActivity screen = depositScreen();
        Screens.type(screen, R.id.cloud_depositet_amount, "19.99");
        ScreenText.tap(screen, "提现");
        Wait.until(() -> !server.received("withdrawals/withdrawals").isEmpty() && ShadowDialog.getLatestDialog() != null);
        // 19.99 yuan must arrive as exactly 1999 fen.
        assertEquals(1999, server.received("withdrawals/withdrawals").get(0).get("orderAmount").getAsInt());
    }

    @Test
    public void withdrawalAboveTheAvailableFundsIsRefused() {
        CloudDepositActivity screen = depositScreen();
        Screens.type(screen, R.id.cloud_depositet_amount, "120.01");
        ScreenText.tap(screen, "提现");
        // 120.01 is one fen over the ¥120.00 available. The toast is read without a wait, so the
        // check happens on screen before any request.
        assertEquals("提现金额不能大于可提现资金", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("withdrawals/withdrawals").isEmpty());
    }

    /** 云账户 → 银行卡, once it lists {@code rows} rows (the cards and the 添加银行卡 row). */
    private CloudBankCardManageActivity cardsScreen(int rows) {
        CloudAccountActivity account = Screens.open(CloudAccountActivity.class, new Intent());
        Wait.until(() -> !server.received("cloud/cloudAccountInfo").isEmpty());
        ScreenText.tap(account, "银行卡");
        // The card list is reached through the account screen's 银行卡 entry, after the account info
        // request has been answered.
        CloudBankCardManageActivity cards = Screens.next(account, CloudBankCardManageActivity.class);
        RecyclerView list = cards.findViewById(R.id.cloud_bank_card_manage_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == rows);
        return cards;
    }

    @Test
    public void addBankCard() {
        // Two rows: the seeded card and the 添加银行卡 row after it.
        CloudBankCardManageActivity cards = cardsScreen(2);
        RecyclerView list = cards.findViewById(R.id.cloud_bank_card_manage_rv);
        ScreenText.tap(Screens.row(list, 1), "添加银行卡");
        PersonalBindCardActivity screen = Screens.next(cards, PersonalBindCardActivity.class);
        Screens.type(screen, R.id.pbc_et_bank_card_num, "6200000033334444");
        Screens.type(screen, R.id.pbc_et_cardholder, "张三");
        Screens.type(screen, R.id.pbc_et_phone, "13900000009");
        ScreenText.tap(screen, "发送验证码");
        // This number is one the platform cannot match to a bank, so the screen only shows the
        // toast and stays open.
        Wait.until(() -> "无法识别该银行卡，请核对卡号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        Screens.type(screen, R.id.pbc_et_bank_card_num, "6217000033334444");
        ScreenText.tap(screen, "发送验证码");
        Wait.until(() -> screen.isFinishing());
        // get(1) is the second apply: the rejected number was sent too, as get(0).
        JsonObject apply = server.received("cloud/applyBindBankCard").get(1);
        assertEquals("6217000033334444", apply.get("cardNo").getAsString());
        assertEquals("张三", apply.get("name").getAsString());
        assertEquals("110101199001011234", apply.get("identityNo").getAsString());
        // The added card takes row 1, after the seeded card, so the list grows to three rows.
        Wait.until(() -> list.getAdapter().getItemCount() == 3);
        View added = Screens.row(list, 1);
        assertEquals("中国建设银行", ((TextView) added.findViewById(R.id.item_bank_card_manage_tv_bank_name)).getText().toString());
        assertEquals("储蓄卡", ((TextView) added.findViewById(R.id.item_bank_card_manage_tv_username)).getText().toString());
        // Only the last four digits are shown, behind three groups of four asterisks separated by
        // two spaces.
        assertEquals("****  ****  ****  4444", ((TextView) added.findViewById(R.id.item_bank_card_manage_tv_card_num)).getText().toString());
        CloudAccountActivity account = Screens.open(CloudAccountActivity.class, new Intent());
        // Adding a card leaves the available amount at ¥120.00.
        Wait.until(() -> ScreenText.find(account, "可提现资金：¥120.00") != null);
    }

    @Test
    public void aCardConfirmedByCodeIsBoundWithItsCode() {
        // The data field is a JSON string inside the JSON. Its tranceNum, bank name and card type
        // are what the later bind request has to send.
        StandinSeed.post("store-platform/cloud/addCard", "{\"relateId\":\"S1\",\"cardNo\":\"6217000033334444\","
                + "\"data\":\"{\\\"tranceNum\\\":\\\"T1\\\",\\\"bankName\\\":\\\"中国建设银行\\\",\\\"cardType\\\":1}\"}");
        PersonalBindCardActivity screen = Screens.open(PersonalBindCardActivity.class, new Intent());
        Screens.type(screen, R.id.pbc_et_bank_card_num, "6217000033334444");
        Screens.type(screen, R.id.pbc_et_cardholder, "张三");
        Screens.type(screen, R.id.pbc_et_phone, "13900000009");
        ScreenText.tap(screen, "发送验证码");
        Wait.until(() -> !server.received("cloud/applyBindBankCard").isEmpty());
        // Unlike the add flow, this reply keeps the screen open for the code.
        assertFalse(screen.isFinishing());
        Screens.type(screen, R.id.pbc_et_id_card_num, "110101199001011234");
        Screens.type(screen, R.id.pbc_et_code, "123456");
        ScreenText.tap(screen, "提交");
        Wait.until(() -> screen.isFinishing());
        // The bind carries the tranceNum from the apply reply, the typed code and the bank name.
        JsonObject bind = server.received("cloud/bindBankCard").get(0);
        assertEquals("T1", bind.get("tranceNum").getAsString());
        assertEquals("123456", bind.get("code").getAsString());
        assertEquals("中国建设银行", bind.get("bankName").getAsString());
    }

    @Test
    public void unbindBankCard() {
        // A second card, id 2, cardType "2", makes three rows with the add row. It lands in row 1,
        // after the card from setUp.
        StandinSeed.post("store-platform/cloud/addCard", "{\"relateId\":\"S1\",\"id\":2,\"bankName\":\"建设银行\","
                + "\"bankCardNo\":\"6217000055556666\",\"cardType\":\"2\"}");
        RecyclerView list = cardsScreen(3).findViewById(R.id.cloud_bank_card_manage_rv);
        View second = Screens.row(list, 1);
        assertEquals("****  ****  ****  6666", ((TextView) second.findViewById(R.id.item_bank_card_manage_tv_card_num)).getText().toString());
        assertEquals("信用卡", ((TextView) second.findViewById(R.id.item_bank_card_manage_tv_username)).getText().toString());
        second.findViewById(R.id.item_bank_card_manage_iv_delete).performClick();
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Two card queries mean the list was loaded once on opening and once after the unbind.
        Wait.until(() -> server.received("cloud/queryBankCard").size() == 2);
        assertEquals(2, server.received("cloud/unBindBankCard").get(0).get("id").getAsInt());
        assertEquals("S1", server.received("cloud/unBindBankCard").get(0).get("relateId").getAsString());
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        // Only the setUp card is left, back in row 0.
        assertEquals("****  ****  ****  2222",
                ((TextView) Screens.row(list, 0).findViewById(R.id.item_bank_card_manage_tv_card_num)).getText().toString());
    }
}
