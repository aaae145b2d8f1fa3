package com.dorrotix.main.activity.marketing;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.coupon.CouponTypeManagementActivity;
import com.dorrotix.main.activity.marketing.seckill.SeckillActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.closeAll;
import static host.Screens.next;
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;

/** 营销工具: the shop's tools (coupons first, then those it bought) and the way into each. */
@RunWith(RobolectricTestRunner.class)
public class MarketingToolsHubTest {
    @Before
    public void setUp() {
        Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        StandinSeed.post("store-platform/marketing/addMarketing", "{\"shopId\":\"9\",\"marketingType\":\"SECOND_KILL\","
                + "\"marketingName\":\"秒杀\",\"content\":\"限时抢购\",\"amount\":99}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void listsTheShopsToolsAndOpensThem() {
        MarketingToolActivity hub = open(MarketingToolActivity.class, null);
        RecyclerView tools = hub.findViewById(R.id.marketing_tool_rv);
        Wait.until(() -> tools.getAdapter().getItemCount() == 2);
        assertEquals("优惠券", ((TextView) row(tools, 0).findViewById(R.id.item_marketing_tool_tv_name)).getText().toString());
        assertEquals("秒杀", ((TextView) row(tools, 1).findViewById(R.id.item_marketing_tool_tv_name)).getText().toString());

        row(tools, 1).performClick();
        next(hub, SeckillActivity.class);
        row(tools, 0).performClick();
        next(hub, CouponTypeManagementActivity.class);
    }
}
