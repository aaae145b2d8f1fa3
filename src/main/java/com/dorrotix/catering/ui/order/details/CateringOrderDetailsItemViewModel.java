/*
 * Row model for one goods entry in the order details list. CateringOrderDetailsViewModel builds
 * one from each CateringGoodsEntity and binds it to the goods item layout. The constructor turns
 * the entity's unit price and quantity into display strings once, so later changes to the entity
 * do not reach amount or num.
 */
package com.dorrotix.catering.ui.order.details;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.catering.entity.order.CateringGoodsEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CateringOrderDetailsItemViewModel extends ItemViewModel<CateringOrderDetailsViewModel> {
    public ObservableField<CateringGoodsEntity> entity=new ObservableField<>();
    public ObservableField<String> amount=new ObservableField<>();
    public ObservableField<String> num=new ObservableField<>();
    public ObservableField<Drawable> background=new ObservableField<>();

    public BindingCommand itemClick=new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
    public CateringOrderDetailsItemViewModel(@NonNull CateringOrderDetailsViewModel viewModel, CateringGoodsEntity goodsEntity) {
        super(viewModel);
        entity.set(goodsEntity);
        // The unit price is turned into a string with String.valueOf, formatted by CommUtil, then
        // given a ￥ prefix.
        amount.set("￥"+ CommUtil.getCurrencyFormt(String.valueOf(goodsEntity.getUnitPrice())));
        // A quantity of 3 shows as "*3".
        num.set("*"+goodsEntity.getNum());
    }
}
