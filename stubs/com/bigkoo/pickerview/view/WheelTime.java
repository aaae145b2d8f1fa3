// Stand-in for Android-PickerView's WheelTime: six wheels (year, month, day, hours, minutes,
// seconds; those the type array turns off are hidden) that hold one date, kept within the range
// set. The lunar mode is only remembered: no caller turns it on.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private final WheelView[] wheels = new WheelView[6];
    private int startYear = 1900, endYear = 2100;
    private Calendar startDate, endDate;
    private boolean lunar;
    private ISelectTimeCallback callback;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        // The library looks the six wheels up by id in the given layout; this stub creates them
        // itself and appends them, so view must be a LinearLayout.
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(view.getContext());
            wheel.setGravity(gravity);
            wheel.setTextSize(textSize);
            wheel.setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnItemSelectedListener(index -> onWheelChanged());
            ((LinearLayout) view).addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        wheels[1].setItems(numbers(1, 12));
        wheels[3].setItems(numbers(0, 23));
        wheels[4].setItems(numbers(0, 59));
        wheels[5].setItems(numbers(0, 59));
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i);
        return list;
    }

    public void setPicker(int year, int month, int day, int hours, int minute, int seconds) {
        wheels[0].setItems(numbers(startYear, endYear));
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hours, minute, seconds);
        select(calendar);
    }

    private void select(Calendar calendar) {
        wheels[0].setCurrentItem(calendar.get(Calendar.YEAR) - startYear);
        wheels[1].setCurrentItem(calendar.get(Calendar.MONTH));
        wheels[2].setItems(numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        wheels[2].setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(calendar.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(calendar.get(Calendar.SECOND));
    }

    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1,
                wheels[3].getCurrentItem(), wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getCurrentItem() + 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar;
    }

    /**
     * The library shortens the month and day lists at the ends of the range so no outside date can
     * be picked; this stub lists every value and snaps a selection outside startDate or endDate
     * back to that bound.
     */
    private void onWheelChanged() {
        Calendar calendar = selected();
        if (startDate != null && calendar.before(startDate)) calendar = (Calendar) startDate.clone();
        if (endDate != null && calendar.after(endDate)) calendar = (Calendar) endDate.clone();
        select(calendar);
        if (callback != null) callback.onTimeSelectChanged();
    }

    public String getTime() {
        return dateFormat.format(selected().getTime());
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        this.callback = callback;
    }

    public void setLunarMode(boolean lunar) {
        this.lunar = lunar;
    }

    public boolean isLunarMode() {
        return lunar;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        if (startDate != null) startYear = startDate.get(Calendar.YEAR);
        if (endDate != null) endYear = endDate.get(Calendar.YEAR);
    }

    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        String[] labels = {year, month, day, hours, minutes, seconds};
        for (int i = 0; i < wheels.length; i++) wheels[i].setLabel(labels[i]);
    }

    public void setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
        int[] offsets = {year, month, day, hours, minutes, seconds};
        for (int i = 0; i < wheels.length; i++) wheels[i].setTextXOffset(offsets[i]);
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) wheel.setCyclic(cyclic);
    }

    public void setDividerColor(int color) {
        for (WheelView wheel : wheels) wheel.setDividerColor(color);
    }

    public void setDividerType(WheelView.DividerType type) {
        for (WheelView wheel : wheels) wheel.setDividerType(type);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelView wheel : wheels) wheel.setLineSpacingMultiplier(multiplier);
    }

    public void setTextColorOut(int color) {
        for (WheelView wheel : wheels) wheel.setTextColorOut(color);
    }

    public void setTextColorCenter(int color) {
        for (WheelView wheel : wheels) wheel.setTextColorCenter(color);
    }

    public void isCenterLabel(boolean centerLabel) {
        for (WheelView wheel : wheels) wheel.isCenterLabel(centerLabel);
    }
}
