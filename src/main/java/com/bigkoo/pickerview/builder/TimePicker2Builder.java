/*
 * Collects the settings for a picker that chooses a start date and an end date into one
 * PickerOptions object, then hands that object to TimePicker2View on build(). The constructor
 * stores the context and the start/end selection callback. Each setter writes one field, or a
 * group of fields, on that same options object and returns the builder, so calls can be chained in
 * any order. Nothing is checked here: the date range is validated when build() constructs the
 * view.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelect2Listener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.TimePicker2View;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePicker2Builder {
    /**
     * The one options instance that every setter writes to; build() passes this same reference to
     * the view, so the view sees exactly the values set before that call.
     */
    private PickerOptions mPickerOptions;


    /**
     * The view reports the chosen start and end dates through this listener when confirm is
     * pressed, and skips the call if the listener is null.
     */
    public TimePicker2Builder(Context context, OnTimeSelect2Listener timeSelect2Listener){
        mPickerOptions = new PickerOptions(3);
        mPickerOptions.context = context;
        mPickerOptions.timeSelect2Listener = timeSelect2Listener;
    }

    /**
     * The view invokes this only for a clicked view whose tag equals its cancel tag.
     */
    public TimePicker2Builder addOnCancelClickListener(View.OnClickListener cancelListener){
        this.mPickerOptions.cancelListener = cancelListener;
        return this;
    }


    /**
     * Constructing the view inflates the layout and validates the range. It throws
     * IllegalArgumentException if startDate is later than endDate, if only startDate is set and
     * its year is before 1900, or if only endDate is set and its year is after 2100.
     */
    public TimePicker2View build() {
        return new TimePicker2View(mPickerOptions);
    }

    public TimePicker2Builder isCenterLabel(boolean isCenterLabel){
        this.mPickerOptions.isCenterLabel = isCenterLabel;
        return this;
    }
    /**
     * Passed unchanged to WheelTime.setCyclic once the wheels are built.
     */
    public TimePicker2Builder isCyclic(boolean cyclic){
        this.mPickerOptions.cyclic = cyclic;
        return this;
    }
    public TimePicker2Builder isDialog(boolean isDialog){
        this.mPickerOptions.isDialog = isDialog;
        return this;
    }

    @Deprecated
    public TimePicker2Builder setBackgroundId(int backgroundId){
        this.mPickerOptions.outSideColor = backgroundId;
        return this;
    }
    public TimePicker2Builder setBgColor(int bgColor){
        // The view paints this as the background of the LinearLayout that holds the wheels.
        this.mPickerOptions.bgColorWheel = bgColor;
        return this;
    }

    /**
     * @param color 取消按钮的字体颜色
     */
    public TimePicker2Builder setCancelColor(int color){
        this.mPickerOptions.textColorCancel = color;
        return this;
    }

    /**
     * @param cancel 取消按钮的字体内容
     */
    public TimePicker2Builder setCancelText(String cancel){
        this.mPickerOptions.textContentCancel = cancel;
        return this;
    }

    public TimePicker2Builder setContentTextSize(int textSize){
        this.mPickerOptions.textSizeContent = textSize;
        return this;
    }

    /**
     * 设置默认时间
     * @param date 时间
     */
    public TimePicker2Builder setDate(Calendar date){
        // Not final: with both range ends set, a null or out-of-range date becomes startDate. With
        // only one end set, that end replaces this date even when it lies inside the range.
        mPickerOptions.date = date;
        return this;
    }

    /**
     * @param decorView 用于该控件显示的根布局
     */
    public TimePicker2Builder setDecorView(ViewGroup decorView){
        mPickerOptions.decorView = decorView;
        return this;
    }

    public TimePicker2Builder setDividerColor(@ColorInt int dividerColor){
        this.mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    public TimePicker2Builder setDividerType(WheelView.DividerType dividerType){
        this.mPickerOptions.dividerType = dividerType;
        return this;
    }

    /**
     * 单位的gravity属性
     * @param gravity Gravity.LEFT,Gravity.CENTER,Gravity.RIGHT
     */
    public TimePicker2Builder setGravity(int gravity){
        // Read once, when the view constructs WheelTime; type and content text size are also read
        // only then.
        mPickerOptions.textGravity = gravity;
        return this;
    }


    /**
     * @param label_year 年的单位
     * @param label_month 月的单位
     * @param label_day 日的单位
     * @param label_hours 时的单位
     * @param label_minutes 分的单位
     * @param label_seconds 秒的单位
     */
    public TimePicker2Builder setLabel(String label_year, String label_month, String label_day, String label_hours, String label_minutes, String label_seconds){
        // Applied after the wheels are first positioned, and applied again whenever lunar mode is
        // switched on the view.
        mPickerOptions.label_year = label_year;
        mPickerOptions.label_month = label_month;
        mPickerOptions.label_day = label_day;
        mPickerOptions.label_hours = label_hours;
        mPickerOptions.label_minutes = label_minutes;
        mPickerOptions.label_seconds = label_seconds;
        return this;
    }


    /**
     * 自定义布局
     * @param layoutRes Resource ID.
     * @param customListener return customView
     */
    public TimePicker2Builder setLayoutRes(int layoutRes, final CustomListener customListener){
        // With a CustomListener set, the view inflates layoutRes instead of its built-in layout
        // and passes the inflated view to customLayout. The start/end rows and the confirm button
        // are wired only for the built-in layout. The custom layout still needs a LinearLayout
        // with id timepicker, because the view looks it up and sets its background in both cases.
        mPickerOptions.layoutRes = layoutRes;
        mPickerOptions.customListener = customListener;
        return this;
    }




    /**
     * @param lineSpacingMultiplier 行间距
     */
    public TimePicker2Builder setLineSpacingMultiplier(float lineSpacingMultiplier){
        mPickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * @param isLunarCalendar 是否显示农历
     */
    public TimePicker2Builder setLunarCalendar(boolean isLunarCalendar){
        mPickerOptions.isLunarCalendar = isLunarCalendar;
        return this;
    }




    public TimePicker2Builder setOutSideCancelable(boolean isCancelable){
        mPickerOptions.cancelable = isCancelable;
        return this;
    }


    public TimePicker2Builder setOutSideColor(@ColorInt int cancelOutSideColor){
        mPickerOptions.outSideColor = cancelOutSideColor;
        return this;
    }

    /**
     * @param startDate 起始时间
     * @param endDate 终止时间
     */
    public TimePicker2Builder setRangDate(Calendar startDate,Calendar endDate){
        // Either end may be null. The view forwards both to WheelTime and then derives the default
        // date from them.
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }



    /**
     * @param textSize 确定和取消文字大小
     */
    public TimePicker2Builder setSubCalSize(int textSize){
        this.mPickerOptions.textSizeSubmitCancel = textSize;
        return this;
    }

    /**
     * @param color 确定按钮字体颜色
     */
    public TimePicker2Builder setSubmitColor(int color){
        this.mPickerOptions.textColorConfirm = color;
        return this;
    }
    /**
     * @param sub 确定按钮文字
     */
    public TimePicker2Builder setSubmitText(String sub){
        this.mPickerOptions.textContentConfirm = sub;
        return this;
    }

    /**
     * @param textColorCenter 中间文字颜色
     */
    public TimePicker2Builder setTextColorCenter(@ColorInt int textColorCenter){
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * @param textColorOut 两端文字颜色
     */
    public TimePicker2Builder setTextColorOut(@ColorInt int textColorOut){
        mPickerOptions.textColorOut = textColorOut;
        return this;
    }

    public TimePicker2Builder setTextXOffset(int x_offset_year, int x_offset_month, int x_offset_day,
                                             int x_offset_hours, int x_offset_minutes, int x_offset_seconds){
        mPickerOptions.x_offset_year = x_offset_year;
        mPickerOptions.x_offset_month = x_offset_month;
        mPickerOptions.x_offset_day = x_offset_day;
        mPickerOptions.x_offset_hours = x_offset_hours;
        mPickerOptions.x_offset_minutes = x_offset_minutes;
        mPickerOptions.x_offset_seconds = x_offset_seconds;
        return this;
    }

    /**
     * Receives a Date parsed from the wheels when the selection changes.
     */
    public TimePicker2Builder setTimeSelectChangeListener(OnTimeSelectChangeListener timeSelectChangeListener){
        mPickerOptions.timeSelectChangeListener = timeSelectChangeListener;
        return this;
    }

    /**
     * @param bgColorTitle 标题背景颜色
     */
    public TimePicker2Builder setTitleBgColor(int bgColorTitle){
        this.mPickerOptions.bgColorTitle = bgColorTitle;
        return this;
    }

    /**
     * @param textColorTitle 标题文字颜色
     */
    public TimePicker2Builder setTitleColor(int textColorTitle){
        this.mPickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    public TimePicker2Builder setTitleSize(int textSizeTitle){
        this.mPickerOptions.textSizeTitle = textSizeTitle;
        return this;
    }

    public TimePicker2Builder setTitleText(String textContentTitle){
        this.mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    /**
     * 设置类型
     * 可根据需要设置年月日时分秒的显示与否
     * @param type 类型
     */
    public TimePicker2Builder setType(boolean[] type){
        // Handed directly to the WheelTime constructor; setting it after build() has no effect on
        // a view that already exists.
        this.mPickerOptions.type = type;
        return this;
    }
}
