/*
 * Shows goods that can be on or off the shelf. Each row has three action buttons whose meaning
 * changes with that state, plus a menu button that opens a shared popup of further options.
 * Destructive actions first show a confirmation dialog, then go through one of three presenter
 * objects created in the constructor with this adapter as their listener. Every result comes back
 * through a getData overload: a code of "0" triggers the refresh listener so the owner can reload
 * the list, and any other code shows the server message as a toast.
 */
package com.dorrotix.main.adapter.goodsnew;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.evaluate.EvaluateManagementActivity;
import com.dorrotix.main.activity.goodsnew.BatchManagementActivity;
import com.dorrotix.main.activity.goodsnew.GoodsPreActivity;
import com.dorrotix.main.activity.goodsnew.stock.GoodsStockUpdateActivity;
import com.dorrotix.main.dialog.CustomDialog3;
import com.dorrotix.main.http.LogTools;
import com.dorrotix.main.model.goods.GoodsDeleteModel;
import com.dorrotix.main.model.goods.GoodsListModel;
import com.dorrotix.main.model.goods.GoodsShelfModel;
import com.dorrotix.main.model.goods.GoodsShelfVo;
import com.dorrotix.main.model.goods.RecomGoodsBatchModel;
import com.dorrotix.main.model.goods.RecomGoodsBatchVo;
import com.dorrotix.main.presenter.goods.delete.GoodsDeleteImple;
import com.dorrotix.main.presenter.goods.delete.GoodsDeleteListener;
import com.dorrotix.main.presenter.goods.recommend.updatebatch.RecomGoodsBatchImple;
import com.dorrotix.main.presenter.goods.recommend.updatebatch.RecomGoodsBatchListener;
import com.dorrotix.main.presenter.goods.shelf.GoodsShelfImple;
import com.dorrotix.main.presenter.goods.shelf.GoodsShelfListener;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.DisplayUtil;
import com.dorrotix.main.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter implements all three presenter listener interfaces, so the shelf, recommend and
 * delete results all arrive back here.
 */
public class GoodsOnSaleAdapter extends RecyclerView.Adapter<GoodsOnSaleAdapter.ViewHolder> implements GoodsShelfListener, RecomGoodsBatchListener, GoodsDeleteListener {

    private Context context;
    private List<GoodsListModel.Data.GoodsItem> itemList;
    private OnItemClickListener onItemClickListener;

    private OnRefreshListener onRefreshListener;
    private GoodsShelfImple goodsShelfImple;
    private RecomGoodsBatchImple recomGoodsBatchImple;
    private GoodsDeleteImple goodsDeleteImple;

    /**
     * One popup is shared by every row. It is rebuilt on each onCreateViewHolder, so menu taps use
     * the most recently built one, and its entries are rewired on every show.
     */
    private PopupWindow popupView;


    /**
     * The context has to be an Activity, because OnMenuClick casts it to one to measure the
     * screen.
     */
    public GoodsOnSaleAdapter(Context context, List<GoodsListModel.Data.GoodsItem> itemList) {
        this.context = context;
        this.itemList = itemList;

        goodsShelfImple = new GoodsShelfImple(context, this);
        recomGoodsBatchImple = new RecomGoodsBatchImple(context, this);
        goodsDeleteImple = new GoodsDeleteImple(context, this);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_on_sale, parent, false);

        /**
         * popup_menu弹出框的布局
         */
        View v = LayoutInflater.from(context).inflate(R.layout.pop_layout_goods_menu, parent, false);
        // The true argument makes the popup focusable. The empty bitmap drawable gives it a
        // background, which together with outside-touchable lets a tap outside close it.
        popupView = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置可触摸
        popupView.setTouchable(true);
        //设置点击外部可以被关闭
        popupView.setOutsideTouchable(true);
        //设置背景
        popupView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int i) {

        /**
         * 判断商品是上架商品还是下架商品
         */

        String goodsNo = itemList.get(i).getGoodsNo();
        String goodsName = itemList.get(i).getGoodsName();
        String img = itemList.get(i).getGoodsImg();

        //是否上下架商品
        String isShelf = itemList.get(i).isShelf();

        String isStock = itemList.get(i).isStock();

        int goodsStock = itemList.get(i).getGoodsStock();
        // A price range of two values joined by a dash; the loop below reads index 1, so the dash
        // must be there.
        String goodsDiscountSection = itemList.get(i).getGoodsDiscountSection();

        holder.name.setText(goodsName);
        holder.stock.setText("库存：" + goodsStock);


        //处理价格
        for (int j = 0; j < goodsDiscountSection.split("-").length; j++) {
            if (goodsDiscountSection.split("-")[0].equals(goodsDiscountSection.split("-")[1])) {
                goodsDiscountSection = goodsDiscountSection.split("-")[0];
            }

        }
        holder.amount.setText("¥" + CommUtil.getCurrencyFormt(goodsDiscountSection));
        Glide.with(context)
                .load(img)
                .into(holder.pic);

        //获取推荐标识
        String recomStatus = itemList.get(i).isRecom();
        // A recommend flag of "1" shows the label; any other value hides it.
        if (recomStatus.equals("1")) {
            holder.label.setVisibility(View.VISIBLE);
        } else {
            holder.label.setVisibility(View.GONE);
        }

        // This is the status the recommend button will send, the opposite of the current flag: "0"
        // for a recommended item, "1" for any other.
        String recomStatusT = "1";
        // Both layouts are reset to visible because a recycled holder may still have one hidden by
        // the branches below.
        holder.menuLayout2.setVisibility(View.VISIBLE);
        holder.menuLayout3.setVisibility(View.VISIBLE);

        // menuTextN labels menuLayoutN+1. On-shelf rows map layout 2 to the shelf dialog, layout 3
        // to the stock update and layout 4 to the recommend toggle. An isStock value of "Y" hides
        // the stock button with INVISIBLE, which keeps its space.
        if (isShelf(isShelf)) {
            holder.menuText1.setText("下架商品");
            holder.menuText2.setText("添加库存");
            if (isStock.equals("Y")) {
                holder.menuLayout3.setVisibility(View.INVISIBLE);
            }
            if (recomStatus.equals("1")) {
                holder.menuText3.setText("取消推荐");
                holder.menuText3.setTextColor(context.getResources().getColor(R.color.text_black_2));
                holder.menuText3.setBackgroundResource(R.drawable.bg_border_rec_gray_30);

                recomStatusT = "0";
            } else {
                holder.menuText3.setText("推荐商品");
                holder.menuText3.setTextColor(context.getResources().getColor(R.color.red2));
                holder.menuText3.setBackgroundResource(R.drawable.bg_border_rec_red_30);

                recomStatusT = "1";
            }
        } else {
            // Off-shelf rows map layout 2 to delete, layout 3 to preview and layout 4 to putting
            // the item on the shelf. Here an isStock value of "Y" hides the delete button instead.
            if (isStock.equals("Y")) {
                holder.menuLayout2.setVisibility(View.INVISIBLE);
            }
            holder.menuText1.setText("删除商品");
            holder.menuText2.setText("预览商品");
            holder.menuText3.setText("上架商品");
            // Restores the look captured when the holder was created, undoing any recommend
            // styling left by a row this holder showed before.
            holder.menuText3.setTextColor(holder.menuText3Colors);
            holder.menuText3.setBackground(holder.menuText3Background);
        }

        //点击item上的菜单布局时，显示弹出框的内容
        holder.menuLayout1.setOnClickListener(new OnMenuClick(i));

        /**上下架，推荐的点击事件*/
        holder.menuLayout2.setOnClickListener(view -> {
            onShelfClick(isShelf, i, view);
        });

        holder.menuLayout3.setOnClickListener(view -> {
            onStockClick(isShelf, goodsNo, view);
        });

        // The value is copied into a final variable so the lambda can capture it.
        String finalRecomStatusT = recomStatusT;
        holder.menuLayout4.setOnClickListener(view -> {
            onRecomClick(isShelf, goodsNo, i, finalRecomStatusT, view);
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(holder.itemView, i);
                }
            }
        });
    }

    /**
     * 获取菜单布局点击坐标,显示菜单详细选项
     */
    public class OnMenuClick implements View.OnClickListener {

        /**
         * Adapter position of the row whose menu was tapped; the popup entries act on this item.
         */
        private int position;

        public OnMenuClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            //获取当前点击View的高度
            int height = v.getHeight();

            int[] location = new int[2];
            //获取当前view的坐标值
            v.getLocationInWindow(location);

            LogTools.d("TAG", "点击的item的高度:" + v.getHeight() + "x值:" + location[0] + "y值" + location[1]);

            //判断当前屏幕高度与坐标位置差，当小于最大高度时
            if ((DisplayUtil.getScreenHeight(((Activity) context)) - location[1]) < DisplayUtil.dp2Px(context, 80 * 2)) {
                popupView.showAsDropDown(v, DisplayUtil.getScreenWidth(((Activity) context)) / 4 - DisplayUtil.dp2Px(context, 40), -v.getHeight() - DisplayUtil.dp2Px(context, 80 * 2));
            } else {
                popupView.showAsDropDown(v, DisplayUtil.getScreenWidth(((Activity) context)) / 4 - DisplayUtil.dp2Px(context, 40), 0);
            }

            //为菜单详细选项视图添加点击事件
            addListener(popupView.getContentView(), position);

        }
    }

    /**
     * Sets the popup entries for the chosen item. Visibility is set in every case because the same
     * views are reused for every row.
     */
    private void addListener(View view, int position) {

        //得到当前时上架还是下架
        String isShelf = itemList.get(position).isShelf();

        TextView textView1 = view.findViewById(R.id.pop_tv1);
        TextView textView2 = view.findViewById(R.id.pop_tv2);
        TextView textView3 = view.findViewById(R.id.pop_tv3);
        TextView textView4 = view.findViewById(R.id.pop_tv4);

        // On-shelf items show all four entries. Off-shelf items show only the first, relabelled as
        // the batch action.
        if (isShelf(isShelf)) {
            textView1.setText("批量操作");
            textView2.setVisibility(View.VISIBLE);
            textView3.setVisibility(View.VISIBLE);
            textView4.setVisibility(View.VISIBLE);
        } else {
            textView1.setText("批量上架");
            textView2.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
            textView4.setVisibility(View.GONE);
        }

        // Whatever the shelf state, an isStock value of "Y" hides the delete entry.
        if (itemList.get(position).isStock().equals("Y")) {
            textView4.setVisibility(View.GONE);
        }

        textView1.setOnClickListener(v -> {
            Intent intent = new Intent(context, BatchManagementActivity.class);
            // The raw shelf flag is passed on so the batch screen can tell which state it is
            // acting on.
            intent.putExtra("isShelf", isShelf);
            context.startActivity(intent);
        });

        textView2.setOnClickListener(v -> {
            String goodsNo = itemList.get(position).getGoodsNo();
            Intent intent = new Intent(context, GoodsPreActivity.class);
            intent.putExtra("goodsNo", goodsNo);
            context.startActivity(intent);
        });

        textView3.setOnClickListener(v -> {
            String goodsNo = itemList.get(position).getGoodsNo();
            String goodsName = itemList.get(position).getGoodsName();
            String img = itemList.get(position).getGoodsImg();
            Intent intent = new Intent(context, EvaluateManagementActivity.class);
            intent.putExtra("goodsNo", goodsNo);
            intent.putExtra("goodsName", goodsName);
            intent.putExtra("goodsImg", img);
            context.startActivity(intent);
        });

        textView4.setOnClickListener(v -> {
            confirmDelete(position, v);
        });

    }

    /**
     * A null or empty flag counts as off the shelf; only the exact value "1" means on the shelf.
     */
    private boolean isShelf(String isShelf){
        //判断是否上架
        return !TextUtils.isEmpty(isShelf) && isShelf.equals("1");
    }

    private void confirmDelete(int position, View view){
        // Goes straight to the delete confirmation.
        showDelDialog(position);
    }

    private void onShelfClick(String isShelf, int position, View view){
        // The same button takes an on-shelf item off the shelf but deletes an off-shelf item,
        // matching the labels set in onBindViewHolder.
        if (isShelf(isShelf)) {
            showShelfDialog(position, isShelf);
        } else {
            showDelDialog(position);
        }
    }

    /**
     * On-shelf items open the stock update screen and off-shelf items open the preview; both
     * receive goodsNo.
     */
    private void onStockClick(String isShelf, String goodsNo, View view){
        //判断是否上架
        if (isShelf(isShelf)) {
            //添加库存
            Intent intent = new Intent(context, GoodsStockUpdateActivity.class);
            intent.putExtra("goodsNo", goodsNo);
            context.startActivity(intent);
        } else {
            //预览商品
            Intent intent = new Intent(context, GoodsPreActivity.class);
            intent.putExtra("goodsNo", goodsNo);
            context.startActivity(intent);
        }
    }

    private void onRecomClick(String isShelf, String goodsNo, int position, String recomStatus, View view){
        // On-shelf items send a one-item recommend request using the status computed during
        // binding. Off-shelf items open the dialog for putting them on the shelf.
        if (isShelf(isShelf)) {
            //推荐或取消推荐
            List<String> goodsNos = new ArrayList<>();
            goodsNos.add(goodsNo);
            String shopId = itemList.get(position).getShopId();
            requestGoodsRecom(new RecomGoodsBatchVo(goodsNos, recomStatus, shopId));
        } else {
            //上架商品
            showShelfDialog(position, isShelf);
        }
    }

    private void requestForGoodsDel(String goodsNo) {
        goodsDeleteImple.goodsDelete(goodsNo);
    }

    private void requestGoodsRecom(RecomGoodsBatchVo vo) {
        //请求推荐
        recomGoodsBatchImple.recomGoodsBatch(vo);
    }

    private void requestGoodsShelf(GoodsShelfVo vo) {
        //请求上下架
        goodsShelfImple.goodsShelf(vo);
    }


    /**
     * Confirming runs deleteGoods; cancelling only closes the dialog.
     */
    private void showDelDialog(int position) {
        new CustomDialog3.Builder(context)
                .setMessage("是否删除此商品")
                .setPositiveButton("确认", (dialog, which) ->{
                    deleteGoods(position, dialog, which);
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    private void showShelfDialog(int position, String isShelf) {
        String title;
        String status;
        //判断当前商品属性
        if (isShelf(isShelf)) {
            title = "是否下架此商品";
            status = "0";
        } else {
            title = "是否上架此商品";
            status = "1";
        }
        //用户点击确认时
        new CustomDialog3.Builder(context)
                .setMessage(title)
                .setPositiveButton("确认", (dialog, which) ->{
                    updateShelf(position, status, dialog, which);
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create().show();

    }

    //删除商品
    private void deleteGoods(int position, DialogInterface dialog, int which){
        // The item number is read from the list when the user confirms, so it is taken from
        // whatever item holds that position at that moment.
        dialog.dismiss();
        //请求删除商品
        requestForGoodsDel(itemList.get(position).getGoodsNo());
    }

    //上下架
    private void updateShelf(int position, String status, DialogInterface dialog, int which){
        dialog.dismiss();
        // Builds a shelf request holding this one item number and the target status.
        List<String> goodsNos = new ArrayList<>();
        goodsNos.add(itemList.get(position).getGoodsNo());
        GoodsShelfVo vo = new GoodsShelfVo();
        vo.setShelf(status);
        vo.setGoodsNoList(goodsNos);
        //请求
        requestGoodsShelf(vo);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView pic;
        public TextView name;
        public TextView stock;
        public TextView amount;
        public ImageView label;

        public LinearLayout menuLayout1;
        public LinearLayout menuLayout2;
        public LinearLayout menuLayout3;

        public LinearLayout menuLayout4;

        public TextView menuText1;
        public TextView menuText2;
        public TextView menuText3;

        /**
         * Captured from the layout when the holder is created, so that off-shelf binding can
         * restore the default look after recommend styling.
         */
        private final ColorStateList menuText3Colors;
        private final Drawable menuText3Background;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.item_goods_on_sale_iv_pic);
            name = itemView.findViewById(R.id.item_goods_on_sale_tv_name);
            stock = itemView.findViewById(R.id.item_goods_on_sale_tv_stock);
            amount = itemView.findViewById(R.id.item_goods_on_sale_tv_amount);
            label = itemView.findViewById(R.id.item_goods_on_sale_iv_label);

            menuLayout1 = itemView.findViewById(R.id.item_goods_on_sale_ll1);
            menuLayout2 = itemView.findViewById(R.id.item_goods_on_sale_ll2);
            menuLayout3 = itemView.findViewById(R.id.item_goods_on_sale_ll3);

            menuLayout4 = itemView.findViewById(R.id.item_goods_on_sale_ll4);

            menuText1 = itemView.findViewById(R.id.item_goods_on_sale_tv2);
            menuText2 = itemView.findViewById(R.id.item_goods_on_sale_tv3);
            menuText3 = itemView.findViewById(R.id.item_goods_on_sale_tv4);
            menuText3Colors = menuText3.getTextColors();
            menuText3Background = menuText3.getBackground();

        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    /**
     * Presenter errors are shown directly as a toast.
     */
    @Override
    public void showError(String e) {
        ToastUtils.showToast(context, e);
    }

    @Override
    public void getData(GoodsShelfModel model) {
        // Any code other than "0" shows the server message and skips the refresh; the recommend
        // and delete overloads below follow the same rule.
        if (!"0".equals(model.getCode())) {
            ToastUtils.showToast(context, model.getMessage());
            return;
        }

        if (null != onRefreshListener) {
            onRefreshListener.onRefresh();
        }
    }

    /**
     * 设置点击回调接口
     */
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

    @Override
    public void getData(RecomGoodsBatchModel model) {
        if (!"0".equals(model.getCode())) {
            ToastUtils.showToast(context, model.getMessage());
            return;
        }

        if (null != onRefreshListener) {
            onRefreshListener.onRefresh();
        }
    }

    @Override
    public void getData(GoodsDeleteModel model) {
        if (!"0".equals(model.getCode())) {
            ToastUtils.showToast(context, model.getMessage());
            return;
        }

        if (null != onRefreshListener) {
            onRefreshListener.onRefresh();
        }
    }
}
