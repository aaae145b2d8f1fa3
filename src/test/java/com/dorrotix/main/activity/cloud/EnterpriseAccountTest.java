/*
 * Opens the enterprise cloud account screens directly, as the host does. The first test seeds a
 * COMPANY member, checks the masked details, then changes the bound phone through a dialog. In the
 * dialog a code is sent to the new number, and the confirm sends old phone, new phone and code to
 * cloud/unbindPhone. The second test fills the company form field by field and checks the
 * company-apply request, after which the screen moves on to signing the agreement.
 */
package com.dorrotix.main.activity.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.ScreenText;
import host.Screens;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;
import view.CustomEditView;

/** The enterprise cloud account (screens only the host starts): its details, a new bound phone, the company's data. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseAccountTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        // The stored shopId is the relateId both the seeded member and the company-apply request
        // use.
        SPUtils.getInstance().put("shopId", "S1");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void enterpriseAccountAndNewPhone() {
        // status "1" is shown as 正常 and isIdentityChecked "Y" as 已认证.
        StandinSeed.post("store-platform/cloud/createCloud", "{\"relateId\":\"S1\",\"memberType\":\"COMPANY\",\"name\":\"某某贸易有限公司\","
                + "\"status\":\"1\",\"legalName\":\"李四\",\"parentBankName\":\"工商银行\",\"phone\":\"13900000001\",\"isIdentityChecked\":\"Y\"}");
        EnterpriseInfoActivity screen = Screens.open(EnterpriseInfoActivity.class, new Intent());
        // The title text appears once the member has loaded; the other fields are read only after
        // that.
        Wait.until(() -> ScreenText.find(screen, "企业会员账户") != null);
        // The company name is masked to its first four characters plus ****.
        assertNotNull(ScreenText.find(screen, "某某贸易****"));
        assertNotNull(ScreenText.find(screen, "正常"));
        assertNotNull(ScreenText.find(screen, "已认证"));
        // The legal person's name keeps its first character and masks the rest.
        assertNotNull(ScreenText.find(screen, "李*"));
        assertNotNull(ScreenText.find(screen, "工商银行"));

        // The phone is shown with its middle four digits masked; tapping it opens the change-phone
        // dialog.
        ScreenText.tap(screen, "139****0001");
        // The dialog object is kept so the test can later check that the confirm dismissed it.
        Dialog phoneDialog = ShadowDialog.getLatestDialog();
        View dialog = phoneDialog.getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.dialog_ecp_et_phone_old)).setText("13900000001");
        ((EditText) dialog.findViewById(R.id.dialog_ecp_et_phone_new)).setText("13900000002");
        ScreenText.tap(dialog, "发送验证码");
        Wait.until(() -> !server.received("cloud/sendVerificationCode").isEmpty());
        // The code goes to the new number, not the old one.
        assertEquals("13900000002", server.received("cloud/sendVerificationCode").get(0).get("phone").getAsString());
        ((EditText) dialog.findViewById(R.id.dialog_ecp_et_code)).setText("123456");
        ScreenText.tap(dialog, "确定");
        // Both must hold: the request sent and the dialog dismissed.
        Wait.until(() -> !server.received("cloud/unbindPhone").isEmpty() && !phoneDialog.isShowing());
        JsonObject change = server.received("cloud/unbindPhone").get(0);
        assertEquals("13900000001", change.get("oldPhone").getAsString());
        assertEquals("13900000002", change.get("newPhone").getAsString());
        assertEquals("123456", change.get("newVerificationCode").getAsString());
    }

    @Test
    public void setEnterpriseInfo() {
        EnterpriseInfoAddActivity screen = Screens.open(EnterpriseInfoAddActivity.class, new Intent());
        // fields and values are paired by index, so the two arrays must stay the same length and
        // in the same order.
        int[] fields = {R.id.eia_custom2view_enterprise_name, R.id.eia_custom2view_account, R.id.eia_custom2view_license,
                R.id.eia_custom2view_legal_name, R.id.eia_custom2view_legal_id_card, R.id.eia_custom2view_organization_code,
                R.id.eia_custom2view_certificate, R.id.eia_custom2view_uniCredit, R.id.eia_custom2view_open_bank};
        String[] values = {"某某贸易有限公司", "1202000011112222", "L123", "李四", "110101198001011234", "O456", "T789", "U000", "工商银行"};
        for (int i = 0; i < fields.length; i++) {
            ((CustomEditView) screen.findViewById(fields[i])).setCevDesc(values[i]);
        }
        // The legal phone is a plain EditText, not a CustomEditView, so it is typed in rather than
        // set with setCevDesc.
        Screens.type(screen, R.id.eia_et_legal_phone, "13900000003");
        ScreenText.tap(screen, "下一步");
        Wait.until(() -> screen.isFinishing());
        JsonObject company = server.received("cloud/companyApply").get(0);
        assertEquals("S1", company.get("relateId").getAsString());
        assertEquals("某某贸易有限公司", company.get("companyName").getAsString());
        assertEquals("1202000011112222", company.get("accountNo").getAsString());
        assertEquals("13900000003", company.get("legalPhone").getAsString());
        assertEquals("工商银行", company.get("parentBankName").getAsString());
        // After the apply request the form closes and starts the agreement screen.
        assertEquals(SignAgreementActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
