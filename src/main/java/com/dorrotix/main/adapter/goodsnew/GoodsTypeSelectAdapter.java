/*
 * Shows goods types as a single-choice list and appends each type's goods count to its name.
 * positionSelect holds the checked index and starts at 0, so the first row is checked until
 * another row is tapped. Every bind sends a one-item page query for that type and writes the
 * returned total into the row. A tag token on the row's text view keeps a late response from
 * overwriting a holder that has since been rebound. The stock flag adds extra filters to that
 * count query.
 */
package com.dorrotix.main.adapter.goodsnew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.OkHttpStoreManager;
import com.dorrotix.main.model.goods.GoodsListModel;
import com.dorrotix.main.model.goods.type.GoodsTypeListModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.utils.SPUtils;

import okhttp3.Call;

public class GoodsTypeSelectAdapter extends RecyclerView.Adapter<GoodsTypeSelectAdapter.ViewHolder> {

    private Context context;
    private List<GoodsTypeListModel.Data> itemList;
    private OnItemClickListener onItemClickListener;
    private OnRefresh onRefresh;
    private boolean stock;
    private int positionSelect;

    public GoodsTypeSelectAdapter(Context context, List<GoodsTypeListModel.Data> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView tvSelect;

        public ViewHolder(View v) {
            super(v);
            checkBox = v.findViewById(R.id.item_gtl_checkbox);
            tvSelect = v.findViewById(R.id.item_gtl_tv_select);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRefresh {
        void onRefresh();
    }

    @Override
    public GoodsTypeSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_type_select_new,
                parent, false);
        return new GoodsTypeSelectAdapter.ViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsTypeSelectAdapter.ViewHolder holder, final int position) {
        String type = itemList.get(position).getGoodsTypeName();
        // Exactly one row shows checked, the one whose index equals positionSelect.
        holder.checkBox.setChecked(positionSelect == position);
        holder.tvSelect.setText(type);
        // Fires a network request on every bind, so scrolling and each notifyDataSetChanged
        // request the counts again for the rows being bound.
        requestForGoodsList(holder,position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setPositionSelect(position);
                // Rebinds all rows so the previously checked box clears, which also starts new
                // count requests for those rows.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    private void requestForGoodsList(ViewHolder holder,int position) {
        // Id and name are read now so the callback shows the name this request was made for.
        Long goodsTypeId = itemList.get(position).getGoodsTypeId();
        String typeName = itemList.get(position).getGoodsTypeName();
        Map<String, Object> reqParamsMap = new HashMap<>();
        reqParamsMap.put("pageNo", 1);
        // A page size of 1 is enough because only the total from the response is used.
        reqParamsMap.put("pageSize", 1);
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("shopId", SPUtils.getInstance().getString("shopId"));
        // With stock set, the query adds three more filters. isStock, isShelf and goodsTypeId are
        // sent either way.
        if (stock) {
            reqMap.put("isDis", "N");
            reqMap.put("isShelfStock", "0");
            reqMap.put("state", "1");

        }
        reqMap.put("isStock", "N");
        reqMap.put("isShelf", "1");
        reqMap.put("goodsTypeId", goodsTypeId);
        String url = OkHttpStoreManager.getUrlParamsByMap("https://m.shop.example/gateway/store-platform/goods/findGoodsPageApi", reqParamsMap);
        final Object requestToken = new Object();
        // The tag is replaced on each bind of this holder, so only the newest request for this
        // view still matches.
        holder.tvSelect.setTag(requestToken);
        OkHttpStoreManager.postJson(url, reqMap, new BaseCallBack<GoodsListModel>() {
            @Override
            public void onSuccess(GoodsListModel goodsList) {
                // Ignores failures (non-"0" codes) and stale responses, compared by identity. In
                // both cases the row keeps the plain name set at bind.
                if (!"0".equals(goodsList.getCode()) || holder.tvSelect.getTag() != requestToken) {
                    return;
                }
                // For example, a type named Fruit with a total of 12 becomes "Fruit(12)".
                holder.tvSelect.setText(typeName+"("+goodsList.getData().getTotal()+")");
            }
            @Override
            public void onError(int i) {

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
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(GoodsTypeSelectAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnRefresh(GoodsTypeSelectAdapter.OnRefresh listener) {
        this.onRefresh = listener;
    }

    public void setStock(boolean stock) {
        this.stock = stock;
    }

    /**
     * Returns a position in itemList, not a type id, so callers must map it back through the list.
     */
    public int getPositionSelect() {
        return positionSelect;
    }

    public void setPositionSelect(int positionSelect) {
        this.positionSelect = positionSelect;
    }
}
