/*
 * Lists goods for sale from maps keyed by goodsAmount, fullReduceId, stockSupplyCost, goodsImg and
 * goodsName. Each bind shows the supply cost as the price, the goods amount struck through, and
 * the image through Glide. When fullReduceId is set, a label view is shown and getSpannableString
 * indents the name's first line so the label sits in front of the text. Taps go to an optional
 * OnItemClickListener.
 */
package com.dorrotix.main.adapter.stock;

import android.app.Activity;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.DisplayUtil;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class MarketGoodsListAdapter extends RecyclerView.Adapter<MarketGoodsListAdapter.ViewHolder> {

    private Activity context;
    private List<Map<String, Object>> itemList;

    public MarketGoodsListAdapter(Activity context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public MarketGoodsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_goods_list, parent, false);
        return new MarketGoodsListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MarketGoodsListAdapter.ViewHolder holder, final int position) {
        // goodsAmount and stockSupplyCost must be stored as Double. Casting an Object to double
        // unboxes it, so a null throws NullPointerException and an Integer or Long throws
        // ClassCastException. fullReduceId, by contrast, may be null.
        double goodsAmount = (double) itemList.get(position).get("goodsAmount");
        Long fullReduceId = (Long) itemList.get(position).get("fullReduceId");
        double stockSupplyCost = (double) itemList.get(position).get("stockSupplyCost");
        String goodsImg = (String) itemList.get(position).get("goodsImg");
        String goodsName = (String) itemList.get(position).get("goodsName");

        // Both null and 0 mean no reduction, so the label is hidden and the name is plain text.
        // Any other id shows the label and indents the name.
        if (fullReduceId == null || fullReduceId == 0) {
            holder.label.setVisibility(View.GONE);
            holder.name.setText(goodsName);
        } else {
            holder.label.setVisibility(View.VISIBLE);
            holder.name.setText(getSpannableString("满减抵扣", goodsName));
        }

        // Both prices get a ¥ prefix. The number goes through String.valueOf of a double before
        // CommUtil formats it; for example, 12.5 becomes "12.5".
        holder.discount.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(stockSupplyCost)));
        // Strike-through is added to the paint's other flags. The original price is shown struck
        // through.
        holder.amount.getPaint().setFlags(holder.amount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.amount.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(goodsAmount)));

        Glide.with(context).load(goodsImg).into(holder.pic);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * 设置每行行首标签
     */
    private SpannableString getSpannableString(String label, String data) {
        // Only the first line of the returned string is indented.
        // LeadingMarginSpan.Standard(padding, 0) gives that line padding pixels and wrapped lines
        // none, and the span covers the whole text.
        SpannableString string = new SpannableString(data);

        int padding = label.length();
        int margin = 5;
        int LabelMargin = 5;
        int labelWidth = DisplayUtil.dp2Px(context, 6);
        int labelHeight = 34;

        // Worked example for the 4-character label used here: 4 * 34 + 5 + 5 = 146 pixels, plus
        // six dp converted to pixels. The indent grows by 34 pixels for each label character.
        padding = padding * labelHeight + LabelMargin + margin + labelWidth;
        LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(padding, 0);
        string.setSpan(span, 0, data.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return string;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        public void onItemClick(View v, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView pic;
        public TextView label;
        public TextView name;
        public TextView discount;
        public TextView amount;

        public ViewHolder(final View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.item_stock_goods_list_iv_pic);
            label = (TextView) itemView.findViewById(R.id.item_stock_goods_list_tv_label);
            name = (TextView) itemView.findViewById(R.id.item_stock_goods_list_tv_name);
            discount = (TextView) itemView.findViewById(R.id.item_stock_goods_list_tv_discount);
            amount = (TextView) itemView.findViewById(R.id.item_stock_goods_list_tv_amount);
            TextView add = (TextView) itemView.findViewById(R.id.item_stock_goods_list_tv_add);
        }
    }
}
