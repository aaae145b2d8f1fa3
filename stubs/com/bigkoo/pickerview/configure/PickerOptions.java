// Stand-in for Android-PickerView's PickerOptions: every setting of a picker, filled in by the
// builders and read by the picker views. timeSelect2Listener is for the tree's own TimePicker2View.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelect2Listener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelect2Listener timeSelect2Listener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public View.OnClickListener cancelListener;
    public CustomListener customListener;
    /**
     * Stays 0 here because this stub's constructor ignores pickerType, while the library's
     * constructor sets it to its options layout for type 1 and its time layout otherwise.
     */
    public int layoutRes;
    public ViewGroup decorView;

    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
    public int startYear, endYear;
    public boolean isLunarCalendar;
    public String label_year = "年", label_month = "月", label_day = "日",
            label_hours = "时", label_minutes = "分", label_seconds = "秒";
    public int x_offset_year, x_offset_month, x_offset_day, x_offset_hours, x_offset_minutes, x_offset_seconds;

    public String label1, label2, label3;
    public boolean cyclic1, cyclic2, cyclic3;
    public int option1, option2, option3;

    public String textContentConfirm = "确定", textContentCancel = "取消", textContentTitle = "";
    public int textColorConfirm = 0xFF057DFF, textColorCancel = 0xFF057DFF, textColorTitle = Color.BLACK;
    public int bgColorTitle = 0xFFF5F5F5, bgColorWheel = Color.WHITE, outSideColor;
    public int textSizeSubmitCancel = 17, textSizeTitle = 18, textSizeContent = 18;
    public int textColorOut = 0xFFA8A8A8, textColorCenter = 0xFF2A2A2A, dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public float lineSpacingMultiplier = 1.6f;
    public int textGravity = Gravity.CENTER;
    public boolean cyclic, isCenterLabel = true, cancelable = true, isDialog;

    /** All pickers share these settings, whatever their type. */
    public PickerOptions(int pickerType) {
    }
}
