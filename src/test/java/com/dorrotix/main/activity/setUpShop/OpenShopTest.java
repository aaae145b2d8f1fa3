/*
 * Walks the shop-opening flow screen by screen against the platform server. It covers choosing an
 * identity, ordering the fee, verifying the owner and the shop, paying from the payment screen,
 * the success page, and a path where the fee is already paid. setUp stores customer id 7, which
 * later shows up in the requests. Most tests seed the identity list at IDENTITIES, open a screen
 * with the openInfo extras, drive it with clicks and typed text, and assert on server.received per
 * endpoint. Amounts are seeded in cents and shown in yuan, for example 36500 as ¥365.00.
 */
package com.dorrotix.main.activity.setUpShop;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.account.LoginActivity;
import com.dorrotix.main.activity.setUpShop.customer.AuthActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.type;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我要开店: identity, the opening fee (left unpaid), owner and shop verification, and the pages after (SetUpShop3, ShopOpenInfo, AuthActivity, ShopAuth, ShopApplySuss, ShopOpenState, OpenShopPayment, ShopOpenSuss). */
@RunWith(RobolectricTestRunner.class)
public class OpenShopTest {
    /**
     * The seeding endpoint for the identity list. Its body carries isPay and openShopList, and the
     * choice and info screens in these tests display what it holds.
     */
    private static final String IDENTITIES = "store-api/openShop/add";
    /**
     * Replaced in every setUp, so the received requests each test asserts on belong to that test
     * alone.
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
    public void picksTheIdentityToOpen() {
        // VIRTUAL is seeded first, yet row 0 shows 实业宝 at ¥365.00, so the list does not keep
        // seeding order. Row 1 is the VIRTUAL grade that is clicked below.
        StandinSeed.post(IDENTITIES, "{\"isPay\":\"N\",\"openShopList\":["
                + "{\"shopIdentity\":\"VIRTUAL\",\"gradeName\":\"网商宝\",\"amount\":9900,\"isFree\":\"N\",\"rightsText\":\"线上开店\"},"
                + "{\"shopIdentity\":\"ENTITY\",\"gradeName\":\"实业宝\",\"amount\":36500,\"isFree\":\"N\",\"rightsText\":\"实体门店\"}]}");
        SetUpShop3Activity choose = open(SetUpShop3Activity.class, null);
        RecyclerView grades = choose.findViewById(R.id.shop_create_rv);
        Wait.until(() -> grades.getAdapter().getItemCount() == 2);
        assertEquals("实业宝", ((TextView) row(grades, 0).findViewById(R.id.item_shop_create_tv_name)).getText().toString());
        assertEquals("¥365.00", ((TextView) row(grades, 0).findViewById(R.id.item_shop_create_tv_amount)).getText().toString());

        // Picking row 1 and confirming passes VIRTUAL, its grade name and open type OPEN to the
        // info screen as extras.
        row(grades, 1).performClick();
        click(choose, R.id.shop_create_btn_confirm);

        ShopOpenInfoActivity info = next(choose, ShopOpenInfoActivity.class);
        assertEquals("VIRTUAL", info.getIntent().getStringExtra("shopIdentity"));
        assertEquals("网商宝", info.getIntent().getStringExtra("gradeName"));
        assertEquals("OPEN", info.getIntent().getStringExtra("openShopType"));
    }

    /**
     * Builds the intent the info and verification screens are opened with: identity VIRTUAL,
     * opened with type OPEN, for the existing opening order OS1. The shop verification request
     * later carries OS1.
     */
    private static Intent openInfo(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("shopIdentity", "VIRTUAL")
                .putExtra("gradeName", "网商宝").putExtra("openShopType", "OPEN").putExtra("openShopOrderNo", "OS1");
    }

    @Test
    public void ordersTheOpeningFeeUnpaid() {
        StandinSeed.post(IDENTITIES, "{\"isPay\":\"N\",\"openShopList\":[{\"shopIdentity\":\"VIRTUAL\",\"amount\":9900,\"isFree\":\"N\"},"
                + "{\"shopIdentity\":\"ENTITY\",\"amount\":36500,\"isFree\":\"N\"}]}");
        // Seeds a cloud record for relateId 7 with its phone checked, matching the customer id
        // stored in setUp.
        StandinSeed.post("store-api/cloud/add", "{\"relateId\":\"7\",\"isPhoneChecked\":\"Y\"}");
        ShopOpenInfoActivity info = open(ShopOpenInfoActivity.class, openInfo(ShopOpenInfoActivity.class));
        // The agreement box and the next button are used only after the info request arrives, so
        // the dialog's fee comes from the seeded list.
        Wait.until(() -> !server.received("openShop/findOpenShopInfo").isEmpty());
        ((CheckBox) info.findViewById(R.id.shop_create_checkbox_agree)).setChecked(true);
        click(info, R.id.shop_create_have_tv_next);
        // getLatestDialog returns the dialog shown most recently, which here is the payment dialog
        // opened by next.
        Dialog pay = ShadowDialog.getLatestDialog();
        // VIRTUAL's 9900 cents shows as 99.00 in the dialog, and the pay request carries it as the
        // number 99.0.
        assertEquals("99.00", ((TextView) pay.findViewById(R.id.dialog_shop_create_payment_tv_amount)).getText().toString());
        pay.findViewById(R.id.dialog_shop_create_payment_rl_zfb).performClick();
        ((CheckBox) pay.findViewById(R.id.dialog_shop_create_payment_checkbox_agree)).setChecked(true);
        pay.findViewById(R.id.dialog_shop_create_payment_btn_next).performClick();
        Wait.until(() -> !server.received("pay/createOpenShopPayOrder").isEmpty());

        // Only the pay request is waited for, and the opening order is read after it. This relies
        // on the opening order being requested first.
        JsonObject order = server.received("openShop/createOpenShopOrder").get(0);
        assertEquals("VIRTUAL", order.get("shopIdentity").getAsString());
        assertEquals("OPEN", order.get("openShopType").getAsString());
        JsonObject payment = server.received("pay/createOpenShopPayOrder").get(0);
        assertEquals("ALIPAY", payment.get("payMethodEnum").getAsString());
        // A delta of 0 requires exactly 99.0.
        assertEquals(99.0, payment.get("amount").getAsDouble(), 0);
    }

    @Test
    public void verifiesTheOwnerAndTheShop() {
        // Verification starts from AuthActivity with the same extras, which is how OS1 reaches the
        // shop request.
        AuthActivity auth = open(AuthActivity.class, openInfo(AuthActivity.class));
        type(auth, R.id.auth_et_name, "李四");
        type(auth, R.id.auth_et_id_card, "110101199202021234");
        click(auth, R.id.auth_btn_next);
        // peekNextStartedActivity leaves the intent in place, so next() below can still take it to
        // reach the shop screen.
        Wait.until(() -> shadowOf(auth).peekNextStartedActivity() != null);
        JsonObject realName = server.received("pensionCard/setRealName").get(0);
        assertEquals("李四", realName.get("realName").getAsString());
        assertEquals("7", realName.get("customerId").getAsString());

        ShopAuthActivity shop = next(auth, ShopAuthActivity.class);
        type(shop, R.id.shop_auth_et_shop_name, "李四水果店");
        type(shop, R.id.shop_auth_et_address, "人民路8号");
        click(shop, R.id.shop_auth_btn_submit);
        Wait.until(shop::isFinishing);
        JsonObject sent = server.received("shop/shopAuthentication").get(0);
        assertEquals("李四水果店", sent.get("shopName").getAsString());
        // The ID number typed on the first screen shows up in the second screen's request, so it
        // is carried from one screen to the next.
        assertEquals("110101199202021234", sent.get("idCard").getAsString());
        assertEquals("OS1", sent.get("openShopOrderNo").getAsString());

        ShopApplySussActivity done = next(shop, ShopApplySussActivity.class);
        // Reaching the apply-success screen also finishes the first verification screen.
        assertTrue(auth.isFinishing());
        click(done, R.id.shop_apply_suss_btn_complete);
        assertTrue(done.isFinishing());
    }

    @Test
    public void paysAnOpeningOrderFromThePaymentCentre() {
        // amount is passed as an int in cents. 36500 shows as 365.0 in the field and is sent as
        // the string 365.0, with one decimal place.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenShopPaymentActivity.class)
                .putExtra("openShopOrderNo", "OS9").putExtra("amount", 36500);
        OpenShopPaymentActivity screen = open(OpenShopPaymentActivity.class, intent);
        assertEquals("365.0", ((EditText) screen.findViewById(R.id.open_shop_payment_et_money)).getText().toString());
        click(screen, R.id.open_shop_payment_rl_zfb);
        click(screen, R.id.open_shop_payment_btn_submit);
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The started activity's data URI carries the payment link in its qrcode parameter. The
        // link must lie under the /pay/ path of the server named by the platform.server property.
        String payLink = shadowOf(screen).getNextStartedActivity().getData().getQueryParameter("qrcode");
        assertTrue(payLink.startsWith(System.getProperty("platform.server") + "/pay/"));
        // The payment screen stays open after it starts the next activity.
        assertFalse(screen.isFinishing());

        JsonObject sent = server.received("pay/createOpenShopPayOrder").get(0);
        assertEquals("OS9", sent.get("openShopOrderNo").getAsString());
        assertEquals("ALIPAY", sent.get("payMethodEnum").getAsString());
        assertEquals("365.0", sent.get("amount").getAsString());
    }

    @Test
    public void paysAnOpeningFeeWithCents() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenShopPaymentActivity.class)
                .putExtra("openShopOrderNo", "OS8").putExtra("amount", 1990);
        OpenShopPaymentActivity screen = open(OpenShopPaymentActivity.class, intent);
        // 1990 cents gives 19.9, so the cents survive the conversion and are not cut down to 19.
        assertEquals("19.9", ((EditText) screen.findViewById(R.id.open_shop_payment_et_money)).getText().toString());
        click(screen, R.id.open_shop_payment_rl_zfb);
        click(screen, R.id.open_shop_payment_btn_submit);
        Wait.until(() -> !server.received("pay/createOpenShopPayOrder").isEmpty());
        assertEquals("19.9", server.received("pay/createOpenShopPayOrder").get(0).get("amount").getAsString());
    }

    @Test
    public void ordersAnOpeningFeeWithCents() {
        // The same fee with cents, this time through the info screen's dialog. As on the payment
        // screen, 1990 must reach the pay request as 19.9.
        StandinSeed.post(IDENTITIES, "{\"isPay\":\"N\",\"openShopList\":[{\"shopIdentity\":\"VIRTUAL\",\"amount\":1990,\"isFree\":\"N\"}]}");
        StandinSeed.post("store-api/cloud/add", "{\"relateId\":\"7\",\"isPhoneChecked\":\"Y\"}");
        ShopOpenInfoActivity info = open(ShopOpenInfoActivity.class, openInfo(ShopOpenInfoActivity.class));
        Wait.until(() -> !server.received("openShop/findOpenShopInfo").isEmpty());
        ((CheckBox) info.findViewById(R.id.shop_create_checkbox_agree)).setChecked(true);
        click(info, R.id.shop_create_have_tv_next);
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.dialog_shop_create_payment_rl_zfb).performClick();
        ((CheckBox) pay.findViewById(R.id.dialog_shop_create_payment_checkbox_agree)).setChecked(true);
        pay.findViewById(R.id.dialog_shop_create_payment_btn_next).performClick();
        Wait.until(() -> !server.received("pay/createOpenShopPayOrder").isEmpty());
        assertEquals("19.9", server.received("pay/createOpenShopPayOrder").get(0).get("amount").getAsString());
    }

    @Test
    public void theOpenedPageClosesTheOpeningScreens() {
        // The verification screen is opened first so the test can see that the success page
        // finishes it as well.
        AuthActivity auth = open(AuthActivity.class, openInfo(AuthActivity.class));
        ShopOpenSussActivity done = open(ShopOpenSussActivity.class, null);
        assertEquals("开店成功", ((TextView) done.findViewById(R.id.title_top_tv_name)).getText().toString());
        click(done, R.id.shop_apply_suss_btn_complete);
        assertTrue(done.isFinishing());
        assertTrue(auth.isFinishing());
    }

    @Test
    public void aPaidOpeningGoesOnToLogIn() {
        // The seeded list names order OS1 for VIRTUAL, and setPaid marks OS1 as paid. With both in
        // place, the info screen queries that order's details.
        StandinSeed.post(IDENTITIES, "{\"isPay\":\"N\",\"openShopOrderNo\":\"OS1\",\"shopIdentity\":\"VIRTUAL\","
                + "\"openShopList\":[{\"shopIdentity\":\"VIRTUAL\",\"amount\":9900,\"isFree\":\"N\"}]}");
        server.setPaid("OS1");
        ShopOpenInfoActivity info = open(ShopOpenInfoActivity.class, openInfo(ShopOpenInfoActivity.class));
        Wait.until(() -> !server.received("openShop/findOpenShopOrderInfo").isEmpty());
        ((CheckBox) info.findViewById(R.id.shop_create_checkbox_agree)).setChecked(true);
        click(info, R.id.shop_create_have_tv_next);
        // With the order paid, next leads to the state screen, and that screen's auth link opens
        // login.
        ShopOpenStateActivity state = next(info, ShopOpenStateActivity.class);
        click(state, R.id.shop_open_state_tv_auth);
        assertEquals(LoginActivity.class.getName(), shadowOf(state).getNextStartedActivity().getComponent().getClassName());
        // No new opening order is created when a paid one already exists.
        assertTrue(server.received("openShop/createOpenShopOrder").isEmpty());
    }
}
