/*
 * Tests the share reward details screen, reached from the share manage list. Shop 9 with assets
 * 1000 and pension 0, and coupon type 5, are seeded before each test. reward opens the manage
 * list, waits for its two rows and taps one. The tests set a coupon and coin reward on row 0 and
 * check the body. They also send pension with a coin amount of 0.29, received as 29 hundredths,
 * and refuse on row 1 a coin total above the shop's balance.
 */
package com.dorrotix.main.activity.marketing.share;

import android.app.Dialog;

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

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.row;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 营销工具 → 趣分享: sets the reward of the consume share (coupon and shop coins for the person shared with). */
@RunWith(RobolectricTestRunner.class)
public class ShareRewardTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        // With assets 1000 the tests show that 0.5 coins for 10 people is accepted and 5 coins for
        // 10 people is refused.
        StandinSeed.post("store-platform/shop/addShop", "{\"shopId\":\"9\",\"assets\":1000,\"pension\":0}");
        // Coupon type 5, named 分享满减券, with 100 to give out. Its name is what the details screen
        // shows once the coupon is picked.
        StandinSeed.post("store-platform/couponType/createCouponTypeApi", "{\"couponTypeId\":5,\"couponTypeName\":\"分享满减券\","
                + "\"couponType\":\"1\",\"shopId\":\"9\",\"state\":\"0\",\"number\":100,\"receivedNumber\":0,\"reachAmount\":50,"
                + "\"reduceAmount\":5,\"validDate\":7,\"validDateStart\":\"2026-01-01 00:00:00\",\"validDateEnd\":\"2099-01-01 00:00:00\"}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void setsACouponAndCoinRewardForTheConsumeShare() {
        ShareRewardDetailsActivity details = reward(0);

        // The click is repeated on each poll until a showing dialog is found, so the test does not
        // rely on when the first tap takes effect.
        Wait.until(() -> {
            click(details, R.id.share_reward_btn_coupon);
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing();
        });
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_coupon_rv);
        // Tapping the first coupon row picks it, and the screen then shows that coupon's name.
        row(coupons, 0).performClick();
        assertEquals("分享满减券", ((android.widget.TextView) details.findViewById(R.id.share_reward_tv_coupon)).getText().toString());

        type(details, R.id.share_reward_et_coupon_person_num, "20");
        // 0.5 coins per person is sent as balance 50, the amount in hundredths.
        type(details, R.id.share_reward_et_beibi_amount, "0.5");
        type(details, R.id.share_reward_et_beibi_person_num, "10");
        // Choosing rb2 is what makes the body carry rewardMan "1".
        click(details, R.id.share_reward_rb2);
        click(details, R.id.share_reward_btn_complete);
        Wait.until(() -> !server.received("share/addShareShopApi").isEmpty());

        JsonObject sent = server.received("share/addShareShopApi").get(0);
        // Row 0 of the manage list is the consume share, sent as shareTypeEnum CONSUME.
        assertEquals("CONSUME", sent.get("shareTypeEnum").getAsString());
        assertEquals(5, sent.get("couponTypeId").getAsInt());
        assertEquals(20, sent.get("couponNum").getAsInt());
        assertEquals(50, sent.get("balance").getAsInt());
        assertEquals(10, sent.get("balanceNum").getAsInt());
        assertEquals("1", sent.get("rewardMan").getAsString());
    }

    @Test
    public void sendsTheAidoudouRewardAndTheCoinAmountInHundredths() {
        // Shop 9 is seeded again for this test, now with pension 500.
        StandinSeed.post("store-platform/shop/addShop", "{\"shopId\":\"9\",\"assets\":1000,\"pension\":500}");
        ShareRewardDetailsActivity details = reward(0);
        // Waits until the shop info has been requested before typing, so the entered values are
        // checked against the loaded shop.
        Wait.until(() -> !server.received("shop/findShopInfoByshopId").isEmpty());

        type(details, R.id.share_reward_et_aidoudou_num, "10");
        type(details, R.id.share_reward_et_aidoudou_person_num, "5");
        // 0.29 must arrive as exactly 29, read as an int, which is the hundredths conversion with
        // no rounding loss.
        type(details, R.id.share_reward_et_beibi_amount, "0.29");
        type(details, R.id.share_reward_et_beibi_person_num, "10");
        click(details, R.id.share_reward_btn_complete);
        Wait.until(() -> !server.received("share/addShareShopApi").isEmpty());

        JsonObject sent = server.received("share/addShareShopApi").get(0);
        assertEquals(29, sent.get("balance").getAsInt());
        // The pension fields must be present: 10 per person for 5 people.
        assertTrue("pension sent", sent.has("pension"));
        assertEquals(10, sent.get("pension").getAsInt());
        assertEquals(5, sent.get("pensionNum").getAsInt());
    }

    @Test
    public void coinsAboveTheShopBalanceAreRefused() {
        // Uses row 1, the share other than the consume one, for the balance check.
        ShareRewardDetailsActivity details = reward(1);
        Wait.until(() -> !server.received("shop/findShopInfoByshopId").isEmpty());

        // 5 coins for 10 people is over the 1000 assets, so the toast 贝币不足 appears and no request
        // is recorded.
        type(details, R.id.share_reward_et_beibi_amount, "5");
        type(details, R.id.share_reward_et_beibi_person_num, "10");
        click(details, R.id.share_reward_btn_complete);
        assertEquals("贝币不足", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("share/addShareShopApi").isEmpty());
    }

    /** Opens 趣分享 and taps the share in the given row; row 0 is the consume share. */
    private static ShareRewardDetailsActivity reward(int row) {
        ShareManageActivity manage = open(ShareManageActivity.class, null);
        RecyclerView rows = manage.findViewById(R.id.share_manage_rv);
        // Waits for both share rows before tapping, since the list fills after its request
        // answers.
        Wait.until(() -> rows.getAdapter().getItemCount() == 2);
        row(rows, row).performClick();
        return next(manage, ShareRewardDetailsActivity.class);
    }
}
