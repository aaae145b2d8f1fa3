/*
 * Turns a list of goods into rows showing name, stock, price, image and a badge when isRecom() is
 * "1", and wires each row's actions. Tapping a row's first menu area opens the popupView menu,
 * whose entries lead to batch management, evaluation, or a delete confirmation. The shelf text
 * opens a dialog that switches the listing state. Both dialogs send a GoodsShelfVo through
 * goodsShelfImple, and the result comes back to this adapter's getData, which asks
 * onRefreshListener to reload when the code is "0". The context must be an Activity, because
 * placing the popup casts it to one.
 */
package com.dorrotix.main.adapter.goodsnew;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.evaluate.EvaluateManagementActivity;
import com.dorrotix.main.activity.goodsnew.choice.PlatformBatchManagementActivity;
import com.dorrotix.main.activity.goodsnew.stock.GoodsStockUpdateActivity;
import com.dorrotix.main.dialog.CustomDialog3;
import com.dorrotix.main.http.LogTools;
import com.dorrotix.main.model.goods.GoodsDeleteModel;
import com.dorrotix.main.model.goods.GoodsListModel;
import com.dorrotix.main.model.goods.GoodsShelfModel;
import com.dorrotix.main.model.goods.GoodsShelfVo;
import com.dorrotix.main.presenter.goods.delete.GoodsDeleteImple;
import com.dorrotix.main.presenter.goods.delete.GoodsDeleteListener;
import com.dorrotix.main.presenter.goods.shelf.GoodsShelfImple;
import com.dorrotix.main.presenter.goods.shelf.GoodsShelfListener;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.DisplayUtil;
import com.dorrotix.main.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GoodsPlatformAdapter extends RecyclerView.Adapter<GoodsPlatformAdapter.ViewHolder> implements GoodsShelfListener, GoodsDeleteListener {
    private Context context;
    
    private List<GoodsListModel.Data.GoodsItem> itemList;
    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;
    /**
     * Popup menu shared by every row; each onCreateViewHolder call builds a new one and stores it
     * here, and OnMenuClick shows whichever was stored last.
     */
    private PopupWindow popupView;

    private GoodsShelfImple goodsShelfImple;
    private GoodsDeleteImple goodsDeleteImple;

    /**
     * Both presenters get this adapter as their listener, so their responses arrive in getData,
     * showError and the request start and finish callbacks below.
     */
    public GoodsPlatformAdapter(Context context, List<GoodsListModel.Data.GoodsItem> itemList){
        this.context = context;
        this.itemList = itemList;
        goodsShelfImple = new GoodsShelfImple(context,this);
        goodsDeleteImple = new GoodsDeleteImple(context,this);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener){
        this.onRefreshListener = onRefreshListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView picView;
        public TextView nameView;
        public TextView stockView;
        public TextView amountView;
        public ImageView labelView;
        public LinearLayout menuLayout1;
        public LinearLayout menuLayout2;
        public LinearLayout menuLayout3;
        public LinearLayout menuLayout4;
        public TextView shelfView;

        public ViewHolder(View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.item_goods_platform_iv_pic);
            nameView = itemView.findViewById(R.id.item_goods_platform_tv_name);
            stockView = itemView.findViewById(R.id.item_goods_platform_tv_stock);
            amountView = itemView.findViewById(R.id.item_goods_platform_tv_amount);
            labelView = itemView.findViewById(R.id.item_goods_platform_iv_label);
            menuLayout1 = itemView.findViewById(R.id.item_goods_platform_ll1);
            menuLayout2 = itemView.findViewById(R.id.item_goods_platform_ll2);
            menuLayout3 = itemView.findViewById(R.id.item_goods_platform_ll3);
            menuLayout4 = itemView.findViewById(R.id.item_goods_platform_ll4);
            shelfView = itemView.findViewById(R.id.item_goods_platform_tv_shelf);
        }

    }

    /**
     * Click handler for a row's menu area; it carries the position bound when the row was set up,
     * so the popup acts on that item.
     */
    public class OnMenuClick implements View.OnClickListener{
        private int position;

        public OnMenuClick(int position){
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            int height  = view.getHeight();
            int[] xy = new int[2];
            view.getLocationInWindow(xy);
            LogTools.d("TAG", "点击的item的高度:"+height + "x值:" + xy[0] + "y值" + xy[1]);

            // Show the menu above the item when there is too little room below it
            int yShowPop = DisplayUtil.getScreenHeight((Activity) context)-xy[1];
            if(yShowPop<DisplayUtil.dp2Px(context,160)){
                // Worked example: screen height 1920 and item top at 1800 give yShowPop 120. If
                // dp2Px returns 480 for 160, then 120 < 480, so the y offset is -height-480 and
                // the popup opens above the row. The x offset for width 1080 is 1080/4 - 120 =
                // 150.
                popupView.showAsDropDown(view, DisplayUtil.getScreenWidth((Activity)context)/4 -DisplayUtil.dp2Px(context,40), (-height-DisplayUtil.dp2Px(context,160)));
            } else {
                popupView.showAsDropDown(view, DisplayUtil.getScreenWidth((Activity)context)/4 -DisplayUtil.dp2Px(context,40), 0);
            }
            // Listeners are attached again on every show, replacing those set for an earlier row,
            // so the menu entries act on this position.
            addListener(popupView.getContentView(),position);
        }
    }

    /**
     * Relabels the first three popup entries and hides the fourth, so the menu offers batch
     * management, evaluation and delete.
     */
    private void addListener(View popContent, final int position) {
        itemList.get(position).isShelf();
        final TextView batchButton = popContent.findViewById(R.id.pop_tv1);
        final TextView evaluateButton = popContent.findViewById(R.id.pop_tv2);
        final TextView deleteButton = popContent.findViewById(R.id.pop_tv3);
        final TextView updateButton = popContent.findViewById(R.id.pop_tv4);

        updateButton.setVisibility(View.GONE);
        batchButton.setText("批量操作");
        evaluateButton.setText("商品评价");
        deleteButton.setText("删除商品");
        batchButton.setOnClickListener(v -> {
            openBatchManagement(v);
        });
        evaluateButton.setOnClickListener(v -> {
            openEvaluation(position, v);
        });
        deleteButton.setOnClickListener(v -> {
            onDeleteMenuClick(position, v);
        });
    }
    
    /**
     * Each menu action dismisses the popup before it opens its screen or dialog.
     */
    private void openBatchManagement(View v) {
        popupView.dismiss();
        Intent intent = new Intent(context, PlatformBatchManagementActivity.class);
        context.startActivity(intent);
    }
    
    /**
     * The evaluation screen receives the goods number, name and image of the item at pos as extras
     * named goodsNo, goodsName and goodsImg.
     */
    private void openEvaluation(final int pos, View v) {
        popupView.dismiss();
        String goodsNo = itemList.get(pos).getGoodsNo();
        String goodsName = itemList.get(pos).getGoodsName();
        String goodsImg = itemList.get(pos).getGoodsImg();
        Intent intent = new Intent(context, EvaluateManagementActivity.class);
        intent.putExtra("goodsNo", goodsNo);
        intent.putExtra("goodsName", goodsName);
        intent.putExtra("goodsImg", goodsImg);
        context.startActivity(intent);
    }

    private void onDeleteMenuClick(final int pos, View v) {
        popupView.dismiss();
        showDelDialog(pos);
    }

    private void openStockUpdate(String goodsNo, View v) {
        Intent intent = new Intent(context, GoodsStockUpdateActivity.class);
        intent.putExtra("goodsNo", goodsNo);
        context.startActivity(intent);
    }

    // Deleting from the platform is done through a shelf request with goodsPlatform "N"
    private void onDeleteConfirmed(int pos, DialogInterface dialog, int which) {
        // The request is built only after the user confirms, and it carries exactly one goods
        // number in its list.
        dialog.dismiss();
        List<String> goodsNoList = new ArrayList<>();
        goodsNoList.add(itemList.get(pos).getGoodsNo());
        GoodsShelfVo goodsShelfVo = new GoodsShelfVo();
        goodsShelfVo.setGoodsPlatform("N");
        goodsShelfVo.setShelf("1");
        goodsShelfVo.setGoodsNoList(goodsNoList);
        requestGoodsShelf(goodsShelfVo);
    }

    private void requestForGoodsDel(String goodsNo){
        goodsDeleteImple.goodsDelete(goodsNo);
    }

    private void requestGoodsShelf(GoodsShelfVo goodsShelfVo){
        goodsShelfImple.goodsShelf(goodsShelfVo);
    }

    /**
     * The request is sent only on the positive button; the negative button just closes the dialog.
     */
    private void showDelDialog(final int pos) {
        CustomDialog3.Builder builder = new CustomDialog3.Builder(context);
        builder.setMessage("是否删除此商品");
        builder.setPositiveButton("确认", (dialog, which) -> onDeleteConfirmed(pos, dialog, which));
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * The new listing state is the reverse of the current one: isShelf() "1" asks to take the item
     * off and sends shelf "0", and any other value asks to list it and sends "1". isShelf() must
     * not be null here, since equals is called on it.
     */
    private void showShelfDialog(final int pos){
        String isShelf = itemList.get(pos).isShelf();
        String shelf = "1";
        String message;
        if(isShelf.equals("1")){
            message = "是否下架此商品";
            shelf = "0";
        } else {
            message = "是否上架此商品";
        }
        // A final copy is needed so the anonymous confirm listener can read the chosen value.
        final String shelfValue = shelf;
        CustomDialog3.Builder builder = new CustomDialog3.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                List<String> goodsNoList = new ArrayList<>();
                goodsNoList.add(itemList.get(pos).getGoodsNo());
                GoodsShelfVo goodsShelfVo = new GoodsShelfVo();
                goodsShelfVo.setShelf(shelfValue);
                goodsShelfVo.setGoodsNoList(goodsNoList);
                requestGoodsShelf(goodsShelfVo);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void getData(GoodsDeleteModel model) {
        String code = model.getCode();
        if (!"0".equals(code)){
            ToastUtils.showToast(context, model.getMessage());
            return;
        }
        if (onRefreshListener!=null) {
            onRefreshListener.onRefresh();
        }
    }

    @Override
    public void showError(String errorInfo) {
        ToastUtils.showToast(context, errorInfo);
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestFinish() {
    }


    @Override
    public void getData(GoodsShelfModel model) {
        String code = model.getCode();
        if (!"0".equals(code)){
            ToastUtils.showToast(context, model.getMessage());
            return;
        }
        if (onRefreshListener!=null) {
            onRefreshListener.onRefresh();
        }
    }


    public interface OnItemClickListener{
        void onItemClick(View view, int pos);
    }

    public interface OnRefreshListener{
        void onRefresh();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_platform, parent, false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_goods_menu, parent, false);
        popupView = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupView.setTouchable(true);
        popupView.setOutsideTouchable(true);
        // A background, even one made from a null bitmap, is set so that outside touches can
        // dismiss the popup on platform versions that need one.
        popupView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap)null));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final String goodsName = itemList.get(position).getGoodsName();
        final String goodsNo = itemList.get(position).getGoodsNo();
        final String goodsImg = itemList.get(position).getGoodsImg();
        final int goodsStock = itemList.get(position).getGoodsStock();
        itemList.get(position).isShelf();
        final double goodsDiscount = itemList.get(position).getGoodsDiscount();
        holder.nameView.setText(goodsName);
        holder.stockView.setText("库存："+goodsStock);
        // The discount value is shown as the price, formatted by CommUtil after conversion to a
        // string.
        holder.amountView.setText("¥"+CommUtil.getCurrencyFormt(String.valueOf(goodsDiscount)));
        Glide.with(context).load(goodsImg).into(holder.picView);
        // isRecom() must not be null; only "1" shows the badge, and every other value hides it so
        // a recycled row does not keep it.
        if (itemList.get(position).isRecom().equals("1")){
            holder.labelView.setVisibility(View.VISIBLE);
        } else {
            holder.labelView.setVisibility(View.GONE);
        }

        holder.menuLayout1.setOnClickListener(new OnMenuClick(position));
        holder.menuLayout2.setOnClickListener(v -> {
        });
        // The stock screen is opened with the goods number captured at bind time.
        holder.menuLayout3.setOnClickListener(v -> openStockUpdate(goodsNo, v));
        holder.menuLayout4.setOnClickListener(v -> {
        });
        holder.shelfView.setOnClickListener(v -> showShelfDialog(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

}
