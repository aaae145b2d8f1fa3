/*
 * Lists a seller's goods from maps and lets each item be removed after a confirmation dialog.
 * Binding a row also starts a request for that item's specs, and the returned name and id pairs
 * fill a list that the row's click listener later passes to the caller. Confirming a delete sends
 * a shelf update through GoodsShelfImple, which was built with this adapter as its listener, so
 * the result comes back here in getData or showError. A successful update calls the refresh
 * listener so the caller can reload the list.
 */
package com.dorrotix.main.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.OkHttpStoreManager;
import com.dorrotix.main.model.goods.GoodsShelfModel;
import com.dorrotix.main.model.goods.GoodsShelfVo;
import com.dorrotix.main.model.goods.GoodsSpecListModel;
import com.dorrotix.main.presenter.goods.shelf.GoodsShelfImple;
import com.dorrotix.main.presenter.goods.shelf.GoodsShelfListener;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyGoodsListAdapter extends RecyclerView.Adapter<MyGoodsListAdapter.ViewHolder> implements GoodsShelfListener {

    /**
     * Used for Glide, the delete dialog, toasts and the GoodsShelfImple constructor.
     */
    private Activity context;
    private List<Map<String,Object>> itemList ;
    private OnItemClickListener onItemClickListener ;
    /**
     * Created once per adapter with this adapter as the listener, so every delete request goes
     * through this one instance.
     */
    private GoodsShelfImple goodsShelfImple ;
    /**
     * getData calls this without a null check, so it must be set before any delete succeeds.
     */
    private OnRefreshListener onRefreshListener ;

    public MyGoodsListAdapter(Activity context , List<Map<String, Object>> itemList){
        this.context = context ;
        this.itemList = itemList ;
        // Passing this registers the adapter for the getData, showError and request start and
        // finish callbacks below.
        goodsShelfImple = new GoodsShelfImple(context,this);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener ;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener){
        this.onRefreshListener = onRefreshListener ;
    }

    @Override
    public void onBindViewHolder(MyGoodsListAdapter.ViewHolder holder, final int position) {

        // Each bind makes a new list, which the spec request fills later; the row click listener
        // captures this same list, so a tap before the response arrives passes it still empty.
        final List<Map<String,Object>> specList = new ArrayList<>() ;
        // The casts need a boxed Double under goodsDiscount and disAmount and an Integer under
        // goodsStock; any other number type fails with ClassCastException.
        double discount = (double) itemList.get(position).get("goodsDiscount");
        double disAmount = (double) itemList.get(position).get("disAmount");
        final String goodsNo = (String) itemList.get(position).get("goodsNo");
        String goodsImg = (String) itemList.get(position).get("goodsImg");
        String goodsName = (String) itemList.get(position).get("goodsName");
        int stock = (int)itemList.get(position).get("goodsStock");

        holder.nameText.setText(goodsName);
        holder.stockText.setText(String.format("库存：%s",stock));
        // Each amount goes through String.valueOf before CommUtil.getCurrencyFormt, so the helper
        // gets the double's text, such as "12.5" for 12.5.
        holder.discountText.setText(String.format("¥%s",CommUtil.getCurrencyFormt(String.valueOf(discount))));
        holder.disAmountText.setText(String.format("佣金：¥%s",CommUtil.getCurrencyFormt(String.valueOf(disAmount))));

        // 请求图片
        Glide.with(context).load(goodsImg).into(holder.picture);

        // 请求商品规格
        requestForGoodsSpec(goodsNo,specList);

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the dialog; nothing changes until the user confirms.
                showDelDialog(goodsNo);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    // Passes the position from bind time along with this row's spec list.
                    onItemClickListener.onItemClick(holder.itemView,position,specList);
                }
            }
        });
    }

    @Override
    public MyGoodsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_my_goods_list , parent , false);
        return new MyGoodsListAdapter.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView picture ;
        public TextView nameText ;
        public TextView discountText ;
        public TextView disAmountText ;
        public TextView stockText ;
        public Button deleteButton ;
        public ViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.item_my_goods_iv_pic);
            nameText = itemView.findViewById(R.id.item_my_goods_tv_name);
            discountText = itemView.findViewById(R.id.item_my_goods_tv_discount);
            disAmountText = itemView.findViewById(R.id.item_my_goods_tv_dis_amount);
            stockText = itemView.findViewById(R.id.item_my_goods_tv_stock);
            deleteButton = itemView.findViewById(R.id.item_my_goods_btn_del);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view , int position , List<Map<String,Object>> itemDiclist);
    }

    public interface OnRefreshListener{
        void onRefresh();
    }

    // 删除商品
    private void showDelDialog(String goodsNo){
        // The dialog is built fresh on each delete tap and captures that row's goods number.
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_dis_del, null);
        ImageView cancel = view.findViewById(R.id.dialog_dis_del_iv_cancel);
        Button delButton = view.findViewById(R.id.dialog_dis_del_btn_confirm) ;
        delButton.setBackgroundResource(R.drawable.btn_bg_solid_rectangle_primary_30);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request is sent, so the user learns the result only
                // from a toast or from the refreshed list.
                dialog.dismiss();
                List<String> goodsNoList = new ArrayList<>() ;
                goodsNoList.add(goodsNo);
                // The update names just this one goods number, with dis set to "N" and shelf set
                // to "1", and GoodsShelfImple receives these values as they are.
                GoodsShelfVo goodsShelfVo = new GoodsShelfVo() ;
                goodsShelfVo.setGoodsNoList(goodsNoList);
                goodsShelfVo.setDis("N");
                goodsShelfVo.setShelf("1");
                requestForGoodsUpdate(goodsShelfVo);
            }
        });

        dialog.setContentView(view);
        // The window is centred, stretched to full width and given a height that wraps its
        // content; offsets of 0 keep it exactly centred.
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

    // 请求商品规格
    private void requestForGoodsSpec(String goodsNo, final List<Map<String,Object>> specList){
        // The goods number is sent as the only query parameter.
        String url = "https://m.store.example/gateway/store-platform/goodsSpec/findGoodsSpecListApi?goodsNo=" + goodsNo ;
        OkHttpStoreManager.get(url, new BaseCallBack<GoodsSpecListModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(GoodsSpecListModel bean) {

                // Entries are added only when the code is "0" and the data list is non-empty;
                // failures, errors and other codes leave specList empty and show nothing.
                if(!"0".equals(bean.getCode())){
                    return ;
                }

                if(bean.getData().isEmpty()){
                    return ;
                }

                // Each spec becomes a map with the keys goodsSpecName and goodsSpecId, added in
                // the order the response lists them.
                for(int i =0 ; i < bean.getData().size() ; i++){
                    Map<String,Object> itemMap = new HashMap<>() ;
                    itemMap.put("goodsSpecName",bean.getData().get(i).getGoodsSpecName());
                    itemMap.put("goodsSpecId",bean.getData().get(i).getGoodsSpecId());
                    specList.add(itemMap);
                }
            }

            @Override
            public void onError(int code) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    // 请求更改商品状态
    private void requestForGoodsUpdate(GoodsShelfVo goodsShelfVo){
        // The outcome arrives later through the GoodsShelfListener methods below, not as a return
        // value.
        goodsShelfImple.goodsShelf(goodsShelfVo);
    }

    @Override
    public void getData(GoodsShelfModel bean) {
        // Any code other than "0" shows the server's message and skips the refresh.
        if(!"0".equals(bean.getCode())){
            ToastUtils.showToast(context,bean.getMessage());
            return ;
        }

        onRefreshListener.onRefresh();
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void showError(String error) {
        // The error text is not shown; the user sees the generic net_error string instead.
        ToastUtils.showToast(context,context.getResources().getString(R.string.net_error));
    }

}
