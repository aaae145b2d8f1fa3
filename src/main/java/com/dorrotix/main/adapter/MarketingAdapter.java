/*
 * Lists purchasable marketing features, each a Map with "marketingName", "marketingType",
 * "content" and "amount". Each row shows the name, the description, a price, and an icon chosen by
 * type. Tapping a row first opens a confirmation dialog for buying that feature, then notifies the
 * optional OnItemClickListener. Choosing pay in the dialog starts PaymentCenterStoreActivity with
 * the payment type, marketing type and amount as extras. The Context given to the constructor is
 * used both to build the dialog and to start that activity.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.marketing.PaymentCenterStoreActivity;
import com.dorrotix.main.dialog.CustomDialog;
import com.dorrotix.main.model.enumE.MarketingType;
import com.dorrotix.main.model.enumE.PayType;
import com.dorrotix.base.utils.CommUtil;

import java.util.List;
import java.util.Map;

public class MarketingAdapter extends RecyclerView.Adapter<MarketingAdapter.ViewHolder> {

    private Context context;
    private List<Map<String, Object>> itemList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public MarketingAdapter(Context context, List<Map<String, Object>> itemList) {
        super();
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // name, type and amount are final because the click handler and the dialog use them after
        // the bind has returned.
        final String name = (String) itemList.get(position).get("marketingName");
        final String type = (String) itemList.get(position).get("marketingType");
        String desc = (String) itemList.get(position).get("content");
        // The cast unboxes, so "amount" must hold a Double: null throws NullPointerException and
        // an Integer throws ClassCastException.
        final double amount = (double) itemList.get(position).get("amount");

        holder.nameText.setText(name);
        holder.descText.setText(desc);
        // Example: amount 9.9 becomes "9.9" through String.valueOf, is passed to
        // CommUtil.getCurrencyFormt, and the result is shown after "¥：".
        holder.amountText.setText(String.format("¥：%s", CommUtil.getCurrencyFormt(String.valueOf(amount))));

        // Types are compared with enum constant names, so the stored string must spell a
        // MarketingType name exactly, such as "SHARE".
        if(type.equals(MarketingType.SHARE.name())){
            holder.iconView.setImageResource(R.drawable.marketing_share);
        }
        else if(type.equals(MarketingType.GROUP.name()) || type.equals(MarketingType.REWARD_OPEN_SHOP.name())){
            // these types show the layout's default image
            holder.iconView.setImageDrawable(holder.defaultIcon);
        }
        else if(type.equals(MarketingType.SHARE_REBATE.name())){
            // Each remaining branch swaps in one fixed drawable resource for its type.
            holder.iconView.setImageResource(R.drawable.marketing_share_rebate);
        }
        else if(type.equals(MarketingType.DIS.name())){
            holder.iconView.setImageResource(R.drawable.marketing_dis);
        }
        else if(type.equals(MarketingType.REPAY.name())){
            holder.iconView.setImageResource(R.drawable.marketing_repay);
        }
        else if(type.equals(MarketingType.RECEIPT.name())){
            holder.iconView.setImageResource(R.drawable.marketing_receipt);
        }
        else if(type.equals(MarketingType.SECOND_KILL.name())){
            holder.iconView.setImageResource(R.drawable.marketing_seckill);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is opened before the listener is called, and it gets the raw
                // String.valueOf of the amount, not the currency-formatted text shown in the row.
                showDialog(type, name, String.valueOf(amount));

                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marketing, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameText;
        public TextView descText;
        public TextView amountText;
        /**
         * Captured from the inflated layout when the holder is created, so GROUP and
         * REWARD_OPEN_SHOP rows can return to it after the holder has shown another type's icon.
         */
        public Drawable defaultIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.item_marketing_iv_bg) ;
            nameText = (TextView) itemView.findViewById(R.id.item_marketing_tv_name) ;
            descText = (TextView) itemView.findViewById(R.id.item_marketing_tv_desc) ;
            amountText = (TextView) itemView.findViewById(R.id.item_marketing_tv_amount) ;
            // Read before any bind, so it holds the layout's image and not an icon set for a row.
            defaultIcon = iconView.getDrawable();
        }
    }


    //============================ Dialog ================================================//

    private void showDialog(final String marketingType, final String name, final String amount){
        // Builds a two-button confirmation whose message names the feature to be opened by buying
        // now. The negative button ("再想想", think again) only dismisses the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(String.format("现在购买，立即开通“%s”", name));
        builder.setNegativeButton("再想想",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("立即支付",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Dismisses before leaving the screen. The extras carry
                        // PayType.MARKETING's name as payType, the unchanged type string as
                        // marketingType, and the unformatted amount string, such as "9.9", as
                        // money.
                        dialog.dismiss();
                        Intent intent = new Intent(context, PaymentCenterStoreActivity.class);
                        intent.putExtra("payType", PayType.MARKETING.name());
                        intent.putExtra("marketingType", marketingType);
                        intent.putExtra("money", amount);
                        context.startActivity(intent);
                    }
                });
        // A new dialog is built on every tap; nothing keeps a reference to it after show().
        builder.create().show();
    }
}
