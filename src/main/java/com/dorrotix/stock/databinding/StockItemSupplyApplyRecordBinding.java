/*
 * Declares the views and viewModel for the supply apply-record item layout, along with static
 * factories that create or attach a binding for it. Every inflate and bind overload resolves to
 * R.layout.stock_item_supply_apply_record through ViewDataBinding, using the default binding
 * component when none is given, and casts the result to this type. setViewModel is left to the
 * concrete subclass, and getViewModel only returns mViewModel, so it reflects whatever that
 * subclass stores there.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.stock.supply.applyrecord.StockApplyRecordItemViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockItemSupplyApplyRecordBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView itemStockMyGoodsPic;

    @NonNull
    public final TextView itemStockTvName;

    @NonNull
    public final TextView itemStockTvShopName;

    @Bindable
    public StockApplyRecordItemViewModel mViewModel;

    /**
     * _localFieldCount goes to the base class, which sizes its table of observable listener slots
     * from it; the three views are passed in already located in the inflated layout.
     */
    public StockItemSupplyApplyRecordBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShapeableImageView itemStockMyGoodsPic,
        TextView itemStockTvName, TextView itemStockTvShopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemStockMyGoodsPic = itemStockMyGoodsPic;
        this.itemStockTvName = itemStockTvName;
        this.itemStockTvShopName = itemStockTvShopName;
    }

    public abstract void setViewModel(@Nullable StockApplyRecordItemViewModel viewModel);

    @Nullable
    public StockApplyRecordItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static StockItemSupplyApplyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StockItemSupplyApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StockItemSupplyApplyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (StockItemSupplyApplyRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stock_item_supply_apply_record, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static StockItemSupplyApplyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (StockItemSupplyApplyRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stock_item_supply_apply_record, root, attachToRoot, bindingComponent);
    }
    /**
     * The view must be the root of an inflated stock_item_supply_apply_record layout.
     */
    public static StockItemSupplyApplyRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StockItemSupplyApplyRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (StockItemSupplyApplyRecordBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.stock_item_supply_apply_record);
    }
}
