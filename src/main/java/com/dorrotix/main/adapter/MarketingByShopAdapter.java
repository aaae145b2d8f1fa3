/*
 * Binds a list of untyped maps, one per marketing tool, into rows of item_marketing_by_shop. Each
 * row shows the name and content text and an icon chosen by matching the type string against
 * MarketingType names. A row tap goes to an optional listener along with the bound position. The
 * constructor stores the caller's list reference, so the caller changes that list and then
 * notifies the adapter.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.enumE.MarketingType;

import java.util.List;
import java.util.Map;

public class MarketingByShopAdapter extends RecyclerView.Adapter<MarketingByShopAdapter.ViewHolder> {

    private Context context;
    /**
     * Each map must hold String values under "marketingName", "marketingType" and "content".
     * onBindViewHolder casts them directly, so any other value type under those keys throws
     * ClassCastException while binding.
     */
    private List<Map<String,Object>> itemList;
    /**
     * Stays null until setOnItemClickListener is called, and row taps do nothing until then.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(View v, int position);

    }

    public MarketingByShopAdapter(Context context,List<Map<String,Object>> itemList){

        this.context=context;
        this.itemList=itemList;

    }

    @Override
    public int getItemCount() {
        // Read from the shared list on every call, so the count follows whatever the caller has
        // put in it.
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String marketingName = (String)itemList.get(position).get("marketingName");
        String marketingType = (String)itemList.get(position).get("marketingType");
        String content = (String)itemList.get(position).get("content");

        holder.name.setText(marketingName);
        holder.desc.setText(content);

        // Compares the stored string with enum constant names, so the map must hold the exact
        // name. For example, "SHARE" picks marketing_tool_qfx. A string matching none of the eight
        // branches sets no image in this call.
        if(marketingType.equals(MarketingType.YHQ.name())){

            holder.pic.setImageResource(R.drawable.marketing_tool_yhq);

        }else if(marketingType.equals(MarketingType.SHARE.name())){

            holder.pic.setImageResource(R.drawable.marketing_tool_qfx);

        }else if(marketingType.equals(MarketingType.GROUP.name())){

            holder.pic.setImageResource(R.drawable.marketing_tool_pt);

        }else if(marketingType.equals(MarketingType.REWARD_OPEN_SHOP.name())){

            holder.pic.setImageResource(R.drawable.marketing_tool_kdjl);

        }else if(marketingType.equals(MarketingType.DIS.name())){

            holder.pic.setImageResource(R.drawable.marketing_tool_jrfw);

        }else if(marketingType.equals(MarketingType.REPAY.name())){

            holder.pic.setImageResource(R.drawable.marketing_tool_bghk);

        }else if(marketingType.equals(MarketingType.RECEIPT.name())){

            holder.pic.setImageResource(R.drawable.marketing_tool_bgsk);

        }else if(marketingType.equals(MarketingType.SECOND_KILL.name())){

            holder.pic.setImageResource(R.drawable.marketing_tool_ms);

        }



        // A new click listener replaces the previous one each time a holder is rebound, so a
        // recycled row reports its latest position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if(onItemClickListener!=null){

                    // Passes the row's itemView rather than the clicked view, together with the
                    // position captured when the row was bound.
                    onItemClickListener.onItemClick(holder.itemView,position);

                }

            }

        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params resolve against it.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marketing_by_shop, parent,false);

        return new ViewHolder(view);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView pic;

        public TextView name,desc;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            // Views are looked up once per holder, so each bind only sets their content.
            pic=itemView.findViewById(R.id.item_marketing_tool_iv_pic);
            name=itemView.findViewById(R.id.item_marketing_tool_tv_name);
            desc=itemView.findViewById(R.id.item_marketing_tool_tv_desc);

        }

    }

}
