// Stand-in for PagerBottomTabStrip's NormalItemView: an icon over a title, each in its checked or
// default form.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class NormalItemView extends BaseTabItem {
    private final TextView title;
    /**
     * Both text colors start at 0, fully transparent text, until set; the library's NormalItemView
     * starts them at a translucent black.
     */
    private int drawable, checkedDrawable, defaultColor, checkedColor;
    private boolean checked;

    public NormalItemView(Context context) {
        super(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String text) {
        drawable = drawableRes;
        checkedDrawable = checkedDrawableRes;
        title.setText(text);
        update();
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        update();
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        update();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        update();
    }

    private void update() {
        title.setCompoundDrawablesWithIntrinsicBounds(0, checked ? checkedDrawable : drawable, 0, 0);
        title.setTextColor(checked ? checkedColor : defaultColor);
    }
}
