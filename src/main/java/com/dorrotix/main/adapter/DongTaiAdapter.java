/*
 * Lists posts from string maps, recycling row views through a ViewHolder kept in the view's tag.
 * Each row shows "contents", a time or a date taken from "createDate", and up to three images from
 * "imageList" shown through DongTaiGridViewAdapter.
 */
package com.dorrotix.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrotix.main.R;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.view.MyGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DongTaiAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, String>> list;
    /**
     * Reassigned for each row that has images, so after binding it holds the list of the last such
     * row bound.
     */
    public List<String> images;

	public DongTaiAdapter(Context context, List<Map<String, String>> list) {
		this.context = context;
		this.list = list;
		init();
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

	@SuppressLint({"ViewHolder", "InflateParams"})
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a new view is inflated and tagged; a recycled one already carries its holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_dongtai, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		holder.contentView.setText(list.get(position).get("contents"));
        // createDate must contain a space, or index 1 throws; the date part is compared with the
        // date string built from CommUtil.getDate to decide between showing time and date.
        String date = list.get(position).get("createDate").split(" ")[0];
        String time = list.get(position).get("createDate").split(" ")[1];
        if(CommUtil.addBarToDateString(CommUtil.getDate()).equals(date)){//等于当天
            // Fractional seconds are dropped, e.g. "10:15:30.0" shows as "10:15:30"; "[.]" is used
            // because split takes a regex and a bare "." matches any character.
            if(time.contains(".")){
                holder.timeView.setText(time.split("[.]")[0]);
            }else{
                holder.timeView.setText(time);
            }
        }else{
            holder.timeView.setText(date);
        }

        // Only values containing "##" get a grid; "a##b##c##d" splits into four paths and keeps
        // the first three.
        if(list.get(position).get("imageList")!=null&&list.get(position).get("imageList").contains("##")){
            images = new ArrayList<>(Arrays.asList(list.get(position).get("imageList").split("##")));
            if (images.size()>3){
                // subList returns a view backed by the ArrayList just built, covering indices 0 to
                // 2.
                images = images.subList(0,3);
            }
            DongTaiGridViewAdapter adapter = new DongTaiGridViewAdapter(context, images);
            holder.gridView.setClickable(false);
            holder.gridView.setEnabled(false);
            holder.gridView.setPressed(false);
            holder.gridView.setAdapter(adapter);

        }else{
            // Clearing the adapter removes images left over from a recycled row.
            holder.gridView.setAdapter(null);
        }

		return convertView;
	}

	public static class ViewHolder {
        public TextView timeView, contentView;
        public MyGridView gridView;
		public ViewHolder(View view) {
            timeView = view.findViewById(R.id.dt_time);
			contentView = view.findViewById(R.id.dt_content);
            gridView = view.findViewById(R.id.gv_dt);
		}
	}

    public void init(){

        AlphaAnimation alphaAnimation1 =new AlphaAnimation(0,1);
        AlphaAnimation alphaAnimation2 =new AlphaAnimation(1,0);
        alphaAnimation1.setDuration(300);
        alphaAnimation2.setDuration(300);

        alphaAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
