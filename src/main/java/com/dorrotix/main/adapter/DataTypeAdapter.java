/*
 * Backs a list widget with DataType entries, showing each entry's name in white text.
 */
package com.dorrotix.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.DataType;

import java.util.List;

/**
 * 数据类型适配器
 *
 */
public class DataTypeAdapter extends BaseAdapter {

	private Context context;
	private List<DataType> list;
	
	public DataTypeAdapter(Context context,List<DataType> list) {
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
		// The row id is simply the position.
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View itemView;
		LayoutInflater inflater = LayoutInflater.from(context);
		// A new row is inflated on every call and convertView is never reused, which is why the
		// ViewHolder lint warning is suppressed.
		itemView = inflater.inflate(R.layout.data_type_list_item, null);
		
		TextView tv = (TextView) itemView.findViewById(R.id.name);
		tv.setTextColor(Color.WHITE);
		tv.setText(list.get(position).getName());
		
		return itemView;
	}
}
