/*
 * Lists bank cards so the user can pick one. Each row shows the bank logo and a single line with
 * the bank name, card kind and last four digits. There are no header or footer rows, so adapter
 * positions map one to one onto itemList. A row click hands its position to the registered
 * OnItemClickListener, which decides what selecting means.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.cloud.PersonalBindCardActivity;
import com.dorrotix.main.util.OpenActManager;

import java.util.List;
import java.util.Map;

/**
 * 银行卡选择
 */
public class CloudBankCardSelectAdapter extends RecyclerView.Adapter {

    private static final int HEAD_COUNT = 0;
    /**
     * With both counts at 0, getItemCount is just the list size.
     */
    private static final int FOOT_COUNT = 0;//尾布局的数目

    private static final int TYPE_HEAD = 0; //头部
    private static final int TYPE_CONTENT = 1; //内容布局
    private static final int TYPE_FOOTER = 2; //底部

    private List<Map<String, Object>> itemList;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CloudBankCardSelectAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.itemList = list;
    }

    public int getContentSize(){
        return (itemList.size());
    }

    @Override
    public int getItemCount() {
        return getContentSize() + HEAD_COUNT + FOOT_COUNT;
    }


    /**
     * Every position is a content row, so onCreateViewHolder always takes the
     * item_dialog_cloud_bank_card branch.
     */
    @Override
    public int getItemViewType(int position) {
        // 无头尾布局，全部为内容布局
        return TYPE_CONTENT;
    }

    public boolean isHead(int position) {
        return (HEAD_COUNT != 0) && (position < (HEAD_COUNT));
    }

    public boolean isFoot(int position) {
        // Always false while FOOT_COUNT is 0.
        return (FOOT_COUNT != 0) && (position >= (getContentSize() + HEAD_COUNT));
    }


    public class HeadHolder extends RecyclerView.ViewHolder {

        public HeadHolder(View v) {
            super(v);
        }
    }


    public class ContentHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView typeText;

        public ContentHolder(View v) {
            super(v);
            logo = v.findViewById(R.id.item_dialog_per_bank_card_iv_logo);
            typeText = v.findViewById(R.id.item_dialog_per_bank_card_tv_type);
            ImageView selectImage = v.findViewById(R.id.item_dialog_per_bank_card_iv_select);
        }
    }


    public class FootHolder extends RecyclerView.ViewHolder {
        public TextView footText;

        public FootHolder(View v) {
            super(v);
            footText=v.findViewById(R.id.item_bank_card_List_tv);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_CONTENT) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_dialog_cloud_bank_card, parent, false);
            return new ContentHolder(v);
        }
        else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_bank_card_list_foot, parent, false);
            return new FootHolder(v);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadHolder) {
            // 头部无需绑定数据
        } else if (holder instanceof ContentHolder) {
            ContentHolder contentHolder = (ContentHolder) holder;

            // The casts need these keys with these types; bankLogo must be a non-null Integer.
            final int bankLogo = (int) itemList.get(position).get("bankLogo");//开户行logo（图标）
            String cardType=(String) itemList.get(position).get("cardType");//银行卡类型（1：储蓄卡 2：信用卡）
            String bankName=(String) itemList.get(position).get("bankName");//开户行
            String bankCardNo=(String) itemList.get(position).get("bankCardNo");//银行卡号

            // The card number needs at least four characters.
            final String last = bankCardNo.substring(bankCardNo.length() - 4);//截取后四位数
            String type = "";//储蓄卡 信用卡

            // cardType "1" gives bankName followed by the savings label, and "2" the credit label.
            // Unknown types give an empty label, so only the bracketed digits remain, like
            // "（7890）".
            if (cardType.equals("1")) {
                type = bankName + " 储蓄卡";
            } else if (cardType.equals("2")) {
                type = bankName + " 信用卡";
            } else {
                type = "";
            }
            // The full-width brackets around the last four digits follow the label with no space.
            contentHolder. typeText.setText(type + "（" + last + "）");

            // 0 means no logo, so the holder keeps its current image.
            if (bankLogo != 0) {
                contentHolder.logo.setImageResource(bankLogo);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        // Reports the position captured when this row was bound.
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                }
            });
        } else if (holder instanceof FootHolder) {
            final FootHolder footHolder = (FootHolder) holder;

            footHolder.footText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OpenActManager.get().goActivity(context,PersonalBindCardActivity.class);
                }
            });

        }
    }

}
