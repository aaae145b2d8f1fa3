/*
 * Checks the newbie task checklist and how a reward is claimed. setUp gives an ENTITY shop "9".
 * The test seeds a task record in which openShop is done and payConfig is not, then opens the
 * screen. Clicking the pay task sends accomplishNewbiesTask and shows a reward dialog. tearDown
 * closes the open screens.
 */
package com.dorrotix.main.activity;

import android.app.Dialog;
import android.widget.TextView;

import com.dorrotix.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** 新手任务: the checklist shows what is done, and a finished task pays its reward (MainNoviceTask). */
@RunWith(RobolectricTestRunner.class)
public class NoviceTasksTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        SPUtils.getInstance().put("shopIdentity", "ENTITY");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void claimsTheRewardOfAFinishedTask() {
        // The seed fixes the numbers asserted below: conVipNum 5 appears in the share tip, and
        // payConfigAmount 150 with payConfigCredit 2 appear in the reward text.
        StandinSeed.post("store-platform/newbiesTask/add", "{\"shopId\":\"9\",\"openShop\":\"Y\",\"payConfig\":\"N\","
                + "\"conVipNum\":5,\"conGoodsNum\":3,\"payConfigAmount\":150,\"payConfigCredit\":2}");
        MainNoviceTaskActivity screen = open(MainNoviceTaskActivity.class, null);
        TextView shareTips = screen.findViewById(R.id.novice_task_tv_share_tips);
        // The share tip text, built with conVipNum 5, is the sign that the task data has loaded.
        Wait.until(() -> "分享店铺,推广5个会员".equals(shareTips.getText().toString()));
        TextView openShop = screen.findViewById(R.id.novice_task_tv_open_shop);
        assertEquals("已完成", openShop.getText().toString());
        // A finished task shows 已完成 and its button is disabled, so it cannot be claimed twice.
        assertFalse(openShop.isEnabled());
        assertEquals("去完成", ((TextView) screen.findViewById(R.id.novice_task_tv_pay)).getText().toString());

        click(screen, R.id.novice_task_tv_pay);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // The request names the task by type: clicking the pay entry sends PAY_CONFIG.
        assertEquals("PAY_CONFIG", server.received("newbiesTask/accomplishNewbiesTask").get(0).get("newbiesTaskType").getAsString());
        Dialog reward = ShadowDialog.getLatestDialog();
        // The seeded amount of 150 shows as +1.5 and the credit of 2 as +2.
        assertEquals("账户余额+1.5贝币\n店铺信用+2", ((TextView) reward.findViewById(R.id.dialog_tv_content)).getText().toString());
    }
}
