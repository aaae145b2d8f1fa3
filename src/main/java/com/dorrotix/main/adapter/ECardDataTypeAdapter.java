/*
 * Keeps DataTypeAdapter's rows but sets the name text to black on every row that the parent
 * returns.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.DataType;

import java.util.List;

public class ECardDataTypeAdapter extends DataTypeAdapter {

    public ECardDataTypeAdapter(Context context, List<DataType> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The color is set on each call, so rows the parent recycles are also shown in black.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(R.id.name)).setTextColor(Color.BLACK);
        return view;
    }
}
