/*
 * Gives the guide view a white hint text placed below its highlighted target, lined up with the
 * target's start edge and pushed down by 10.
 */
package com.dorrotix.main.component;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.binioter.guideview.Component;

/**
 * The home guide's hint under the first function tile.
 */
public class SimpleConfigComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // The hint is a plain TextView made from the inflater's context, with no layout file;
        // setTextSize(16) is in sp.
        TextView hint = new TextView(inflater.getContext());
        hint.setText("店铺的各项功能都在这里");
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
        return Component.FIT_START;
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
