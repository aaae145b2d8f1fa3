/*
 * Shows the editable list of company banners followed by one trailing "add" tile, and sends banner
 * edits to the server. Each banner row shows its picture plus either a link card or a goods card;
 * the goods card is filled by an HTTP lookup made at bind time. Deletes, adds and updates go
 * through three presenter objects built in the constructor, which report back through this
 * adapter's getData overloads. On success the host's OnRefreshListener is asked to reload;
 * otherwise the server message is toasted. One Dialog instance is shared by the jump-type picker
 * and the link entry sheet, and the host receives row, footer, replace-picture and type-select
 * taps through listener interfaces.
 */
package com.dorrotix.main.adapter.decorate;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.config.decorate.DecorateGoodsCategoryActivity;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.OkHttpManager;
import com.dorrotix.main.model.decorate.DecorateBannerAddModel;
import com.dorrotix.main.model.decorate.DecorateBannerDelModel;
import com.dorrotix.main.model.decorate.DecorateBannerPageModel;
import com.dorrotix.main.model.decorate.DecorateBannerUpdateModel;
import com.dorrotix.main.model.decorate.DecorateBannerUpdateVo;
import com.dorrotix.main.model.goods.GoodsDetailsModel;
import com.dorrotix.main.presenter.decorate.banner.add.DecorateBannerAddImple;
import com.dorrotix.main.presenter.decorate.banner.add.DecorateBannerAddListener;
import com.dorrotix.main.presenter.decorate.banner.del.DecorateBannerDelImple;
import com.dorrotix.main.presenter.decorate.banner.del.DecorateBannerDelListener;
import com.dorrotix.main.presenter.decorate.banner.update.DecorateBannerUpdateImple;
import com.dorrotix.main.presenter.decorate.banner.update.DecorateBannerUpdateListener;
import com.dorrotix.base.utils.CommUtil;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.Call;

import view.RadiusCardView;

/**
 * 公司装修
 * 轮播图适配器
 */
public class DecorateCompanyBannerRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DecorateBannerDelListener, DecorateBannerAddListener, DecorateBannerUpdateListener {
    /**
     * Zero header rows and one footer row, so adapter position equals list index for every banner
     * row, and the footer sits just past the last banner.
     */
    private final static int HEAD_COUNT = 0;
    private final static int FOOT_COUNT = 1;

    /**
     * View types returned by getItemViewType; TYPE_HEAD is never produced while isHead returns
     * false.
     */
    private final static int TYPE_HEAD = 0;
    private final static int TYPE_CONTENT = 1;
    private final static int TYPE_FOOTER = 2;

    private OnItemClickListener onItemClickListener;
    private OnFootClickListener onFootClickListener;
    private OnUpdateItemClickListener onUpdateItemClickListener;
    private OnSelectTypeClickListener onSelectTypeClickListener;

    private Context context;
    private Dialog dialog;
    private OnRefreshListener onRefreshListener;

    /**
     * The constructor stores the caller's list itself, not a copy, and positions 0 to size-1 index
     * straight into it.
     */
    private List<DecorateBannerPageModel.DataBean.ListBean> itemList;
    private DecorateBannerDelImple decorateBannerDelImple;
    private DecorateBannerAddImple decorateBannerAddImple;
    private DecorateBannerUpdateImple decorateBannerUpdateImple;

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public interface OnFootClickListener {
        void onFootClick(View view, int pos);
    }

    public interface OnUpdateItemClickListener {
        void onUpdateItemClick(View view, int pos);
    }

    public interface OnSelectTypeClickListener {
        void onSelectTypeClick(View view, int pos);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * The presenters receive this adapter as their listener, so their results arrive in the
     * getData overloads and showError below; the dialog is created once here and reused by both
     * sheets.
     */
    public DecorateCompanyBannerRecyclerAdapter(Context context, List<DecorateBannerPageModel.DataBean.ListBean> list) {
        this.context = context;
        this.itemList = list;
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        decorateBannerDelImple = new DecorateBannerDelImple(context, this);
        decorateBannerAddImple = new DecorateBannerAddImple(context, this);
        decorateBannerUpdateImple = new DecorateBannerUpdateImple(context, this);
    }

    /**
     * Delete result: code "0" means success and triggers a host reload, and any other code shows
     * the server's message.
     */
    @Override
    public void getData(DecorateBannerDelModel model) {
        if ("0".equals(model.getCode())) {
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else {
            com.dorrotix.main.util.ToastUtils.showToast(context, model.getMessage());
        }
    }

    /**
     * Start and finish callbacks from the presenters are ignored. Errors are shown as a toast.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void showError(String error) {
        com.dorrotix.main.util.ToastUtils.showToast(context, error);
    }

    public int getContentSize() {
        return itemList.size();
    }

    /**
     * With 3 banners, positions 0 to 2 are TYPE_CONTENT and position 3 is TYPE_FOOTER.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHead(position)) {
            return TYPE_HEAD;
        } else if (isFoot(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        // Banner count plus the single add tile, so an empty list still shows one footer row.
        return HEAD_COUNT + getContentSize() + FOOT_COUNT;
    }

    /**
     * 记录item状态，判断是否为头布局
     *
     * @param position item位置
     * @return 对应状态
     */
    public boolean isHead(int position) {
        return false;
    }

    /**
     * 记录item状态
     *
     * @param position item位置
     * @return 对应状态
     */
    public boolean isFoot(int position) {
        // The footer is the position right after the last banner; with 2 banners that is position
        // 2.
        return position == HEAD_COUNT + getContentSize();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof HeadHolder) {

        } else if (holder instanceof ContentHolder) {
            // The banner picture is loaded further down for both jump types.
            final String picUrl = itemList.get(i).getBanner();
            // Only the exact value "URL" shows the link card; every other jump type is treated as
            // a goods link and shows the goods card.
            if (itemList.get(i).getJumpType().equals("URL")) {
                ((ContentHolder) holder).urlCard.setVisibility(View.VISIBLE);
                ((ContentHolder) holder).goodsCard.setVisibility(View.GONE);
                String url = itemList.get(i).getUrl();
                // An empty URL clears urlText.
                if (!TextUtils.isEmpty(url)) {
                    ((ContentHolder) holder).urlText.setText(url);
                } else {
                    ((ContentHolder) holder).urlText.setText("");
                }
            } else {
                ((ContentHolder) holder).goodsCard.setVisibility(View.VISIBLE);
                ((ContentHolder) holder).urlCard.setVisibility(View.GONE);
                String goodsNo = itemList.get(i).getGoodsNo();
                // Each bind starts a new goods lookup, so scrolling a goods row back into view
                // requests its details again.
                requestForGoodsDetails(holder, goodsNo);
            }
            Glide.with(context).load(picUrl).into(((ContentHolder) holder).picture);
            ((ContentHolder) holder).deleteView.setOnClickListener(view -> onDeleteClick(i, view));
            ((ContentHolder) holder).changePicView.setOnClickListener(view -> onUpdateClick(holder, i, view));
            ((ContentHolder) holder).urlCard.setOnClickListener(view -> onUrlCardClick(holder, i, view));
            ((ContentHolder) holder).goodsCard.setOnClickListener(view -> onGoodsCardClick(holder, i, view));
            //设置监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(((ContentHolder) holder).itemView, i);
                    }
                }
            });
        } else if (holder instanceof FootHolder) {
            //设置监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onFootClickListener != null) {
                        // For the footer, i equals the banner count, not a list index.
                        onFootClickListener.onFootClick(((FootHolder) holder).itemView, i);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Any type other than TYPE_CONTENT, including TYPE_HEAD, gets the add-tile layout and a
        // FootHolder.
        if (i == TYPE_CONTENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_decorate_banner_rv, viewGroup, false);
            return new ContentHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_decorate_banner_add, viewGroup, false);
            return new FootHolder(view);
        }
    }

    //监听事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnFootClickListener(OnFootClickListener onFootClickListener) {
        this.onFootClickListener = onFootClickListener;
    }

    public void setOnUpdateItemClickListener(OnUpdateItemClickListener onUpdateItemClickListener) {
        this.onUpdateItemClickListener = onUpdateItemClickListener;
    }

    public void setOnSelectTypeClickListener(OnSelectTypeClickListener onSelectTypeClickListener) {
        this.onSelectTypeClickListener = onSelectTypeClickListener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    //头部 ViewHolder
    public class HeadHolder extends RecyclerView.ViewHolder {
        //构造函数
        public HeadHolder(View view) {
            super(view);
        }
    }

    //内容 ViewHolder
    public class ContentHolder extends RecyclerView.ViewHolder {
        /**
         * Views of one banner row; goodsCard and urlCard are toggled so that only one of them is
         * visible per row.
         */
        public ImageView picture;
        public TextView urlText;
        public TextView deleteView;
        public ImageView goodsImage;
        public TextView goodsNameText, discountText;
        public CardView goodsCard, urlCard;
        public RadiusCardView changePicView;

        //构造函数
        public ContentHolder(View itemView) {
            super(itemView);
            TextView title = itemView.findViewById(R.id.item_decorate_banner_tv_title);
            picture = itemView.findViewById(R.id.item_decorate_banner_iv_pic);
            urlText = itemView.findViewById(R.id.item_decorate_banner_tv_url);
            deleteView = itemView.findViewById(R.id.item_decorate_banner_tv_del);
            changePicView = itemView.findViewById(R.id.item_decorate_banner_view_change_pic);
            goodsCard = itemView.findViewById(R.id.item_decorate_banner_cardview_goods);
            goodsImage = itemView.findViewById(R.id.item_decorate_banner_iv_goods_img);
            goodsNameText = itemView.findViewById(R.id.item_decorate_banner_tv_goods_name);
            discountText = itemView.findViewById(R.id.item_decorate_banner_tv_discount);
            urlCard = itemView.findViewById(R.id.item_decorate_banner_cardview_url);
        }
    }

    public class FootHolder extends RecyclerView.ViewHolder {
        //构造函数
        public FootHolder(View view) {
            super(view);
            RelativeLayout layout = view.findViewById(R.id.item_decorate_banner_add_rl);
        }
    }

    //点击删除
    private void onDeleteClick(int i, View v) {
        // A delete is sent only while more than one banner exists, so with a single banner the tap
        // does nothing; the outcome arrives in getData(DecorateBannerDelModel).
        if (itemList.size() > 1) {
            requestForBannerDel(itemList.get(i).getBannerId());
        }
    }

    //点击替换图片
    private void onUpdateClick(RecyclerView.ViewHolder holder, int i, View v) {
        if (onUpdateItemClickListener != null) {
            onUpdateItemClickListener.onUpdateItemClick(((ContentHolder) holder).itemView, i);
        }
    }

    //点击跳转链接
    private void onUrlCardClick(RecyclerView.ViewHolder holder, int i, View v) {
        // The link card and the goods card both report to the same select-type listener, which
        // lets the host offer a change of jump type.
        if (onSelectTypeClickListener != null) {
            onSelectTypeClickListener.onSelectTypeClick(((ContentHolder) holder).itemView, i);
        }
    }

    //点击跳转商品
    private void onGoodsCardClick(RecyclerView.ViewHolder holder, int i, View v) {
        if (onSelectTypeClickListener != null) {
            onSelectTypeClickListener.onSelectTypeClick(((ContentHolder) holder).itemView, i);
        }
    }

    private void dismissDialog(View v) {
        dialog.dismiss();
    }

    /**
     * Reads the typed link and saves it on banner i, keeping the banner's current picture.
     */
    private void submitBannerUrl(EditText urlEditText, Integer i, View v) {
        String url = urlEditText.getText().toString().trim();
        // An empty or whitespace-only entry shows a prompt and returns before dismissing, so the
        // sheet stays open for another try.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("请输入链接");
            return;
        }
        dialog.dismiss();
        // The shop id comes from the "shopId" key in SPUtils storage.
        String shopId = SPUtils.getInstance().getString("shopId");
        DecorateBannerPageModel.DataBean.ListBean bean = itemList.get(i);
        DecorateBannerUpdateVo bannerUpdateVo = new DecorateBannerUpdateVo();
        bannerUpdateVo.setBanner(bean.getBanner());
        bannerUpdateVo.setShopId(shopId);
        bannerUpdateVo.setJumpType("URL");
        bannerUpdateVo.setUrl(url);
        // A banner whose id is 0 is sent as an add request; any other id is sent as an update
        // carrying that id.
        if (bean.getBannerId() == 0) {
            requestForBannerAdd(bannerUpdateVo);
        } else {
            bannerUpdateVo.setBannerId(bean.getBannerId());
            requestForBannerUpdate(bannerUpdateVo);
        }
    }

    //点击选项跳转地址
    private void onUrlOptionClick(Integer i, View v) {
        // Dismisses the picker first because showAddUrlDialog puts new content into the same
        // Dialog instance.
        dialog.dismiss();
        showAddUrlDialog(i);
    }

    //点击选项跳转商品
    private void onGoodsOptionClick(Integer i, View v) {
        dialog.dismiss();
        DecorateBannerPageModel.DataBean.ListBean dataBean = itemList.get(i);
        Intent intent = new Intent(context, DecorateGoodsCategoryActivity.class);
        // The category screen is opened in goods-selection mode and receives the banner being
        // edited under "bannerData".
        intent.putExtra("selectGoods", true);
        intent.putExtra("bannerData", dataBean);
        context.startActivity(intent);
    }

    private void requestForBannerAdd(DecorateBannerUpdateVo bannerUpdateVo) {
        decorateBannerAddImple.decorateBannerAdd(bannerUpdateVo);
    }

    private void requestForBannerDel(long id) {
        decorateBannerDelImple.decorateBannerDel(id);
    }

    private void requestForBannerUpdate(DecorateBannerUpdateVo bannerUpdateVo) {
        decorateBannerUpdateImple.decorateBannerUpdate(bannerUpdateVo);
    }

    /**
     * Clears the goods card, tags the row with goodsNo, and fetches the goods details
     * asynchronously.
     */
    private void requestForGoodsDetails(RecyclerView.ViewHolder holder, String goodsNo) {
        // Only onSuccess acts. On error or failure the goods card stays blank.
        holder.itemView.setTag(goodsNo);
        ((ContentHolder) holder).goodsNameText.setText("");
        ((ContentHolder) holder).discountText.setText("");
        ((ContentHolder) holder).goodsImage.setImageDrawable(null);
        // The goods number is appended to the query string as is.
        OkHttpManager.get("https://m.store.example/gateway/store-platform/goods/findGoodsInfoApi?goodsNo=" + goodsNo, new BaseCallBack<GoodsDetailsModel>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(GoodsDetailsModel goodsDetailsModel) {
                // The tag holds the goodsNo from the latest bind, so a response for a number the
                // row no longer shows is dropped; for example, if a row is bound to A and then
                // rebound to B, A's late reply is ignored.
                if (!TextUtils.equals(goodsNo, (String) holder.itemView.getTag())) {
                    return;
                }
                if ("0".equals(goodsDetailsModel.getCode())) {
                    // A success code without data leaves the cleared fields blank.
                    if (goodsDetailsModel.getData() == null) {
                        return;
                    }
                    ((ContentHolder) holder).goodsNameText.setText(goodsDetailsModel.getData().getGoodsName());
                    // The discount value is formatted by CommUtil.getCurrencyFormt and prefixed
                    // with a yuan sign.
                    String goodsPriceStr = "¥" + CommUtil.getCurrencyFormt(String.valueOf(goodsDetailsModel.getData().getGoodsDiscount()));
                    ((ContentHolder) holder).discountText.setText(goodsPriceStr);
                    Glide.with(context).load(goodsDetailsModel.getData().getGoodsImg()).into(((ContentHolder) holder).goodsImage);
                } else {
                    com.dorrotix.main.util.ToastUtils.showToast(context, goodsDetailsModel.getMessage());
                }
            }

            @Override
            public void onError(int statusCode) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Fills the shared dialog with the link entry sheet for banner i; the submit button saves
     * through submitBannerUrl.
     */
    private void showAddUrlDialog(Integer i) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_decorate_banner_url, null);
        TextView titleText = view.findViewById(R.id.dialog_tv_title);
        ImageView cancelView = view.findViewById(R.id.dialog_iv_cancel);
        EditText urlEditText = view.findViewById(R.id.dialog_et_url);
        Button submitBtn = view.findViewById(R.id.dialog_btn_submit);

        // Replaces whatever content the shared dialog held before.
        dialog.setContentView(view);
        Window window = dialog.getWindow();//获取Window对象
        // The following attributes anchor the sheet to the bottom edge, full width and only as
        // tall as its content.
        window.setGravity(Gravity.BOTTOM);//设置Gravity
        WindowManager.LayoutParams lp = window.getAttributes();//获取LayoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置对话框的宽高，宽度为屏幕宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.x = 0;//设置对话框的位置
        lp.y = 0;
        window.setAttributes(lp);//将LayoutParams设置给对话框
        dialog.show();
        titleText.setText("滚动图跳转地址");

        cancelView.setOnClickListener(view1 -> dismissDialog(view1));
        // The lambdas capture this sheet's EditText and the banner index i.
        submitBtn.setOnClickListener(view1 -> submitBannerUrl(urlEditText, i, view1));
    }

    /**
     * Fills the shared dialog with the jump-type picker: the link option leads to the link entry
     * sheet, and the goods option opens the goods category screen.
     */
    private void showTypeDialog(Integer i) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_dialog_banner_type_select, null);
        TextView urlTypeText = view.findViewById(R.id.dialog_banner_type_select_tv_url);
        TextView goodsTypeText = view.findViewById(R.id.dialog_banner_type_select_tv_goods);
        dialog.setContentView(view);
        Window window = dialog.getWindow();//获取Window对象
        window.setGravity(Gravity.BOTTOM);//设置Gravity
        WindowManager.LayoutParams lp = window.getAttributes();//获取LayoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置对话框的宽高，宽度为屏幕宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.x = 0;//设置对话框的位置
        lp.y = 0;
        window.setAttributes(lp);//将LayoutParams设置给对话框
        dialog.show();

        urlTypeText.setOnClickListener(view1 -> onUrlOptionClick(i, view1));
        goodsTypeText.setOnClickListener(view1 -> onGoodsOptionClick(i, view1));
    }

    /**
     * Add result: handled like the delete result, with a reload on code "0" and a toast otherwise.
     */
    @Override
    public void getData(DecorateBannerAddModel model) {
        if ("0".equals(model.getCode())) {
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else {
            com.dorrotix.main.util.ToastUtils.showToast(context, model.getMessage());
        }
    }

    @Override
    public void getData(DecorateBannerUpdateModel model) {
        // Update result: code "0" asks the host to reload, and any other code toasts the server's
        // message.
        if ("0".equals(model.getCode())) {
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else {
            com.dorrotix.main.util.ToastUtils.showToast(context, model.getMessage());
        }
    }
}
