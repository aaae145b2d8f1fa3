// Stand-in for Android-PickerView's OptionsPickerView: a title bar over two or three linked wheels
// (the second lists the entries under the first's choice, the third those under the second's);
// submit hands the three indices to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options.context);
        b = options;
        setDialogOutSideCancelable();
        g();
        e();
        addTitleBar(() -> b.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), d));
        LinearLayout row = new LinearLayout(b.context);
        a.addView(row);
        String[] labels = {b.label1, b.label2, b.label3};
        boolean[] cyclic = {b.cyclic1, b.cyclic2, b.cyclic3};
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(b.context);
            wheel.setTextSize(b.textSizeContent);
            wheel.setGravity(b.textGravity);
            wheel.setLabel(labels[i]);
            wheel.isCenterLabel(b.isCenterLabel);
            wheel.setCyclic(cyclic[i]);
            wheel.setDividerColor(b.dividerColor);
            wheel.setDividerType(b.dividerType);
            wheel.setLineSpacingMultiplier(b.lineSpacingMultiplier);
            wheel.setTextColorOut(b.textColorOut);
            wheel.setTextColorCenter(b.textColorCenter);
            wheel.setOnItemSelectedListener(index -> link());
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        h(b.cancelable);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options2 = options2;
        this.options3 = options3;
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        wheels[0].setItems(options1);
        wheels[0].setCurrentItem(b.option1);
        link();
        wheels[1].setCurrentItem(b.option2);
        link();
        wheels[2].setCurrentItem(b.option3);
    }

    private void link() {
        int first = wheels[0].getCurrentItem();
        // This stub reads options2 with no null check, so setPicker needs a non-null second list,
        // whereas the library's options picker hides the second wheel when that list is null.
        wheels[1].setItems(options2.get(first));
        if (options3 != null) wheels[2].setItems(options3.get(first).get(wheels[1].getCurrentItem()));
    }
}
