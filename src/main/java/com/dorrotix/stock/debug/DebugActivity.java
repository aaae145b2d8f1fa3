/*
 * Opens the market main screen and finishes itself at once, so pressing back from that screen does
 * not return here.
 */
package com.dorrotix.stock.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorrotix.stock.ui.MarketMainActivity;

public class DebugActivity extends Activity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startActivity(new Intent(this, MarketMainActivity.class));

        finish();
    }

}
