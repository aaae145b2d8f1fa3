/*
 * Loads one image per row with Glide from the "img" value of each map in the list. Clicking a row
 * reports that row's position to the item click listener.
 */
package com.dorrotix.main.adapter.evaluate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

/**
 * 评价图片适配器
 */
public class EvaluateImageListAdapter extends RecyclerView.Adapter<EvaluateImageListAdapter.ViewHolder> {

    /**
     * AdapterView点击事件监听
     */
    private OnItemClickListener onItemClickListener;

    /**
     * 上下文
     */
    private Context context;
    /**
     * Each entry's "img" value must be a String for the cast in onBindViewHolder; the list is kept
     * by reference, not copied.
     */
    private List<Map<String, Object>> itemList;

    public EvaluateImageListAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static interface OnItemClickListener {

        /**
         * RecyclerView 子项点击事件接口
         */
        void onItemClick(View view, int position);
    }

    /**
     * 绑定RecyclerView子项点击事件
     * @param onItemClickListener 监听参数
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 显示提示信息
     * @param msg 信息内容
     */
    private void showToast(String msg) {
        Toast.makeText(context,msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The "img" value is loaded by Glide as given, with no conversion.
        String item = (String)itemList.get(position).get("img");

        // Glide is tied to the stored context, not to the row view.
        Glide.with(context).load(item).into(viewHolder.imageView);

        // 设置子项点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Uses the position captured at bind time; it is refreshed only when the row
                    // is rebound.
                    onItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row view is inflated without attaching it so that the RecyclerView can add it
        // itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_evaluate_image_list, viewGroup, false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.item_evaluate_image_list_iv);
        }
    }
}
