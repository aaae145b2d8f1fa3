/*
 * Tests the task module's screens. The details screen requests its task by the sendNo extra. The
 * task list is reached through its ARouter route and shows the seeded tasks from page 1. A
 * load-more that fails while the server is unreachable is retried and must ask for the same page
 * 2.
 */
package com.dorrotix.task.ui.task.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotix.base.router.RouterActivityPath;
import com.dorrotix.task.ui.task.TaskListActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.ScreenText;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailsTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "S1");
    }

    @Test
    public void taskDetails() {
        // No task is seeded for T100; the test checks only the title and that the request carries
        // this sendNo.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity.class).putExtra("sendNo", "T100");
        Activity details = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
        // The title is checked right after setup, before waiting for any answer.
        assertNotNull(ScreenText.find(details, "我的任务"));
        Wait.until(() -> !server.received("findSendShopTaskInfo").isEmpty());
        assertEquals("T100", server.received("findSendShopTaskInfo").get(0).get("sendNo").getAsString());
    }

    @Test
    public void taskListOpensAtItsRouteAndShowsTheTasks() {
        StandinSeed.post("store-platform/send/updateSendShopTask", "{\"sendNo\":\"T1\",\"providerId\":\"P-北区\"}");
        StandinSeed.post("store-platform/send/updateSendShopTask", "{\"sendNo\":\"T2\",\"providerId\":\"P-南区\"}");
        // A bare Activity serves only as the context ARouter navigates from, so the intent it
        // starts shows which screen the route resolves to.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(RouterActivityPath.Task.PAGER_TASK_LIST).navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(TaskListActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(TaskListActivity.class, intent).setup().get();
        Wait.until(() -> ScreenText.find(list, "P-北区") != null && ScreenText.find(list, "P-南区") != null);
        JsonObject asked = server.received("findSendShopTaskPage").get(0);
        assertEquals("S1", asked.get("sendShopId").getAsString());
        // The first list request must be page 1 for shop S1, sent as sendShopId.
        assertEquals("1", asked.get("pageNo").getAsString());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        StandinSeed.post("store-platform/send/updateSendShopTask", "{\"sendNo\":\"T1\",\"providerId\":\"P-北区\"}");
        TaskListActivity list = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        Wait.until(() -> ScreenText.find(list, "P-北区") != null);
        // T2 is seeded only after page 1 is shown, so it can appear only through the load-more
        // answer.
        StandinSeed.post("store-platform/send/updateSendShopTask", "{\"sendNo\":\"T2\",\"providerId\":\"P-南区\"}");

        // the phone is offline while page 2 loads; the list's pull-up runs its load-more command
        System.setProperty("platform.server", "http://127.0.0.1:1");
        // Runs the command a pull-up would trigger, without scrolling the list.
        list.initViewModel().onLoadMoreCommand.execute();
        Wait.until(() -> "连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // The server comes back before the retry so the second load-more can be answered.
        PlatformServer.start();

        // The failed attempt never reached the server, so two recorded requests means page 1 plus
        // this retry; pageNo 2 on it shows the failure did not advance the page counter.
        list.initViewModel().onLoadMoreCommand.execute();
        Wait.until(() -> ScreenText.find(list, "P-南区") != null);
        List<JsonObject> asked = server.received("findSendShopTaskPage");
        assertEquals(2, asked.size());
        assertEquals("2", asked.get(1).get("pageNo").getAsString());
    }
}
