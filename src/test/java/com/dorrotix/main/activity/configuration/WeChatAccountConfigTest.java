/*
 * Checks that the official-account settings screen is read-only and that asking for a change leads
 * to a phone call. setUp gives each run a fresh platform server and stores the shop id and the
 * service tel in SPUtils before any screen opens. The test waits for the apply-info request,
 * checks that the app id field is disabled and that the button reads 申请变更, confirms the dialog
 * shows the stored tel, then accepts it and expects a dial intent. tearDown closes every opened
 * screen so the next test starts with none.
 */
package com.dorrotix.main.activity.configuration;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotix.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** 公众号配置: the shop's official-account settings are read-only; a change is asked for by calling the service line (PublicAccountConfiguration). */
@RunWith(RobolectricTestRunner.class)
public class WeChatAccountConfigTest {
    /**
     * Recorder of the requests the app sends; each test reads it back by endpoint path.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        // The dialog text and the dial URI are both asserted against this value, so changing it
        // means changing both assertions.
        SPUtils.getInstance().put("tel", "400-800-1234");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void aChangeIsAskedForByPhone() {
        PublicAccountConfigurationActivity screen = open(PublicAccountConfigurationActivity.class, null);
        // Waiting for the apply-info request ties the field checks to a loaded screen rather than
        // to its first layout.
        Wait.until(() -> !server.received("shopConfig/findApplyInfoApi").isEmpty());
        assertFalse(((EditText) screen.findViewById(R.id.pac_et_appid)).isEnabled());
        assertEquals("申请变更", ((TextView) screen.findViewById(R.id.pac_btn_submit)).getText().toString());

        click(screen, R.id.pac_btn_submit);
        // getLatestDialog returns the most recently shown dialog, here the one the submit tap
        // opened.
        MaterialDialog call = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("400-800-1234", call.getContentView().getText().toString());
        call.getActionButton(DialogAction.POSITIVE).performClick();

        // The dial intent is the next activity started after the positive button; the expected URI
        // is the tel value with a "tel:" prefix.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }
}
