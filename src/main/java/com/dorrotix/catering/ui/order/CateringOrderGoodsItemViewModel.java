/*
 * Holds the display values for one goods line inside an order row. The price and quantity text are
 * computed once from the entity, and tapping the line opens the order's details screen.
 */
package com.dorrotix.catering.ui.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.catering.entity.order.CateringGoodsEntity;
import com.dorrotix.catering.ui.order.details.CateringOrderDetailsActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CateringOrderGoodsItemViewModel extends ItemViewModel<CateringOrderViewModel> {
    public ObservableField<CateringGoodsEntity> entity = new ObservableField<>();
    public ObservableField<String> amount = new ObservableField<>();
    public ObservableField<String> num = new ObservableField<>();
    public ObservableField<Drawable> background = new ObservableField<>();

    public CateringOrderGoodsItemViewModel(@NonNull CateringOrderViewModel viewModel, CateringGoodsEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        // unitPrice is scaled by 0.01 before CommUtil formats it and a ￥ sign is prefixed, so 1250
        // becomes 12.5.
        amount.set("￥" + CommUtil.getCurrencyFormt(String.valueOf(entity.getUnitPrice() * 0.01)));
        // A quantity of 3 is shown as *3.
        num.set("*" + entity.getNum());
    }

    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The details screen gets only the order number, read from the entity stored at
            // construction.
            bundle.putString("orderNo", entity.get().getOrderNo());
            viewModel.startActivity(CateringOrderDetailsActivity.class, bundle);
        }
    });
}
