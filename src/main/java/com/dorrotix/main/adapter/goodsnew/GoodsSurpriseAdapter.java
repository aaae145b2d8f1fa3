/*
 * Displays the shop's surprise goods as a RecyclerView list and lets the user edit stock, toggle
 * the shelf state, view evaluations or delete a goods item from each row. The adapter is the
 * callback target of two presenters, GoodsShelfImple for shelf changes and SurpriseGoodsDelImple
 * for deletion. A confirmation dialog starts each request, and the matching getData overload
 * either toasts the server message or posts a GOODS_UPDATE_SUCC EventBus event and calls the
 * refresh listener. A single PopupWindow held in a field serves as the "more" menu for every row.
 * OnMenuClick shows that window next to the tapped view and then rebinds its buttons to the tapped
 * row's position.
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
import com.dorrotix.main.activity.goodsnew.BatchManagementActivity;
import com.dorrotix.main.activity.goodsnew.stock.GoodsStockUpdateActivity;
import com.dorrotix.main.dialog.CustomDialog3;
import com.dorrotix.main.http.LogTools;
import com.dorrotix.main.model.enumE.ActivityType;
import com.dorrotix.main.model.enumE.MyEventBusEvent;
import com.dorrotix.main.model.goods.GoodsShelfModel;
import com.dorrotix.main.model.goods.GoodsShelfVo;
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsDelModel;
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsPageModel;
import com.dorrotix.main.presenter.goods.shelf.GoodsShelfImple;
import com.dorrotix.main.presenter.goods.shelf.GoodsShelfListener;
import com.dorrotix.main.presenter.goods.surprise.del.SurpriseGoodsDelImple;
import com.dorrotix.main.presenter.goods.surprise.del.SurpriseGoodsDelListener;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.DisplayUtil;
import com.dorrotix.main.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class GoodsSurpriseAdapter extends RecyclerView.Adapter<GoodsSurpriseAdapter.ViewHolder> implements GoodsShelfListener, SurpriseGoodsDelListener {
    private Context context;
    /**
     * Kept by reference from the constructor, not copied, so the caller must notify the adapter
     * after changing it.
     */
    private List<SurpriseGoodsPageModel.Data.X> itemList;
    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;
    /**
     * Replaced every time onCreateViewHolder runs, so all rows share whichever window was created
     * last; OnMenuClick reads the field at click time.
     */
    private PopupWindow popupView;
    /**
     * Both presenters are built with this adapter as their listener, so their results come back
     * through the getData overloads and showError below.
     */
    private GoodsShelfImple goodsShelfImple;
    private SurpriseGoodsDelImple goodsDeleteImple;


    //实例化
    public GoodsSurpriseAdapter(Context context, List<SurpriseGoodsPageModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;
        this.goodsShelfImple = new GoodsShelfImple(context,this);
        this.goodsDeleteImple = new SurpriseGoodsDelImple(context,this);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView picture;   //图片
        public TextView nameView;  //名称
        public TextView stockView;  //库存
        public TextView amountView;  //金额(价格)
        TextView shelfOnOffButton;  //上下架操作
        LinearLayout menuButton;  //更多操作的点击框
        LinearLayout blankLayout1;
        LinearLayout stockButtonLayout;
        LinearLayout blankLayout2;


        //实例化
        public ViewHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.item_goods_platform_iv_pic);
            nameView = view.findViewById(R.id.item_goods_platform_tv_name);
            stockView = view.findViewById(R.id.item_goods_platform_tv_stock);
            amountView = view.findViewById(R.id.item_goods_platform_tv_amount);
            menuButton = view.findViewById(R.id.item_goods_platform_ll1);
            blankLayout1 = view.findViewById(R.id.item_goods_platform_ll2);
            stockButtonLayout = view.findViewById(R.id.item_goods_platform_ll3);
            blankLayout2 = view.findViewById(R.id.item_goods_platform_ll4);
            shelfOnOffButton = view.findViewById(R.id.item_goods_platform_tv_shelf);

        }
    }



    @Override
    public int getItemCount() {
        // One row per list entry; an empty list gives an empty RecyclerView.
        return itemList.size();
    }


    // 设置点击事件监听器的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // 设置刷新监听器的方法
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }


    // 数据的绑定
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //商品名称
        String goodsName = itemList.get(position).getGoodsName();
        //商品编号
        String goodsNo = itemList.get(position).getGoodsNo();
        //商品图片
        String goodsImg = itemList.get(position).getGoodsImg();
        //商品库存
        int goodsStock = itemList.get(position).getGoodsStock();
        //商品状态(0:下架 1:上架)
        String shelf = itemList.get(position).isShelf();
        //价格
        double shopDiscount = itemList.get(position).getShopDiscount();

        //赋值
        holder.nameView.setText(goodsName);
        holder.stockView.setText("库存："+goodsStock);
        // The row price is the shop discount, formatted by CommUtil before the "¥" prefix is
        // added.
        holder.amountView.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(shopDiscount)));
        Glide.with(context)
                .load(goodsImg)  // 图片的网络地址
                .into(holder.picture);




        // The position is captured when the row is bound, and the menu acts on that index when it
        // is tapped.
        holder.menuButton.setOnClickListener(new OnMenuClick(position));

        //空操作
        holder.blankLayout1.setOnClickListener(v->{

        });
        // Opens the stock editor for this row's goods number, captured at bind time.
        holder.stockButtonLayout.setOnClickListener(v->{
            openStockUpdate(goodsNo,v);
        });
        holder.blankLayout2.setOnClickListener(v->{
        });
        // Asks before toggling this row's shelf state; the dialog reads the current state from the
        // list when it opens.
        holder.shelfOnOffButton.setOnClickListener(v->{
            showShelfDialog(position);
        });



        //列表项的点击操作
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the bound position, not a fresh adapter position, to the outside
                    // listener.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });



    }

    // 创建视图
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_platform, parent, false);

        // Inflated without attaching to the parent, so the menu view is owned by the PopupWindow
        // alone.
        View poupView = LayoutInflater.from(context).inflate(R.layout.pop_layout_goods_menu, parent, false);
        // The final true makes the window focusable, so it takes key input and the back key can
        // dismiss it.
        popupView = new PopupWindow(poupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 使其可触摸
        popupView.setTouchable(true);
        // 设置允许在外点击消失
        popupView.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        return new ViewHolder(view);
    }


    //添加点击事件(此商品的操作栏)
    private void addListener(View view,int position){

        // The shelf state is read when the menu opens and handed to the batch page unchanged.
        String isShelf=itemList.get(position).isShelf();
        // 批量操作
        TextView button1 = view.findViewById(R.id.pop_tv1);
        // 商品评价
        TextView button2 = view.findViewById(R.id.pop_tv2);
        // 删除商品
        TextView button3 = view.findViewById(R.id.pop_tv3);
        TextView button4 = view.findViewById(R.id.pop_tv4);

        //隐藏此按钮
        button1.setVisibility(View.GONE);
        button4.setVisibility(View.GONE);
        button1.setText("批量操作");
        button2.setText("商品评价");
        button3.setText("删除商品");

        // setOnClickListener replaces the previous row's handler, so every menu button acts only
        // on the row that opened it last.
        button1.setOnClickListener(v->{openBatchManagement(isShelf,v);});

        button2.setOnClickListener(v->{openEvaluate(position,v);});

        button3.setOnClickListener(v->{onDeleteClick(position,v);});

    }


    //点击事件-批量操作
    private void openBatchManagement(String isShelf,View view) {
        Intent intent = new Intent(context, BatchManagementActivity.class);
        intent.putExtra("isShelf",isShelf);
        context.startActivity(intent);
    }


    //点击事件-商品评价(进入评价管理页)
    private void openEvaluate(int position,View view){
        String goodsNo = itemList.get(position).getGoodsNo();
        String goodsName = itemList.get(position).getGoodsName();
        String goodsImg = itemList.get(position).getGoodsImg();
        Intent intent = new Intent(context, EvaluateManagementActivity.class);
        intent.putExtra("goodsNo",goodsNo);
        intent.putExtra("goodsName",goodsName);
        intent.putExtra("goodsImg",goodsImg);
        context.startActivity(intent);
    }





    //点击事件-删除商品(弹出提示框)
    private void onDeleteClick(int position,View view){
        showDelDialog(position);       //删除操作
    }


    //点击事件-库存修改
    private void openStockUpdate(String goodsNo,View view ) {
        Intent intent = new Intent(context, GoodsStockUpdateActivity.class);
        intent.putExtra("goodsNo",goodsNo);
        // Marks the stock edit as a surprise goods edit for the target page.
        intent.putExtra("isSurprise",true);
        context.startActivity(intent);
    }



    //删除时的弹出框-提示是否删除此商品
    private void showDelDialog(int position) {
        new CustomDialog3.Builder(context)
                .setMessage("是否删除此商品")
                .setPositiveButton("确认", (dialog, which) -> onDeleteConfirmed(position, dialog, which))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create().show();
    }


    //删除操作
    private void onDeleteConfirmed(int position,DialogInterface dialog, int which) {
        dialog.dismiss();
        // The goods number is looked up by index when the user confirms, so it reflects the list
        // contents at that moment rather than when the dialog opened.
        requestForGoodsDel(itemList.get(position).getGoodsNo());
    }


    //调用接口-盲盒商品删除接口
    private void requestForGoodsDel(String goodsNo){
        // The shop id comes from the shared preferences key "shopId" and is sent with the goods
        // number.
        String shopId = SPUtils.getInstance().getString("shopId");

        goodsDeleteImple.surpriseGoodsDel(shopId,goodsNo);
    }

    //调用接口-商品上下架接口
    private void requestGoodsShelf(GoodsShelfVo goodsShelfVo){
        goodsShelfImple.goodsShelf(goodsShelfVo);
    }


    //上下架时的弹出框-提示是否上下架此商品
    private  void showShelfDialog(int position) {
        String isShelf = itemList.get(position).isShelf();
        // isShelf must be non-null because equals is called on it. For example, "1" gives the
        // take-down prompt and a target state "0", while "0" or any other value gives the put-up
        // prompt and "1".
        String message=isShelf.equals("1")?"是否下架此商品":"是否上架此商品";
        String typeShelf=isShelf.equals("1")?"0":"1";

        new CustomDialog3.Builder(context)
                .setMessage(message)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        //更改商品的上下架状态(0:下架 1:上架)
                        List<String> stringList = new ArrayList<>();
                        // The shelf request takes a list of goods numbers, and here it holds just
                        // this one row's number.
                        stringList.add(itemList.get(position).getGoodsNo());
                        GoodsShelfVo vo = new GoodsShelfVo();
                        vo.setShelf(typeShelf);
                        vo.setGoodsNoList(stringList);
                        // The result arrives asynchronously in getData(GoodsShelfModel).
                        requestGoodsShelf(vo);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }


    //上下架回调
    @Override
    public void getData(GoodsShelfModel model) {
        // Only code "0" counts as success; "0".equals also sends a null code to the toast path
        // without throwing.
        if(!"0".equals(model.getCode())){
            ToastUtils.showToast(context,model.getMessage());
            return;
        }
        //刷新页面
        EventBus.getDefault().post(new MyEventBusEvent(ActivityType.GOODS_UPDATE_SUCC.name()));
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    @Override
    public void getData(SurpriseGoodsDelModel model) {
        // Deletion uses the same success rule as the shelf callback: code "0" refreshes, and
        // anything else shows the server message.
        if(!"0".equals(model.getCode())){
            ToastUtils.showToast(context,model.getMessage());
            return;
        }
        //刷新页面
        EventBus.getDefault().post(new MyEventBusEvent(ActivityType.GOODS_UPDATE_SUCC.name()));
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }



    /**
     * Request start and finish are ignored, so no loading indicator is shown.
     */
    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void showError(String msg) {
        // Presenter errors are shown to the user as a toast.
        ToastUtils.showToast(context, msg);
    }

    // 定义刷新的方法
    public interface OnRefreshListener {
        void onRefresh();
    }


    //定义列表项的点击接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    //定义菜单的点击接口
    public class OnMenuClick implements View.OnClickListener{
        private int position;
        public OnMenuClick(int position){
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            int height = v.getHeight();
            int[] arr = new int[2];
            v.getLocationInWindow(arr);
            LogTools.d("TAG","点击的item的高度:"+v.getHeight()+"x值:"+arr[0]+"y值"+arr[1]);
            // Requires the context to be an Activity, since it is cast for the screen size. The
            // value is the distance from the row's top to the bottom of the screen.
            int i = DisplayUtil.getScreenHeight((Activity)context) - arr[1];
            // With less than 160dp below the row the menu opens upward. For example, a 2000px
            // screen with a row top at 1900px leaves 100px, which is below 160dp (480px at density
            // 3).
            if(i < DisplayUtil.dp2Px(context,160)){   //弹起
                // showAsDropDown anchors below the view, so subtracting the view height and 160dp
                // lifts the window to 160dp above the row's top. The x offset is a quarter of the
                // screen width minus 40dp, for example 1080/4 − 120 = 150px.
                popupView.showAsDropDown(v, DisplayUtil.getScreenWidth((Activity)context) / 4 - DisplayUtil.dp2Px(context,40), - (v.getHeight()) - DisplayUtil.dp2Px(context,160));
            }else{     //向下
                popupView.showAsDropDown(v, DisplayUtil.getScreenWidth((Activity)context) / 4 - DisplayUtil.dp2Px(context,40),0);
            }

            // The buttons are wired after the window is shown, using the window's current content
            // view.
            addListener(popupView.getContentView(),position);

        }
    }

}
