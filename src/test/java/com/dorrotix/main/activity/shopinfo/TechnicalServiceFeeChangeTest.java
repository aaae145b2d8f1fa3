/*
 * Checks the screen where a shop asks to change its technical service fee ratio. setUp stores the
 * current ratio as 3 and a service phone in SPUtils. The test seeds the shop's allowed range of
 * 0.03 to 0.06, picks a new ratio from the dialog, submits and confirms. It checks the body sent
 * to shop/addShopChangeApplyApi and that the screen ends with RESULT_OK.
 */
package com.dorrotix.main.activity.shopinfo;

import android.app.Activity;
import android.app.Dialog;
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
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 技术服务费变更 (TechnicalServiceFeeChange, started by the host: nothing in the app starts it): asking for another fee ratio. */
@RunWith(RobolectricTestRunner.class)
public class TechnicalServiceFeeChangeTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        SPUtils.getInstance().put("poundageRatio", 3);
        SPUtils.getInstance().put("tel", "400-800-9000");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void asksForAnotherFeeRatio() {
        StandinSeed.post("store-platform/shop/add", "{\"shopId\":\"9\",\"poundageRatioStart\":0.03,\"poundageRatioEnd\":0.06}");
        TechnicalServiceFeeChangeActivity screen = open(TechnicalServiceFeeChangeActivity.class, null);
        TextView fee = screen.findViewById(R.id.technical_service_fee_tv_fee);
        // The fee is checked before the lookup is awaited, and it matches the stored ratio of 3.
        assertEquals("3%", fee.getText().toString());
        Wait.until(() -> !server.received("shop/findShopInfoByshopId").isEmpty());
        click(screen, R.id.technical_service_fee_tv_fee);
        RecyclerView ratios = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_service_fee_rv);
        // The range 0.03 to 0.06 in whole percents gives four choices, 3% to 6%, so position 2 is
        // 5%.
        assertEquals(4, ratios.getAdapter().getItemCount());
        assertEquals("5%", ((TextView) row(ratios, 2).findViewById(R.id.item_dialog_service_fee_tv)).getText().toString());
        row(ratios, 2).performClick();
        assertEquals("5%", fee.getText().toString());

        click(screen, R.id.technical_service_fee_btn_submit);
        // The confirm button is looked up as well, because the ratio list dialog may still be the
        // latest one until the result dialog appears.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_psa_btn_confirm) != null);
        JsonObject sent = server.received("shop/addShopChangeApplyApi").get(0);
        assertEquals("9", sent.get("shopId").getAsString());
        // The picked 5% is sent as the fraction 0.05.
        assertEquals(0.05, sent.get("poundageRatio").getAsDouble(), 1e-9);
        Dialog done = ShadowDialog.getLatestDialog();
        // The message ends with the tel value stored in setUp.
        assertEquals("我们会在1-3个工作日内处理您的申请若有问题请致电400-800-9000", ((TextView) done.findViewById(R.id.message)).getText().toString());
        done.findViewById(R.id.dialog_psa_btn_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
