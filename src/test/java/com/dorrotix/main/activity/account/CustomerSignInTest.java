/*
 * Drives the customer sign-in screens in order under Robolectric and checks both what the app
 * sends and which screen it opens next. Each test gets a fresh PlatformServer in setUp, seeds data
 * through StandinSeed, steps through the screens with the Screens helpers and reads request bodies
 * back with server.received. tearDown closes the opened screens with closeAll. The first test
 * follows phone, SMS code, referrer and shop setup; the second opens the referrer screen on its
 * own.
 */
package com.dorrotix.main.activity.account;

import android.content.Intent;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.setUpShop.SetUpShop3Activity;
import com.dorrotix.base.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.StandinSeed;
import host.Wait;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Guide → 注册: a customer signs in by phone and SMS code, names the referrer, and goes on to open a shop. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSignInTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void signsInWithTheSmsCodeAndAReferrer() {
        // Seeds a member for this phone with token tk-6, the value later expected in
        // Constants.token and in the customerLogin request.
        StandinSeed.post("app-api/member/add", "{\"phone\":\"13600000006\",\"token\":\"tk-6\",\"share\":\"N\"}");
        LoginCustomerSms1Activity phone = open(LoginCustomerSms1Activity.class, null);
        type(phone, R.id.login_customer_sms1_et_phone, "13600000006");
        click(phone, R.id.login_customer_sms1_checkbox_agree);
        click(phone, R.id.login_customer_sms1_btn_next);
        // sendMessage is read only after the phone screen has started its next screen.
        Wait.until(() -> shadowOf(phone).peekNextStartedActivity() != null);
        assertEquals("13600000006", server.received("store-api/sendMessage").get(0).get("phone").getAsString());

        LoginCustomerSms2Activity code = next(phone, LoginCustomerSms2Activity.class);
        // The six keypad buttons are tapped in this order, so the code sent is 123456, as checked
        // below.
        for (int key : new int[]{R.id.button_one, R.id.button_two, R.id.button_three, R.id.button_four,
                R.id.button_five, R.id.button_six}) {
            click(code, key);
        }
        click(code, R.id.login_customer_sms2_btn_confirm);
        Wait.until(() -> shadowOf(code).peekNextStartedActivity() != null);
        assertEquals("123456", server.received("member/smsCodeLoginToken").get(0).get("smsCode").getAsString());
        // The token seeded for this member ends up in the static Constants.token once the code
        // login has answered.
        assertEquals("tk-6", Constants.token);

        UpdateShareMemberActivity referrer = next(code, UpdateShareMemberActivity.class);
        type(referrer, R.id.update_share_member_et_share_phone, "13500000005");
        click(referrer, R.id.update_share_member_btn_submit);
        // Both updateShareMember and customerLogin are read only after this screen is finishing;
        // customerLogin carries the seeded token tk-6.
        Wait.until(referrer::isFinishing);
        assertEquals("13500000005", server.received("member/updateShareMember").get(0).get("sharePhone").getAsString());
        assertEquals("tk-6", server.received("customer/customerLogin").get(0).get("token").getAsString());
        // getNextStartedActivity takes the Intent off the queue, so it is called once, after the
        // screen has finished.
        Intent shop = shadowOf(referrer).getNextStartedActivity();
        assertEquals(SetUpShop3Activity.class.getName(), shop.getComponent().getClassName());
    }

    @Test
    public void sendsAReferrerPhoneWrittenWithItsCountryCode() {
        // Opened alone with no Intent, without the earlier screens and without any seeded member.
        UpdateShareMemberActivity referrer = open(UpdateShareMemberActivity.class, null);
        type(referrer, R.id.update_share_member_et_share_phone, "+8613500000005");
        click(referrer, R.id.update_share_member_btn_submit);
        Wait.until(() -> !server.received("member/updateShareMember").isEmpty());
        // The +86 prefix reaches the server as typed and is not stripped from 13500000005.
        assertEquals("+8613500000005", server.received("member/updateShareMember").get(0).get("sharePhone").getAsString());
    }
}
