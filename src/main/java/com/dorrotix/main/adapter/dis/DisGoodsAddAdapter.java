/*
 * Lists goods that can be put up for distribution and drives submitting one of them with a
 * commission amount and optional per-spec amounts. Binding a row shows its name, stock, discount
 * price and image, and starts an asynchronous spec fetch that fills a list kept for that row. The
 * row's submit button opens a dialog that shows those specs through DisSpecListAdapter and
 * pre-fills the item's commission. On confirm, the input is checked and one add request goes to
 * AddDisGoodsImple, then one update per filled spec row goes to GoodsSpecUpdateImple. Both
 * presenters report back to this adapter through the listener methods it implements.
 */
package com.dorrotix.main.adapter.dis;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.OkHttpStoreManager;
import com.dorrotix.main.model.goods.GoodsListModel;
import com.dorrotix.main.model.goods.GoodsSpecListModel;
import com.dorrotix.main.model.goods.GoodsSpecUpdateModel;
import com.dorrotix.main.model.stock.dis.AddDisGoodsModel;
import com.dorrotix.main.model.stock.dis.AddDisGoodsVo;
import com.dorrotix.main.presenter.goods.dis.add.AddDisGoodsImple;
import com.dorrotix.main.presenter.goods.dis.add.AddDisGoodsListener;
import com.dorrotix.main.presenter.goods.specUpdate.GoodsSpecUpdateImple;
import com.dorrotix.main.presenter.goods.specUpdate.GoodsSpecUpdateListener;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DisGoodsAddAdapter extends RecyclerView.Adapter<DisGoodsAddAdapter.ViewHolder> implements GoodsSpecUpdateListener, AddDisGoodsListener {
    /**
     * Used for inflating dialogs, loading images with Glide, showing toasts and building both
     * presenters.
     */
    private Activity context;
    /**
     * Backing list read by position in binding and again when confirming the dialog, so it must
     * not shrink while a dialog is open.
     */
    private List<GoodsListModel.Data.GoodsItem> itemList;
    private OnItemClickListener onItemClickListener;
    /**
     * Called after a successful add and never null-checked, so it must be set before any add can
     * succeed.
     */
    private OnRefreshListener onRefreshListener;
    private AddDisGoodsImple addDisGoodsImple;
    private GoodsSpecUpdateImple goodsSpecUpdateImple;

    /**
     * Both presenters get this adapter as their listener, so their results arrive in the getData,
     * showError and request start/finish methods below.
     */
    public DisGoodsAddAdapter(Activity context, List<GoodsListModel.Data.GoodsItem> itemList) {
        this.context = context;
        this.itemList = itemList;
        goodsSpecUpdateImple = new GoodsSpecUpdateImple(context, this);
        addDisGoodsImple = new AddDisGoodsImple(context, this);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView pic;
        public TextView name, stock, discount;
        public Button submitButton;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.item_dis_goods_add_iv_pic);
            name = (TextView) itemView.findViewById(R.id.item_dis_goods_add_tv_name);
            discount = (TextView) itemView.findViewById(R.id.item_dis_goods_add_tv_discount);
            stock = (TextView) itemView.findViewById(R.id.item_dis_goods_add_tv_stock);
            submitButton = (Button) itemView.findViewById(R.id.item_dis_goods_add_btn_submit);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    private void requestForAddDisGoods(AddDisGoodsVo vo) {
        addDisGoodsImple.addDisGoods(vo);
    }

    /**
     * Receives the add result. Any code other than "0" shows the server message and stops. On "0"
     * the owner is asked to refresh before the confirmation toast is shown.
     */
    @Override
    public void getData(AddDisGoodsModel model) {
        if (!"0".equals(model.getCode())) {
            ToastUtils.showToast(context, model.getMessage());
            return;
        }
        onRefreshListener.onRefresh();
        ToastUtils.showToast(context, "您的分销商品已成功提交审核");
    }

    /**
     * Fetches the specs of one goods number asynchronously and appends them to the caller's list
     * when the response arrives. The list is therefore still empty right after this returns. It
     * stays empty on a non-"0" code, on empty data, or on error or failure, since those callbacks
     * do nothing.
     */
    private void requestForGoodsSpec(String goodsNo, List<Map<String, Object>> specList) {
        OkHttpStoreManager.get("https://store.example/gateway/store-platform/goodsSpec/findGoodsSpecListApi?goodsNo=" + goodsNo, new BaseCallBack<GoodsSpecListModel>() {
            @Override
            public void onSuccess(GoodsSpecListModel model) {
                if (!"0".equals(model.getCode())) {
                    return;
                }
                if (model.getData().isEmpty()) {
                    return;
                }
                // Each spec becomes a map with the three keys that DisSpecListAdapter and the
                // confirm handler read. For example, two specs yield two maps appended in response
                // order.
                for (int i = 0; i < model.getData().size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("goodsSpecName", model.getData().get(i).getGoodsSpecName());
                    map.put("goodsSpecName2", model.getData().get(i).getGoodsSpecName2());
                    map.put("goodsSpecId", model.getData().get(i).getGoodsSpecId());
                    specList.add(map);
                }
            }

            @Override
            public void onError(int errorCode) {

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

    private void requestForGoodsSpecUpdate(Map<String, Object> params) {
        goodsSpecUpdateImple.goodsSpecUpdate(params);
    }

    /**
     * Spec update results are ignored, as are errors and request start/finish from both
     * presenters.
     */
    @Override
    public void getData(GoodsSpecUpdateModel model) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public DisGoodsAddAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dis_goods_add, viewGroup, false);
        return new DisGoodsAddAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DisGoodsAddAdapter.ViewHolder holder, int position) {
        // A fresh list for each bind. The spec callback fills it and the submit click hands this
        // same list to the dialog, so the dialog sees whatever had arrived by the time it opened.
        List<Map<String, Object>> specList = new ArrayList<>();
        double discount = itemList.get(position).getGoodsDiscount();
        double disAmount = itemList.get(position).getDisAmount();
        String goodsNo = itemList.get(position).getGoodsNo();
        String pic = itemList.get(position).getGoodsImg();
        String name = itemList.get(position).getGoodsName();
        int stock = itemList.get(position).getGoodsStock();
        holder.name.setText(name);
        holder.stock.setText(String.format("库存：%s", stock));
        holder.discount.setText(String.format("¥ %s", CommUtil.getCurrencyFormt(String.valueOf(discount))));
        Glide.with(context).load(pic).into(holder.pic);

        // Runs on every bind, so a row rebound after scrolling sends another spec request into a
        // new list.
        requestForGoodsSpec(goodsNo, specList);

        holder.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisAddDialog(position, goodsNo, disAmount, specList);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    /**
     * Builds and shows the commission dialog for one row. position, goodsNo and specList are the
     * values captured when that row was bound.
     */
    private void showDisAddDialog(final int position, final String goodsNo, double disAmount, final List<Map<String, Object>> specList) {
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_dis_add, null);
        ImageView cancel = (ImageView) dialogView.findViewById(R.id.dialog_dis_add_iv_cancel);
        final EditText amountEditText = (EditText) dialogView.findViewById(R.id.dialog_dis_add_et_amount);
        Button confirm = (Button) dialogView.findViewById(R.id.dialog_dis_add_btn_confirm);
        final RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.dialog_dis_add_rv);

        // Pre-fills the item's current commission as String.valueOf gives it, e.g. 5.0 becomes
        // "5.0".
        amountEditText.setText(String.valueOf(disAmount));

        // The spec adapter shares specList by reference, so row i here is spec map i there. The
        // confirm loop below relies on that pairing.
        final DisSpecListAdapter adapter = new DisSpecListAdapter(context, specList);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the input is checked, so any validation toast below
                // appears with the dialog already gone.
                dialog.dismiss();

                String disAmount = amountEditText.getText().toString().trim();

                if (TextUtils.isEmpty(disAmount)) {
                    ToastUtils.showToast(context, "请输入分销佣金");
                    return;
                }

                // Shop id and platform type come from the list item at the captured position, not
                // from anything typed.
                String shopId = itemList.get(position).getShopId();
                Long goodsPlatformTypeId = itemList.get(position).getGoodsPlatformTypeId();

                // The request always carries exactly one goods entry.
                List<AddDisGoodsVo.DisGoodsItem> disGoodsList = new ArrayList<>();

                AddDisGoodsVo.DisGoodsItem disGoodsItem = new AddDisGoodsVo.DisGoodsItem();
                disGoodsItem.setGoodsNo(goodsNo);
                disGoodsItem.setGoodsPlatformTypeId(goodsPlatformTypeId);
                // The text must parse as a number; otherwise a message is shown and no request
                // is sent.
                double goodsAmount;
                try {
                    goodsAmount = Double.valueOf(disAmount);
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(context, "请输入分销佣金");
                    return;
                }
                disGoodsItem.setDisAmount(goodsAmount);
                disGoodsList.add(disGoodsItem);

                AddDisGoodsVo addDisGoodsVo = new AddDisGoodsVo();
                addDisGoodsVo.setShopId(shopId);
                addDisGoodsVo.setList(disGoodsList);

                // Index i of specList is matched to row i of the dialog list. Rows without a
                // laid-out view at this point are skipped.
                List<Map<String, Object>> specParamsList = new ArrayList<>();
                for (int i = 0; i < specList.size(); i++) {
                    View specView = recyclerView.getLayoutManager().findViewByPosition(i);
                    if (specView == null) {
                        continue;
                    }
                    String specAmount = ((EditText)specView.findViewById(R.id.item_dis_spec_list_et_amount)).getText().toString();
                    if (TextUtils.isEmpty(specAmount)) {
                        continue;
                    }
                    // The cast unboxes the stored object, so the map value under "goodsSpecId"
                    // must be a Long.
                    long specId = (long) specList.get(i).get("goodsSpecId");
                    Map<String, Object> params = new HashMap<>();
                    params.put("goodsSpecId", specId);
                    // A non-numeric spec amount aborts the whole confirm. No add request and no
                    // spec update is sent, because all requests are sent only after this loop
                    // finishes.
                    try {
                        params.put("disAmount", Double.valueOf(specAmount));
                    } catch (NumberFormatException e) {
                        ToastUtils.showToast(context, "请输入分销佣金");
                        return;
                    }
                    specParamsList.add(params);
                }

                // The goods add is sent first, then one update per collected spec. For example,
                // with three specs where row 1 is blank, specParamsList holds two maps and two
                // update calls follow. These requests are not ordered against each other's
                // responses.
                requestForAddDisGoods(addDisGoodsVo);

                for (Map<String, Object> params : specParamsList) {
                    requestForGoodsSpecUpdate(params);
                }


            }
        });

        dialog.setContentView(dialogView);
        // Centers the dialog window, stretches it to full width with content height, and zeroes
        // the offsets before showing it.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
}
