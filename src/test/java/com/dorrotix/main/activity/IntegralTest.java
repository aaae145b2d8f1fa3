/*
 * Checks that the points screen shows the integral value stored in SPUtils. The server is fresh
 * and has no data.
 */
package com.dorrotix.main.activity;

import android.widget.TextView;

import com.dorrotix.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;

/** Integral, started from the host: the shop's points as last stored. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest {

    @Test
    public void showsStoredPoints() {
        Wait.freshServer();
        // The value is put before the activity is built, so it must be read while the screen is
        // set up.
        SPUtils.getInstance().put("integral", "120");
        IntegralActivity screen = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        assertEquals("120", ((TextView) screen.findViewById(R.id.integral_tv_num)).getText().toString());
    }
}
