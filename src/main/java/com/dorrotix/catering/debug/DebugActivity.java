/*
 * Opens the catering order screen as soon as it is created and finishes itself, so it is not left
 * behind in the back stack.
 */
package com.dorrotix.catering.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorrotix.catering.ui.order.CateringOrderActivity;

/**
 * Debug调试使用
 */
public class DebugActivity extends Activity {
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    startActivity(new Intent(this, CateringOrderActivity.class));
    finish();
  }
}
