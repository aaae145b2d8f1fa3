/*
 * Wraps one supplier record for a row of the supplier list and exposes bindable fields and two
 * click commands. A row tap packs the supplier's id, name and logo into a Bundle and asks the
 * parent view model to open StockGoodsInShopSaleActivity, which reads those same three keys in
 * initParam. The call command pushes the supplier's number into the parent's uc.call event, and
 * the list activity observes that event to dial.
 */
package com.dorrotix.stock.ui.stock.sale.shop;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.stock.sale.shop.StockMySupplyShopListEntity;
import com.dorrotix.stock.ui.stock.sale.shop.goods.StockGoodsInShopSaleActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 供应商(子)列表
 **/
public class StockShopListSaleItemViewModel extends ItemViewModel<StockShopListSaleViewModel> {

    public ObservableField<StockMySupplyShopListEntity.StockShopListEntityItem> entity = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> goodsNum = new ObservableField<>();

    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("shopId", entity.get().getShopId());
            bundle.putString("shopName", entity.get().getShopName());
            bundle.putString("logo", entity.get().getLogo());
            viewModel.startActivity(StockGoodsInShopSaleActivity.class, bundle);
        }
    });


    //拨打电话
    public BindingCommand onCallClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Sends the number as stored in the entity, not the display text kept in phone.
            viewModel.uc.call.setValue(entity.get().getCellphone());
        }
    });


    public StockShopListSaleItemViewModel(@NonNull StockShopListSaleViewModel viewModel, StockMySupplyShopListEntity.StockShopListEntityItem entity) {
        super(viewModel);
        this.entity.set(entity);
        // phone holds the display form made by CommUtil.addBarToMobile, while the entity keeps the
        // original number.
        this.phone.set(CommUtil.addBarToMobile(entity.getCellphone()));
    }
}
