/*
 * Checks the feedback screen against a fresh platform server from Wait.freshServer(). Each test
 * builds the activity, types into the content field and clicks submit. The first test reads what
 * reached feedback/addFeedback. The second shows that blank text stops at a toast and sends
 * nothing.
 */
package com.dorrotix.main.activity;

import android.widget.EditText;

import com.dorrotix.main.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Mine → 设置 → 意见反馈: the shop sends its feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        // The first test expects this shopId in the request's taskMemberId field.
        SPUtils.getInstance().put("shopId", "9");
    }

    @Test
    public void sendsFeedback() {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.feedback_et_content)).setText("希望增加导出功能");
        screen.findViewById(R.id.feedback_btn_submit).performClick();
        // The send is asynchronous, so the test polls until the server has recorded it; otherwise
        // get(0) below could run on an empty list.
        Wait.until(() -> !server.received("feedback/addFeedback").isEmpty());
        List<JsonObject> sent = server.received("feedback/addFeedback");
        assertEquals("希望增加导出功能", sent.get(0).get("reason").getAsString());
        assertEquals("9", sent.get(0).get("taskMemberId").getAsString());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.feedback_et_content)).setText("   ");
        screen.findViewById(R.id.feedback_btn_submit).performClick();
        assertEquals("请输入意见", ShadowToast.getTextOfLatestToast());
        // The toast and the empty record are checked right after the click with no wait, so the
        // refusal happens before any request is made.
        assertTrue(server.received("feedback/addFeedback").isEmpty());
    }
}
