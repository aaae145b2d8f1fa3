/*
 * Lists evaluation entries with goods name and image, content, user, the day part of the date and
 * a star rating. The reply button opens a dialog. Submitting non-empty text sends the entry's
 * assessGoodsId and the reply through EvaluateReplyImple. EvaluateReplyImple reports back through
 * the EvaluateReplyListener methods this adapter implements, which show toasts. The details
 * button, or a row click when a listener is set, opens EvaluateDetailsActivity with the whole
 * entry map as a Serializable extra.
 */
package com.dorrotix.main.adapter.evaluate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.evaluate.EvaluateDetailsActivity;
import com.dorrotix.main.model.evaluate.EvaluateReplyModel;
import com.dorrotix.main.presenter.evaluate.reply.EvaluateReplyImple;
import com.dorrotix.main.presenter.evaluate.reply.EvaluateReplyListener;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.view.RatingBar;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价列表适配器
 */
public class EvaluateListAdapter extends RecyclerView.Adapter<EvaluateListAdapter.ViewHolder> implements EvaluateReplyListener {

    /**
     * AdapterView点击事件监听
     */
    private OnItemClickListener onItemClickListener;
    /**
     * One presenter instance handles all reply submissions from every row.
     */
    private EvaluateReplyImple evaluateReplyImple;
    /**
     * A single field shared by all rows and replaced on each bind, so it holds only the images of
     * the most recently bound row.
     */
    private List<Map<String, Object>> itemImageList;

    /**
     * 上下文
     */
    private Activity context;
    private List<Map<String, Object>> itemList;

    public EvaluateListAdapter(Activity context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
        // Passing this adapter as the listener routes reply results to getData and showError
        // below.
        evaluateReplyImple = new EvaluateReplyImple(context, this);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static interface OnItemClickListener {

        /**
         * RecyclerView 子项点击事件接口
         */
        void onItemClick(View view, int position);
    }

    /**
     * 绑定RecyclerView子项点击事件
     * @param onItemClickListener 监听参数
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Request start and finish show no progress indicator.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    /**
     * 显示提示信息
     * @param msg 信息内容
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * 评价回复结果
     */
    @Override
    public void getData(EvaluateReplyModel replyModel) {
        // Code "0" means the reply was posted; any other code shows the server's message instead.
        if (!"0".equals(replyModel.getCode())) {
            showToast(replyModel.getMessage());
            return;
        }

        showToast("发表成功");
    }

    /**
     * 显示提示信息
     * @param msg 信息内容
     */
    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 提交评价回复请求
     */
    private void requestForEvaluateReply(Map<String, Object> params) {
        evaluateReplyImple.evaluateReply(params);
    }

    /**
     * 提交评价商家回复
     */
    private void showDialog(int assessGoodsId) {
        // A new dialog is built on every reply click, each bound to that row's assessGoodsId.
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // The screen size read here is used below to set the dialog width.
        int screenWidth = context.getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = context.getWindowManager().getDefaultDisplay().getHeight();

        // 导入回复布局视图
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_evaluate_reply, null);

        // 提交回复按钮事件
        final EditText contentEditText = (EditText) contentView.findViewById(R.id.dialog_evaluate_reply_et_content);
        Button btn = (Button) contentView.findViewById(R.id.dialog_evaluate_reply_btn_submit);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Input is trimmed, so text made only of spaces counts as empty and the dialog
                // stays open.
                String content = contentEditText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入回复");
                    return;
                }

                Map<String, Object> params = new HashMap<String, Object>();
                params.put("assessGoodsId", assessGoodsId);
                params.put("reply", content);

                // The dialog closes right after the request is sent, before any result; success or
                // failure arrives later as a toast through getData or showError.
                requestForEvaluateReply(params);
                dialog.dismiss();
            }
        });

        // The content view is set before the window attributes are changed, so the sizing applies
        // to the final layout.
        dialog.setContentView(contentView);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is the screen width minus 200 pixels; for example, 1080 becomes 880.
        lp.width = screenWidth - 200; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.x = 0; //新位置X坐标
        lp.y = 0; //新位置Y坐标
        dialogWindow.setAttributes(lp);

        dialog.show();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Replaced on every bind, so rows do not add to one another's image entries.
        itemImageList = new ArrayList<>();
        String username = (String)itemList.get(position).get("username");
        // These casts unbox map values, so a missing assessGoodsId or goodsAssess throws, and a
        // wrong type throws ClassCastException.
        final int assessGoodsId = (int) itemList.get(position).get("assessGoodsId");
        final String goodsName = (String) itemList.get(position).get("goodsName");
        final String goodsImage = (String) itemList.get(position).get("goodsImg");
        final String content = (String) itemList.get(position).get("content");
        String createDate = (String) itemList.get(position).get("createDate");
        int goodsAssess = (int) itemList.get(position).get("goodsAssess");

        // Always builds three entries from img1 to img3, even when a key is absent and its value
        // is null.
        List<String> imageList = new ArrayList<>();
        String img1 = (String)itemList.get(position).get("img1");
        String img2 = (String)itemList.get(position).get("img2");
        String img3 = (String)itemList.get(position).get("img3");
        imageList.add(img1);
        imageList.add(img2);
        imageList.add(img3);
        for (String imageUrl : imageList) {
            Map<String, Object> item = new HashMap<>();
            item.put("img", imageUrl);
            itemImageList.add(item);
        }

        viewHolder.goodsNameText.setText("商品名：" + goodsName);
        viewHolder.contentText.setText("评价内容：" + content);
        // The username is passed through CommUtil.addUser before display.
        viewHolder.usernameText.setText("收货人：" + CommUtil.addUser(username));
        // Shows only the text before the first space, so a value of "A B" displays "A"; a value
        // with no space is shown whole, and a null value throws.
        viewHolder.timeText.setText(createDate.split(" ")[0]);
        Glide.with(context).load(goodsImage).into(viewHolder.picImage);
        // The integer score is converted to a float for the star display.
        viewHolder.ratingBar.setStar(Float.valueOf(goodsAssess));

        // 回复按钮点击事件
        viewHolder.replyText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the reply dialog for this row's evaluation id, captured when the row was
                // bound.
                showDialog(assessGoodsId);
            }
        });

        // 详情按钮点击事件
        viewHolder.detailsText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EvaluateDetailsActivity.class);
                // The whole entry map from the bound position is passed as the extra, so it must
                // be serializable.
                intent.putExtra("itemMap", (Serializable) itemList.get(position));
                context.startActivity(intent);
            }
        });

        // 设置子项点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A row click opens the details only when a listener is set, and it opens the
                // details before the listener is notified.
                if (onItemClickListener != null) {
                    Intent intent = new Intent(context, EvaluateDetailsActivity.class);
                    intent.putExtra("itemMap", (Serializable) itemList.get(position));
                    context.startActivity(intent);

                    onItemClickListener.onItemClick(viewHolder.itemView,position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row view is inflated without attaching it, with the parent's layout params, so the
        // RecyclerView can add it.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_evaluate_list, viewGroup, false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView usernameText;
        public TextView goodsNameText;
        public TextView contentText;
        public TextView replyText;
        public TextView detailsText;
        public TextView timeText;
        public RatingBar ratingBar;
        public ImageView picImage;

        public ViewHolder(View itemView) {
            super(itemView);

            usernameText = (TextView) itemView.findViewById(R.id.item_evaluate_list_tv_username);
            goodsNameText = (TextView) itemView.findViewById(R.id.item_evaluate_list_tv_name);
            contentText = (TextView) itemView.findViewById(R.id.item_evaluate_list_tv_content);
            replyText = (TextView) itemView.findViewById(R.id.item_evaluate_list_tv_reply);
            detailsText = (TextView) itemView.findViewById(R.id.item_evaluate_list_tv_details);
            timeText = (TextView) itemView.findViewById(R.id.item_evaluate_list_tv_time);
            ratingBar = (RatingBar) itemView.findViewById(R.id.item_evaluate_list_rating_bar);
            picImage = (ImageView) itemView.findViewById(R.id.item_evaluate_list_iv_pic);
        }
    }
}
