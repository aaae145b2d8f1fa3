/*
 * Binds goods maps into rows showing name, price and image, and starts two requests on every bind:
 * one for the first spec name and one for the evaluation count. Each bind stores the goods number
 * on the holder, and both callbacks compare against it before writing. A late reply meant for a
 * row the holder showed earlier is therefore dropped instead of overwriting the recycled row. The
 * edit button opens EvaluateManagementActivity for a result with request code 1, so the hosting
 * Activity receives what that screen returns.
 */
package com.dorrotix.main.adapter.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.evaluate.EvaluateManagementActivity;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.OkHttpStoreManager;
import com.dorrotix.main.model.enumE.GoodsKind;
import com.dorrotix.main.model.evaluate.EvaluateListModel;
import com.dorrotix.main.model.goods.GoodsSpecListModel;
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 评价信息适配器
 */
public class EvaluateGoodsAdapter extends RecyclerView.Adapter<EvaluateGoodsAdapter.ViewHolder> {

    /**
     * AdapterView点击事件监听
     */
    private OnItemClickListener onItemClickListener;

    /**
     * 上下文
     */
    private Activity context;

    /**
     * 商品详细信息
     */
    private List<Map<String, Object>> itemList;

    /**
     * Needs an Activity rather than a plain Context because the edit button calls
     * startActivityForResult on it.
     */
    public EvaluateGoodsAdapter(Activity context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static interface OnItemClickListener {

        /**
         * RecyclerView 子项点击事件接口
         */
        void onItemClick(View view, int position);
    }

    /**
     * 绑定RecyclerView子项点击事件
     * @param onItemClickListener 监听参数
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 查询商品规格
     * @param goodsNo 商品编号
     */
    private void requestForGoodsSpec(ViewHolder viewHolder, String goodsNo) {
        // The goods number is sent as a query parameter of a GET request.
        String url = "https://m.shop.example/gateway/store-platform/goodsSpec/findGoodsSpecListApi?goodsNo=" + goodsNo;

        OkHttpStoreManager.get(url, new BaseCallBack<GoodsSpecListModel>() {
            @Override
            public void onSuccess(GoodsSpecListModel goodsSpecListModel) {
                // Only code "0" counts as success; any other code leaves the spec text as it was.
                if (!"0".equals(goodsSpecListModel.getCode())) {
                    return;
                }

                // The holder may have been rebound to other goods while this request was running;
                // in that case the reply is discarded.
                if (!TextUtils.equals(goodsNo, viewHolder.boundGoodsNo)) {
                    return;
                }

                List<GoodsSpecListModel.Data> itemList = goodsSpecListModel.getData();
                // With no specs the text stays unchanged; otherwise only the first spec's name is
                // shown.
                if (itemList.isEmpty()) {
                    return;
                }

                viewHolder.specText.setText("规格：" + goodsSpecListModel.getData().get(0).getGoodsSpecName());
            }

            // Errors, network failures and start/finish are ignored, so the row keeps its earlier
            // spec text.
            @Override
            public void onError(int statusCode) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 查询评价信息列表
     * @param goodsNo 商品编号
     */
    private void requestForGoodsEvaluate(ViewHolder viewHolder, String goodsNo) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Only the total is shown, so the request asks for the first page with a single record.
        params.put("pageNo", 1);
        params.put("pageSize", 1);
        params.put("goodsNo", goodsNo);

        // The paging and goods parameters go into the URL query, and the JSON body is an empty
        // map.
        String url = OkHttpStoreManager.getUrlParamsByMap("https://m.shop.example/gateway/store-platform/assess/findPage", params);

        OkHttpStoreManager.postJson(url, new HashMap(), new BaseCallBack<EvaluateListModel>() {
            @Override
            public void onSuccess(EvaluateListModel evaluateListModel) {
                // A non-"0" code leaves the earlier count text unchanged.
                if (!"0".equals(evaluateListModel.getCode())) {
                    return;
                }

                // Same recycled-holder check as the spec request, so a late count for other goods
                // is not shown.
                if (!TextUtils.equals(goodsNo, viewHolder.boundGoodsNo)) {
                    return;
                }

                // Shows the total record count from the paged result, not the single record that
                // was returned.
                viewHolder.evaluateText.setText("评价数：" + evaluateListModel.getData().getTotal());
            }

            // Failures are ignored, so the row keeps its previous count text.
            @Override
            public void onError(int statusCode) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The map values must have the types these casts expect; a missing numeric key fails on
        // unboxing and a wrong type throws ClassCastException.
        double goodsAmount = (double)itemList.get(position).get("goodsAmount");
        double goodsDiscount = (double)itemList.get(position).get("goodsDiscount");
        double goodsCost = (double)itemList.get(position).get("goodsCost");
        String goodsNo = (String)itemList.get(position).get("goodsNo");
        final String goodsImage = (String)itemList.get(position).get("goodsImg");
        final String goodsName = (String)itemList.get(position).get("goodsName");
        String goodsKind = (String)itemList.get(position).get("goodsKind");
        int goodsStock = (int)itemList.get(position).get("goodsStock");
        String isShelf = (String)itemList.get(position).get("isShelf");

        viewHolder.nameText.setText(goodsName);
        // NORMAL goods show the discounted price and the spec line. INTEGRAL goods show the cost
        // and a points label. Any other kind changes neither visibility nor the price text, and a
        // null kind throws here.
        if (goodsKind.equals(GoodsKind.NORMAL.name())) {
            viewHolder.kindText.setVisibility(View.GONE);
            viewHolder.specText.setVisibility(View.VISIBLE);
            viewHolder.discountText.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(goodsDiscount))));
        } else if(goodsKind.equals(GoodsKind.INTEGRAL.name())) {
            viewHolder.kindText.setVisibility(View.VISIBLE);
            viewHolder.specText.setVisibility(View.GONE);
            viewHolder.discountText.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(goodsCost))));
            viewHolder.kindText.setText("积分商品");
        }
        Glide.with(context).load(goodsImage).into(viewHolder.picImage);

        // Must be set before the two requests start, because their callbacks check it to tell
        // whether the holder still shows these goods.
        viewHolder.boundGoodsNo = goodsNo;
        requestForGoodsSpec(viewHolder, goodsNo);
        requestForGoodsEvaluate(viewHolder, goodsNo);

        // 编辑按钮点击事件
        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes number, name and image so the management screen can show the goods.
                Intent intent = new Intent(context, EvaluateManagementActivity.class);
                intent.putExtra("goodsNo", goodsNo);
                intent.putExtra("goodsName", goodsName);
                intent.putExtra("goodsImg", goodsImage);
                // Request code 1 lets the hosting Activity tell this result apart in
                // onActivityResult.
                context.startActivityForResult(intent, 1);
            }
        });

        // 设置子项点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured when the row was bound.
                    onItemClickListener.onItemClick(viewHolder.itemView,position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_evaluate_goods, viewGroup, false);

        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView picImage;
        public TextView nameText;
        public TextView discountText;
        public TextView specText;
        public TextView kindText;
        public TextView evaluateText;
        public Button editButton;
        /**
         * Goods number of the latest bind; compared in the request callbacks to reject replies for
         * an earlier binding.
         */
        private String boundGoodsNo;

        public ViewHolder(View itemView) {
            super(itemView);

            picImage = (ImageView) itemView.findViewById(R.id.item_ec_iv_pic);
            ImageView labelImage = (ImageView) itemView.findViewById(R.id.item_ec_iv_label);
            nameText = (TextView) itemView.findViewById(R.id.item_ec_tv_name);
            discountText = (TextView) itemView.findViewById(R.id.item_ec_tv_discount);
            specText = (TextView) itemView.findViewById(R.id.item_ec_tv_spec);
            kindText = (TextView) itemView.findViewById(R.id.item_ec_tv_kind);
            evaluateText = (TextView) itemView.findViewById(R.id.item_ec_tv_evaluate);
            editButton = (Button) itemView.findViewById(R.id.item_ec_btn_edit);
        }
    }
}
