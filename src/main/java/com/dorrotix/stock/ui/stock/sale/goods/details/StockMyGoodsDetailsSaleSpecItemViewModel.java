/*
 * Builds one selectable spec row whose name joins the spec's two names, and passes the spec to the
 * parent view model when clicked.
 */
package com.dorrotix.stock.ui.stock.sale.goods.details;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Item的ViewModel
 */
public class StockMyGoodsDetailsSaleSpecItemViewModel extends ItemViewModel<StockMyGoodsDetailsSaleViewModel> {

    public ObservableField<StockGoodsDetailsSaleEntity.StockGoodsDetailsSellEntityItem> entity = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();

    //给Item绑定的点击事件
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Uses the same setData call as the spec dialog, so both ways of choosing a spec
            // update the page alike.
            viewModel.setData(entity.get());
        }
    });

    public StockMyGoodsDetailsSaleSpecItemViewModel(@NonNull StockMyGoodsDetailsSaleViewModel viewModel, StockGoodsDetailsSaleEntity.StockGoodsDetailsSellEntityItem entity) {
        super(viewModel);
        this.entity.set(entity);
        //初始化
        name.set(CommUtil.getSpecName(entity.getGoodsSpecName(), entity.getGoodsSpecName2()));
    }

}
