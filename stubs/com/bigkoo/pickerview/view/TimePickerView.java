// Stand-in for Android-PickerView's TimePickerView: a title bar over the time wheels; submit hands
// the picked date to the listener.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.text.ParseException;
import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions options) {
        super(options.context);
        b = options;
        setDialogOutSideCancelable();
        g();
        e();
        addTitleBar(this::returnData);
        LinearLayout wheels = new LinearLayout(b.context);
        a.addView(wheels);
        wheelTime = new WheelTime(wheels, b.type, b.textGravity, b.textSizeContent);
        // The library applies the options' date, year range, start and end dates and lunar flag
        // here; this stub ignores them and opens on now, years 1900 to 2100.
        Calendar now = Calendar.getInstance();
        wheelTime.setPicker(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
        wheelTime.setLabels(b.label_year, b.label_month, b.label_day, b.label_hours, b.label_minutes, b.label_seconds);
        wheelTime.setCyclic(b.cyclic);
        wheelTime.setDividerColor(b.dividerColor);
        wheelTime.setDividerType(b.dividerType);
        wheelTime.setLineSpacingMultiplier(b.lineSpacingMultiplier);
        wheelTime.setTextColorOut(b.textColorOut);
        wheelTime.setTextColorCenter(b.textColorCenter);
        wheelTime.isCenterLabel(b.isCenterLabel);
        h(b.cancelable);
    }

    private void returnData() {
        try {
            b.timeSelectListener.onTimeSelect(WheelTime.dateFormat.parse(wheelTime.getTime()), d);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
