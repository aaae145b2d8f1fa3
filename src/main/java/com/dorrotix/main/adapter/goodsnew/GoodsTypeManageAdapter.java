/*
 * Shows goods types in a list where each row has a menu for renaming or deleting that type, and
 * sends those edits to the update and delete presenters built in the constructor. Tapping a row's
 * menu icon runs OnMenuClick, which positions the shared popupView and binds its two options
 * through addListener. An option opens either a rename dialog or a delete confirmation, and
 * confirming it reaches the matching requestFor method. The presenters report back through the
 * getData overloads, which call onRefresh only when the result code is "0". popupView is created
 * in onCreateViewHolder, so a menu tap only works after at least one row has been created, and
 * context must be an Activity because the popup is placed using the screen size.
 */
package com.dorrotix.main.adapter.goodsnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.dialog.CustomDialog;
import com.dorrotix.main.http.LogTools;
import com.dorrotix.main.model.goods.type.GoodsTypeDeleteModel;
import com.dorrotix.main.model.goods.type.GoodsTypeListModel;
import com.dorrotix.main.model.goods.type.GoodsTypeUpdateModel;
import com.dorrotix.main.presenter.goods.type.del.GoodsTypeDeleteImple;
import com.dorrotix.main.presenter.goods.type.del.GoodsTypeDeleteListener;
import com.dorrotix.main.presenter.goods.type.update.GoodsTypeUpdateImple;
import com.dorrotix.main.presenter.goods.type.update.GoodsTypeUpdateListener;
import com.dorrotix.main.util.DisplayUtil;
import com.dorrotix.main.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsTypeManageAdapter extends RecyclerView.Adapter<GoodsTypeManageAdapter.ViewHolder> implements GoodsTypeDeleteListener,GoodsTypeUpdateListener {

    private Context context;
    private List<GoodsTypeListModel.Data> itemList;
    private OnItemClickListener onItemClickListener;
    private OnRefresh onRefresh;
    private boolean stock;
    private GoodsTypeDeleteImple goodsTypeDeleteImple;
    private GoodsTypeUpdateImple goodsTypeUpdateImple;
    /**
     * Holds the popup built by the most recent onCreateViewHolder call; every row's menu shows
     * this one window and rebinds its options before use.
     */
    private PopupWindow popupView;

    public GoodsTypeManageAdapter(Context context, List<GoodsTypeListModel.Data> itemList) {
        this.context = context;
        this.itemList = itemList;
        // Passing this as the listener routes each presenter's results back into the matching
        // getData overload below.
        goodsTypeDeleteImple = new GoodsTypeDeleteImple(context, this);
        goodsTypeUpdateImple=new GoodsTypeUpdateImple(context,this);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivMenu;
        public TextView tvSelect;

        public ViewHolder(View v) {
            super(v);

            ivMenu = v.findViewById(R.id.item_gtl_iv_menu);
            tvSelect = v.findViewById(R.id.item_gtl_tv_select);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRefresh {
        void onRefresh();
    }

    /**
     * Holds the row index fixed when the row is bound and uses it later to pick which type the
     * popup's options act on.
     */
    public class OnMenuClick implements View.OnClickListener {

        private int position;

        public OnMenuClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            int btDisHeight = v.getHeight();
            int[] location = new int[2];
            v.getLocationInWindow(location);
            LogTools.d("TAG", "点击的item的高度:" + btDisHeight + "x值:" + location[0] + "y值" + location[1]);
            // Opens the popup upward when less than the 160 margin (M) is left below the anchor's
            // top. For example, with a screen height of 1920, an anchor top at 1700 and M of 480,
            // 220 < 480, so the y offset is -height - M. That moves the popup from below the
            // anchor to M above its top.
            if (DisplayUtil.getScreenHeight(((Activity) context)) - location[1] < DisplayUtil.dp2Px(context, 160)) {
                // The x offset is a fifth of the screen width minus the 80 value. With a width of
                // 1080 and 240 for that value, 216 - 240 gives -24, a small shift to the left.
                popupView.showAsDropDown(v, DisplayUtil.getScreenWidth((Activity) context) / 5 - DisplayUtil.dp2Px(context, 80), -v.getHeight() - DisplayUtil.dp2Px(context, 160));
            } else {
                popupView.showAsDropDown(v, DisplayUtil.getScreenWidth((Activity) context) / 5 - DisplayUtil.dp2Px(context, 80), 0);
            }
            // Rebinds the option listeners on every tap, because the shared popup content would
            // otherwise still act on the previously tapped row's type.
            addListener(popupView.getContentView(), position);
        }
    }

    @Override
    public GoodsTypeManageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_type_manage_new,
                parent, false);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_layout_goods_menu, parent, false);
//        PopupWindow View
        popupView = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
//        点击外部和返回键也可以dismiss弹框
        popupView.setTouchable(true);
        popupView.setOutsideTouchable(true);
        // The empty BitmapDrawable gives the popup a background, which some platform levels
        // require before outside touches dismiss the window.
        popupView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        return new GoodsTypeManageAdapter.ViewHolder(holderView);
    }

    private void addListener(View view, int position) {

        TextView tv1 = view.findViewById(R.id.pop_tv1);
        TextView tv2 = view.findViewById(R.id.pop_tv2);
        TextView tv3 = view.findViewById(R.id.pop_tv3);
        TextView tv4 = view.findViewById(R.id.pop_tv4);

        // The menu layout has four slots, but this list offers only two actions, so the last two
        // are hidden each time.
        tv3.setVisibility(View.GONE);
        tv4.setVisibility(View.GONE);

        tv1.setText("重命名");
        tv2.setText("删除");

        // Reads the id from itemList at the position captured when the row was bound, when the
        // menu is tapped rather than when an option is clicked.
        long typeId = itemList.get(position).getGoodsTypeId();

        tv1.setOnClickListener(v -> onRenameClick(typeId, v));

        tv2.setOnClickListener(v -> onDeleteClick(typeId, v));
    }

    /**
     * 重命名
     *
     * @param typeId id
     * @param view
     */
    private void onRenameClick(long typeId, View view) {

        popupView.dismiss();
        showRenameDialog(typeId);
    }

    /**
     * 删除
     *
     * @param typeId id
     * @param view
     */
    private void onDeleteClick(long typeId, View view) {

        popupView.dismiss();
        showDelTypeDialog(typeId);
    }

    /**
     * Inflates a new dialog on every call, so the name field always starts empty rather than
     * holding the current type name.
     */
    private void showRenameDialog(Long typeId) {
        Dialog dlg = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_type_add, null);

        TextView cancel = view.findViewById(R.id.dialog_gta_tv_cancel);
        TextView confirm = view.findViewById(R.id.dialog_gta_tv_confirm);
        EditText etTypeName = view.findViewById(R.id.dialog_gta_et_type_name);

        cancel.setOnClickListener(v -> dlg.dismiss());

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String typeName = etTypeName.getText().toString().trim();
                // A name that is empty after trimming leaves the dialog open with a toast, and no
                // request is sent.
                if (TextUtils.isEmpty(typeName)) {
                    ToastUtils.showToast(context, "请输入类型名称");
                    return;
                }
                dlg.dismiss();
                Map<String, Object> reqMap = new HashMap<>();
                // These two keys form the whole update body sent to the update presenter.
                reqMap.put("goodsTypeId", typeId);
                reqMap.put("goodsTypeName", typeName);
                requestForGoodsTypeUpdate(reqMap);
            }
        });
//       将布局设置给Dialog
        dlg.setContentView(view);
//       获取Dialog所在的窗体
        Window dialogWindow = dlg.getWindow();
//       设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
//       获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Spreads the dialog across the full window width at its content height, centred by the
        // gravity set above.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.x = 0;
        lp.y = 0;
//       将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dlg.show();//显示对话框
    }

    private void showDelTypeDialog(Long typeId) {
        new CustomDialog.Builder(context)
                .setMessage("确认删除此分类？")
                .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss())
                .setPositiveButton("确定", (dialog2, which) -> onDeleteConfirm(typeId, dialog2, which))
                .create().show();
    }

    private void onDeleteConfirm(Long typeId, DialogInterface dialog, int which) {
        dialog.dismiss();

        requestForGoodsTypeDelete(typeId);
    }


    /**
     * 删除分类
     *
     * @param typeId
     */
    private void requestForGoodsTypeDelete(Long typeId) {
        goodsTypeDeleteImple.goodsTypeDelete(typeId);
    }
    /**
     * 更新分类
     *
     * @param reqMap
     */
    private void requestForGoodsTypeUpdate(Map<String, Object> reqMap) {
        goodsTypeUpdateImple.goodsTypeUpdate(reqMap);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public void onBindViewHolder(GoodsTypeManageAdapter.ViewHolder holder, final int position) {

        String type = itemList.get(position).getGoodsTypeName();

        holder.tvSelect.setText(type);

        // A new OnMenuClick is created on each bind so the captured position matches the row's
        // current binding.
        holder.ivMenu.setOnClickListener(new OnMenuClick(position));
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
    public void getData(GoodsTypeDeleteModel goodsTypeDeleteModel) {

        // Any code other than "0" shows the server message and skips the refresh, so the list
        // keeps its old contents.
        if (!"0".equals(goodsTypeDeleteModel.getCode())) {
            ToastUtils.showToast(context, goodsTypeDeleteModel.getMessage());
            return;
        }
        //刷新
        if (onRefresh != null) {
            onRefresh.onRefresh();
        }
    }
    @Override
    public void getData(GoodsTypeUpdateModel goodsTypeUpdateModel) {
        // Same rule as the delete result: only "0" counts as success and triggers a refresh.
        if (!"0".equals(goodsTypeUpdateModel.getCode())) {
            ToastUtils.showToast(context, goodsTypeUpdateModel.getMessage());
            return;
        }
        //刷新
        if (onRefresh != null) {
            onRefresh.onRefresh();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnRefresh(OnRefresh listener) {
        this.onRefresh = listener;
    }

    public void setStock(boolean stock) {

        this.stock = stock;
    }

    /**
     * These three callbacks are required by the listener interfaces. Here, request start, finish
     * and errors produce no UI.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void showError(String error) {

    }
}
