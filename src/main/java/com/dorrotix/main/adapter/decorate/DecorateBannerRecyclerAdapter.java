/*
 * Edits a list of banner entries. Each row shows the banner image and its jump link, with controls
 * to delete the row, replace the picture, or set the link. Because HEAD_COUNT and FOOT_COUNT are
 * both zero and getItemViewType returns TYPE_CONTENT for every position, each adapter position is
 * the same as its index in itemList. Deleting and editing a link change itemList in place and
 * notify the RecyclerView; picture replacement and row taps are handed to listeners the host
 * registers. Link editing uses a single Dialog created in the constructor and reused for every
 * row.
 */
package com.dorrotix.main.adapter.decorate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.decorate.DecorateBannerModel;
import com.bumptech.glide.Glide;

import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

import view.RadiusCardView;

public class DecorateBannerRecyclerAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * These counts are added to the list size in getItemCount; with both at zero there are no
     * extra rows before or after the banners.
     */
    private static final int HEAD_COUNT = 0;
    private static final int FOOT_COUNT = 0;

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    private List<DecorateBannerModel> itemList;
    /**
     * One dialog is shared by all rows; showAddUrlDialog replaces its content view each time it
     * opens.
     */
    private Dialog dialog1;

    private OnItemClickListener onItemClickListener;
    private OnFootClickListener onFootClickListener;
    private OnUpdateItemClickListener onUpdateItemClickListener;
    private OnRefreshListener onRefreshListener;

    public DecorateBannerRecyclerAdapter(Activity activity, List<DecorateBannerModel> itemList) {
        this.activity = activity;
        this.itemList = itemList;
        dialog1 = new Dialog(activity, R.style.ActionSheetDialogStyle);
    }

    //ContentHolder点击
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnUpdateItemClickListener {
        void onUpdateItemClick(View view, int position);
    }

    public void setOnUpdateItemClickListener(OnUpdateItemClickListener onUpdateItemClickListener) {
        this.onUpdateItemClickListener = onUpdateItemClickListener;
    }

    public interface OnFootClickListener {
        void onFootClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnFootClickListener(OnFootClickListener listener) {
        this.onFootClickListener = listener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public int getContentSize() {
        return itemList.size();
    }

    @Override
    public int getItemCount() {
        // For example, 3 banners give 3 + 0 + 0 = 3 rows.
        return getContentSize() + HEAD_COUNT + FOOT_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        int contentSize = getContentSize();
        // While this always returns TYPE_CONTENT, onCreateViewHolder builds only ContentHolder,
        // and the HeadHolder and FootHolder branches of onBindViewHolder are not reached.
        return TYPE_CONTENT;
    }

    public boolean isHead(int position) {
        return false;
    }

    public boolean isFoot(int position) {
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {

        } else if (holder instanceof ContentHolder) {
            // position is used straight as a list index, which holds only because there is no
            // header row.
            String banner = itemList.get(position).getBanner();
            ContentHolder contentHolder = (ContentHolder) holder;
            // Visibility is set on every bind because holders are recycled; the link card is shown
            // and the goods card is hidden.
            contentHolder.urlCard.setVisibility(View.VISIBLE);
            contentHolder.goodsCard.setVisibility(View.GONE);
            String bannerUrl = itemList.get(position).getBannerUrl();
            // A non-empty link is written to urlText; an empty one clears it.
            if (!TextUtils.isEmpty(bannerUrl)) {
                contentHolder.urlText.setText(bannerUrl);
            } else {
                contentHolder.urlText.setText("");
            }
            Glide.with(activity).load(banner).into(contentHolder.picImage);

            contentHolder.deleteText.setOnClickListener(view -> {
                // The position is read at click time, not at bind time, so the delete hits the
                // row's current place in the list.
                removeItem(contentHolder.getAdapterPosition(), view);
            });

            contentHolder.changePicView.setOnClickListener(view -> {
                // This uses the position captured at bind time; after a delete,
                // notifyDataSetChanged rebinds every row and refreshes these captured positions.
                updateItem(holder, position, view);
            });

            contentHolder.urlCard.setOnClickListener(view -> {
                onAddUrlClick(position, view);
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                }
            });
        } else if (holder instanceof FootHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onFootClickListener != null) {
                        onFootClickListener.onFootClick(holder.itemView, position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_decorate_banner_rv, parent, false);
            return new ContentHolder(v);
        } else {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_decorate_banner_add, parent, false);
            return new FootHolder(v);
        }
    }

    private void removeItem(int position, View view) {
        // The last banner cannot be deleted, so the list always keeps at least one item. A tap
        // before the full rebind has laid the rows out again is ignored.
        if (itemList.size() > 1 && position != RecyclerView.NO_POSITION) {
            itemList.remove(position);
            // A full rebind is needed because removing an item shifts every later index. For
            // example, after index 0 of 3 is removed, the banner that was at index 2 is now at 1,
            // and its click handlers must be rebound with that position.
            notifyDataSetChanged();
        }
    }

    /**
     * Only forwards the row's view and position; the adapter does not change the picture or the
     * list here.
     */
    private void updateItem(@NonNull RecyclerView.ViewHolder holder, int position, View view) {
        if (onUpdateItemClickListener != null) {
            onUpdateItemClickListener.onUpdateItemClick(holder.itemView, position);
        }
    }

    private void onAddUrlClick(int position, View view) {
        showAddUrlDialog(position);
    }

    /**
     * Built from the add-row layout; the looked-up layout is not kept, and no listener is attached
     * here.
     */
    public class FootHolder extends RecyclerView.ViewHolder {
        public FootHolder(View itemView) {
            super(itemView);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.item_decorate_banner_add_rl);
        }
    }

    /**
     * Only the views that binding uses are kept as fields; the title and goods views are looked up
     * but held only as locals.
     */
    public class ContentHolder extends RecyclerView.ViewHolder {
        public ImageView picImage;
        public CardView goodsCard, urlCard;
        public TextView urlText, deleteText;
        public RadiusCardView changePicView;


        public ContentHolder(View itemView) {
            super(itemView);
            TextView titleText = itemView.findViewById(R.id.item_decorate_banner_tv_title);
            picImage = itemView.findViewById(R.id.item_decorate_banner_iv_pic);
            urlText = itemView.findViewById(R.id.item_decorate_banner_tv_url);
            deleteText = itemView.findViewById(R.id.item_decorate_banner_tv_del);
            changePicView = itemView.findViewById(R.id.item_decorate_banner_view_change_pic);
            goodsCard = itemView.findViewById(R.id.item_decorate_banner_cardview_goods);
            ImageView goodsImage = itemView.findViewById(R.id.item_decorate_banner_iv_goods_img);
            TextView goodsNameText = itemView.findViewById(R.id.item_decorate_banner_tv_goods_name);
            TextView goodsDisStockText = itemView.findViewById(R.id.item_decorate_banner_tv_discount);
            urlCard = itemView.findViewById(R.id.item_decorate_banner_cardview_url);
        }
    }

    public class HeadHolder extends RecyclerView.ViewHolder {
        public HeadHolder(View itemView) {
            super(itemView);
        }
    }

    private void dismissDialog(View view) {
        dialog1.dismiss();
    }

    /**
     * The input is trimmed first, so input of only spaces counts as empty: it shows the 请输入链接
     * toast and leaves the dialog open. Otherwise the dialog closes, the trimmed link is stored on
     * the model, and notifyItemChanged rebinds that single row so urlText shows the new link.
     */
    private void submitBannerUrl(EditText et_content, Integer position, View view) {
        String url = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("请输入链接");
            return;
        }
        dialog1.dismiss();
        itemList.get(position).setBannerUrl(url);
        notifyItemChanged(position);
    }

    /**
     * The view is inflated fresh on every call, so the field starts empty unless the row already
     * has a link. The dialog is then anchored full width at the bottom of the screen, and the
     * keyboard is raised on the field.
     */
    private void showAddUrlDialog(Integer position) {
        String bannerUrl = itemList.get(position).getBannerUrl();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_decorate_banner_url, null);

        TextView dialog_tv_title = view.findViewById(R.id.dialog_tv_title);
        ImageView dialog_iv_cancel = view.findViewById(R.id.dialog_iv_cancel);
        EditText et_content = view.findViewById(R.id.dialog_et_url);
        Button dialog_btn_submit = view.findViewById(R.id.dialog_btn_submit);//确定按钮

        if (!TextUtils.isEmpty(bannerUrl)) {
            et_content.setText(bannerUrl);
        }

        dialog1.setContentView(view);
        Window window = dialog1.getWindow();

        // Bottom gravity with MATCH_PARENT width, WRAP_CONTENT height and zero offsets makes the
        // dialog a full-width sheet along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        dialog1.show();

        // Clearing FLAG_ALT_FOCUSABLE_IM after show lets the EditText in this dialog receive focus
        // from the soft keyboard.
        dialog1.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        et_content.setFocusableInTouchMode(true);
        et_content.requestFocus();
        // showSoftInput is posted with a 1 ms delay so it runs after the dialog window has been
        // shown and the field has taken focus.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager manager = (InputMethodManager) et_content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(et_content, 0);
            }
        }, 1);

        dialog_tv_title.setText("滚动图跳转地址");
        dialog_iv_cancel.setOnClickListener(view1 -> dismissDialog(view1));
        // Both handlers are attached on every open, and the submit handler captures this row's
        // position, so the shared dialog always writes to the row that opened it.
        dialog_btn_submit.setOnClickListener(view1 -> submitBannerUrl(et_content, position, view1));
    }
}
