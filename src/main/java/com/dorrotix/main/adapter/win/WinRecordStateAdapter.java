/*
 * Feeds a list of DataType entries to an AdapterView, each row showing the entry's image resource
 * and name. Item ids are simply positions.
 */
package com.dorrotix.main.adapter.win;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.DataType;

import java.util.List;

/*
 * 中奖记录状态
 * */

public class WinRecordStateAdapter extends BaseAdapter {
    private Context context;
    private List<DataType> list;

    public WinRecordStateAdapter(Context context, List<DataType> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an entry when the list changes.
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused and the row is inflated with a null parent, so every call
        // inflates a fresh row; the SuppressLint above silences the lint warning for that.
        View view = LayoutInflater.from(context).inflate(R.layout.item_win_record_state, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_win_record_iv);
        TextView textView = (TextView) view.findViewById(R.id.item_win_record_tv_name);

        textView.setText(list.get(position).getName());
        imageView.setImageResource(list.get(position).getImg());

        return view;
    }
}
