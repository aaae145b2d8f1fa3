// Stand-in for Android-PickerView's BasePickerView: a picker shown in a dialog window over the
// screen, its content at the bottom (or centred when isDialog()). The tree's TimePicker2View
// extends it and uses these names: a = the content container, b = the options, d = the picker's
// root view (handed to the select listeners), g() builds the views, e() puts them in the window,
// h(boolean) sets whether a tap outside the content closes the picker.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {
    protected ViewGroup a;
    protected PickerOptions b;
    protected View d;
    private final Context context;
    private final Dialog dialog;

    public BasePickerView(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The back key closes the picker when the options allow cancelling. */
    public void setDialogOutSideCancelable() {
        dialog.setCancelable(b.cancelable);
    }

    protected void g() {
        FrameLayout root = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(b.bgColorWheel);
        content.setClickable(true);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, isDialog() ? Gravity.CENTER : Gravity.BOTTOM));
        a = content;
        d = root;
    }

    protected void e() {
        dialog.setContentView(d);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void h(boolean cancelable) {
        d.setOnClickListener(cancelable ? v -> dismiss() : null);
    }

    /** The cancel / title / submit row of the library's own pickers; submit runs onSubmit, then closes. */
    void addTitleBar(Runnable onSubmit) {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(b.bgColorTitle);
        bar.addView(text(b.textContentCancel, b.textColorCancel, b.textSizeSubmitCancel, v -> dismiss()));
        bar.addView(text(b.textContentTitle, b.textColorTitle, b.textSizeTitle, null),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(text(b.textContentConfirm, b.textColorConfirm, b.textSizeSubmitCancel, v -> {
            onSubmit.run();
            dismiss();
        }));
        a.addView(bar);
    }

    private TextView text(String text, int color, int sizeSp, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(listener);
        return view;
    }

    public View findViewById(int id) {
        return a.findViewById(id);
    }

    public boolean isDialog() {
        return b.isDialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
