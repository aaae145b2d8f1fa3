/*
 * Drives the flow in which a shop applies to become a dealer, on both the MainShopKind and the
 * older ShopKind screens. Each test seeds a shop through StandinSeed, opens the kind screen, taps
 * the dealer button and follows the started apply screen with next(). A success is judged by the
 * JSON body the server received at shopKindApply/createShopKindApplyApi, and by the apply screen
 * finishing with RESULT_OK once the dialog is confirmed. A refusal is judged by the latest toast
 * and by no request or screen being started. tearDown closes every opened screen so none carries
 * into the next test.
 */
package com.dorrotix.main.activity.shopinfo;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 申请合作: a shop applies to become a dealer (兜货商) (MainShopKind, MainShopKindApply). */
@RunWith(RobolectricTestRunner.class)
public class ApplyForShopKindTest {
    /**
     * Set fresh in setUp; the tests read from it the bodies of the requests the app sent.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        // This shopId matches the seeded shop and is the one the apply request is expected to
        // carry.
        SPUtils.getInstance().put("shopId", "9");
        SPUtils.getInstance().put("phone", "13800000001");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Seeds shop 9 with the given identity and every kind state set to N. It then waits for the
     * identity label to start with 商家身份, so later taps come after the screen has filled it in.
     */
    private MainShopKindActivity kinds(String identity) {
        StandinSeed.post("store-api/shop/add", "{\"shopId\":\"9\",\"shopIdentity\":\"" + identity + "\","
                + "\"dealerState\":\"N\",\"supplierState\":\"N\",\"pickUpStationState\":\"N\"}");
        MainShopKindActivity screen = open(MainShopKindActivity.class, null);
        TextView shown = screen.findViewById(R.id.shop_kind_tv_identity);
        Wait.until(() -> shown.getText().toString().startsWith("商家身份"));
        return screen;
    }

    @Test
    public void anEntityShopAppliesToBeADealer() {
        MainShopKindActivity kinds = kinds("ENTITY");
        click(kinds, R.id.shop_kind_btn_apply_dealer);
        MainShopKindApplyActivity apply = next(kinds, MainShopKindApplyActivity.class);
        ((CheckBox) apply.findViewById(R.id.shop_kind_apply_checkbox_agree)).setChecked(true);
        click(apply, R.id.shop_kind_apply_btn_submit);
        // Both the recorded request and a showing dialog are awaited, because the body and the
        // dialog's confirm button are read next.
        Wait.until(() -> !server.received("shopKindApply/createShopKindApplyApi").isEmpty()
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        JsonObject sent = server.received("shopKindApply/createShopKindApplyApi").get(0);
        assertEquals("9", sent.get("shopId").getAsString());
        assertEquals("DEALER", sent.get("shopKind").getAsString());
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.dialog_psa_btn_confirm).performClick();
        assertTrue(apply.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
    }

    @Test
    public void theRulesMustBeAccepted() {
        MainShopKindActivity kinds = kinds("ENTITY");
        click(kinds, R.id.shop_kind_btn_apply_dealer);
        MainShopKindApplyActivity apply = next(kinds, MainShopKindApplyActivity.class);
        // The agree box is left unticked here, so submit should stop at a toast without sending
        // anything.
        click(apply, R.id.shop_kind_apply_btn_submit);

        assertEquals("请同意管理制度和规则", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("shopKindApply/createShopKindApplyApi").isEmpty());
    }

    @Test
    public void onlyAnEntityShopMayApply() {
        MainShopKindActivity kinds = kinds("VIRTUAL");
        // For a VIRTUAL shop the tap should only show a toast, and no apply screen may be started.
        click(kinds, R.id.shop_kind_btn_apply_dealer);

        assertEquals("请先成为实业宝", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(kinds).getNextStartedActivity());
    }

    @Test
    public void theOlderKindScreenAppliesToBeADealer() {
        StandinSeed.post("store-api/shop/add", "{\"shopId\":\"9\",\"shopIdentity\":\"ENTITY\",\"dealerState\":\"N\"}");
        // The older screen is given the identity through a shopIdentity extra that matches the
        // seeded ENTITY shop.
        ShopKindActivity kinds = open(ShopKindActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), ShopKindActivity.class).putExtra("shopIdentity", "ENTITY"));
        // Waits until the shop lookup has reached the server before tapping, so the tap is not
        // made on a screen that has not begun loading.
        Wait.until(() -> !server.received("shop/findShopByshopId").isEmpty());
        click(kinds, R.id.shop_kind_btn_apply_dealer);
        ShopKindApplyActivity apply = next(kinds, ShopKindApplyActivity.class);
        ((CheckBox) apply.findViewById(R.id.shop_kind_apply_checkbox_agree)).setChecked(true);
        click(apply, R.id.shop_kind_apply_btn_submit);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        assertEquals("DEALER", server.received("shopKindApply/createShopKindApplyApi").get(0).get("shopKind").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_psa_btn_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
    }
}
