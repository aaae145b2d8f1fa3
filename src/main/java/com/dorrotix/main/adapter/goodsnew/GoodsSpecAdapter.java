/*
 * Binds a list of spec-name strings to rows that each hold an editable name field and a delete
 * icon. Every edit replaces the string at the row's position in the shared list. Delete removes
 * the entry and redraws all rows. Before a field is refilled, the watcher stored in its tag is
 * removed, so setting text on a recycled row does not overwrite another entry. In stock mode names
 * cannot be edited and the delete icon is hidden.
 */
package com.dorrotix.main.adapter.goodsnew;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.List;

/**
 * 商品规格选择
 */
public class GoodsSpecAdapter extends RecyclerView.Adapter<GoodsSpecAdapter.ViewHolder> {
    private Context context;
    /**
     * This is the caller's own list object: edits and deletions change it in place.
     */
    private List<String> itemList;
    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;
    private boolean isStock; //库存 库存需要禁止编辑

    public GoodsSpecAdapter(Context context, List<String> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_spec_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setStock(boolean stock) {
        isStock = stock;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Detach first, because setText below would otherwise fire the previous position's watcher
        // and write this name into that slot.
        if (holder.etSpecName.getTag() instanceof TextWatcher){
            holder.etSpecName.removeTextChangedListener((TextWatcher) holder.etSpecName.getTag());
        }
        String goodsSpecName = itemList.get(position);
        holder.etSpecName.setText(goodsSpecName);
        TextWatcher specNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
              // Writes every change, empty text included, so clearing the field stores an empty
              // string at this position.
              getItemList().set(position,s.toString());
            }
        };
        holder.etSpecName.addTextChangedListener(specNameTextWatcher);
        holder.etSpecName.setTag(specNameTextWatcher);

        // Stock mode is read only while binding, so setStock has to be called before the rows are
        // bound.
        if (isStock){ //库存
            holder.etSpecName.setEnabled(false);
            holder.ivDel.setVisibility(View.GONE);
        }

        //删除规格
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No refresh listener is told of this removal; notifyDataSetChanged rebinds the
                // rows so the positions captured in their listeners match the shortened list.
                getItemList().remove(position);
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener()!=null){
                    getOnItemClickListener().onItemClick(holder.itemView,position);
                }
            }
        });
    }

    private List getItemList(){
        return itemList;
    }

    private OnItemClickListener getOnItemClickListener(){
        return onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivDel;
        public EditText etSpecName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivDel = itemView.findViewById(R.id.item_goods_spec_new_iv_del);
            etSpecName = itemView.findViewById(R.id.item_goods_spec_new_et_spec_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRefreshListener {
        void onRefresh(List<String> selectItems, boolean isCloseToBottom);
    }
}
