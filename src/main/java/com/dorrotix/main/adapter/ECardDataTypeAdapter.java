package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.DataType;

import java.util.List;

public class ECardDataTypeAdapter extends BaseAdapter {

    private Context context;
    private List<DataType> list;

    public ECardDataTypeAdapter(Context context, List<DataType> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.data_type_list_item, null);
        TextView textView = view.findViewById(R.id.name);
        textView.setText(list.get(position).getName());
        return view;
    }
}
