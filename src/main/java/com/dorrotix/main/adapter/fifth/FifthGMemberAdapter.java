/*
 * Shows members as rows: each bind fills name, phone, a join date and an amount from one entry of
 * the caller's list and loads the photo with Glide. Amounts arrive as whole numbers and are scaled
 * down by 10,000 before formatting. Row clicks go to an optional OnItemClickListener, which is
 * read at click time.
 */
package com.dorrotix.main.adapter.fifth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.marketing.fifth.FifthGMemberPageModel;
import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.main.view.CircularImage;
import com.bumptech.glide.Glide;

import java.util.List;

public class FifthGMemberAdapter extends RecyclerView.Adapter<FifthGMemberAdapter.ViewHolder> {
    private Context context;
    private List<FifthGMemberPageModel.Data.X> itemList;
    /**
     * Null until setOnItemClickListener is called; clicks are ignored until then.
     */
    private OnItemClickListener onItemClickListener;

    public FifthGMemberAdapter(Context context, List<FifthGMemberPageModel.Data.X> itemList) {
        this.context = context;
        this.itemList = itemList;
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
        public CircularImage avatar;
        public TextView nameText;
        public TextView phoneText;
        public TextView amountText;
        public TextView timeText;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_fifth_member_iv);
            nameText = itemView.findViewById(R.id.item_fifth_member_tv_name);
            phoneText = itemView.findViewById(R.id.item_fifth_member_tv_phone);
            amountText = itemView.findViewById(R.id.item_fifth_member_tv_amount);
            timeText = itemView.findViewById(R.id.item_fifth_member_tv_time);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fifth_g_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String photo = itemList.get(position).getPhoto();
        String name = itemList.get(position).getName();
        String phone = itemList.get(position).getPhone();
        String createDate = itemList.get(position).getCreateDate();
        // Read as an int, so it must fit in 32 bits, unlike the long totals that the product and
        // shop rows read.
        int num = itemList.get(position).getShareShopRebate();
        //姓名
        holder.nameText.setText(name);
        //手机号
        phone = CommUtil.addBarToMobile(phone);
        holder.phoneText.setText(phone);
        //时间
        try {
            // Keeps the text before the first space with hyphens turned into slashes; a null date
            // throws and the catch hides the field.
            String time = createDate.split(" ")[0].replace("-", "/");
            holder.timeText.setText(time);
            // Visibility is set on success too, because a reused holder may have been hidden by an
            // earlier row whose date failed.
            holder.timeText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            holder.timeText.setVisibility(View.GONE);
        }
        //金额
        double dNum = num*0.0001;
        // The stored integer counts ten-thousandths: 50000 becomes 5.0 above and reaches the
        // formatter as the string "5.0".
        String str = String.valueOf(dNum);
        holder.amountText.setText("¥"+ CommUtil.getCurrencyFormt(str));
        //头像
        Glide.with(context).load(photo).into(holder.avatar);
        // Each bind sets a new listener that passes on the position captured now, not one looked
        // up at click time.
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
