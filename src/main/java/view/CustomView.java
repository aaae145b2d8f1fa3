/*
 * Inflates item_custom into this RelativeLayout and sets its icon, title, description and trailing
 * arrow from the CustomView attributes. The public arrowView and descView fields and their setters
 * let callers change the arrow and description afterwards.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import project.tqyb.com.library_res.R;

public class CustomView extends RelativeLayout {
    /**
     * Only calls super and inflates nothing, so arrowView and descView stay null. The setters
     * below need the two-argument constructor.
     */
    public CustomView(Context context) {
        super(context);
    }

    public ImageView arrowView;
    public TextView descView;

    public void isShowArrow(boolean isShow) {
        if (isShow) {
            arrowView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(GONE);
        }
    }

    public void setDesc(String content) {
        descView.setText(content);
    }

    /**
     * colorValue is unboxed for setTextColor, so it must not be null.
     */
    public void setDescColor(Integer colorValue) {
        descView.setTextColor(colorValue);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_custom, this, true);
        ImageView imgView = (ImageView) findViewById(R.id.item_custom_iv);
        arrowView = (ImageView) findViewById(R.id.item_custom_iv_next);
        TextView textView = (TextView) findViewById(R.id.item_custom_tv);
        descView = (TextView) findViewById(R.id.item_custom_tv_desc);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomView);
        // A pic of 0 is the default when the attribute is absent. It hides the icon instead of
        // showing an empty image.
        int resId = ta.getResourceId(R.styleable.CustomView_pic, 0);
        // The arrow is shown unless showArrow is set to false.
        boolean isShow = ta.getBoolean(R.styleable.CustomView_showArrow, true);
        if (resId == 0) {
            imgView.setVisibility(GONE);
        } else {
            imgView.setVisibility(VISIBLE);
            imgView.setImageResource(resId);
        }
        if (isShow) {
            arrowView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(GONE);
        }
        textView.setText(ta.getString(R.styleable.CustomView_text));
        descView.setText(ta.getString(R.styleable.CustomView_desc));
        // The description is grey unless desc_color is given.
        descView.setTextColor(ta.getColor(R.styleable.CustomView_desc_color, Color.GRAY));
        ta.recycle();
    }


}
