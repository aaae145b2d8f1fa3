/*
 * Wraps one shop entry for a list row, keeping the entity plus a display form of its cellphone and
 * exposing two commands. A row click opens the shop's goods screen with shopId, shopName and logo
 * in a Bundle, which are the keys StockGoodsInShopActivity.initParam reads. The call click pushes
 * the raw cellphone into the parent view model's call event, which the list activity observes to
 * dial.
 */
package com.dorrotix.stock.ui.stock.supply.shop;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.stock.supply.shop.StockShopListEntity;
import com.dorrotix.stock.ui.stock.supply.shop.goods.StockGoodsInShopActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 描述：项viewModel
 */
public class StockShopListItemViewModel extends ItemViewModel<StockShopListViewModel> {
    public ObservableField<StockShopListEntity.StockShopListEntityItem> entity = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> goodsNum = new ObservableField<>();//赊货商品数量

    public StockShopListItemViewModel(@NonNull StockShopListViewModel viewModel, StockShopListEntity.StockShopListEntityItem entityItem) {
        super(viewModel);
        this.entity.set(entityItem);
        // The phone field holds the number as formatted by addBarToMobile for display, while the
        // call command below sends the unformatted getCellphone value.
        this.phone.set(CommUtil.addBarToMobile(entityItem.getCellphone()));
        //点击
        itemClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                // The entity is read when the click happens, not captured at construction, so the
                // Bundle reflects whatever the entity field holds at that moment.
                bundle.putString("shopId", entity.get().getShopId());//商家id
                bundle.putString("shopName",entity.get().getShopName());//商家名称
                bundle.putString("logo",entity.get().getLogo());//商家logo
                viewModel.startActivity(StockGoodsInShopActivity.class, bundle);
            }
        });
        //拨打电话
        onCallClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // setValue is called from a binding command on the main thread, which LiveData's
                // setValue requires.
                viewModel.uc.call.setValue(entity.get().getCellphone());
            }
        });
    }

    //点击监听
    public BindingCommand itemClick;
    //拨打电话
    public BindingCommand onCallClick;
}
