/*
 * Lists goods as rows with name, stock, a price or price range, and four menu buttons, and runs
 * the follow-up actions itself. The first button opens a popup offering preview, reviews and edit;
 * the third opens stock editing; the fourth asks for confirmation and then sends a delete request.
 * Edit goes straight to the create screen for stock goods; for other goods a bottom sheet chooses
 * between full edit and picture update. The adapter is its own listener for the delete and shelf
 * presenters: a result code of "0" triggers onRefresh so the owner can reload, and any other code
 * shows the server message. One PopupWindow field is shared by all rows and replaced whenever a
 * holder is created.
 */
package com.dorrotix.main.adapter.goodsnew;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.evaluate.EvaluateManagementActivity;
import com.dorrotix.main.activity.goodsnew.GoodsCreateActivity;
import com.dorrotix.main.activity.goodsnew.GoodsPicUpdateActivity;
import com.dorrotix.main.activity.goodsnew.GoodsPreActivity;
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

public class GoodsIntegralAdapter extends RecyclerView.Adapter<GoodsIntegralAdapter.ViewHolder>
        implements GoodsShelfListener, GoodsDeleteListener {

    /**
     * Held by reference; each bind, menu action and delete looks items up in it by position.
     */
    private List<GoodsListModel.Data.GoodsItem> itemList;
    /**
     * An Activity rather than a plain Context, so the adapter can start screens with startActivity
     * and show dialogs, which need an activity window.
     */
    private Activity context;
    private OnItemClickListener onItemClickListener;
    /**
     * Replaced on every onCreateViewHolder call, so every row's menu button shows the most
     * recently created popup.
     */
    private PopupWindow popupView;
    /**
     * Both presenters get this adapter as their listener, so their results come back through the
     * getData overloads and showError.
     */
    private GoodsShelfImple goodsShelfImple;
    private GoodsDeleteImple goodsDeleteImple;
    /**
     * Optional; it is called only after a shelf or delete request returns code "0".
     */
    private OnRefreshListener onRefreshListener;

    public GoodsIntegralAdapter(Activity context, List<GoodsListModel.Data.GoodsItem> itemList){
        this.context = context;
        this.itemList = itemList;

        goodsShelfImple = new GoodsShelfImple(context, this);
        goodsDeleteImple = new GoodsDeleteImple(context, this);
    }

    /**
     * Rebinds the popup's entries to the clicked row every time the popup is shown. Because all
     * rows share one popup view, these listeners replace those set for the previously clicked row.
     */
    private void addListener(View view, final int position){
        itemList.get(position).isShelf();
        TextView tv1 = view.findViewById(R.id.pop_tv1);
        TextView tv2 = view.findViewById(R.id.pop_tv2);
        TextView tv3 = view.findViewById(R.id.pop_tv3);
        View v4 = view.findViewById(R.id.pop_tv4);
        // The shared menu layout has a fourth entry, which this adapter hides so that only three
        // actions appear.
        v4.setVisibility(View.GONE);

        tv1.setText("预览商品");
        tv2.setText("商品评价");
        tv3.setText("编辑商品");

        // Each lambda captures this row's position, so the entries act on the item whose menu
        // button opened the popup.
        tv1.setOnClickListener(v -> openPreview(position, v));

        tv2.setOnClickListener(v -> openEvaluate(position, v));

        tv3.setOnClickListener(v -> onEditClick(position, v));
    }

    /**
     * The preview screen receives only the goods number under the key "goodsNo".
     */
    private void openPreview(int position, View view){
        String goodsNo = itemList.get(position).getGoodsNo();
        Intent intent = new Intent(context, GoodsPreActivity.class);
        intent.putExtra("goodsNo", goodsNo);
        context.startActivity(intent);
    }

    /**
     * Passes the goods number, name and image URL as three extras to the review management screen.
     */
    private void openEvaluate(int position, View view){
        String goodsNo = itemList.get(position).getGoodsNo();
        String goodsName = itemList.get(position).getGoodsName();
        String goodsImg = itemList.get(position).getGoodsImg();
        Intent intent = new Intent(context, EvaluateManagementActivity.class);
        intent.putExtra("goodsNo", goodsNo);
        intent.putExtra("goodsName", goodsName);
        intent.putExtra("goodsImg", goodsImg);
        context.startActivity(intent);
    }

    private void onEditClick(int position, View view){
        showGoodsUpdateDialog(position);
    }

    /**
     * Opens stock editing for the row's goods number; this is wired to the third row button, not
     * to the popup.
     */
    private void openStockUpdate(int position, View view){
        String goodsNo = itemList.get(position).getGoodsNo();
        Intent intent = new Intent(context, GoodsStockUpdateActivity.class);
        intent.putExtra("goodsNo", goodsNo);
        context.startActivity(intent);
    }

    private void onDeleteClick(int position, View view){
        showDelDialog(position);
    }

    /**
     * Dismisses the dialog before sending the request; the outcome arrives later in
     * getData(GoodsDeleteModel).
     */
    private void confirmDelete(int position, DialogInterface dialog, int which){
        dialog.dismiss();
        requestGoodsDel(itemList.get(position).getGoodsNo());
    }

    private void requestGoodsDel(String goodsNo){
        goodsDeleteImple.goodsDelete(goodsNo);
    }

    private void requestGoodsShelf(GoodsShelfVo goodsShelfVo){
        goodsShelfImple.goodsShelf(goodsShelfVo);
    }

    /**
     * Only the positive button sends anything; the negative button just closes the dialog.
     */
    private void showDelDialog(int position) {
        CustomDialog3.Builder builder = new CustomDialog3.Builder(context);
        builder.setMessage("是否确认删除该商品");
        builder.setPositiveButton("确认", (dialog, which) -> confirmDelete(position, dialog, which));
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * The choice depends on isStock: "Y" opens the create screen with goodsNo and goodsKind at
     * once and returns, and any other value shows the bottom sheet below.
     */
    private void showGoodsUpdateDialog(int position){
        String goodsNo = itemList.get(position).getGoodsNo();
        String goodsKind = itemList.get(position).getGoodsKind();
        if(itemList.get(position).isStock().equals("Y")){
            Intent intent = new Intent(context, GoodsCreateActivity.class);
            intent.putExtra("goodsNo", goodsNo);
            intent.putExtra("goodsKind", goodsKind);
            context.startActivity(intent);
            return;
        }
        // Inflated without a root because the dialog becomes its parent; its final width and
        // height come from the window attributes set below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_update_type, null);
        LinearLayout other = view.findViewById(R.id.dialog_ll_other);
        LinearLayout pic = view.findViewById(R.id.dialog_ll_pic);
        //声明Dlalog
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        //将layout初始化给Dialog
        dialog.setContentView(view);
        //初始化Window
        Window window = dialog.getWindow();
        // Bottom gravity combined with MATCH_PARENT width makes the dialog a full-width sheet
        // along the lower screen edge.
        window.setGravity(Gravity.BOTTOM);
        //设置Dialog相关属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置Dialog宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With gravity set, x and y are offsets from that edge, so zero keeps the sheet flush
        // against it.
        lp.x = 0;   //设置Dialog所在位置到屏幕x轴距离
        lp.y = 0;   //设置Dialog所在位置到屏幕y轴距离
        window.setAttributes(lp);
        //显示
        dialog.show();
        //dialog监听
        other.setOnClickListener(v -> openCreate(dialog, goodsNo, goodsKind, v));
        pic.setOnClickListener(v -> openPicUpdate(dialog, goodsNo, goodsKind, v));
    }

    /**
     * Flips the shelf state: an item whose isShelf is "1" gets the take-down prompt and a request
     * with shelf "0", and any other value gets the put-up prompt and shelf "1".
     */
    private void showShelfDialog(int position){
        String shelf = itemList.get(position).isShelf();
        String msg = shelf.equals("1")?"是否下架此商品":"是否上架此商品";
        String finalShelf = shelf.equals("1")?"0":"1";
        CustomDialog3.Builder builder = new CustomDialog3.Builder(context);
        builder.setMessage(msg);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The request carries a list of goods numbers, so the single item is wrapped in a
                // one-element list.
                List<String> goods = new ArrayList<>();
                goods.add(itemList.get(position).getGoodsNo());
                GoodsShelfVo vo = new GoodsShelfVo();
                vo.setShelf(finalShelf);
                vo.setGoodsNoList(goods);
                requestGoodsShelf(vo);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Dismisses the bottom sheet first, then opens the full edit screen with the same two extras
     * used for stock goods.
     */
    private void openCreate(Dialog dialog, String goodsNo, String goodsKind, View view) {
        dialog.dismiss();
        Intent intent = new Intent(context, GoodsCreateActivity.class);
        intent.putExtra("goodsNo", goodsNo);
        intent.putExtra("goodsKind", goodsKind);
        context.startActivity(intent);
    }

    /**
     * Same extras as openCreate, but opens the picture update screen instead.
     */
    private void openPicUpdate(Dialog dialog, String goodsNo, String goodsKind, View view){
        dialog.dismiss();
        Intent intent = new Intent(context, GoodsPicUpdateActivity.class);
        intent.putExtra("goodsNo", goodsNo);
        intent.putExtra("goodsKind", goodsKind);
        context.startActivity(intent);
    }

    /**
     * "0".equals is written first so that a null code counts as a failure instead of throwing; on
     * failure the server message is toasted and no refresh happens.
     */
    @Override
    public void getData(GoodsShelfModel model) {
        if(!"0".equals(model.getCode())){
            ToastUtils.showToast(context, model.getMessage());
            return;
        }
        if(onRefreshListener != null){
            onRefreshListener.onRefresh();
        }
    }

    /**
     * Same rule as the shelf result: only code "0" triggers the owner's refresh.
     */
    @Override
    public void getData(GoodsDeleteModel model) {
        if(!"0".equals(model.getCode())){
            ToastUtils.showToast(context, model.getMessage());
            return;
        }
        if(onRefreshListener != null){
            onRefreshListener.onRefresh();
        }
    }

    /**
     * No loading indicator is shown around presenter requests.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    /**
     * Errors from either presenter are shown directly as a toast.
     */
    @Override
    public void showError(String error) {
        ToastUtils.showToast(context, error);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener){
        this.onRefreshListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        String goodsName = itemList.get(position).getGoodsName();
        String goodsImg = itemList.get(position).getGoodsImg();
        int goodsStock = itemList.get(position).getGoodsStock();
        itemList.get(position).getGoodsDiscount();
        String goodsDiscountSection = itemList.get(position).getGoodsDiscountSection();

        // a range with equal bounds is shown as a single price
        String[] amounts = goodsDiscountSection.split("-");
        // Example: "10-10" splits into ["10","10"] and collapses to "10", while "10-20" keeps its
        // full text and is passed whole to CommUtil.
        if(amounts[0].equals(amounts[1])){
            goodsDiscountSection = amounts[0];
        }

        holder.name.setText(goodsName);
        holder.stock.setText("库存："+goodsStock);
        holder.amount.setText("¥"+CommUtil.getCurrencyFormt(goodsDiscountSection));

        Glide.with(context).load(goodsImg).into(holder.pic);

        // OnMenuClick stores the bound position, which the popup entries later use to find the
        // item.
        holder.menu1.setOnClickListener(new OnMenuClick(position));
        holder.menu2.setOnClickListener(v -> {});
        holder.menu3.setOnClickListener(v -> openStockUpdate(position, v));
        // Deletion goes through a confirmation dialog before any request is sent.
        holder.menu4.setOnClickListener(v -> onDeleteClick(position, v));

        // Reports the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_integral,parent,false);
        ViewHolder viewHolder=new ViewHolder(v);

        // Inflated with the parent only for layout params; the view is not attached there but
        // handed to the PopupWindow.
        View popupView1 = LayoutInflater.from(context).inflate(R.layout.pop_layout_goods_menu, parent, false);

        // The final true makes the popup focusable, so it takes key input and can be closed with
        // back or an outside touch.
        popupView = new PopupWindow(popupView1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupView.setTouchable(true);
        popupView.setOutsideTouchable(true);
        // A background drawable, here with no bitmap, is set because older platform versions
        // ignore setOutsideTouchable when the popup has no background.
        popupView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));

        return viewHolder;
    }

    /**
     * Caches the row's text and image views plus the four menu button containers.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView pic;
        public TextView name;
        public TextView stock;
        public TextView amount;
        public LinearLayout menu1;
        public LinearLayout menu2;
        public LinearLayout menu3;
        public LinearLayout menu4;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            pic = itemView.findViewById(R.id.item_goods_integral_iv_pic);
            name = itemView.findViewById(R.id.item_goods_integral_tv_name);
            stock = itemView.findViewById(R.id.item_goods_integral_tv_stock);
            amount = itemView.findViewById(R.id.item_goods_integral_tv_amount);
            menu1 = itemView.findViewById(R.id.item_goods_integral_ll1);
            menu2 = itemView.findViewById(R.id.item_goods_integral_ll2);
            menu3 = itemView.findViewById(R.id.item_goods_integral_ll3);
            menu4 = itemView.findViewById(R.id.item_goods_integral_ll4);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRefreshListener{
        void onRefresh();
    }

    /**
     * An inner class so it can reach the shared popup and the Activity context.
     */
    public class OnMenuClick implements View.OnClickListener {

        private int position;

        public OnMenuClick(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The height is only written to the log; the placement below calls v.getHeight()
            // again.
            int h = v.getHeight();//获取点击的item的高度
            int[] location = new int[2];
            v.getLocationInWindow(location);//获取x,y的值

            LogTools.d("TAG", "点击的item的高度:" + h + "x值:" + location[0] + "y值" + location[1]);
            // Space left below the button's top edge. Example: on a 1920 px screen with the button
            // at y 1800, 120 px remain; at density 3, 160 dp is 480 px, so the popup is raised.
            int remainHeight = DisplayUtil.getScreenHeight(context) - location[1];
            if(remainHeight < DisplayUtil.dp2Px(context, 160)){
                // The x offset is a quarter of the screen width minus 40 dp, for example 1080/4 −
                // 120 = 150 px at density 3. A y offset of minus the view height minus 160 dp puts
                // the popup's top 160 dp above the button's top.
                popupView.showAsDropDown(v, DisplayUtil.getScreenWidth(context)/4-DisplayUtil.dp2Px(context,40), -v.getHeight() - DisplayUtil.dp2Px(context,160));
            }else{
                popupView.showAsDropDown(v, DisplayUtil.getScreenWidth(context)/4-DisplayUtil.dp2Px(context,40), 0);
            }
            // Entries are bound after showing, and because the popup content is shared they must
            // be rebound here for this row.
            addListener(popupView.getContentView(), position);
        }
    }
}
