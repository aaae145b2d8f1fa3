package com.dorrotix.main.activity.marketing.live.open;

import com.dorrotix.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 直播 → 申请主播: the form loads the live types and will not apply before a logo is uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ApplyAsAnchorTest {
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
    public void applicationWithoutLogoIsRefused() {
        ApplyLiveActivity screen = open(ApplyLiveActivity.class, null);
        Wait.until(() -> !server.received("store/live/findLiveStoreTypePage").isEmpty());
        type(screen, R.id.apply_live_et_nick_name, "小王直播间");
        type(screen, R.id.apply_live_et_name, "王芳");
        click(screen, R.id.apply_live_btn_submit);

        assertEquals("请设置直播LOGO", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("store/live/applyLiveAnchor").isEmpty());
    }
}
