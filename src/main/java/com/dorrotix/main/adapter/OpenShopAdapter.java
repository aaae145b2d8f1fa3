/*
 * Lists shop grade options as selectable RecyclerView rows, each showing a name, a rights
 * description, an icon loaded with Glide and a price. The host passes in the list and, through the
 * setters, a mode, a current identity and a paid identity. Binding compares each row against these
 * three values to choose the price source, whether the paid text replaces the price, and whether
 * the identity marker shows. A tapped row becomes the highlighted selection and is reported to the
 * optional click listener.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.enumE.OpenShopType;
import com.dorrotix.main.model.setUpShop.OpenShopInfoModel;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.view.RotateTextView;
import com.bumptech.glide.Glide;

import java.util.List;

public class OpenShopAdapter extends RecyclerView.Adapter<OpenShopAdapter.ViewHolder> {

    private Context context;
    private List<OpenShopInfoModel.Data.OpenShop> itemList;
    private OnItemClickListener onItemClickListener;
    /**
     * Compared by string during binding: while it equals the OPEN constant's name, a row shows its
     * amount; any other value selects its upgrade amount.
     */
    private String openShopType = OpenShopType.OPEN.name();
    /**
     * Starts empty, so no row shows the identity marker until the host sets a value that matches
     * some row's identity.
     */
    private String currentShopIdentity = "";
    /**
     * Starts empty, so every row shows its price until a matching identity is set.
     */
    private String shopIdentityPay = "";

    // 构造方法
    public OpenShopAdapter(Context context, List<OpenShopInfoModel.Data.OpenShop> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setCurrentShopIdentity(String currentShopIdentity) {
        this.currentShopIdentity = currentShopIdentity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_open_shop, parent, false);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the mode; rows already on screen keep their old price until they are bound
     * again, so set it before the list is shown or notify the adapter afterwards.
     */
    public void setOpenShopType(String openShopType) {
        this.openShopType = openShopType;
    }

    /**
     * Starts at 0, so the first row is highlighted before any tap. It is a plain index, so after
     * the list changes it still points at the same index, not the same item.
     */
    private int mPosition = 0;  // 用来记录哪个条目被点击，如果点击了就将它的位置记录下来，给它标颜色

    public void setShopIdentityPay(String shopIdentityPay) {
        this.shopIdentityPay = shopIdentityPay;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // 绑定具体数据
        String gradeName = itemList.get(position).getGradeName();
        String gradeLcon = itemList.get(position).getGradeLcon();
        String rightsText = itemList.get(position).getRightsText();
        String shopIdentity = itemList.get(position).getShopIdentity();
        String free = itemList.get(position).isFree();
        int amount = itemList.get(position).getAmount();
        int upgradeAmount = itemList.get(position).getUpgradeAmount();

        // Picks one of the two prices per row from the mode, so a single list can serve both the
        // opening and the upgrading screens.
        int finalAmount = 0;

        if (openShopType.equals(OpenShopType.OPEN.name())) {
            finalAmount = amount;
        } else {
            finalAmount = upgradeAmount;
        }

        holder.nameText.setText(gradeName);
        holder.descText.setText(rightsText);

        String amountText = "";

        // Only the exact string "Y" marks a row free and swaps the price for fixed text; any other
        // value shows the computed price.
        if (free.equals("Y")) {
            amountText = "免费";
        } else {
            // Amounts are in hundredths of the unit: an amount of 500 becomes 5.0, and its string
            // "5.0" is passed to CommUtil.getCurrencyFormt and prefixed with ¥.
            amountText = "¥" + CommUtil.getCurrencyFormt(String.valueOf(finalAmount*0.01));
        }

        // Runs after the price text is built and overrides it, so a row whose identity equals
        // shopIdentityPay shows the paid text even if it is free.
        if (shopIdentityPay.equals(shopIdentity)) {
            holder.amountText.setText("已缴费");
        } else {
            holder.amountText.setText(amountText);
        }
        // INVISIBLE rather than GONE keeps the marker's space, so rows are laid out the same
        // whether or not they carry it.
        if (currentShopIdentity.equals(shopIdentity)) {
            holder.identityText.setVisibility(View.VISIBLE);
        } else {
            holder.identityText.setVisibility(View.INVISIBLE);
        }

        // Rows are recycled, so both branches must set a background; otherwise a reused view could
        // keep another row's red border.
        if (mPosition == position) {
            holder.haveLayout.setBackgroundResource(R.drawable.bg_border_rec_red);
        } else {
            holder.haveLayout.setBackgroundResource(R.color.white);
        }
        Glide.with(context).load(gradeLcon).into(holder.gradeIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is stored before notifyDataSetChanged so the rebind sees it: the
                // old row drops back to white and the tapped row gets the red border. The rebind
                // also refreshes the position each click listener captures.
                mPosition = position;
                notifyDataSetChanged();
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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout haveLayout;
        public ImageView gradeIcon;
        public TextView nameText;
        public TextView descText;
        public RotateTextView amountText;
        public TextView identityText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            haveLayout = itemView.findViewById(R.id.item_shop_create_rl_have);
            gradeIcon = itemView.findViewById(R.id.item_shop_create_iv);
            nameText = itemView.findViewById(R.id.item_shop_create_tv_name);
            descText = itemView.findViewById(R.id.item_shop_create_tv_desc);
            amountText = itemView.findViewById(R.id.item_shop_create_tv_amount);
            identityText = itemView.findViewById(R.id.item_shop_create_tv_identity);
        }
    }
}
