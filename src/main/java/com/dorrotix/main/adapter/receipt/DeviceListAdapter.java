/*
 * Lists printing devices. Each row shows the device's name, code, image and a default marker, and
 * sends a status request every time it is bound. The holder's statusText tag records which machine
 * code the row currently shows, and the reply is written only if the tag still matches. The
 * settings button opens DeviceSettingActivity with the machine code and the default flag.
 */
package com.dorrotix.main.adapter.receipt;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.base.utils.Constants;
import com.dorrotix.main.R;
import com.dorrotix.main.activity.receipt.DeviceSettingActivity;
import com.dorrotix.main.http.BaseCallBack;
import com.dorrotix.main.http.LogTools;
import com.dorrotix.main.http.OkHttpManager;
import com.dorrotix.main.model.receipt.DeviceListModel;
import com.dorrotix.main.model.receipt.DeviceStatusModel;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

/**
 * 设备列表
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder>  {
    private Context context;
    /**
     * Held by reference; each bind reads the device at its position from this list.
     */
    private List<DeviceListModel.Data> itemList;
    private OnItemClickListener onItemClickListener;
    private OnRefreshListener onRefreshListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Caches the views of one item_device_list row; the status texts are filled later by the
     * network reply.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView picImage;
        public TextView defaultText;
        public TextView nameText;
        public TextView codeText;
        public TextView statusText;
        public TextView statusTipsText;
        public Button settingButton;

        public ViewHolder(View view) {
            super(view);
            picImage = view.findViewById(R.id.item_device_list_iv_pic);
            defaultText = view.findViewById(R.id.item_device_list_tv_default);
            nameText = view.findViewById(R.id.item_device_list_tv_name);
            codeText = view.findViewById(R.id.item_device_list_tv_code);
            statusText = view.findViewById(R.id.item_device_list_tv_status);
            statusTipsText = view.findViewById(R.id.item_device_list_tv_status_tips);
            settingButton = view.findViewById(R.id.item_device_list_btn_setting);
        }
    }

    public DeviceListAdapter(Context context, List<DeviceListModel.Data> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_device_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String name = itemList.get(position).getName();
        String machineCode = itemList.get(position).getMachineCode();
        String pic = itemList.get(position).getImg();
        // 0 hides the default marker; any other value shows it.
        int isdefault = itemList.get(position).getIsdefault();

        holder.nameText.setText(name);
        // Loads the image URL into the row and shows the device_img drawable if loading fails.
        Glide.with(context).load(pic).error(R.drawable.device_img).into(holder.picImage);
        holder.codeText.setText(machineCode);

        if(isdefault == 0){
            holder.defaultText.setVisibility(View.GONE);
        }else{
            holder.defaultText.setVisibility(View.VISIBLE);
        }

        holder.settingButton.setOnClickListener(v -> {
            openSettingActivity(machineCode, isdefault, v);
        });
        // A status request goes out on every bind, so scrolling back to a row asks again. The
        // reply fills in the holder captured here while it is still bound to this device.
        holder.statusText.setTag(machineCode);
        // Clears the previous device's status so a recycled row shows blank text until its own
        // reply arrives.
        holder.statusText.setText("");
        holder.statusTipsText.setText("");
        requestForDeviceStatus(holder, machineCode);

        // The listener captures the position from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Builds a GET URL from the provider id and the machine code. Only onSuccess acts, so an error
     * status or a network failure leaves the status texts blank.
     */
    private void requestForDeviceStatus(ViewHolder holder, String machineCode) {
        String url = "https://m.store.example/gateway/store-api/printing/getTerminalStatus"
                + "?providerId=" + Constants.PROVIDER_ID
                + "&machineCode=" + machineCode;
        OkHttpManager.get(url, new BaseCallBack<DeviceStatusModel>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(DeviceStatusModel model) {
                // A reply with a code other than "0" is ignored, and the status stays blank.
                if (!"0".equals(model.getCode())) {
                    return;
                }
                // Drops replies for a device this holder no longer shows. For example, a holder
                // bound to code A sends a request, is rebound to B while scrolling, and its tag
                // becomes B; A's reply then fails this check and is discarded.
                if (!Objects.equals(machineCode, holder.statusText.getTag())) {
                    return;
                }

                // Any exception while reading data, body or state, such as one part being absent,
                // is logged and leaves the status blank.
                try{
                    String state = model.getData().getBody().getState();		// 0:离线,1:在线,2:正常

                    // Only "0", "1" and "2" are handled; any other state leaves both texts
                    // cleared.
                    if(state.equals("0")){
                        holder.statusText.setText("离线");
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.text_gray_6));
                        holder.statusTipsText.setText("我已离线");
                        holder.statusTipsText.setBackgroundResource(R.drawable.bg_solid_rec_gray_3);
                    }else if(state.equals("1")){
                        holder.statusText.setText("在线");
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.green1));
                        holder.statusTipsText.setText("随时待命");
                        holder.statusTipsText.setBackgroundResource(R.drawable.bg_solid_rec_green);
                    }else if(state.equals("2")){
                        holder.statusText.setText("正常");
                        holder.statusText.setTextColor(context.getResources().getColor(R.color.orange));
                        holder.statusTipsText.setText("设备缺纸");
                        holder.statusTipsText.setBackgroundResource(R.drawable.bg_solid_rec_orange);
                    }
                }catch (Exception e){
                    LogTools.e("exception", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int status_code) {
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
     * Passes the machine code and the default flag to the settings screen.
     */
    private void openSettingActivity(String machineCode, int isdefault, View v) {
        Intent intent = new Intent(context, DeviceSettingActivity.class);
        intent.putExtra("machineCode", machineCode);
        intent.putExtra("isdefault", isdefault);
        context.startActivity(intent);
    }
}
