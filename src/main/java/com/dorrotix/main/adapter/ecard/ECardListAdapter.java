/*
 * Shows e-cards as rows of item_e_card_list and lets each row open, edit, delete, or enable and
 * disable its card. The constructor builds two presenters, one for deletion and one for status
 * changes, and the adapter is the callback target of both. A button or switch click starts a
 * request there, and the result comes back through getData or showError. After a status reply, a
 * deletion reply other than 0, or any error, the adapter asks its host to reload through
 * OnRefreshListener, so rows are redrawn from fresh data rather than patched in place.
 */
package com.dorrotix.main.adapter.ecard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.activity.marketing.ecard.card.ECardAdd1Activity;
import com.dorrotix.main.activity.marketing.ecard.card.ECardDataActivity;
import com.dorrotix.main.dialog.CustomDialog3;
import com.dorrotix.main.model.marketing.ecard.card.ECardDelModel;
import com.dorrotix.main.model.marketing.ecard.card.ECardListModel;
import com.dorrotix.main.model.marketing.ecard.card.ECardUpdateStatusModel;
import com.dorrotix.main.presenter.marketing.ecard.card.del.ECardDelImple;
import com.dorrotix.main.presenter.marketing.ecard.card.del.ECardDelListener;
import com.dorrotix.main.presenter.marketing.ecard.card.updatestatus.ECardUpdateStatusImple;
import com.dorrotix.main.presenter.marketing.ecard.card.updatestatus.ECardUpdateStatusListener;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.ToastUtils;

import java.util.List;

public class ECardListAdapter extends RecyclerView.Adapter<ECardListAdapter.ViewHolder> implements ECardDelListener, ECardUpdateStatusListener {

    private Context context;
    private List<ECardListModel.Data> itemList;
    /**
     * Both presenters keep this adapter as their listener, so their responses arrive at the
     * getData and showError overrides below.
     */
    private ECardDelImple eCardDelImple;
    private ECardUpdateStatusImple eCardUpdateStatusImple;
    private OnItemClickListener onItemClickListener;
    /**
     * Set by the host. When it is absent, messages are still toasted where the code does so, but
     * no reload is requested.
     */
    private OnRefreshListener onRefreshListener;

    public ECardListAdapter(Context context, List<ECardListModel.Data> itemList) {
        this.context = context;
        this.itemList = itemList;

        eCardDelImple = new ECardDelImple(context, this);
        eCardUpdateStatusImple = new ECardUpdateStatusImple(context, this);
    }

    @NonNull
    @Override
    public ECardListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_e_card_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ECardListAdapter.ViewHolder holder, int position) {
        String cardName = itemList.get(position).getCardName();
        int cardId = itemList.get(position).getCardId();
        String cardCreatedate = itemList.get(position).getCardCreatedate();
        double cardPrice = itemList.get(position).getCardPrice();
        double cardDiscount = itemList.get(position).getCardDiscount();
        int cardFrequency = itemList.get(position).getCardFrequency();
        String cardStatus = itemList.get(position).getCardStatus();
        List<ECardListModel.Data.Cardinformatioproject> listCardinformatioproject = itemList.get(position).getListCardinformatioproject();

        holder.nameText.setText(cardName);
        holder.discountText.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(cardDiscount)));
        holder.amountText.setText("¥" + CommUtil.getCurrencyFormt(String.valueOf(cardPrice)));
        // ORs the strike-through bit into the paint's existing flags, so the original price is
        // crossed out without clearing other flags. Every bind sets it, so recycled holders look
        // the same.
        holder.amountText.getPaint().setFlags(holder.amountText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.timesText.setText(cardFrequency + "次");
        // Only the exact string Y turns the switch on; any other value, such as N, turns it off.
        // setChecked does not fire the click listener, so binding sends no request.
        if (cardStatus.equals("Y")) {
            holder.statusSwitch.setChecked(true);
        } else {
            holder.statusSwitch.setChecked(false);
        }
        // Keeps the text before the first space and turns dashes into slashes. If that throws, as
        // with a null value or one made only of spaces, the raw value is shown.
        try {
            String date = cardCreatedate.split(" ")[0].replace("-", "/");
            holder.dateText.setText(date);
        } catch (Exception e) {
            holder.dateText.setText(cardCreatedate);
        }

        // Appends a bar and space after each project name, then cuts the last two characters,
        // which removes the final bar and space. An empty project list leaves the text empty
        // because the length check skips the cut.
        StringBuilder sb = new StringBuilder();
        if(!listCardinformatioproject.isEmpty()){
            for (ECardListModel.Data.Cardinformatioproject b : listCardinformatioproject) {
                sb.append(b.getProjectName()).append(" | ");
            }
        }
        String str = sb.toString();
        holder.projectText.setText(str.length() >= 2 ? str.substring(0, str.length() - 2) : str);

        // These lambdas capture cardId and position from this bind, so each button acts on the
        // record shown when the row was last bound.
        holder.detailButton.setOnClickListener(view -> {
            openCardData(cardId, view);
        });
        holder.editButton.setOnClickListener(view -> {
            openCardEdit(position, view);
        });
        holder.deleteButton.setOnClickListener(view -> {
            onDeleteClick(cardId, view);
        });
        holder.statusSwitch.setOnClickListener(view -> {
            onStatusChanged(holder, cardId, view);
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    private void openCardData(int cardId, View view) {
        Intent intent = new Intent(context, ECardDataActivity.class);
        intent.putExtra("cardId", cardId);
        context.startActivity(intent);
    }

    private void openCardEdit(int position, View view) {
        Intent intent = new Intent(context, ECardAdd1Activity.class);
        // This putExtra call with the list element compiles only because the row type is
        // Serializable or Parcelable. The edit activity receives the whole record under the key
        // data.
        intent.putExtra("data", itemList.get(position));
        context.startActivity(intent);
    }

    private void onDeleteClick(int cardId, View view) {
        showDelDialog(cardId);
    }

    private void onStatusChanged(ECardListAdapter.ViewHolder holder, int cardId, View view) {
        // When the click listener runs, the switch has already toggled, so isChecked gives the new
        // state: checked sends Y and unchecked sends N. Nothing reverts the switch here; it is
        // redrawn only when the host rebinds after the refresh request.
        if (holder.statusSwitch.isChecked()) {
            requestForUpdateStatus(cardId, "Y");
        } else {
            requestForUpdateStatus(cardId, "N");
        }
    }

    //電子カード削除
    private void requestForDel(Integer cardId) {
        eCardDelImple.eCardDel(cardId);
    }

    //電子カードのステータスを変更する
    private void requestForUpdateStatus(Integer cardId, String cardStatus) {
        eCardUpdateStatusImple.eCardUpdateStatus(cardId, cardStatus);
    }

    //削除確認ダイアログを表示する
    private void showDelDialog(Integer cardId) {
        new CustomDialog3.Builder(context)
                .setMessage("是否删除该电子卡")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the request starts. Only the positive
                        // button sends a request; cancel just closes the dialog.
                        dialog.dismiss();
                        requestForDel(cardId);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public Switch statusSwitch;
        public TextView discountText;
        public TextView nameText;
        public TextView amountText;
        public TextView timesText;
        public TextView dateText;
        public TextView projectText;
        public Button detailButton;
        public Button editButton;
        public Button deleteButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            statusSwitch = itemView.findViewById(R.id.item_e_card_list_switch);
            discountText = itemView.findViewById(R.id.item_e_card_list_tv_discount);
            nameText = itemView.findViewById(R.id.item_e_card_list_tv_name);
            amountText = itemView.findViewById(R.id.item_e_card_list_tv_amount);
            projectText = itemView.findViewById(R.id.item_e_card_list_tv_project);
            dateText = itemView.findViewById(R.id.item_e_card_list_tv_date);
            timesText = itemView.findViewById(R.id.item_e_card_list_tv_times);
            detailButton = itemView.findViewById(R.id.item_e_card_list_btn1);
            editButton = itemView.findViewById(R.id.item_e_card_list_btn2);
            deleteButton = itemView.findViewById(R.id.item_e_card_list_btn3);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    //リスナー
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnRefreshListener(ECardListAdapter.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * The start and finish callbacks are left empty, so no progress is shown for delete or status
     * requests. An error is shown as a toast and the list is reloaded.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(context, msg);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    @Override
    public void getData(ECardDelModel model) {
        // A data value of 0 is treated as a refusal: its message is toasted and no refresh is
        // requested. Any other value, including null, falls through to the refresh.
        if ("0".equals(model.getData())) {
            ToastUtils.showToast(context, model.getMessage());
            return;
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    @Override
    public void getData(ECardUpdateStatusModel model) {
        // The reply's content is not inspected. Any reply leads to a refresh request, so the host
        // can rebind the switch from reloaded data.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }
}
