/*
 * Shows virtual customers as rows of avatar, nickname and phone, each row backed by a map read
 * under the keys "avatar", "nickname", "phone", "shopId" and "id". The delete button opens a
 * confirmation dialog, and confirming sends the row's shopId and id through
 * VirtualCustomerDelImple. That presenter reports back to this adapter, because the adapter is its
 * VirtualCustomerDelListener. When getData sees the success code it calls the refresh listener so
 * the host can reload the list; any other code is shown as a toast, and the list stays as it was.
 */
package com.dorrotix.main.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.dialog.CustomDialog;
import com.dorrotix.main.model.virtual.VirtualCustomerDelModel;
import com.dorrotix.main.presenter.virtual.del.VirtualCustomerDelImple;
import com.dorrotix.main.presenter.virtual.del.VirtualCustomerDelListener;
import com.dorrotix.main.util.ToastUtils;
import com.dorrotix.main.view.CircularImage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VirtualCustomerAdapter extends RecyclerView.Adapter<VirtualCustomerAdapter.ViewHolder> implements VirtualCustomerDelListener {
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;
    /**
     * The list is kept by reference, so the host's later changes to it show up on the next notify.
     * Each map must hold "id" as an Integer and the other four keys as Strings, because
     * onBindViewHolder casts them directly.
     */
    private List<Map<String, Object>> itemList;
    private VirtualCustomerDelImple virtualCustomerDelImple;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircularImage avatarImage;
        public TextView nameText;
        public TextView phoneText;
        public Button delButton;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.item_virtual_customer_circular_image);
            nameText = itemView.findViewById(R.id.item_virtual_customer_tv_name);
            phoneText = itemView.findViewById(R.id.item_virtual_customer_tv_phone);
            delButton = itemView.findViewById(R.id.item_virtual_customer_btn_del);
        }
    }

    public VirtualCustomerAdapter(Context context, List<Map<String, Object>> itemList) {
        this.context = context;
        this.itemList = itemList;
        // Passing this adapter as the listener routes the presenter's callbacks to onRequestStart,
        // onRequestFinish, showError and getData below.
        this.virtualCustomerDelImple = new VirtualCustomerDelImple(context, this);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    @NonNull
    @Override
    public VirtualCustomerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_virtual_customer, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VirtualCustomerAdapter.ViewHolder holder, int position) {
        String avatar = (String) itemList.get(position).get("avatar");
        String nickname = (String) itemList.get(position).get("nickname");
        String phone = (String) itemList.get(position).get("phone");
        String shopId = (String) itemList.get(position).get("shopId");
        // Casting an Object to int requires the stored value to be an Integer; a missing "id"
        // fails here during binding.
        int id = (int) itemList.get(position).get("id");
        holder.nameText.setText(nickname);
        holder.phoneText.setText(phone);

        Glide.with(context).load(avatar).error(R.drawable.head_customer).into(holder.avatarImage);

        holder.delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shopId and id are captured at bind time, so the dialog deletes the customer this
                // row showed when it was bound.
                showDialog(shopId, id);
            }
        });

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
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Only the positive button sends a request; the negative button just closes the dialog, and
     * nothing in the list changes until the presenter answers.
     */
    private void showDialog(String shopId, int id) {
        new CustomDialog.Builder(context).setTitle("提示").setMessage("确认删除该用户？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is closed before the request starts, so a second tap on the same
                // dialog cannot send a duplicate.
                dialog.dismiss();
                // The presenter receives a fresh map holding the shopId String and the id boxed as
                // an Integer.
                Map<String, Object> params = new HashMap<>();
                params.put("shopId", shopId);
                params.put("id", id);
                requestForDel(params);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private void requestForDel(Map<String, Object> params) {
        this.virtualCustomerDelImple.virtualCustomerDel(params);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void getData(VirtualCustomerDelModel model) {
        // "0" marks success. Comparing the constant against the code means a null code takes the
        // toast branch instead of throwing. For example, a code of "1" shows the server message
        // and skips the refresh.
        if (!"0".equals(model.getCode())) {
            ToastUtils.showToast(context, model.getMessage());
            return;
        }
        // No null check here, so setOnRefreshListener must have been called before any delete can
        // succeed.
        this.onRefreshListener.onRefresh();
    }
}
