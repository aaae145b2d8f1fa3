/*
 * Shows products as rows with name, carrier label, number handled, a total amount and a
 * province·city address, one row per entry of the caller's list, with the icon loaded by Glide.
 * The constructor parses city_5g.json once into provinceInfoList, and each bind scans that list to
 * resolve the entry's address code. Totals arrive as long integers scaled by 10,000 and are
 * divided down before formatting. Row clicks reach an optional OnItemClickListener that is read at
 * click time.
 */
package com.dorrotix.main.adapter.fifth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.city.CityCode5GModel;
import com.dorrotix.main.model.marketing.fifth.FifthGPageModel;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.DBUtil;
import com.dorrotix.main.view.CircularImage;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FifthGProductAdapter extends RecyclerView.Adapter<FifthGProductAdapter.ViewHolder>  {
    private Context context;
    private List<FifthGPageModel.Data.X> itemList;
    /**
     * Shared by all binds and searched linearly for each row.
     */
    private List<CityCode5GModel> provinceInfoList;
    /**
     * Null until set; clicks do nothing while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public FifthGProductAdapter(Context context, List<FifthGPageModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;
        // Called from the constructor, so the table is read on whatever thread creates the
        // adapter.
        getCityData();
    }

    /**
     * Loaded once per adapter, not per bind. If reading or parsing throws, the trace is printed
     * and provinceInfoList is left empty.
     */
    private void getCityData() {
        try {
            provinceInfoList = JSON.parseArray(DBUtil.getJson("city_5g.json", context), CityCode5GModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An unreadable file reaches parseArray as "", which gives null without throwing.
        if (provinceInfoList == null) {
            provinceInfoList = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircularImage icon;
        public TextView nameText;
        public TextView addressText;
        public TextView operatorsText;
        public TextView numberText;
        public TextView amountText;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_fifth_product_iv);
            nameText = itemView.findViewById(R.id.item_fifth_product_tv_name);
            addressText = itemView.findViewById(R.id.item_fifth_product_tv_address);
            operatorsText = itemView.findViewById(R.id.item_fifth_product_tv_operators);
            numberText = itemView.findViewById(R.id.item_fifth_product_tv_number);
            amountText = itemView.findViewById(R.id.item_fifth_product_tv_amount);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fifth_g_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String icon = itemList.get(position).getIcon();
        String productName = itemList.get(position).getProductName();
        String operators = itemList.get(position).getOperators();
        String provinceCode = itemList.get(position).getAddressCode();
        // Formed by appending "00", so address code "1234" is looked up as city "123400" inside
        // the province whose code starts with "12".
        String cityCode = provinceCode+"00";
        int productCount = itemList.get(position).getProductNum();
        // Read as a long, so totals beyond int range still arrive intact before scaling.
        long productAmount = itemList.get(position).getProductSum();
        //产品名称
        holder.nameText.setText(productName);
        //运营商
        String operatorsStr = "";
        // Only "1", "2" and "3" give a carrier label; anything else shows an empty label.
        if(operators.equals("1")){
            operatorsStr = "移动";
        }else if(operators.equals("2")){
            operatorsStr = "电信";
        }else if(operators.equals("3")){
            operatorsStr = "联通";
        }
        holder.operatorsText.setText(operatorsStr);
        //总办理
        holder.numberText.setText("总办理:"+productCount+"张");
        //金额
        double dNum = productAmount*0.0001;
        // productAmount counts ten-thousandths, so 50000 gives 5.0 and the string "5.0" goes to
        // the formatter.
        String money = String.valueOf(dNum);
        holder.amountText.setText("¥"+CommUtil.getCurrencyFormt(money));
        //头像
        Glide.with(context).load(icon).into(holder.icon);

        //拼接地址
        holder.addressText.setText("");
        // A matching province does not stop the scan; if two provinces share the prefix and both
        // list the city, the last one wins.
        for (int i = 0; i < provinceInfoList.size(); i++) {
            // A province matches on its first two code characters, and a city must match cityCode
            // in full. When no city matches, addressText stays empty.
            if(provinceCode.substring(0,2).equals(String.valueOf(provinceInfoList.get(i).getCode()).substring(0,2))){
                // The province name is taken once its prefix matches, but it is written out only
                // together with a matching city.
                String provinceValue = provinceInfoList.get(i).getName();
                List<CityCode5GModel.CitiesBean> cityList = provinceInfoList.get(i).getCities();
                for (int j = 0; j < cityList.size(); j++) {
                    if(String.valueOf(cityList.get(j).getCode()).equals(cityCode)){
                        String cityValue = cityList.get(j).getName();
                        holder.addressText.setText(provinceValue+"·"+cityValue);
                        break;
                    }
                }
            }
        }
        // The listener is replaced on every bind and passes on the position captured at that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }
}
