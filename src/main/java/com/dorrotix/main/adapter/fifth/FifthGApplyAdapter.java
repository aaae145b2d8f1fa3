/*
 * Shows a list of applications, one row per entry of the caller's list. The constructor parses the
 * province and city table from city_5g.json into provinceInfoList, and every later bind only scans
 * that list to turn an entry's address code into a province·city label. Each bind also fills name,
 * phone, product and a carrier label taken from a numeric code, adds a date when the status is
 * FAILED, and loads the avatar with Glide. Row clicks reach an optional OnItemClickListener that
 * is read at click time, so it may be set before or after the rows are bound.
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
import com.dorrotix.main.model.marketing.fifth.FifthGApplyPageModel;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.util.DBUtil;
import com.dorrotix.main.view.CircularImage;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FifthGApplyAdapter extends RecyclerView.Adapter<FifthGApplyAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied: the caller's later changes to this list show up once the
     * adapter is notified.
     */
    private List<FifthGApplyPageModel.Data.X> itemList;
    /**
     * Shared by every bind; each entry carries a code, a name and its list of cities.
     */
    private List<CityCode5GModel> provinceInfoList;
    /**
     * Null until setOnItemClickListener is called; clicks are ignored until then.
     */
    private OnItemClickListener onItemClickListener;

    public FifthGApplyAdapter(Context context, List<FifthGApplyPageModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;
        getCityData();
    }

    /**
     * Reads the province and city list once, when the adapter is built, so binding only searches
     * memory. If reading or parsing throws, the trace is printed and provinceInfoList is left
     * empty.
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
        public TextView phoneText;
        public TextView productNameText;
        public TextView operatorsText;
        public TextView addressText;
        public TextView timeText;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_fifth_apply_iv);
            nameText = itemView.findViewById(R.id.item_fifth_apply_tv_name);
            operatorsText = itemView.findViewById(R.id.item_fifth_apply_tv_operators);
            addressText = itemView.findViewById(R.id.item_fifth_apply_tv_address);
            productNameText = itemView.findViewById(R.id.item_fifth_apply_tv_product_name);
            phoneText = itemView.findViewById(R.id.item_fifth_apply_tv_phone);
            timeText = itemView.findViewById(R.id.item_fifth_apply_tv_time);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fifth_g_apply, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String icon = itemList.get(position).getIcon();
        String productName = itemList.get(position).getProductName();
        String operators = itemList.get(position).getOperators();
        String phone = itemList.get(position).getMobile();
        String name = itemList.get(position).getMemberName();
        String applyStatus = itemList.get(position).getApplyStatus();
        String provinceCode = itemList.get(position).getAddressCode();
        // A city code is the address code with "00" appended, e.g. "1234" becomes "123400"; only
        // that exact string matches a city below.
        String cityCode = provinceCode+"00";
        //申请失败的显示失败日期
        if(applyStatus.equals("FAILED")){
            holder.timeText.setVisibility(View.VISIBLE);
            String updateDate = itemList.get(position).getUpdateDate();
            try {
                // Keeps the text before the first space and turns hyphens into slashes; a null
                // date throws here and the catch hides the field instead.
                String time = updateDate.split(" ")[0].replace("-", "/");
                holder.timeText.setText(time);
            } catch (Exception e) {
                holder.timeText.setVisibility(View.GONE);
            }
        }else {
            // Both branches set visibility because holders are reused; without this branch a
            // recycled row would keep an earlier row's date.
            holder.timeText.setVisibility(View.GONE);
        }

        String operatorsStr = "";
        // Codes "1", "2" and "3" each map to a fixed carrier label; any other code leaves the
        // label empty.
        if(operators.equals("1")){
            operatorsStr = "移动";
        }else if(operators.equals("2")){
            operatorsStr = "电信";
        }else if(operators.equals("3")){
            operatorsStr = "联通";
        }
        //昵称
        holder.nameText.setText(name);
        //手机号
        phone = CommUtil.addBarToMobile(phone);
        holder.phoneText.setText(phone);
        //产品名称
        holder.productNameText.setText(productName);
        //运营商
        holder.operatorsText.setText(operatorsStr);
        //头像
        Glide.with(context).load(icon).into(holder.icon);
        //拼接地址
        holder.addressText.setText("");
        // The outer loop does not stop at a match, so if two provinces share the two-character
        // prefix and both hold the city, the later one's label is the one shown.
        for (int i = 0; i < provinceInfoList.size(); i++) {
            // Provinces match on the first two characters of the code. Inside the matching
            // province, the city code must be equal in full. When nothing matches, addressText
            // stays empty.
            if(provinceCode.substring(0,2).equals(String.valueOf(provinceInfoList.get(i).getCode()).substring(0,2))){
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
        // A new listener replaces the old one on each bind; it reports the position captured at
        // this bind, not one looked up at click time.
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
