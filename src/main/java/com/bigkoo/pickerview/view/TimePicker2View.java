/*
 * Lets the user choose a start date and an end date with one shared set of time wheels. Tapping
 * the start or end row sets the start flag. Each wheel change is then parsed into a Date and
 * stored as startDate or endDate according to that flag, and the matching text view shows it as
 * yyyy-MM-dd. Construction inflates the layout, builds the WheelTime from the options, validates
 * and applies the range, positions the wheels and registers the change callback. On confirm, the
 * two stored dates go to the OnTimeSelect2Listener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 */
public class TimePicker2View extends BasePickerView implements View.OnClickListener{
    /**
     * Created in initWheelTime. Every read of the selection parses its getTime() string with
     * WheelTime.dateFormat.
     */
    private WheelTime wheelTime;
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";


    /**
     * setTime sets both dates to the current instant, not to the configured default date. After
     * that, each changes only when the wheels move while its row is active.
     */
    private Date startDate;
    private Date endDate;
    /**
     * True while the start row is active; it decides whether the wheel callback updates startDate
     * and tvStart or endDate and tvEnd.
     */
    private Boolean start = true;

    /**
     * Assigned only for the built-in layout; with a custom layout both stay null.
     */
    private TextView tvStart;
    private TextView tvEnd;

    public TimePicker2View(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        // The options must be stored before initView, because it reads them throughout.
        this.b = pickerOptions;
        initView(pickerOptions.context);
    }

    /**
     * Keeps the active end in step with the wheels. For example, with start false, moving a wheel
     * parses the new time into endDate, shows it in tvEnd, then passes endDate to the optional
     * change listener. A parse failure is only printed, and both stored dates stay as they were.
     */
    private void getDate() {
        wheelTime.setSelectChangeCallback(new ISelectTimeCallback() {
            @Override
            public void onTimeSelectChanged() {
                try {
                    if(start){
                        startDate = WheelTime.dateFormat.parse(wheelTime.getTime());
                        tvStart.setText(getTimeByDate(startDate));
                    }
                    else{
                        endDate = WheelTime.dateFormat.parse(wheelTime.getTime());
                        tvEnd.setText(getTimeByDate(endDate));
                    }
                    if (b.timeSelectChangeListener != null) {
                        b.timeSelectChangeListener.onTimeSelectChanged(start ? startDate : endDate);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Runs after the range is applied and before setTime, so the wheels open on the adjusted date.
     * Example: with a range of 2020-01-01 to 2020-12-31 and a date of 2021-05-01, the date becomes
     * 2020-01-01.
     */
    private void initDefaultSelectedDate() {
        if (b.startDate != null && b.endDate != null) {
            if (b.date == null || b.date.getTimeInMillis() < b.startDate.getTimeInMillis() || b.date.getTimeInMillis() > b.endDate.getTimeInMillis())
                b.date = b.startDate;
        } else if (b.startDate != null) {
            b.date = b.startDate;
        } else if (b.endDate != null) {
            b.date = b.endDate;
        }
    }

    private void initView(Context context) {
        setDialogOutSideCancelable();
        g();
        e();
        if(b.customListener==null){
            LayoutInflater.from(context).inflate(R.layout.pickerview_time_2, this.a);
            LinearLayout llStart = (LinearLayout) findViewById(R.id.ll_start_time);
            LinearLayout llEnd = (LinearLayout) findViewById(R.id.ll_end_time);
             tvStart = (TextView) findViewById(R.id.start_time);
             tvEnd = (TextView) findViewById(R.id.end_time);
             ImageView ivStart = (ImageView) findViewById(R.id.iv_start_time);
             ImageView ivEnd = (ImageView) findViewById(R.id.iv_end_time);
            Button btnSubmit = (Button) findViewById(R.id.btn_confirm);
            // Both labels start at today's date, whatever default date was configured.
            String currentTime = getDateAndTime();
            tvStart.setText(currentTime);
            tvEnd.setText(currentTime);

            // onClick dispatches on this tag; without it, confirm would not reach returnData.
            btnSubmit.setTag(TAG_SUBMIT);

            btnSubmit.setOnClickListener(this);

            // Row taps only choose which end later wheel changes write to and swap the indicator
            // icons. They do not move the wheels to that end's stored date.
            llStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start = true;
                    setState(ivStart,ivEnd);
                }
            });

            llEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start = false;
                    setState(ivEnd,ivStart);
                }
            });
        }else{
            b.customListener.customLayout( LayoutInflater.from(context).inflate(b.layoutRes, this.a));
        }


        // Looked up in both the built-in and the custom layout case.
        LinearLayout timePickerView = (LinearLayout) findViewById(R.id.timepicker);
        timePickerView.setBackgroundColor(b.bgColorWheel);
        initWheelTime(timePickerView);


    }

    private void initWheelTime(LinearLayout timePickerView) {
        wheelTime = new WheelTime(timePickerView, b.type, b.textGravity, b.textSizeContent);
        // Registered before setTime, which calls getDate afterwards to register the start/end
        // callback.
        if(b.timeSelectChangeListener != null){
            wheelTime.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    try {
                        Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                        b.timeSelectChangeListener.onTimeSelectChanged(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        wheelTime.setLunarMode(b.isLunarCalendar);

        // Year bounds are applied only when both are non-zero and startYear is not after endYear;
        // a 0 in either skips setRange.
        if (b.startYear != 0 && b.endYear != 0 && b.startYear <= b.endYear){
            setRange();
        }

        // Every branch that does not throw reaches setRangDate, even with no bounds, so
        // initDefaultSelectedDate always runs before setTime.
        if (b.startDate != null && b.endDate != null) {
            if (b.startDate.getTimeInMillis() > b.endDate.getTimeInMillis()) {
                throw new IllegalArgumentException("startDate can't be later than endDate");
            } else {
                setRangDate();
            }
        } else if (b.startDate != null) {
            if (b.startDate.get(Calendar.YEAR) < 1900) {
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            } else {
                setRangDate();
            }
        } else if (b.endDate != null) {
            if (b.endDate.get(Calendar.YEAR) > 2100) {
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            } else {
                setRangDate();
            }
        } else {
            setRangDate();
        }
        // The wheels must exist and have their range before setTime positions them.
        setTime();
        wheelTime.setLabels(b.label_year, b.label_month, b.label_day, b.label_hours, b.label_minutes, b.label_seconds);
        wheelTime.setTextXOffset(b.x_offset_year, b.x_offset_month, b.x_offset_day,  b.x_offset_hours,  b.x_offset_minutes,  b.x_offset_seconds);
        h(b.cancelable);
        wheelTime.setCyclic(b.cyclic);

        wheelTime.setDividerColor(b.dividerColor);
        wheelTime.setDividerType(b.dividerType);
        wheelTime.setLineSpacingMultiplier(b.lineSpacingMultiplier);
        wheelTime.setTextColorOut(b.textColorOut);
        wheelTime.setTextColorCenter(b.textColorCenter);
        wheelTime.isCenterLabel(b.isCenterLabel);
    }

    /**
     * Set the year range display
     * 设置年份
     */
    private void setRange() {
        wheelTime.setStartYear(b.startYear);
        wheelTime.setEndYear(b.endYear);
    }

    private void setState(ImageView v1,ImageView v2){
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.INVISIBLE);
    }

    /**
     * Set the default time display
     * 设置默认时间
     */
    private void setTime() {
        // Also used by setDate. Both stored dates go back to the current instant, and the
        // start/end callback is registered again.
        int year, month, day, hours, minute,seconds;

        Calendar calendar = Calendar.getInstance();
        startDate = calendar.getTime();
        endDate = calendar.getTime();
        // Without a default date the wheels open on the current time. Calendar.MONTH is
        // zero-based, so May gives 4.
        if (b.date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
        } else {
            year = b.date.get(Calendar.YEAR);
            month = b.date.get(Calendar.MONTH);
            day = b.date.get(Calendar.DAY_OF_MONTH);
            hours = b.date.get(Calendar.HOUR_OF_DAY);
            minute = b.date.get(Calendar.MINUTE);
            seconds = b.date.get(Calendar.SECOND);
        }

        wheelTime.setPicker(year, month, day, hours, minute, seconds);
        getDate();
    }

    public void dialogDismiss(){
        dismiss();
    }

    public String getDateAndTime() {
        // Creates a new formatter on each call, using the default locale and time zone; hours,
        // minutes and seconds are dropped.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(new Date());
    }


    public String getTimeByDate(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(date);
    }

    @Override
    public boolean isDialog() {
        return b.isDialog;
    }

    public boolean isLunarCalendar(){
        return wheelTime.isLunarMode();
    }

    @Override
    public void onClick(View v) {
        // Cast to String and compared with equals, so a view routed here needs a non-null String
        // tag.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_SUBMIT)) {
            returnData();
        } else if (tag.equals(TAG_CANCEL)) {
            if(b.cancelListener!=null){
                b.cancelListener.onClick(v);
            }
        }
    }



    public void returnData() {
        // Sends the two stored dates as last updated by the wheel callback. The parse result is
        // discarded; a ParseException from it skips the listener call.
        if (b.timeSelect2Listener != null) {
            try {
                WheelTime.dateFormat.parse(wheelTime.getTime());
                b.timeSelect2Listener.onTimeSelect(this.startDate,this.endDate, d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置选中时间
     * @param date 时间
     */
    public void setDate(Calendar date){
        // Goes through setTime, so startDate and endDate are reset to now. This date is not
        // checked against the range here.
        b.date = date;
        setTime();
    }

    private void setRangDate() {
        // The range must reach WheelTime before initDefaultSelectedDate adjusts the default date.
        wheelTime.setRangDate(b.startDate, b.endDate);
        initDefaultSelectedDate();
    }

    public void setLunarCalendar(boolean lunar) {
        // Reads the selection before switching mode, then re-applies the labels and moves the
        // wheels back to that same moment, so the chosen time survives the switch. The stored
        // start and end dates are left unchanged.
        try {
            int year, month, day, hours, minute, seconds;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(WheelTime.dateFormat.parse(wheelTime.getTime()));
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
            wheelTime.setLunarMode(lunar);
            wheelTime.setLabels(b.label_year, b.label_month, b.label_day, b.label_hours, b.label_minutes, b.label_seconds);
            wheelTime.setPicker(year, month, day, hours, minute, seconds);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setTitleText(String text){
        TextView textView = (TextView) findViewById(R.id.tvTitle);
        // Does nothing when the layout has no tvTitle view, as with a custom layout that lacks
        // one.
        if(textView!=null){
            textView.setText(text);
        }
    }



}
