/*
 * Wraps one GoodsPageEntity for a row in the goods list. It keeps the entity and a ready-made
 * price string as observable fields for data binding.
 */
package com.dorrotix.video.ui.goods.page;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.entity.goods.GoodsPageEntity;
import com.dorrotix.base.utils.CommUtil;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class VideoGoodsPageItemViewModel extends ItemViewModel<VideoGoodsPageViewModel> {

    public ObservableField<GoodsPageEntity> entity = new ObservableField<>();

    public ObservableField<String> goodsDiscount = new ObservableField<>();


    /**
     * The click handler is empty, so tapping a goods row currently has no effect.
     */
    public BindingCommand onItemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public VideoGoodsPageItemViewModel(@NonNull VideoGoodsPageViewModel viewModel, GoodsPageEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        // Builds the price text by prefixing "¥" to CommUtil's currency formatting of the discount
        // value as a string. entity must be non-null here, because getGoodsDiscount is called on
        // it directly.
        this.goodsDiscount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(entity.getGoodsDiscount())));
    }
}
