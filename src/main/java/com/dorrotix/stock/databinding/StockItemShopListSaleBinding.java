/*
 * Declares the binding type for the stock_item_shop_list_sale layout. It holds the row's image
 * view and name view plus the bindable viewModel, and offers static bind and inflate helpers. The
 * helpers without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads bind or inflate through ViewDataBinding and cast the result to this
 * type, while subclasses implement setViewModel.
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
import com.dorrotix.stock.ui.stock.sale.shop.StockShopListSaleItemViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockItemShopListSaleBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView itemStockMyGoodsPic;

    @NonNull
    public final TextView itemStockTvName;

    /**
     * Stored by the subclass's setViewModel and returned by getViewModel; it is null until a model
     * is set.
     */
    @Bindable
    public StockShopListSaleItemViewModel viewModel;

    /**
     * i goes to ViewDataBinding as the number of observable fields the concrete binding watches.
     * The two views come from the layout's mapped views.
     */
    public StockItemShopListSaleBinding(Object obj, View view, int i, ShapeableImageView itemStockMyGoodsPic, TextView itemStockTvName) {
        super(obj, view, i);
        this.itemStockMyGoodsPic = itemStockMyGoodsPic;
        this.itemStockTvName = itemStockTvName;
    }

    public static StockItemShopListSaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StockItemShopListSaleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public StockShopListSaleItemViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable StockShopListSaleItemViewModel stockShopListSaleItemViewModel);

    @Deprecated
    public static StockItemShopListSaleBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds an already inflated view, and the cast assumes that view came from
        // stock_item_shop_list_sale.
        return (StockItemShopListSaleBinding) ViewDataBinding.bind(obj, view, R.layout.stock_item_shop_list_sale);
    }

    @Deprecated
    @NonNull
    public static StockItemShopListSaleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (StockItemShopListSaleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.stock_item_shop_list_sale, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static StockItemShopListSaleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StockItemShopListSaleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with a null parent and never attaches, so no parent layout params are generated
        // for the root.
        return (StockItemShopListSaleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.stock_item_shop_list_sale, null, false, obj);
    }
}
