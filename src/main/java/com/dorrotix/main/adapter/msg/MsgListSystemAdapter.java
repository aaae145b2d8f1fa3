/*
 * Lists system messages taken from plain maps rather than model objects. Each row reads "content"
 * and "createDate" as strings, trims a trailing ".0" from the time, and shows both in the
 * item_msg_list_system layout. Row clicks go to the listener set through setOnItemClickListener,
 * if one is registered.
 */
package com.dorrotix.main.adapter.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.List;
import java.util.Map;

//系统消息
public class MsgListSystemAdapter extends RecyclerView.Adapter<MsgListSystemAdapter.ViewHolder> {

    /**
     * Each map must hold String values under the keys "content" and "createDate"; any other value
     * type fails the casts in onBindViewHolder.
     */
    private List<Map<String,Object>> itemList;
    private Context context;


    public MsgListSystemAdapter(Context context, List<Map<String, Object>> itemList){
        this.context = context;
        this.itemList = itemList;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(MsgListSystemAdapter.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    //创建布局用于显示
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_msg_list_system,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String content = (String) itemList.get(position).get("content");
        // The time must be non-null and at least two characters long, because the suffix check
        // takes its last two characters.
        String time = (String) itemList.get(position).get("createDate");

        holder.content.setText(content);
        //去掉时间末尾的.0
        if (time.substring(time.length()-2).equals(".0")){
            // For example, "12:30:05.0" becomes "12:30:05"; a time without the suffix is shown
            // unchanged.
            time = time.substring(0,time.length()-2);
        }
        holder.time.setText(time);


        // 设置item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the row's root view and the position given to this bind.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }


    //获取数据项的总数
    @Override
    public int getItemCount() {
        return itemList.size();
    }

    //ViewHolder用于缓存控件，提高效率
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView content;//内容
        public TextView time;//时间

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.item_system_tv_content);
            time = itemView.findViewById(R.id.item_system_tv_time);
        }
    }
}
