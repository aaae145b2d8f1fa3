/*
 * Binds a list of SeckillGoodsSpecVo entries into rows showing each spec's name, three editable
 * fields (discount amount, sale number, stock), a checkbox and a content area that folds open and
 * shut. Two flags control every row. enabled decides whether the checkbox shows and the fields
 * take focus. create decides whether the fields start blank or are filled from the model. Both
 * flags are read only during binding, so a setter call affects rows bound after it; row taps go to
 * an optional OnItemClickListener.
 */
package com.dorrotix.main.adapter.seckill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.model.seckill.SeckillGoodsSpecVo;

import java.util.List;

public class SeckillGoodsSpecAdapter extends RecyclerView.Adapter<SeckillGoodsSpecAdapter.ViewHolder> {
    private Context context;
    private List<SeckillGoodsSpecVo> itemList;
    private OnItemClickListener onItemClickListener;
    /**
     * Defaults to true, so fields are editable and the checkbox is visible unless
     * setEnabled(false) is called before binding.
     */
    private boolean enabled=true;
    /**
     * Defaults to false, so rows are filled from the model; true leaves all three fields empty for
     * new input.
     */
    private boolean create = false;

    // 定义一个接口，用于处理RecyclerView项的点击事件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 构造函数
    public SeckillGoodsSpecAdapter(Context context, List<SeckillGoodsSpecVo> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    // 定义一个ViewHolder类，用于持有每个项的视图
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looks up the row's child views once per inflated layout, so rebinding a recycled row
         * repeats no findViewById calls.
         */
        public TextView nameView;
        public EditText seckillAmountEdit;
        public EditText numEdit;
        public EditText stockEdit;
        public CheckBox checkBox;
        public ImageView hideImage;
        public LinearLayout contentLayout;
        public ViewHolder(View view) {
            super(view);
            // 绑定名称、输入框、复选框和折叠区域的视图
            nameView = view.findViewById(R.id.item_seckill_goods_spec_tv_name);
            seckillAmountEdit = view.findViewById(R.id.item_seckill_goods_spec_et_seckill_amount);
            numEdit = view.findViewById(R.id.item_seckill_goods_spec_et_num);
            stockEdit = view.findViewById(R.id.item_seckill_goods_spec_et_stock);
            checkBox = view.findViewById(R.id.item_seckill_goods_spec_checkbox);
            hideImage = view.findViewById(R.id.item_seckill_goods_spec_iv_hide);
            contentLayout = view.findViewById(R.id.item_seckill_goods_spec_ll_content);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载每个项的布局并创建ViewHolder
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seckill_goods_spec, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // 绑定每个项的数据到视图
        String specName = itemList.get(position).getGoodsSpecName();
        double specDiscount = itemList.get(position).getGoodsSpecDiscount();
        int num = itemList.get(position).getGoodsSpecSaleNum();
        int stock = itemList.get(position).getGoodsSpecStock();
        // Both branches run on every bind because holders are recycled: without the else branch, a
        // holder once bound while disabled would keep its fields unfocusable.
        // setFocusableInTouchMode(true) also makes the view focusable, so touching a field opens
        // the keyboard again.
        if (!enabled){
            holder.checkBox.setVisibility(View.GONE);
            holder.seckillAmountEdit.setFocusable(false);
            holder.numEdit.setFocusable(false);
            holder.stockEdit.setFocusable(false);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.seckillAmountEdit.setFocusableInTouchMode(true);
            holder.numEdit.setFocusableInTouchMode(true);
            holder.stockEdit.setFocusableInTouchMode(true);
        }
        holder.nameView.setText(specName);
        // Values go through String.valueOf, so a discount of 5 shows as "5.0" while the sale
        // number and stock show as plain integers.
        if (!create) {
            holder.seckillAmountEdit.setText(String.valueOf(specDiscount));
            holder.numEdit.setText(String.valueOf(num));
            holder.stockEdit.setText(String.valueOf(stock));
        } else {
            holder.seckillAmountEdit.setText("");
            holder.numEdit.setText("");
            holder.stockEdit.setText("");
        }
        // 点击切换内容区域的显示与隐藏
        holder.hideImage.setOnClickListener(view -> {
            // Toggles only this row's content area; the arrow shows arrow_up while the content is
            // hidden and arrow_drop_gray while it is shown.
            if (holder.contentLayout.getVisibility() == View.VISIBLE) {
                holder.contentLayout.setVisibility(View.GONE);
                holder.hideImage.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_up));
            } else {
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.hideImage.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_drop_gray));
            }
        });
        // 设置项的点击监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 触发回调方法，将点击的视图和位置传递给监听器
                if (onItemClickListener != null) {
                    // Reports the position captured when this row was bound, not one looked up at
                    // click time.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // 返回列表中的项数
        return itemList.size();
    }

    // 设置项的点击监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Read only in onBindViewHolder, so rows already on screen keep their old state until they are
     * bound again.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Like setEnabled, this takes effect only for rows bound after the call.
     */
    public void setCreate(boolean bool) {
        this.create = bool;
    }

}
