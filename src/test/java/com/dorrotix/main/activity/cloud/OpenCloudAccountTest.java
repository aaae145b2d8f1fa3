package com.dorrotix.main.activity.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.MainActivity;
import com.dorrotix.main.activity.WebViewYstActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.ScreenText;
import host.Screens;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

/** Opening a personal cloud account from Mine → 云账户 (a shop without one): create it, bind a phone by SMS code, real name, then the contract page; the page of a created account. */
@RunWith(RobolectricTestRunner.class)
public class OpenCloudAccountTest {
    /**
     * Filled by setUp; tests read request bodies from it by endpoint path.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        // S1 is the relateId expected in the create and sign requests.
        SPUtils.getInstance().put("shopId", "S1");
        SPUtils.getInstance().put("phone", "13900000001");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void openCloudAccount() {
        SPUtils.getInstance().put("expireDate", "2027-01-31 23:59:59");
        // The tab extra 2 selects the tab that holds mine_ll_cloud.
        MainActivity main = Screens.open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 2));
        Screens.click(main, R.id.mine_ll_cloud);
        // The click starts the next screen asynchronously, so the test waits for a started
        // activity before taking it.
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        CloudAccountSelectActivity select = Screens.next(main, CloudAccountSelectActivity.class);
        Screens.click(select, R.id.cloud_account_select_btn_create);
        CloudAccountType2Activity type = Screens.next(select, CloudAccountType2Activity.class);
        ScreenText.tap(type, "下一步");
        // The type screen finishes after sending createCloudAccount, so the first recorded body is
        // the account just created.
        Wait.until(() -> type.isFinishing());
        JsonObject created = server.received("cloud/createCloudAccount").get(0);
        // memberType PERSONAL marks the personal account this flow creates.
        assertEquals("PERSONAL", created.get("memberType").getAsString());
        assertEquals("S1", created.get("relateId").getAsString());

        GetVerificationCodeActivity phone = Screens.next(type, GetVerificationCodeActivity.class);
        Screens.type(phone, R.id.gvc_et_phone, "13900000009");
        ScreenText.tap(phone, "发送验证码");
        // The code is only typed once the send request is recorded.
        Wait.until(() -> !server.received("cloud/sendVerificationCode").isEmpty());
        Screens.type(phone, R.id.gvc_et_code, "654321");
        ScreenText.tap(phone, "下一步");
        // Both the bindPhone request and the next screen start must have happened before the code
        // sent is checked.
        Wait.until(() -> !server.received("cloud/bindPhone").isEmpty() && shadowOf(phone).peekNextStartedActivity() != null);
        assertEquals("654321", server.received("cloud/bindPhone").get(0).get("code").getAsString());

        CloudAuthActivity auth = Screens.next(phone, CloudAuthActivity.class);
        Screens.type(auth, R.id.cloud_auth_et_name, "张三");
        Screens.type(auth, R.id.cloud_auth_et_id_card, "110101199001011234");
        ScreenText.tap(auth, "下一步");
        // The auth screen finishes after sending realName with the typed name and id card.
        Wait.until(() -> auth.isFinishing());
        JsonObject realName = server.received("cloud/realName").get(0);
        assertEquals("张三", realName.get("realName").getAsString());
        assertEquals("110101199001011234", realName.get("idCard").getAsString());

        SignAgreementActivity sign = Screens.next(auth, SignAgreementActivity.class);
        ScreenText.tap(sign, "签约");
        // The sign screen finishes after signContract; it then starts the web page for the
        // contract.
        Wait.until(() -> sign.isFinishing());
        assertEquals("S1", server.received("cloud/signContract").get(0).get("relateId").getAsString());
        Intent page = shadowOf(sign).getNextStartedActivity();
        assertEquals(WebViewYstActivity.class.getName(), page.getComponent().getClassName());
        // Only the presence of the url extra is checked, not its value.
        assertTrue(page.hasExtra("url"));
    }

    @Test
    public void bindingNeedsTheCode() {
        // Opened directly, only a phone is typed, so the code field is still empty at 下一步.
        GetVerificationCodeActivity phone = Screens.open(GetVerificationCodeActivity.class, new Intent());
        Screens.type(phone, R.id.gvc_et_phone, "13900000009");
        ScreenText.tap(phone, "下一步");
        // The toast is checked with no wait, so the missing code is caught synchronously and no
        // bindPhone request goes out.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("cloud/bindPhone").isEmpty());
    }

    @Test
    public void createdAccountLeadsToItsOverview() {
        CloudAccountCreateSuccActivity done = Screens.open(CloudAccountCreateSuccActivity.class, new Intent());
        Screens.click(done, R.id.cloud_account_create_succ_btn_complete);
        // The complete button finishes the screen and starts the overview in the same click, so no
        // wait is needed.
        assertTrue(done.isFinishing());
        assertEquals(CloudAccountActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }
}
