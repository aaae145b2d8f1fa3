/*
 * Tests the supplier's yearly unlock records with two seeded records. It checks that amounts are
 * shown in units of one hundredth of freeAmount, both per record and as a total. It then picks
 * 2021 from the year dialog and checks that a second request carries that year and that the
 * selector shows it.
 */
package com.dorrotix.stock.ui.stock.supply.applyrecord;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class SupplierUnlockRecordsTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
        // freeAmount reads as hundredths: 500 is shown as 5.00, and the total 12345 + 500 = 12845
        // is shown as ¥128.45.
        StandinSeed.post("store-api/store/stock/addApplyRecord", "{\"goodsName\":\"现货苹果\",\"shopName\":\"客户甲\",\"freeAmount\":12345,"
                + "\"stateDate\":\"2024-01-02\"}");
        StandinSeed.post("store-api/store/stock/addApplyRecord", "{\"goodsName\":\"现货香蕉\",\"shopName\":\"客户乙\",\"freeAmount\":500,"
                + "\"stateDate\":\"2024-01-03\"}");
    }

    @Test
    public void supplierSeesTheUnlockRecordsOfAYear() {
        Activity records = Robolectric.buildActivity(StockApplyRecordActivity.class).setup().get();
        Wait.until(() -> ScreenText.find(records, "¥128.45") != null);
        assertEquals("客户乙", ScreenText.find(records, "客户乙").getText().toString());
        assertEquals("5.00", ScreenText.find(records, "5.00").getText().toString());

        // The year selector initially shows the current calendar year, so it is found by that
        // text.
        ScreenText.tap(records, String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        MaterialDialog years = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The year list is a MaterialDialog, so the choice is tapped inside its RecyclerView.
        ScreenText.tap(years.getRecyclerView(), "2021");
        // Index 0 is the initial load and index 1 the reload after picking 2021; waiting for a row
        // text as well ensures that answer has been drawn.
        Wait.until(() -> server.received("shopFindApplyRecord").size() == 2 && ScreenText.find(records, "现货苹果") != null);
        JsonObject asked = server.received("shopFindApplyRecord").get(1);
        assertEquals("S1", asked.get("shopId").getAsString());
        assertEquals("2021", asked.get("createDate").getAsString());
        assertEquals("2021", ScreenText.find(records, "2021").getText().toString());
    }
}
