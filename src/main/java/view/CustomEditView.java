/*
 * Gives access to the inflated row's EditText through a getter and setter. The constructor takes
 * the label, hint, initial text and divider visibility from the CustomEditView attributes.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import project.tqyb.com.library_res.R;

/**
 * A label, input and divider row inflated from item_input_data. The one-argument constructor
 * inflates it with the attributes' defaults.
 */
public class CustomEditView extends RelativeLayout {
    /**
     * Assigned by the two-argument constructor, which both constructors reach.
     */
    private EditText etDesc;

    /**
     * Leading and trailing whitespace is removed, so input of only spaces returns an empty string.
     */
    public String getCevDesc() {
        return etDesc.getText().toString().trim();
    }

    public void setCevDesc(String desc) {
        etDesc.setText(desc);
    }

    public CustomEditView(Context context) {
        this(context, null);
    }

    public CustomEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this layout makes the row's views children of this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.item_input_data, this, true);
        TextView tvName = (TextView) findViewById(R.id.item_input_data_tv_name);
        etDesc = (EditText) findViewById(R.id.item_input_data_et_content);
        View line = findViewById(R.id.item_input_data_line);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomEditView);
        // The divider is shown unless isShowLine is false. String attributes that are not set are
        // read as null.
        boolean isShow = ta.getBoolean(R.styleable.CustomEditView_isShowLine, true);
        if(isShow){
            line.setVisibility(VISIBLE);
        }else{
            line.setVisibility(GONE);
        }
        tvName.setText(ta.getString(R.styleable.CustomEditView_leftName));
        etDesc.setHint(ta.getString(R.styleable.CustomEditView_hintContent));
        etDesc.setText(ta.getString(R.styleable.CustomEditView_cev_desc));
        ta.recycle();
    }
}
