/*
 * Covers the DouDou pension screen: its record list and the recharge flow. The first test seeds
 * two pension logs, checks the second row's name, then picks the 5000 preset and expects the
 * payment screen to start with amount 55.0. The second test enters an own count of 1000 and
 * expects 11.0. Both expected amounts equal count ÷ 100 × 1.1, for example 1000 → 10 → 11.0.
 */
package com.dorrotix.main.activity.doudou;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** DouDou (pension), started from the host: its records, and a recharge of 5000 beans. */
@RunWith(RobolectricTestRunner.class)
public class PensionTest {

    @Before
    public void setUp() {
        // Only a clean server is needed here; none of the tests read requests back.
        Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
    }

    @Test
    public void showsRecordsAndRechargesFiveThousand() {
        StandinSeed.post("store-platform/shop/addPensionLog", "{\"content\":\"充值\",\"createDate\":\"2026-03-01\",\"pension\":2000}");
        StandinSeed.post("store-platform/shop/addPensionLog", "{\"content\":\"营销活动\",\"createDate\":\"2026-03-02\",\"pension\":300}");
        DouDouActivity screen = Robolectric.buildActivity(DouDouActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.doudou_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out the RecyclerView creates its row views, without which
        // findViewHolderForAdapterPosition would find no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 1 holds the second seeded log, 营销活动.
        assertEquals("营销活动", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.item_pension_tv_name)).getText().toString());

        screen.findViewById(R.id.doudou_tv_recharge).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        DouDouRecharge1Activity recharge = Robolectric.buildActivity(DouDouRecharge1Activity.class, next).setup().get();
        recharge.findViewById(R.id.add_tv_count_5000).performClick();
        recharge.findViewById(R.id.add_btn_recharge).performClick();
        Intent pay = shadowOf(recharge).getNextStartedActivity();
        // The recharge button opens the second recharge step, carrying the price as the double
        // extra "amount".
        assertEquals(DouDouRecharge2Activity.class.getName(), pay.getComponent().getClassName());
        assertEquals(55.0, pay.getDoubleExtra("amount", 0), 0.001);
    }

    @Test
    public void ownCountEarnsTenPercentMore() {
        // Built without an intent, because the recharge screen is checked on its own here.
        DouDouRecharge1Activity recharge = Robolectric.buildActivity(DouDouRecharge1Activity.class).setup().get();
        // Choosing "other" lets the count come from the text field instead of a preset.
        recharge.findViewById(R.id.add_tv_count_other).performClick();
        ((EditText) recharge.findViewById(R.id.add_et_num)).setText("1000");
        recharge.findViewById(R.id.add_btn_recharge).performClick();
        assertEquals(11.0, shadowOf(recharge).getNextStartedActivity().getDoubleExtra("amount", 0), 0.001);
    }
}
