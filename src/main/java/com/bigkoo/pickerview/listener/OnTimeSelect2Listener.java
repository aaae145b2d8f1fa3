/*
 * Callback that receives the picked start and end dates.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelect2Listener {
    void onTimeSelect(Date start,Date end, View v);
}
