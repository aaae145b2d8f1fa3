/*
 * Each item_group_user row is filled from a string-keyed map and shows a nickname, a phone number,
 * a Glide-loaded avatar and a label based on customerId. Rows whose customerId CommUtil.isEmpty
 * reports as empty are labelled 虚拟, and the rest are labelled 真实. The item list belongs to the
 * caller and is read live, and row taps go to the optional click listener.
 */
package com.dorrotix.main.adapter.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.view.CircularImage;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class GroupUserAdapter extends RecyclerView.Adapter<GroupUserAdapter.ViewHolder> {
    private Context context;
    /**
     * avatar, nickname, customerId and phone are each cast to String, so a non-String value throws
     * ClassCastException, while a missing key just yields null.
     */
    private List<Map<String,Object>> itemList;
    private OnItemClickListener onItemClickListener;
    public GroupUserAdapter(Context context,List<Map<String,Object>> itemList){
        super();
        this.context=context;
        this.itemList=itemList;
    }
    // 适配器自定义事件接口
    public interface OnItemClickListener {
        //点击
        void onItemClick(View view, int position);
    }
    //自定义事件监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener= listener;
    }
    @Override
    public int getItemCount() {
        return itemList.size();
    }
    //绑定布局
    @Override
    public GroupUserAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_user,parent,false);
        return new GroupUserAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull GroupUserAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        final String avatar=(String) itemList.get(position).get("avatar");
        final String nickname=(String) itemList.get(position).get("nickname");
        final String customerId=(String) itemList.get(position).get("customerId");
        final String phone=(String) itemList.get(position).get("phone");

        // A missing nickname or phone gives null, which a TextView shows as empty text.
        holder.nameText.setText(nickname);
        holder.phoneText.setText(phone);
        // The label depends only on CommUtil.isEmpty(customerId). Both branches set text, so a
        // reused holder never keeps its old label.
        if(CommUtil.isEmpty(customerId)){
            holder.stateText.setText("虚拟");
        }else{
            holder.stateText.setText("真实");
        }
        // On load failure the head_customer drawable is shown, and the request is tied to the
        // constructor's context.
        Glide.with(context).load(avatar)
                .error(R.drawable.head_customer)
                .into(holder.avatarImage);
        // Each bind replaces the holder's handler with one that reports the position given to this
        // bind, and nothing happens while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }
    //绑定视图
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircularImage avatarImage;
        public TextView nameText;
        public TextView stateText;
        public TextView phoneText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImage =  itemView.findViewById(R.id.item_group_user_circular_image);
            nameText =  itemView.findViewById(R.id.item_group_user_tv_name);
            phoneText =  itemView.findViewById(R.id.item_group_user_tv_phone);
            stateText =  itemView.findViewById(R.id.item_group_user_tv_state);

        }

    }

}
