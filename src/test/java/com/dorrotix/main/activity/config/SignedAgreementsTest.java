/*
 * Checks the shop app's agreement list from end to end. Agreements are seeded on the server for
 * two app types, the list screen is opened, and only the shop-app ones must appear. Tapping a row
 * must start the web view screen, with that agreement's name as the title and its address joined
 * to the web base as the page to load.
 */
package com.dorrotix.main.activity.config;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.MainWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.StandinSeed;
import host.Wait;
import platform.standin.PlatformServer;

import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 平台规则: the shop app's agreements, each opened as a web page (MainAgreement). */
@RunWith(RobolectricTestRunner.class)
public class SignedAgreementsTest {
    /**
     * Server path that every seed record in this test is posted to.
     */
    private static final String AGREEMENTS = "store-api/agreement/add";

    @Before
    public void setUp() {
        // Gives each test an empty server, so rows seeded by one test never appear in another.
        Wait.freshServer();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void opensAnAgreementOfTheShopApp() {
        StandinSeed.post(AGREEMENTS, "{\"agreementName\":\"商家入驻协议\",\"agreementAddress\":\"agreement/settle.html\",\"appType\":\"STORESHOP\",\"updateDate\":\"2026-03-01\"}");
        StandinSeed.post(AGREEMENTS, "{\"agreementName\":\"会员服务协议\",\"agreementAddress\":\"agreement/member.html\",\"appType\":\"CUSTOMER\",\"updateDate\":\"2026-04-01\"}");
        StandinSeed.post(AGREEMENTS, "{\"agreementName\":\"隐私政策\",\"agreementAddress\":\"agreement/privacy.html\",\"appType\":\"STORESHOP\",\"updateDate\":\"2026-05-01\"}");
        MainAgreementActivity screen = open(MainAgreementActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.agreement_rv);
        // The list fills after an asynchronous load, so counts are read only once rows have
        // appeared.
        Wait.until(() -> list.getAdapter().getItemCount() > 0);

        // Three agreements are seeded but the CUSTOMER one is left out, so two rows remain. Row 1
        // is the second shop-app seed, which shows that seed order is kept.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("隐私政策", ((TextView) row(list, 1).findViewById(R.id.item_tv_content)).getText().toString());
        row(list, 1).performClick();

        // Robolectric does not launch the next screen, so the started intent is read from the
        // shadow instead.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));
        assertEquals("https://m.shop.example/agreement/privacy.html", page.getStringExtra("url"));
    }
}
