/*
 * Gives the guide view a white hint text placed below its highlighted target, lined up with the
 * target's end edge and pushed down by 10.
 */
package com.dorrotix.main.component;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.binioter.guideview.Component;

/**
 * The home guide's hint under the menu button.
 */
public class SimpleMenuComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // Built in code from the inflater's context with no layout file; setTextSize(16) is in sp,
        // and the text stays in white.
        TextView hint = new TextView(inflater.getContext());
        hint.setText("点这里可以扫一扫、收款码、店铺码和我的店铺");
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(16);
        return hint;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_END;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
