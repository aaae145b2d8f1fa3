/*
 * Lists goods for evaluation management: each map in itemList is bound to a row with image, name,
 * stock and a price whose source depends on the goods kind. The edit button opens
 * EvaluateDetailsActivity for that row's goodsNo with startActivityForResult, so the adapter holds
 * an Activity rather than a plain Context. Row taps go to an optional OnItemClickListener.
 * showDialog builds a centred reply dialog whose size comes from the screen dimensions.
 */
package com.dorrotix.main.adapter.evaluate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.evaluate.EvaluateDetailsActivity;
import com.dorrotix.main.model.enumE.GoodsKind;
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class EvaluateManagementAdapter extends RecyclerView.Adapter<EvaluateManagementAdapter.ViewHolder> {

    /**
     * Must be an Activity, because both startActivityForResult and getWindowManager are called on
     * it.
     */
    private Activity context;
    private List<Map<String, Object>> itemList;
    private OnItemClickListener onItemClickListener;

    public EvaluateManagementAdapter(Activity context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_management, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Casting to primitive double unboxes, so each of these keys must hold a Double: a missing
        // key throws NullPointerException and an Integer value throws ClassCastException.
        double goodsAmount = (double)itemList.get(position).get("goodsAmount");
        double goodsDiscount = (double)itemList.get(position).get("goodsDiscount");
        double goodsCost = (double)itemList.get(position).get("goodsCost");
        final String goodsNo = (String)itemList.get(position).get("goodsNo");
        String goodsImg = (String)itemList.get(position).get("goodsImg");
        String goodsName = (String)itemList.get(position).get("goodsName");
        String goodsKind = (String)itemList.get(position).get("goodsKind");
        // The same rule holds for goodsStock, which must be present and an Integer.
        int goodsStock = (int)itemList.get(position).get("goodsStock");
        String isShelf = (String)itemList.get(position).get("isShelf");

        holder.tvName.setText(goodsName);
        holder.tvStock.setText(String.format("库存：%s", goodsStock));
        // goodsKind must not be null, or equals throws. NORMAL shows goodsDiscount and hides the
        // kind tag, while INTEGRAL shows goodsCost and shows the tag. For any other value neither
        // branch runs, so tvKind and tvDiscount keep whatever a recycled holder last showed.
        if(goodsKind.equals(GoodsKind.NORMAL.name())){
            holder.tvKind.setVisibility(View.GONE);
            // For a goodsDiscount of 12.5 the formatter receives "12.5" from String.valueOf, and
            // its result is prefixed with the yuan sign.
            holder.tvDiscount.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(goodsDiscount))));
        }else if(goodsKind.equals(GoodsKind.INTEGRAL.name())){
            holder.tvKind.setVisibility(View.VISIBLE);
            holder.tvDiscount.setText(String.format("¥%s", CommUtil.getCurrencyFormt(String.valueOf(goodsCost))));
            holder.tvKind.setText("积分商品");
        }

        // Glide.with(Activity) ties the load to that Activity's lifecycle, so pending loads stop
        // when it is destroyed.
        Glide.with(context).load(goodsImg).into(holder.ivPic);
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EvaluateDetailsActivity.class);
                // The Activity gets request code 1 in onActivityResult. goodsNo is final so the
                // click handler can read it.
                intent.putExtra("goodsNo",goodsNo);
                context.startActivityForResult(intent, 1);
            }
        });
        //为每一个Item绑定监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPic;
        public TextView tvName,tvDiscount,tvKind,tvStock;
        public Button btnEdit;
        public ViewHolder(View view) {
            super(view);
            ivPic = (ImageView) view.findViewById(R.id.item_cm_iv_pic);
            ImageView ivLabel = (ImageView) view.findViewById(R.id.item_cm_iv_label);
            tvName = (TextView) view.findViewById(R.id.item_cm_tv_name);
            tvDiscount = (TextView) view.findViewById(R.id.item_cm_tv_discount);
            tvKind = (TextView) view.findViewById(R.id.item_cm_tv_kind);
            tvStock = (TextView) view.findViewById(R.id.item_cm_tv_stock);
            btnEdit = (Button) view.findViewById(R.id.item_cm_btn_edit);

        }
    }

    //自定义监听器
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Builds a dialog from dialog_evaluate_reply with the ActionSheetDialogStyle theme. Its size
     * comes from the default display in pixels, read before the layout is inflated.
     */
    private void showDialog(){
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        int height = context.getWindowManager().getDefaultDisplay().getHeight();
        // 把布局文件中的布局转换为View对象
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_evaluate_reply, null);
        //获取对应控件
        EditText et = (EditText) v.findViewById(R.id.dialog_evaluate_reply_et_content);
        // 获取提交按钮
        Button btnQuery = (Button) v.findViewById(R.id.dialog_evaluate_reply_btn_submit);
        btnQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.setContentView(v);
        // 获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        // 获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 窗口宽度为屏幕宽度减200
        lp.width = width - 200;
        // Height is half the screen plus 100 px, so a 1080 by 1920 screen gives a dialog 880 wide
        // and 1060 high.
        lp.height = height / 2 + 100;
        // With centre gravity, x and y of 0 mean no offset from the centre.
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        // 显示对话框
        dialog.show();
    }
}
