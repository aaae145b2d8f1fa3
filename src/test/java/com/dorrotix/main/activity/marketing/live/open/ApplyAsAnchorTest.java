/*
 * Exercises the screens for opening live streaming and applying as an anchor. Opening reads a
 * provider config and shows price × minimum months on the button. With agreement checked, it
 * starts the payment centre, which sends an Alipay order and hands off to an alipays link without
 * closing. The discount option charges the discounted total for the discount months instead. The
 * anchor form refuses to submit without a logo, uploads a picked image and sends it with the other
 * fields. The last test checks that a shop meeting every condition is sent straight to the
 * application.
 */
package com.dorrotix.main.activity.marketing.live.open;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.main.R;
import com.dorrotix.main.activity.marketing.live.LiveActivity;
import com.dorrotix.main.util.TouchEvent;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 直播: 开通直播 pays for the minimum term in the payment centre; 申请主播 sends the form with its uploaded logo. */
@RunWith(RobolectricTestRunner.class)
public class ApplyAsAnchorTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        // The stored phone number equals the one typed into the form later.
        SPUtils.getInstance().put("phone", "13800000009");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void openingLiveGoesToThePaymentCentreAndStaysUnpaid() {
        StandinSeed.post("store-platform/store/live/addLiveStoreProviderConfig", "{\"providerId\":\"" + Constants.PROVIDER_ID + "\","
                + "\"price\":9900,\"minMonth\":3,\"amountSum\":150000,\"personCreateDate\":30,\"personNum\":100}");
        OpenLiveActivity screen = open(OpenLiveActivity.class, null);
        Button submit = screen.findViewById(R.id.open_live_btn_submit);
        // Price 9900 × minMonth 3 = 29700 hundredths, shown as 297.00. Waiting for that text means
        // the config has loaded.
        Wait.until(() -> submit.getText().toString().equals("297.00元开通直播"));
        ((CheckBox) screen.findViewById(R.id.open_live_checkbox)).setChecked(true);
        submit.performClick();

        LivePaymentCenterActivity pay = next(screen, LivePaymentCenterActivity.class);
        assertEquals("¥297.00", ((TextView) pay.findViewById(R.id.pc_tv_money)).getText().toString());
        // Choosing the Alipay option makes the order carry ALIPAY, and the started activity's data
        // uses the alipays scheme.
        click(pay, R.id.pc_rl_zfb);
        click(pay, R.id.pc_bt_submit);
        Wait.until(() -> !server.received("createStoreLivePayOrder").isEmpty());

        JsonObject sent = server.received("createStoreLivePayOrder").get(0);
        // The order amount is sent in hundredths: 29700 for the ¥297.00 shown.
        assertEquals(29700, sent.get("amount").getAsLong());
        assertEquals("ALIPAY", sent.get("payMethodEnum").getAsString());
        assertEquals("9", sent.get("shopId").getAsString());
        Wait.until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("alipays", shadowOf(pay).getNextStartedActivity().getData().getScheme());
        // After handing off to the payment app, the screen stays open, since no payment result has
        // come back.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void theDiscountOptionPaysTheDiscountedTotal() {
        StandinSeed.post("store-platform/store/live/addLiveStoreProviderConfig", "{\"providerId\":\"" + Constants.PROVIDER_ID + "\","
                + "\"price\":9900,\"minMonth\":3,\"discount\":0.8,\"discountMonth\":12,\"amountSum\":150000,\"personCreateDate\":30,\"personNum\":100}");
        OpenLiveActivity screen = open(OpenLiveActivity.class, null);
        Button submit = screen.findViewById(R.id.open_live_btn_submit);
        Wait.until(() -> submit.getText().toString().equals("297.00元开通直播"));
        ((CheckBox) screen.findViewById(R.id.open_live_checkbox)).setChecked(true);
        // The second option applies the discount over discountMonth: 9900 × 12 × 0.8 = 95040,
        // passed to the payment centre as a long extra.
        click(screen, R.id.open_live_ll2);
        submit.performClick();

        LivePaymentCenterActivity pay = next(screen, LivePaymentCenterActivity.class);
        assertEquals(95040L, pay.getIntent().getLongExtra("amount", 0));
    }

    @Test
    public void applicationCarriesTheUploadedLogo() throws IOException {
        // Granting camera and storage permissions lets the logo tap start the image picker without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandinSeed.post("store-platform/store/live/addLiveStoreType", "{\"liveTypeId\":3,\"liveTypeName\":\"美食\",\"state\":\"Y\"}");
        ApplyLiveActivity screen = open(ApplyLiveActivity.class, null);
        Wait.until(() -> !server.received("store/live/findLiveStoreTypePage").isEmpty());
        type(screen, R.id.apply_live_et_nick_name, "小王直播间");
        type(screen, R.id.apply_live_et_name, "王芳");
        // The first submit is refused for the missing logo even with names filled in, and sends
        // nothing.
        click(screen, R.id.apply_live_btn_submit);
        assertEquals("请设置直播LOGO", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("store/live/applyLiveAnchor").isEmpty());

        click(screen, R.id.apply_live_ci);
        // The temp file's name starts with "logo", which is what the icon assertion below looks
        // for in the uploaded path.
        File logo = File.createTempFile("logo", ".png");
        // Answers the picker that the logo tap started with one selected path under select_result.
        // This triggers the upload.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(logo.getPath()))));
        Wait.until(() -> !server.received("upload-image").isEmpty());
        type(screen, R.id.apply_live_et_id_card, "330102199001011234");
        type(screen, R.id.apply_live_et_phone, "13800000009");
        type(screen, R.id.feedback_et_content, "每晚八点做家常菜");
        click(screen, R.id.apply_live_tv_type);
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_live_type_lv);
        // Picks the first type in the dialog, the only seeded one, with liveTypeId 3.
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        click(screen, R.id.apply_live_tv_address);
        // Accepting the address dialog as it opens fills the address without choosing anything in
        // it.
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        click(screen, R.id.apply_live_btn_submit);
        Wait.until(screen::isFinishing);

        JsonObject sent = server.received("store/live/applyLiveAnchor").get(0);
        // The icon sent comes from the upload, so it carries the temp file's "logo" name.
        assertTrue(sent.get("icon").getAsString().contains("logo"));
        assertEquals("王芳", sent.get("realName").getAsString());
        assertEquals(3, sent.get("liveTypeId").getAsInt());
    }

    @Test
    public void aShopMeetingEveryConditionGoesOnToTheAnchorApplication() {
        SPUtils.getInstance().put("customerId", "77");
        // The stand-in keeps these beside the live records it reads by customerId: they name another customer, so 77 has none.
        StandinSeed.post("store-platform/store/live/addLiveStoreProviderConfig", "{\"providerId\":\"" + Constants.PROVIDER_ID + "\","
                + "\"customerId\":\"0\",\"videoOpen\":\"Y\",\"isOpen\":\"Y\",\"isFree\":\"N\"}");
        StandinSeed.post("store-platform/store/live/addOpenLive", "{\"shopId\":\"9\",\"customerId\":\"0\","
                + "\"isAmountSum\":\"Y\",\"isPersonCreateDate\":\"Y\",\"isPersonNum\":\"Y\"}");
        LiveActivity home = open(LiveActivity.class, null);
        // What the home screen's 直播 tile does when tapped.
        TouchEvent.setEvent(home, "直播");
        Wait.until(() -> !server.received("checkOpenLive").isEmpty());

        // With every condition met, checkOpenLive leads straight to the anchor application screen.
        assertEquals(ApplyLiveActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
