/*
 * Renders the goods management list from maps of raw field values and picks the stock count and
 * price to show from the item's market id and goods kind. Each bind also fires an HTTP request and
 * fills the spec line with the first spec returned for the goods number. A tag on the spec view
 * keeps late replies off a row that has since been recycled. The edit button opens
 * GoodsCreateActivity for a result, passing the goods number, kind and stock count, and a tap on
 * the row goes to the optional click listener.
 */
package com.dorrotix.main.adapter.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.goodsnew.GoodsCreateActivity;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.OkHttpStoreManager;
import com.dorrotix.main.model.enumE.GoodsKind;
import com.dorrotix.main.model.goods.GoodsSpecListModel;
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GoodsManagementAdapter extends RecyclerView.Adapter<GoodsManagementAdapter.ViewHolder> {

    private Activity context;

    /**
     * Each map must hold goodsAmount, goodsDiscount and goodsCost as Double, marketId, goodsStock
     * and stockNum as Integer, and the other fields as String. A missing numeric key fails on
     * unboxing, and a value of another type fails on the cast in onBindViewHolder.
     */
    private List<Map<String, Object>> itemList;

    public GoodsManagementAdapter(Activity context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivPic;
        public TextView tvName;
        public TextView tvSpec;
        public TextView tvDiscount;
        public TextView tvKind;
        public TextView tvStock;
        public Button btnEdit;

        public ViewHolder(View v) {
            super(v);
            ivPic = v.findViewById(R.id.item_cm_iv_pic);
            ImageView ivLabel = v.findViewById(R.id.item_cm_iv_label);
            tvName = v.findViewById(R.id.item_cm_tv_name);
            tvSpec = v.findViewById(R.id.item_cm_tv_spec);
            tvDiscount = v.findViewById(R.id.item_cm_tv_discount);
            tvKind = v.findViewById(R.id.item_cm_tv_kind);
            tvStock = v.findViewById(R.id.item_cm_tv_stock);
            btnEdit = v.findViewById(R.id.item_cm_btn_edit);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_management, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        double amount = (Double) itemList.get(i).get("goodsAmount");
        double goodsDiscount = (Double) itemList.get(i).get("goodsDiscount");
        double goodsCost = (Double) itemList.get(i).get("goodsCost");
        String goodsNo = (String) itemList.get(i).get("goodsNo");
        String goodsImg = (String) itemList.get(i).get("goodsImg");
        String goodsName = (String) itemList.get(i).get("goodsName");
        String goodsKind = (String)itemList.get(i).get("goodsKind");
        int marketId = (Integer) itemList.get(i).get("marketId");
        int goodsStock = (Integer)itemList.get(i).get("goodsStock");
        int stockNum = (Integer)itemList.get(i).get("stockNum");
        String isShelf = (String)itemList.get(i).get("isShelf");

        // marketId 0 shows goodsStock, and any other id shows stockNum; for example, marketId 5
        // with stockNum 12 shows 12.
        if (marketId == 0) {
            holder.tvStock.setText(String.format("库存：%s", goodsStock));
        } else {
            holder.tvStock.setText(String.format("库存：%s", stockNum));
        }

        holder.tvName.setText(goodsName);

        // goodsKind must be non-null here. NORMAL hides the kind label and shows goodsDiscount,
        // while INTEGRAL and PENSION show their own label and goodsCost.
        if (goodsKind.equals(GoodsKind.NORMAL.name())) {
            holder.tvKind.setVisibility(View.GONE);
            holder.tvDiscount.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(goodsDiscount))));
        } else if (goodsKind.equals(GoodsKind.INTEGRAL.name())) {
            holder.tvKind.setVisibility(View.VISIBLE);
            holder.tvKind.setText("积分商品");
            holder.tvDiscount.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(goodsCost))));
        }else if (goodsKind.equals(GoodsKind.PENSION.name())) {
            holder.tvKind.setVisibility(View.VISIBLE);
            holder.tvKind.setText("豆豆商品");
            holder.tvDiscount.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(goodsCost))));
        }

        // Only isShelf "1" gets the primary button style; any other value, including "0", gets the
        // grey one.
        if (isShelf.equals("1")) {
            holder.btnEdit.setTextColor(context.getResources().getColor(R.color.white));
            holder.btnEdit.setBackgroundResource(R.drawable.btn_bg_solid_rectangle_primary);
        } else {
            holder.btnEdit.setTextColor(context.getResources().getColor(R.color.text_gray_6));
            holder.btnEdit.setBackgroundResource(R.drawable.bg_solid_rectangle_gray);
        }

        Glide.with(context).load(goodsImg).into(holder.ivPic);

        // One request is sent per bind, so scrolling a row back into view requests its spec again.
        requestForGoodsSpec(holder, goodsNo);

        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, GoodsCreateActivity.class);
                intent.putExtra("goodsNo", goodsNo);
                intent.putExtra("goodsKind", goodsKind);
                intent.putExtra("stockNum", stockNum);
                // Request code 1 is used, so the hosting Activity receives the editor's result in
                // its onActivityResult.
                context.startActivityForResult(intent, 1);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, i);
                }
            }
        });
    }

    private void requestForGoodsSpec(ViewHolder holder, String goodsNo) {
        String url = "https://store.example/gateway/store-platform/goodsSpec/findGoodsSpecListApi?goodsNo=" + goodsNo;
        // The tag is set and the text reset before the request, so a recycled row shows the
        // placeholder rather than the previous goods' spec while loading, and onSuccess can check
        // ownership.
        holder.tvSpec.setTag(goodsNo);
        holder.tvSpec.setText("规格：无");
        OkHttpStoreManager.get(url, new BaseCallBack<GoodsSpecListModel>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(GoodsSpecListModel model) {
                // Goes on only if the tag is still the very goodsNo object set in this call; a
                // reply for a row that has been rebound to other goods is dropped.
                if (holder.tvSpec.getTag() != goodsNo) {
                    return;
                }
                holder.tvSpec.setText("规格：无");

                // A non-"0" code or an empty data list leaves the placeholder text in place.
                if (!"0".equals(model.getCode())) {

                    return;
                }

                if (model.getData().isEmpty()) {

                    return;
                }
                // Only the first spec's name is shown, even when the goods has several specs.
                GoodsSpecListModel.Data data = model.getData().get(0);

                holder.tvSpec.setText("规格：" + data.getGoodsSpecName());
            }

            // Errors and network failures leave the placeholder unchanged, and nothing is retried.
            @Override
            public void onError(int state) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
