/*
 * Covers the activity funds screen for shop S1, whose amounts are seeded in cents. The balance and
 * frozen funds are shown on the screen. A transfer first asks for the tax through findWithdrawTax,
 * then sends transferToYunActivity after the user confirms the dialog. An empty amount or one
 * above the free funds is refused with a toast before any request. The records screen lists
 * activity logs. open() waits until the free funds text appears, so every test starts with the
 * data loaded.
 */
package com.dorrotix.main.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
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

/** Activity funds: the balance, a transfer to the cloud account, the rule that it may not exceed the free funds, the records. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFundsTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
        // The amounts are in cents: 15000 shows as ¥：150.00, 10000 free as 100.00 and 5000 frozen
        // as 50.00.
        StandinSeed.post("store-platform/shop/createShop",
                "{\"shopId\":\"S1\",\"activityAssets\":15000,\"afreeAssets\":10000,\"afrozenAssets\":5000,\"activityPoint\":7}");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private AssetsBalanceActivity open() {
        AssetsBalanceActivity screen = Screens.open(AssetsBalanceActivity.class, new Intent());
        // The free funds line is the last thing to fill in, so it serves as the loaded signal.
        Wait.until(() -> ScreenText.find(screen, "可用资金¥：100.00") != null);
        return screen;
    }

    @Test
    public void activityFundsTransferToCloud() {
        AssetsBalanceActivity screen = open();
        assertEquals("¥：150.00", ((TextView) screen.findViewById(R.id.assets_balance_tv_balance)).getText().toString());
        assertEquals("¥：50.00", ((TextView) screen.findViewById(R.id.assets_balance_tv_freeze_assets)).getText().toString());

        // 20 yuan entered becomes an orderAmount of 2000 in both requests below.
        Screens.type(screen, R.id.assets_balance_et_assets, "20");
        ScreenText.tap(screen, "转出");
        // The tax lookup comes before the confirmation dialog; the wait needs both the recorded
        // request and the 确定 button.
        Wait.until(() -> !server.received("findWithdrawTax").isEmpty() && ShadowDialog.getLatestDialog() != null
                && ScreenText.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        assertEquals(2000, server.received("findWithdrawTax").get(0).get("orderAmount").getAsInt());
        ScreenText.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        Wait.until(() -> "转出成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject transfer = server.received("transferToYunActivity").get(0);
        assertEquals(2000, transfer.get("orderAmount").getAsInt());
        // relateMan carries the shopId, S1.
        assertEquals("S1", transfer.get("relateMan").getAsString());
        assertEquals("NORMAL", transfer.get("transferType").getAsString());
    }

    @Test
    public void emptyAmountShowsItsMessage() {
        AssetsBalanceActivity screen = open();
        ScreenText.tap(screen, "转出");
        // The empty check runs at once on tap, so the toast is read without a wait.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("findWithdrawTax").isEmpty());
    }

    @Test
    public void moreThanTheFreeFundsIsRefused() {
        AssetsBalanceActivity screen = open();
        // 100.01 is one cent above the 100.00 of free funds, which is the smallest amount that is
        // refused.
        Screens.type(screen, R.id.assets_balance_et_assets, "100.01");
        ScreenText.tap(screen, "转出");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("findWithdrawTax").isEmpty());
    }

    @Test
    public void activityFundsRecords() {
        AssetsBalanceActivity screen = open();
        // Clearing the earlier records makes get(0) below the request sent by the records screen.
        // The logs are seeded after the first screen has loaded.
        server.clear();
        StandinSeed.post("store-platform/shop/createShopActivityLog", "{\"amount\":2000,\"content\":\"活动奖励\",\"createDate\":\"2026-01-02 10:00:00\",\"point\":3}");
        StandinSeed.post("store-platform/shop/createShopActivityLog", "{\"amount\":-500,\"content\":\"转出到云账户\",\"createDate\":\"2026-01-03 11:00:00\",\"point\":0}");
        ScreenText.tap(screen, "交易记录");
        AssetsBalanceRecordActivity records = Screens.next(screen, AssetsBalanceRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.assets_balance_record_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        // The records query asks for the ACTIVITY account type.
        assertEquals("ACTIVITY", server.received("findShopActivityLogPageApi").get(0).get("accountType").getAsString());
        View second = Screens.row(list, 1);
        assertEquals("转出到云账户", ((TextView) second.findViewById(R.id.item_balance_content)).getText().toString());
        // An amount of -500 cents shows as -5.0 and 2000 shows as 20.0, with one decimal place and
        // no currency sign.
        assertEquals("-5.0", ((TextView) second.findViewById(R.id.item_balance_money)).getText().toString());
        assertEquals("20.0", ((TextView) Screens.row(list, 0).findViewById(R.id.item_balance_money)).getText().toString());
    }
}
