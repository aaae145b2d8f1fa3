/*
 * Checks the e-card redemption screen. A typed code is trimmed and sent for verification, and the
 * screen closes with a success toast. A blank code is refused on the phone with a prompt, and no
 * request is sent.
 */
package com.dorrotix.main.activity.marketing.ecard;

import com.dorrotix.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 电子卡 → 核销: redeems an e-card by the code the customer shows. */
@RunWith(RobolectricTestRunner.class)
public class VerifyAnECardTest {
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
    public void sendsTheCodeAndCloses() {
        ECardVerificationActivity screen = open(ECardVerificationActivity.class, null);
        // The spaces around the code must be stripped before sending; the assertion expects the
        // bare digits.
        type(screen, R.id.e_card_v_et_code, " 802417 ");
        click(screen, R.id.e_card_v_btn_submit);
        Wait.until(screen::isFinishing);

        assertEquals("802417", server.received("card/verificationCode").get(0).get("code").getAsString());
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyCodeIsRefusedWithoutARequest() {
        ECardVerificationActivity screen = open(ECardVerificationActivity.class, null);
        // A code of only spaces counts as empty, so the check fails before any network call.
        type(screen, R.id.e_card_v_et_code, "   ");
        click(screen, R.id.e_card_v_btn_submit);

        assertEquals("请输入核销码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("card/verificationCode").isEmpty());
    }
}
