/*
 * Lists the specs of one goods item, one row per spec map with a name label and an amount field.
 * DisGoodsAddAdapter builds it over the spec list it fetched, then on confirm reads each row's
 * amount field by position through the layout manager. That is why row order must match the map
 * order.
 */
package com.dorrotix.main.adapter.dis;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DisSpecListAdapter extends RecyclerView.Adapter<DisSpecListAdapter.ViewHolder> {
    private Context context;
    /**
     * Shared with the caller by reference and read under the keys "goodsSpecName" and
     * "goodsSpecName2".
     */
    private List<Map<String, Object>> itemList;
    private OnItemClickListener onItemClickListener;
    private List<Integer> positionList = new ArrayList<>();

    public DisSpecListAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_dis_spec_list_tv_name);
            EditText amount = (EditText) itemView.findViewById(R.id.item_dis_spec_list_et_amount);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public List<Integer> getItem() {
        return positionList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public DisSpecListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dis_spec_list, viewGroup, false);
        return new DisSpecListAdapter.ViewHolder(view);
    }

    /**
     * Joins the two spec names with a slash when the second is non-empty. For example, "Red" and
     * "XL" give "Red/XL", while "Red" with a null or empty second name gives "Red". The amount
     * field is not filled here, so a rebound row keeps whatever its view last held.
     */
    @Override
    public void onBindViewHolder(DisSpecListAdapter.ViewHolder holder, int position) {
        String goodsSpecName = (String) itemList.get(position).get("goodsSpecName");
        String goodsSpecName2 = (String) itemList.get(position).get("goodsSpecName2");

        String name = TextUtils.isEmpty(goodsSpecName2) ? goodsSpecName : goodsSpecName + "/" + goodsSpecName2;

        holder.name.setText(name);

        // Passes the position captured at bind time. Nothing happens if no listener has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }
}
