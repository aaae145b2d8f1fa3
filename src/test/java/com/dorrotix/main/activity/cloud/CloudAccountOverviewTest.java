/*
 * Tests the cloud account screens in Robolectric against the platform server. setUp stores shop id
 * S1 and a phone, then seeds one cloud account for S1 with a total of 12345 and 345 frozen. The
 * first test lists the accounts for binding, requests a code and binds. The second test checks the
 * overview's amounts and opens the records screen.
 */
package com.dorrotix.main.activity.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.dorrotix.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.ScreenText;
import host.Screens;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

/** Binding an existing cloud account, its overview and its records. */
@RunWith(RobolectricTestRunner.class)
public class CloudAccountOverviewTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
        SPUtils.getInstance().put("phone", "13900000001");
        // relateId matches the stored shopId, which links the account to this shop. Amounts are in
        // fen: 12345 - 345 = 12000, shown as ¥120.00.
        StandinSeed.post("store-platform/cloud/createCloud", "{\"relateId\":\"S1\",\"cloudId\":\"C1\",\"alias\":\"门店账户\",\"name\":\"张三\","
                + "\"status\":\"1\",\"createDate\":\"2026-01-02 10:00:00\",\"phone\":\"13900000001\",\"isIdentityChecked\":\"Y\","
                + "\"isPhoneChecked\":\"Y\",\"isSignContract\":\"Y\",\"allAmount\":12345,\"freezeAmount\":345}");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void bindExistingCloudAccount() {
        // A second account for the same phone makes the query return two entries.
        StandinSeed.post("store-platform/cloud/createCloud", "{\"relateId\":\"S1\",\"cloudId\":\"C2\",\"alias\":\"备用账户\",\"phone\":\"13900000001\"}");
        CloudAccountSelectActivity select = Screens.open(CloudAccountSelectActivity.class, new Intent());
        Spinner accounts = select.findViewById(R.id.cloud_account_select_spinner);
        Wait.until(() -> accounts.getAdapter() != null);
        // The spinner first gets some adapter. Querying replaces it, so the wait below compares
        // against this object to see when the query has come back.
        SpinnerAdapter first = accounts.getAdapter();
        ScreenText.tap(select, "查询云账户");
        Wait.until(() -> accounts.getAdapter() != first);
        assertEquals(2, accounts.getAdapter().getCount());
        ScreenText.tap(select, "获取验证码");
        // The code request must have been sent before a code is typed and the bind is tapped.
        Wait.until(() -> !server.received("message/sendMessage").isEmpty());
        Screens.type(select, R.id.cloud_account_select_et_code, "123456");
        ScreenText.tap(select, "绑定");
        Wait.until(() -> select.isFinishing());
        // The bind request names the stored shop id as relateId.
        assertEquals("S1", server.received("cloud/bindCloudAccount").get(0).get("relateId").getAsString());
        Screens.next(select, CloudAccountActivity.class);
    }

    @Test
    public void cloudAccountOverviewAndRecords() {
        // "-" marks the stored idCard. The seeded account has no idCard, so the wait passes only
        // after the screen has overwritten it with an empty value.
        SPUtils.getInstance().put("idCard", "-");
        CloudAccountActivity account = Screens.open(CloudAccountActivity.class, new Intent());
        Wait.until(() -> ScreenText.find(account, "可提现资金：¥120.00") != null && SPUtils.getInstance().getString("idCard").isEmpty());
        // The frozen 345 fen is shown as 3.45.
        assertEquals("3.45", ScreenText.find(account, "3.45").getText().toString());
        ScreenText.tap(account, "交易记录");
        MainCloudRecordActivity records = Screens.next(account, MainCloudRecordActivity.class);
        Wait.until(() -> !server.received("cloud/findCloudBalanceRecordPage").isEmpty());
        // The records screen gets the account's cloudId as an extra, and the page query is sent.
        assertTrue(records.getIntent().hasExtra("cloudId"));
    }
}
