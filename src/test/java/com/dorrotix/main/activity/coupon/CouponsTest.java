/*
 * Exercises the coupon-type list, deletion, the add and edit form, and the coupon picker in the
 * share reward screen. Coupons are seeded through the create endpoint, and the app's own create,
 * delete and update calls are read back from the fresh server each test gets. The first test
 * chains several screens: list, delete, add, then share management and its coupon dialog, which
 * must offer the coupon just added. The other tests open the add screen directly to check refused
 * input and the edit payload. The helper fill writes one valid form and varies only name and
 * amounts.
 */
package com.dorrotix.main.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.marketing.share.ShareManageActivity;
import com.dorrotix.main.activity.marketing.share.ShareRewardDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.ScreenText;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 营销工具 → 优惠券: the coupon list, deleting, adding or editing a coupon type; an added one is offered in 趣分享. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    /**
     * Used both as the seeding path, once prefixed with store-platform/, and as the key for
     * reading back the app's create requests.
     */
    private static final String CREATE = "couponType/createCouponTypeApi";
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
    public void listsCouponsDeletesOneAndAddsAFullReductionCoupon() {
        // Two coupons are seeded in order, so the list should show two rows with 新客满减券 first.
        seed("新客满减券");
        seed("老客满减券");
        CouponTypeManagementActivity list = open(CouponTypeManagementActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.coupon1_rv);
        Wait.until(() -> rows.getAdapter().getItemCount() == 2);

        row(rows, 0).findViewById(R.id.item_coupon_tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_btn_positive).performClick();
        Wait.until(() -> rows.getAdapter().getItemCount() == 1);
        // The delete request is expected to carry couponTypeId 1, the id of the first seeded
        // coupon.
        assertEquals(1, server.received("couponType/deleteCouponTypeApi").get(0).get("couponTypeId").getAsInt());
        // After deleting row 0, the only remaining row must be the second seeded coupon.
        assertEquals("老客满减券", ((TextView) row(rows, 0).findViewById(R.id.item_coupon_tv_name)).getText().toString());

        click(list, R.id.coupon_management_btn_add);
        CouponTypeAddActivity add = next(list, CouponTypeAddActivity.class);
        fill(add, "周末满减券", "100", "10");
        click(add, R.id.coupon_add_btn_complete);
        Wait.until(add::isFinishing);

        List<JsonObject> calls = server.received(CREATE);
        // Seeding posts to the same create path, so earlier entries may be seed calls; the last
        // entry is the one the form sent.
        JsonObject sent = calls.get(calls.size() - 1);
        assertEquals("周末满减券", sent.get("couponTypeName").getAsString());
        assertEquals(100.0, sent.get("reachAmount").getAsDouble(), 0);
        assertEquals(10.0, sent.get("reduceAmount").getAsDouble(), 0);
        // A coupon filled with a condition and a reduction amount is sent with the enum
        // REACH_REDUCE.
        assertEquals("REACH_REDUCE", sent.get("couponTypeEnum").getAsString());
        // The shop id comes from the value setUp stored in SPUtils.
        assertEquals("9", sent.get("shopId").getAsString());

        ShareManageActivity shares = open(ShareManageActivity.class, null);
        RecyclerView kinds = shares.findViewById(R.id.share_manage_rv);
        // The share screen lists two kinds; tapping the first opens its reward details.
        Wait.until(() -> kinds.getAdapter().getItemCount() == 2);
        row(kinds, 0).performClick();
        ShareRewardDetailsActivity reward = next(shares, ShareRewardDetailsActivity.class);
        // The tap is repeated until a dialog is showing, so a tap that comes before the screen is
        // ready is simply retried.
        Wait.until(() -> {
            click(reward, R.id.share_reward_btn_coupon);
            return ShadowDialog.getLatestDialog().isShowing();
        });
        RecyclerView offered = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_coupon_rv);
        // Two coupons are offered: the seeded one left after the delete, and the added one in row
        // 1.
        assertEquals(2, offered.getAdapter().getItemCount());
        assertNotNull(ScreenText.find(row(offered, 1), "周末满减券"));
    }

    @Test
    public void anEmptyNameIsAskedFor() {
        CouponTypeAddActivity add = open(CouponTypeAddActivity.class, null);
        click(add, R.id.coupon_add_btn_complete);
        // With nothing filled, the name check is the first one to refuse.
        assertEquals("请输入优惠券名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReductionAboveItsConditionIsRefused() {
        CouponTypeAddActivity add = open(CouponTypeAddActivity.class, null);
        // A reduction of 60 on a condition of 50 is refused, so the screen stays open and no
        // create request is sent.
        fill(add, "错误满减券", "50", "60");
        click(add, R.id.coupon_add_btn_complete);
        assertEquals("满减金额不可大于满减条件", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(server.received(CREATE).isEmpty());
    }

    @Test
    public void editingSendsTheTypeAndTheSwitchedState() {
        // An incoming bundle switches the add screen into edit mode for coupon type 7, whose state
        // starts as "0".
        Bundle bundle = new Bundle();
        bundle.putString("couponType", "2");
        bundle.putString("couponTypeName", "五元券");
        bundle.putString("validDateStart", "2027-01-01 00:00:00");
        bundle.putString("validDateEnd", "2027-02-01 00:00:00");
        bundle.putInt("couponTypeId", 7);
        bundle.putInt("number", 100);
        bundle.putInt("validDate", 30);
        bundle.putDouble("cashAmount", 5);
        bundle.putString("state", "0");
        CouponTypeAddActivity edit = open(CouponTypeAddActivity.class, new Intent().putExtra("bundle", bundle));
        // The cash amount is changed from 5 to 8, and the switch is tapped once, so the update
        // must carry cashAmount 8.0 and state "1".
        type(edit, R.id.coupon_add_et_cash, "8");
        click(edit, R.id.coupon_add_switch);
        click(edit, R.id.coupon_add_btn_complete);
        Wait.until(edit::isFinishing);

        JsonObject sent = server.received("couponType/updateCouponTypeApi").get(0);
        assertEquals(7, sent.get("couponTypeId").getAsInt());
        assertEquals(2, sent.get("couponType").getAsInt());
        assertEquals(8.0, sent.get("cashAmount").getAsDouble(), 0);
        assertEquals("1", sent.get("state").getAsString());
    }

    /**
     * Fills every required field with valid values: total 200, 15 days, and a validity window. The
     * dates are written straight into their TextViews instead of being typed. Only the name and
     * the two amounts vary between callers.
     */
    private static void fill(CouponTypeAddActivity add, String name, String reach, String reduce) {
        type(add, R.id.coupon_add_et_name, name);
        type(add, R.id.coupon_add_et_total, "200");
        type(add, R.id.coupon_add_et_lose_efficacy_days, "15");
        ((TextView) add.findViewById(R.id.coupon_add_tv_validity_date_start)).setText("2027-01-01 00:00:00");
        ((TextView) add.findViewById(R.id.coupon_add_tv_validity_date_end)).setText("2099-03-01 00:00:00");
        type(add, R.id.coupon_add_et_full_reduction_condition, reach);
        type(add, R.id.coupon_add_et_full_reduction_amount, reduce);
    }

    /**
     * Builds the JSON by string concatenation, so a name containing a quote or backslash would
     * produce invalid JSON. Each seed has condition 100, reduction 10, type "1" and shop "9".
     */
    private static void seed(String name) {
        StandinSeed.post("store-platform/" + CREATE, "{\"couponTypeName\":\"" + name
                + "\",\"couponType\":\"1\",\"shopId\":\"9\",\"state\":\"0\",\"number\":100,\"receivedNumber\":3,"
                + "\"reachAmount\":100,\"reduceAmount\":10,\"validDate\":7,"
                + "\"validDateStart\":\"2027-01-01 00:00:00\",\"validDateEnd\":\"2027-02-01 00:00:00\"}");
    }
}
