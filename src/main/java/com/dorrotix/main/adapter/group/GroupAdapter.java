/*
 * Binds a list of string-keyed maps to item_group rows, one row per map in list order. Each row
 * shows the name, a person count, a stock count and one of two label images picked by the state
 * value. The adapter keeps the caller's list by reference, so getItemCount and binding read it
 * live, and the caller must notify the adapter after changing it. Row taps go to the single
 * listener set through setOnItemClickListener, if one is set.
 */
package com.dorrotix.main.adapter.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.List;
import java.util.Map;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {
    private Context context;
    /**
     * Each map must hold groupName and state as String and customerNum and goodsNum as Integer.
     * onBindViewHolder casts them without checks, so a missing number unboxes null and throws
     * NullPointerException, and a wrong type throws ClassCastException.
     */
    private List<Map<String,Object>> itemList;
    /**
     * Stays null until setOnItemClickListener is called, and taps are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;
    public GroupAdapter(Context context,List<Map<String,Object>> itemList){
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
        // Can be set before or after rows are bound, because the click handlers read this field at
        // tap time.
        this.onItemClickListener= listener;
    }
    @Override
    public int getItemCount() {
        return itemList.size();
    }
    //绑定布局
    @Override
    public GroupAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself, while
        // passing parent still lets the row's layout params come from it.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group,parent,false);
        return new GroupAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull GroupAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        final String groupName=(String) itemList.get(position).get("groupName");
        final String state=(String) itemList.get(position).get("state");
        final int customerNum=(int) itemList.get(position).get("customerNum");
        final int goodsNum=(int) itemList.get(position).get("goodsNum");

        holder.nameText.setText(groupName);
        // %s on the int gives its decimal form, e.g. customerNum 5 yields "5人拼".
        holder.personNumText.setText(String.format("%s人拼",customerNum));
        holder.stockText.setText(String.format("库存：%s",goodsNum));
        // Only state "0" gets pt_jxz, and every other value, including "1", gets pt_yjs. A null
        // state throws NullPointerException here.
        if(state.equals("0")){
            holder.labelImage.setImageResource(R.drawable.pt_jxz);
        }else{
            holder.labelImage.setImageResource(R.drawable.pt_yjs);
        }

        // Each bind replaces the holder's handler with one that reports the position given to this
        // bind.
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
        public ImageView labelImage;
        public TextView nameText;
        public TextView personNumText;
        public TextView stockText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ImageView picImage =  itemView.findViewById(R.id.item_pin_tuan_iv_pic);
            ImageView editImage =  itemView.findViewById(R.id.item_pin_tuan_iv_edit);
            labelImage   =  itemView.findViewById(R.id.item_pin_tuan_iv_label);
            nameText =  itemView.findViewById(R.id.item_pin_tuan_tv_name);
            TextView discountText =  itemView.findViewById(R.id.item_pin_tuan_tv_discount);
            TextView amountText =  itemView.findViewById(R.id.item_pin_tuan_tv_amount);
            stockText =  itemView.findViewById(R.id.item_pin_tuan_tv_stock);
            personNumText =  itemView.findViewById(R.id.item_pin_tuan_tv_person_num);

        }

    }

}
