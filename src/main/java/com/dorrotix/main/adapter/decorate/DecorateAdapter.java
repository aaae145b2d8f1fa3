/*
 * Lists shop decoration templates, each row showing a title, a preview image, a description and a
 * label that says whether the shop may switch to that template. The label depends on shopIdentity
 * and isService, both read from SPUtils when the adapter is built, and on mTemplate, the template
 * currently in use. setmTemplate must therefore be called before the first bind. Tapping the image
 * opens MainDecoratePreActivity with the template name, and tapping the row goes to the host's
 * item click listener.
 */
package com.dorrotix.main.adapter.decorate;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.base.enums.ShopIdentity;
import com.dorrotix.main.R;
import com.dorrotix.main.activity.config.decorate.MainDecoratePreActivity;
import com.dorrotix.main.model.decorate.DecorateAddVo;
import com.dorrotix.main.model.enumE.DecorateModel;
import com.bumptech.glide.Glide;

import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

public class DecorateAdapter extends RecyclerView.Adapter<DecorateAdapter.ViewHolder>{
    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<DecorateAddVo> itemList;
    /**
     * Both stored values are read once, when the adapter is created, so later changes to the
     * stored preferences appear only in a new adapter. setState calls equals on shopIdentity, so
     * it must be present.
     */
    private String shopIdentity = SPUtils.getInstance().getString("shopIdentity");
    private boolean isService = SPUtils.getInstance().getBoolean("isService");
    /**
     * This must be non-null before binding, because setState calls mTemplate.equals.
     */
    private String mTemplate;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView labelText;
        public TextView descText;
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_decorate_tv_name);
            labelText = itemView.findViewById(R.id.item_decorate_tv_label);
            descText = itemView.findViewById(R.id.item_decorate_tv_desc);
            imageView = itemView.findViewById(R.id.item_decorate_iv);
        }
    }

    public DecorateAdapter(Context context, List<DecorateAddVo> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setmTemplate(String mTemplate) {
        this.mTemplate = mTemplate;
    }

    @NonNull
    @Override
    public DecorateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_decorate, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DecorateAdapter.ViewHolder holder, int position) {
        String title = itemList.get(position).getTitle();
        String template = itemList.get(position).getTemplate();
        String image = itemList.get(position).getImage();
        setState(holder, template);
        holder.nameText.setText(title);
        Glide.with(context).load(image).into(holder.imageView);
        holder.imageView.setOnClickListener(view -> {
            // The preview is keyed only by the template string, sent as the "template" extra.
            openPreview(template, view);
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position passed on is the one captured when the row was bound.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    private void openPreview(String template, View view) {
        Intent intent = new Intent(context, MainDecoratePreActivity.class);
        intent.putExtra("template", template);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }



    /**
     * template must be non-null, because equals is called on it; it is compared with the template
     * string of the matching DecorateModel constant.
     */
    private boolean isCatering(String template) {
        return template.equals(DecorateModel.MODEL_CATERING.getTemplate());
    }
    
    private boolean isDis(String template) {
        return template.equals(DecorateModel.MODEL_DIS.getTemplate());
    }

    private void setServiceState(ViewHolder holder) {
        setStateView(holder, isService);
    }

    /**
     * Rules are applied in order, and later ones override earlier ones. First, PERSONAL shops may
     * switch only to the distribution template, and every other shop may switch to any template
     * except that one. Next, the catering template instead follows isService. Last, the template
     * in use reads 正在使用. For example, a non-personal shop with isService false viewing the
     * catering template gets 可切换, which then becomes 不可切换, and ends as 正在使用 if it is mTemplate.
     */
    private void setState(ViewHolder holder, String template) {
        if (isDis(template)) {
            holder.descText.setText("适用于创业宝；主要是分销商品。");
        } else if (isCatering(template)) {
            holder.descText.setText("适用于网商宝、实业宝；餐饮类商家推荐。");
        } else {
            holder.descText.setText("适用于网商宝、实业宝；非餐饮服务类型的店铺。");
        }
        // setStateView runs on every bind before the in-use check, so a recycled row never keeps
        // an older 正在使用 label or color.
        if (shopIdentity.equals(ShopIdentity.PERSONAL.name())) {
            setStateView(holder, isDis(template));
        } else {
            setStateView(holder, !isDis(template));
        }
        if (isCatering(template)) {
            // 餐饮店铺
            setServiceState(holder);
        }
        if (mTemplate.equals(template)) {
            holder.labelText.setText("正在使用");
            holder.labelText.setBackgroundResource(R.color.orange_stock);
        }
    }

    /**
     * Sets the label text and background color together, so the two always agree.
     */
    private void setStateView(ViewHolder holder, boolean isOpen) {
        if (isOpen) {
            holder.labelText.setText("可切换");
            holder.labelText.setBackgroundResource(R.color.bg_pin_tuan_green);
        } else {
            holder.labelText.setText("不可切换");
            holder.labelText.setBackgroundResource(R.color.text_gray_9);
        }
    }


}
