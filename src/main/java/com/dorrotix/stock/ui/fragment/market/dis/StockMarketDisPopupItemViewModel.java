/*
 * Wraps one popup goods record as a bound item whose click opens the detail screen for that goods
 * number through the parent view model.
 */
package com.dorrotix.stock.ui.fragment.market.dis;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.stock.entity.popup.PopupInfoGoodsEntity;
import com.dorrotix.stock.ui.dis.goods.details.StockDisDetailsActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class StockMarketDisPopupItemViewModel extends ItemViewModel<StockMarketDisViewModel> {
    /**
     * Holds the record given at construction; itemClick reads goodsNo from it on each click.
     */
    public ObservableField<PopupInfoGoodsEntity> entity = new ObservableField<>();

    public StockMarketDisPopupItemViewModel(@NonNull StockMarketDisViewModel viewModel, PopupInfoGoodsEntity entity) {
        super(viewModel);
        this.entity.set(entity);
    }

    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Records without a goods number do nothing on click: the command returns before
            // building the Bundle or navigating.
            if (TextUtils.isEmpty(entity.get().getGoodsNo()))
                return;
            Bundle bundle = new Bundle();
            bundle.putString("goodsNo", entity.get().getGoodsNo());
            viewModel.startActivity(StockDisDetailsActivity.class, bundle);
        }
    });
}
