/*
 * Shows goods types held as maps, and for every row it binds it posts a one-item page request so
 * that the row can show how many shelved goods that type holds. The goodsType mode, set through
 * setGoodsType, adds extra filter fields to that request. Deleting a type goes through showDialog
 * for confirmation, then requestForGoodsTypeDelete, which hands the id to GoodsTypeDeleteImple.
 * GoodsTypeDeleteImple reports back to this adapter as its GoodsTypeDeleteListener, and on success
 * getData calls onRefresh. A row click goes to an optional listener with its bound position.
 */
package com.dorrotix.main.adapter.goods;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.dialog.CustomDialog;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.OkHttpStoreManager;
import com.dorrotix.main.model.enumE.GoodsType;
import com.dorrotix.main.model.goods.GoodsListModel;
import com.dorrotix.main.model.goods.type.GoodsTypeDeleteModel;
import com.dorrotix.main.presenter.goods.type.del.GoodsTypeDeleteImple;
import com.dorrotix.main.presenter.goods.type.del.GoodsTypeDeleteListener;
import com.dorrotix.main.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.utils.SPUtils;

import okhttp3.Call;

public class GoodsTypeManageAdapter
        extends RecyclerView.Adapter<GoodsTypeManageAdapter.ViewHolder> implements GoodsTypeDeleteListener {
    /**
     * Created in the constructor with this adapter as its listener, so delete results arrive in
     * getData and the request callbacks near the end.
     */
    private GoodsTypeDeleteImple goodsTypeDeleteImple;
    private Context context;
    /**
     * Each map must hold a Long under goodsTypeId and a String under goodsTypeName, because
     * onBindViewHolder casts both values directly. A value of another type throws a
     * ClassCastException.
     */
    private List<Map<String, Object>> itemList;
    private OnItemClickListener onItemClickListener;
    /**
     * STOCK and SURPRISE each add their own filters. Null or any other mode sends only the shop,
     * shelf and type fields.
     */
    private GoodsType goodsType;
    /**
     * Must be set before any delete result arrives, because getData calls it directly once a
     * delete succeeds.
     */
    private OnRefresh onRefresh;

    public GoodsTypeManageAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
        goodsTypeDeleteImple = new GoodsTypeDeleteImple(context, this);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setGoodsType(GoodsType goodsType) {
        this.goodsType = goodsType;
    }

    public void setOnRefresh(OnRefresh onRefresh) {
        this.onRefresh = onRefresh;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_type_manage, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A map without this key yields a null id, and that null goes into the request body as it
        // is.
        final Long goodsTypeId = (Long) itemList.get(position).get("goodsTypeId");
        String name = (String) itemList.get(position).get("goodsTypeName");

        holder.selectText.setText(name);
        // The count is emptied before its request is sent, so a recycled holder does not show the
        // previous type's count while the reply is pending.
        holder.goodsNumText.setText("");
        // Every bind sends a fresh request, including a rebind of the same row.
        requestForGoodsList(holder, goodsTypeId);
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

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRefresh {
        void onRefresh();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView goodsNumText;
        public TextView selectText;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsNumText = itemView.findViewById(R.id.item_gtl_goods_num);
            selectText = itemView.findViewById(R.id.item_gtl_tv_select);
        }
    }

    /**
     * 请求商品列表
     */
    private void requestForGoodsList(final ViewHolder holder, Long goodsTypeId) {
        Map<String, Object> pageMap = new HashMap<>();
        // Only the total is used, so the request asks for page 1 with a page size of 1. The count
        // is then read from data.total instead of from the item list.
        pageMap.put("pageNo", 1);
        pageMap.put("pageSize", 1);
        Map<String, Object> bodyMap = new HashMap<>();
        // The shop id comes from shared preferences through SPUtils.
        bodyMap.put("shopId", SPUtils.getInstance().getString("shopId"));
        // In STOCK mode the request also asks for state "1" and sets the three stock and
        // distribution flags shown. In SURPRISE mode it adds only the two flags in its branch.
        if (goodsType == GoodsType.STOCK) {
            bodyMap.put("isStock", "N");
            bodyMap.put("isDis", "N");
            bodyMap.put("isShelfStock", "0");
            bodyMap.put("state", "1");
        } else if (goodsType == GoodsType.SURPRISE) {
            bodyMap.put("isStock", "N");
            bodyMap.put("isSurpriseGoods", "N");
        }
        // The shelf and type filters apply in every mode.
        bodyMap.put("isShelf", "1");
        bodyMap.put("goodsTypeId", goodsTypeId);
        // Each request gets a new token that is stored as the count view's tag. A later bind
        // replaces the tag, so an older reply fails the identity test in onSuccess.
        final Object requestToken = new Object();
        holder.goodsNumText.setTag(requestToken);
        OkHttpStoreManager.postJson(
                OkHttpStoreManager.getUrlParamsByMap("https://m.shop.example/gateway/store-platform/goods/findGoodsPageApi", pageMap),
                bodyMap,
                new BaseCallBack<GoodsListModel>() {
                    @Override
                    public void onSuccess(GoodsListModel goodsListModel) {
                        // Any code other than "0", or a reply for a row bound again since, leaves
                        // the count text unchanged.
                        if (!"0".equals(goodsListModel.getCode()) || holder.goodsNumText.getTag() != requestToken) return;
                        // A total of 12 shows as 12 followed by the fixed suffix.
                        holder.goodsNumText.setText(
                                goodsListModel.getData().getTotal() + "件商品"
                        );
                    }

                    @Override
                    public void onError(int code) {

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
                }
        );
    }

    /**
     * 请求删除某个商品类型
     */
    private void requestForGoodsTypeDelete(Long goodsTypeId) {
        // The call returns at once, and the outcome arrives later in getData or showError.
        goodsTypeDeleteImple.goodsTypeDelete(goodsTypeId);
    }

    /**
     * 显示“确认删除提示框”
     */
    private void showDialog(final Long goodsTypeId) {
        // Both buttons close the dialog, but only the positive one goes on to request the delete
        // for the id captured here.
        new CustomDialog.Builder(context)
                .setMessage("确认删除该类型？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestForGoodsTypeDelete(goodsTypeId);
                    }
                })
        .create().show();
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void getData(GoodsTypeDeleteModel goodsTypeDeleteModel)
    {
        // A code other than "0" shows the server message as a toast and stops, so no refresh
        // happens.
        if (!"0".equals(goodsTypeDeleteModel.getCode()))
        {
            ToastUtils.showToast(context, goodsTypeDeleteModel.getMessage());
            return;
        }
        // The data field is the success flag. When it is false the list is left as it is and no
        // message is shown.
        boolean isSuccess = goodsTypeDeleteModel.getData();
        if (isSuccess) {
            onRefresh.onRefresh();
        }
    }
}
