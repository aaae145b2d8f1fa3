/*
 * Lists share reward settings, with each map carrying a Bundle under the key "bundle". A row's
 * status text and colour come from the bundle's "state". Its icon and type come from "shareType",
 * or from the row position when "shareType" is absent. Tapping a row starts
 * ShareRewardDetailsActivity directly, passing the type name and the same bundle.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.marketing.share.ShareRewardDetailsActivity;
import com.dorrotix.main.model.enumE.ShareType;

import java.util.List;
import java.util.Map;

public class ShareRewardAdapter extends RecyclerView.Adapter<ShareRewardAdapter.ViewHolder>{

    private Context context;
    private List<Map<String, Object>> itemList;

    private OnItemClickListener onItemClickListener;

    public ShareRewardAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_share_reward, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.item_share_reward_tv);
            image = (ImageView) itemView.findViewById(R.id.item_share_reward_iv);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The map must hold a non-null Bundle, because getString on null throws. Absent keys
        // inside the bundle give null.
        Bundle bundle = (Bundle) itemList.get(position).get("bundle");
        String state = bundle.getString("state"); // 0为启用
        String shareType = bundle.getString("shareType");

        // Only "0" counts as enabled and shows green text. Any other value, including null, shows
        // the gray "not enabled" label.
        if (null != state && state.equals("0")) {
            holder.text.setText("启用");
            holder.text.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.text.setText("未启用");
            holder.text.setTextColor(context.getResources().getColor(R.color.gray));
        }

        String type = null;
        // Without a shareType, the row position decides: 0 is consume, 1 is register and 2 is
        // pension card. For position 3 or more, no icon is set and the type stays null.
        if (null == shareType) {
            if (position == 0) {
                holder.image.setImageResource(R.drawable.qfx_xfyj);
                type = ShareType.CONSUME.name();
            } else if (position == 1) {
                holder.image.setImageResource(R.drawable.qfx_zcyj);
                type = ShareType.REGISTER.name();
            } else if (position == 2) {
                holder.image.setImageResource(R.drawable.qfx_lkyj);
                type = ShareType.PENSION_CARD.name();
            }
        } else {
            // Matching is exact and case-sensitive on "consume", "register" and "pensionCard". Any
            // other value sets no icon and leaves the type null.
            if (shareType.equals("consume")) {
                holder.image.setImageResource(R.drawable.qfx_xfyj);
                type = ShareType.CONSUME.name();
            } else if (shareType.equals("register")) {
                holder.image.setImageResource(R.drawable.qfx_zcyj);
                type = ShareType.REGISTER.name();
            } else if (shareType.equals("pensionCard")) {
                holder.image.setImageResource(R.drawable.qfx_lkyj);
                type = ShareType.PENSION_CARD.name();
            }
        }
        // A final copy is needed so the anonymous click listener can capture the value chosen
        // above.
        final String finalType = type;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ShareRewardDetailsActivity.class);
                // The extra is the enum constant name, such as "CONSUME", or null when no branch
                // matched.
                intent.putExtra("type", finalType);
                // Passes the row's own bundle on, so the details screen gets the same fields that
                // were read here.
                intent.putExtra("bundle", bundle);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    private Context getContext() {
        return context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
