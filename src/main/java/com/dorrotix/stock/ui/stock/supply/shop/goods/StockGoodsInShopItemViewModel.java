/*
 * Wraps one of a shop's goods for a list row, holding the entity and its locked amount as a
 * formatted currency string. A row click opens the goods details screen with the goods number plus
 * the shop name and logo that the parent view model received from the activity.
 */
package com.dorrotix.stock.ui.stock.supply.shop.goods;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.stock.supply.shop.StockGoodsInShopEntity;
import com.dorrotix.stock.ui.stock.supply.shop.goods.details.StockGoodsInShopDetailsActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 描述：商家下的商品ViewModel
 */
public class StockGoodsInShopItemViewModel extends ItemViewModel<StockGoodsInShopViewModel> {
    public ObservableField<StockGoodsInShopEntity.StockGoodsInShopEntityItem> entity = new ObservableField<>();
    public ObservableField<String> lockAmount = new ObservableField<>();//锁量


    public StockGoodsInShopItemViewModel(@NonNull StockGoodsInShopViewModel viewModel, StockGoodsInShopEntity.StockGoodsInShopEntityItem entityItem) {
        super(viewModel);
        this.entity.set(entityItem);
        // The locked amount is amount minus freeAmount, scaled by 0.01. Example: 12345 − 345 =
        // 12000, and 12000 × 0.01 = 120.0, whose string "120.0" goes to getCurrencyFormt. The
        // parent view model sums this same per-row value to build the total.
        this.lockAmount.set(CommUtil.getCurrencyFormt(String.valueOf((entityItem.getAmount() - entityItem.getFreeAmount()) * 0.01)));
        //点击
        itemClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                bundle.putString("goodsNo", entity.get().getGoodsNo());//商品ID
                // The shop name and logo are read from the parent view model when the click
                // happens, so they are whatever the activity set there before the request.
                bundle.putString("shopName",viewModel.shopName);//商家名称
                bundle.putString("logo",viewModel.logo);//商家logo
                viewModel.startActivity(StockGoodsInShopDetailsActivity.class, bundle);
            }
        });
    }

    //点击监听
    public BindingCommand itemClick;
}
