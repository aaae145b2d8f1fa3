/*
 * Lists messages of the "other" category as plain text rows, each showing the content and creation
 * time of a MsgListModel.Data.X in the item_msg_list_system layout. No network call is made.
 * Clicks on a whole row go to the listener registered through setOnItemClickListener, if there is
 * one.
 */
package com.dorrotix.main.adapter.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.msg.MsgListModel;

import java.util.List;

//其他信息
public class MsgListOtherAdapter extends RecyclerView.Adapter<MsgListOtherAdapter.ViewHolder> {

    /**
     * Kept by reference: its size is the item count and each bind indexes into it, so the caller
     * must notify the adapter after changing it.
     */
    private List<MsgListModel.Data.X> itemList;
    private Context context;


    public MsgListOtherAdapter(Context context, List<MsgListModel.Data.X> itemList){
        this.context = context;
        this.itemList = itemList;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
    /**
     * Stays null until setOnItemClickListener is called; the click handler checks for null, so
     * before then a click on a row does nothing.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(MsgListOtherAdapter.OnItemClickListener onItemClickListener){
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
        String content = itemList.get(position).getContent();
        String time = itemList.get(position).getCreateDate();

        holder.content.setText(content);
        holder.time.setText(time);


        // 设置item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the row's root view together with the position given to this bind.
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
