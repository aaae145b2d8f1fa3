/*
 * Lists the shop's bound bank cards, followed by one footer row that opens the card-binding
 * screen. Each card row shows the bank name, the card kind and a masked number. Its delete icon
 * asks for confirmation before sending an unbind request through CloudBankCardUnbindImple. That
 * presenter reports back through this adapter's CloudBankCardUnbindListener methods: a response
 * code of "0" fires the refresh listener so the owner can reload the list, and any other code
 * shows the returned message as a toast. Positions 0 to size-1 are cards and position size is the
 * footer.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.cloud.PersonalBindCardActivity;
import com.dorrotix.main.dialog.CustomDialog;
import com.dorrotix.main.model.cloud.CloudBankCardUnbindModel;
import com.dorrotix.main.model.enumE.IdentityType;
import com.dorrotix.main.presenter.cloud.bankCardUnbind.CloudBankCardUnbindImple;
import com.dorrotix.main.presenter.cloud.bankCardUnbind.CloudBankCardUnbindListener;
import com.dorrotix.main.util.OpenActManager;
import com.dorrotix.main.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 银行卡管理
 */
public class CloudBankCardManageRecyclerAdapter extends RecyclerView.Adapter implements CloudBankCardUnbindListener {

    /**
     * With no header rows, list index and adapter position are the same, which onBindViewHolder
     * relies on when it reads itemList.get(position).
     */
    private static final int HEAD_COUNT = 0;
    private static final int FOOT_COUNT = 1;//尾布局的数目

    private static final int TYPE_HEAD = 0; //头部
    private static final int TYPE_CONTENT = 1; //内容布局
    private static final int TYPE_FOOTER = 2; //底部

    private List<Map<String, Object>> itemList;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;
    /**
     * Created in the constructor with this adapter as its listener, so unbind results arrive in
     * getData.
     */
    private CloudBankCardUnbindImple cloudBankCardUnbindImple;

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    private void requestForBankUnbind(Map<String, Object> paramsMap){
        cloudBankCardUnbindImple.cloudBankCardUnbind(paramsMap);
    }

    public CloudBankCardManageRecyclerAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.itemList = list;
        cloudBankCardUnbindImple = new CloudBankCardUnbindImple(context, this);
    }

    public int getContentSize(){
        return (itemList.size());
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer, e.g. three cards give a count of 4.
        return getContentSize() + HEAD_COUNT + FOOT_COUNT;
    }


    @Override
    public int getItemViewType(int position) {

        int dataItemCount = getContentSize();

        // Only the position equal to the card count is the footer; with three cards, position 3 is
        // the footer and positions 0 to 2 are cards.
        if (position == (dataItemCount + HEAD_COUNT)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    public boolean isHead(int position) {
        // Always false while HEAD_COUNT is 0.
        return (HEAD_COUNT != 0) && (position < (HEAD_COUNT));
    }

    public boolean isFoot(int position) {
        // True only for the last position, the one getItemViewType maps to TYPE_FOOTER.
        return (FOOT_COUNT != 0) && (position == (getContentSize() + HEAD_COUNT));
    }


    public class HeadHolder extends RecyclerView.ViewHolder {

        public HeadHolder(View v) {
            super(v);
        }
    }

    public class ContentHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public ImageView logo;
        public ImageView deleteButton;
        public TextView bankName;
        public TextView userName;
        public TextView cardNum;
        public ContentHolder(View v) {
            super(v);
            rootLayout = v.findViewById(R.id.item_bank_card_manage_rl);
            logo = v.findViewById(R.id.item_bank_card_manage_iv_logo);
            deleteButton = v.findViewById(R.id.item_bank_card_manage_iv_delete);
            bankName = v.findViewById(R.id.item_bank_card_manage_tv_bank_name);
            userName = v.findViewById(R.id.item_bank_card_manage_tv_username);
            cardNum = v.findViewById(R.id.item_bank_card_manage_tv_card_num);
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

        // Any type other than content, which here can only be the footer, gets the footer layout.
        if (viewType == TYPE_CONTENT) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_bank_card_manage, parent, false);
            return new ContentHolder(v);
        }
        else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_bank_card_list_foot, parent, false);
            return new FootHolder(v);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            // 头部无需绑定数据
        } else if (holder instanceof ContentHolder) {
            ContentHolder contentHolder = (ContentHolder) holder;

            contentHolder.rootLayout.setBackgroundResource(R.drawable.yhk_bg_blue);
            // Each map must hold these keys with these types; the int casts need non-null Integer
            // values or unboxing throws.
            final int id = (int) itemList.get(position).get("id");//ID
            final int bankLogo = (int) itemList.get(position).get("bankLogo");//开户行logo（图标）
            final String shopId=(String) itemList.get(position).get("shopId");
            final String bankName=(String) itemList.get(position).get("bankName");//开户行
            final String cardType=(String) itemList.get(position).get("cardType");//银行卡类型（1：储蓄卡 2：信用卡）
            String bankCardNo=(String) itemList.get(position).get("bankCardNo");//银行卡号
            // The card number needs at least four characters; e.g. "6222021234567890" yields
            // "7890", shown as "****  ****  ****  7890".
            final String last = bankCardNo.substring(bankCardNo.length() - 4);//截取后四位数
            contentHolder.bankName.setText(bankName);
            contentHolder.cardNum.setText(String.format("****  ****  ****  %s", last));
            // cardType "1" shows the savings-card label and "2" the credit-card label; any other
            // value leaves the text from the holder's previous binding.
            if (cardType.equals("1")) {
                contentHolder.userName.setText("储蓄卡");
            } else if (cardType.equals("2")) {
                contentHolder.userName.setText("信用卡");
            }
            // A logo of 0 keeps whatever image the holder already shows.
            if (bankLogo != 0) {
                contentHolder.logo.setImageResource(bankLogo);
            }
            contentHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CustomDialog.Builder(context).setTitle("提示").setMessage("确认解绑该银行卡").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request carries the SHOP identity name, the card's shopId as
                            // relateId and its record id, all captured when the row was bound.
                            dialog.dismiss();
                            Map<String, Object> paramsMap=new HashMap<>();
                            paramsMap.put("identity", IdentityType.SHOP.name());
                            paramsMap.put("relateId", shopId);
                            paramsMap.put("id", id);//ID

                            requestForBankUnbind(paramsMap);
                        }
                    }).create().show();
                }
            });


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        // Reports the position this row was bound at.
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                }
            });
        } else if (holder instanceof FootHolder) {
            final FootHolder footHolder = (FootHolder) holder;

            footHolder.footText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A footer click opens the card-binding screen.
                    OpenActManager.get().goActivity(context,PersonalBindCardActivity.class);
                }
            });

        }
    }

    @Override
    public void getData(CloudBankCardUnbindModel cloudBankCardUnbindModel) {
       // With the constant first, a null code falls to the toast branch. On success
       // onRefreshListener is called, so it must be set before an unbind can complete.
       if ("0".equals(cloudBankCardUnbindModel.getCode())){
           onRefreshListener.onRefresh();
       }else {
           ToastUtils.showToast(context,cloudBankCardUnbindModel.getMessage());
       }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void showError(String text) {

    }

}
