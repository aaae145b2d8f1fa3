/*
 * Opens MainActivity on tab 2 for shop 9 with two shop labels seeded, then checks the label text
 * and the intent the help card starts. The server from Wait.freshServer is not kept, since nothing
 * here reads what it received.
 */
package com.dorrotix.main.fragment;

import android.content.Intent;
import android.widget.TextView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.MainActivity;
import com.dorrotix.main.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Screens;
import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Tab 3 (mine): the shop's labels, and the help centre. */
@RunWith(RobolectricTestRunner.class)
public class MineExtrasTest {

    @Before
    public void setUp() {
        Wait.freshServer();
        SPUtils.getInstance().put("shopId", "9");
        SPUtils.getInstance().put("expireDate", "2027-01-31 23:59:59");
        StandinSeed.post("store-platform/shopLabel/addShopLabel", "{\"labelName\":\"品牌店\",\"content\":\"正品保障\"}");
        StandinSeed.post("store-platform/shopLabel/addShopLabel", "{\"labelName\":\"老字号\",\"content\":\"百年传承\"}");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void showsLabelsAndOpensHelp() {
        MainActivity main = Screens.open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 2));
        TextView label = main.findViewById(R.id.mine_tv_label);
        // The labels load after the screen opens, so empty text means they have not arrived yet.
        Wait.until(() -> label.getText().length() > 0);
        // The label names are joined with 、 in the order they were seeded; their content fields
        // are not part of this text.
        assertEquals("品牌店、老字号", label.getText().toString());

        main.findViewById(R.id.mine_cv_czzn).performClick();
        // The help card starts WebViewActivity and passes its page in the url extra.
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("http://help.example/operation-guide/store", help.getStringExtra("url"));
    }
}
