// Stand-in for Android-PickerView's OptionsPickerBuilder.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions options = new PickerOptions(1);

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options.context = context;
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String text) { options.textContentConfirm = text; return this; }

    public OptionsPickerBuilder setCancelText(String text) { options.textContentCancel = text; return this; }

    public OptionsPickerBuilder setTitleText(String text) { options.textContentTitle = text; return this; }

    /** Text size of submit and cancel, in sp. */
    public OptionsPickerBuilder setSubCalSize(int size) { options.textSizeSubmitCancel = size; return this; }

    public OptionsPickerBuilder setTitleSize(int size) { options.textSizeTitle = size; return this; }

    public OptionsPickerBuilder setContentTextSize(int size) { options.textSizeContent = size; return this; }

    public OptionsPickerBuilder setTitleColor(int color) { options.textColorTitle = color; return this; }

    public OptionsPickerBuilder setSubmitColor(int color) { options.textColorConfirm = color; return this; }

    public OptionsPickerBuilder setCancelColor(int color) { options.textColorCancel = color; return this; }

    public OptionsPickerBuilder setTitleBgColor(int color) { options.bgColorTitle = color; return this; }

    public OptionsPickerBuilder setBgColor(int color) { options.bgColorWheel = color; return this; }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        options.label1 = label1;
        options.label2 = label2;
        options.label3 = label3;
        return this;
    }

    /** Whether only the selected row shows the label. */
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) { options.isCenterLabel = centerLabel; return this; }

    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        options.cyclic1 = cyclic1;
        options.cyclic2 = cyclic2;
        options.cyclic3 = cyclic3;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        options.option1 = option1;
        options.option2 = option2;
        options.option3 = option3;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) { options.cancelable = cancelable; return this; }

    public OptionsPickerBuilder isDialog(boolean isDialog) { options.isDialog = isDialog; return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
