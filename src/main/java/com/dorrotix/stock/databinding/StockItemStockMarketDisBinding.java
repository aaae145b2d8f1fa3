/*
 * Declares the binding type for the stock_item_stock_market_dis layout. It exposes the item image,
 * the name view and two more text views, plus the bindable StockMarketDisItemViewModel. Static
 * bind and inflate helpers without a component argument forward DataBindingUtil's default
 * component to the deprecated overloads. Those overloads inflate or bind through ViewDataBinding
 * and cast the result to this type, and a subclass supplies setViewModel.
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
import com.dorrotix.stock.ui.fragment.market.dis.StockMarketDisItemViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockItemStockMarketDisBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView itemStockMyGoodsPic;

    @NonNull
    public final TextView itemStockTvName;

    @NonNull
    public final TextView stockTextview4;

    @NonNull
    public final TextView workTextview;

    /**
     * Read by getViewModel; it stays null until a subclass's setViewModel stores a model.
     */
    @Bindable
    public StockMarketDisItemViewModel viewModel;

    /**
     * i goes to ViewDataBinding as the number of observable fields the concrete binding watches.
     * The four views are stored as given, for callers to reach directly.
     */
    public StockItemStockMarketDisBinding(Object obj, View view, int i, ShapeableImageView itemStockMyGoodsPic, TextView itemStockTvName, TextView stockTextview4, TextView workTextview) {
        super(obj, view, i);
        this.itemStockMyGoodsPic = itemStockMyGoodsPic;
        this.itemStockTvName = itemStockTvName;
        this.stockTextview4 = stockTextview4;
        this.workTextview = workTextview;
    }

    public static StockItemStockMarketDisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StockItemStockMarketDisBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true the root is added to viewGroup; with false, viewGroup only
        // supplies layout params.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public StockMarketDisItemViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable StockMarketDisItemViewModel stockMarketDisItemViewModel);

    @Deprecated
    public static StockItemStockMarketDisBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds an existing view, and the cast assumes it was inflated from
        // stock_item_stock_market_dis.
        return (StockItemStockMarketDisBinding) ViewDataBinding.bind(obj, view, R.layout.stock_item_stock_market_dis);
    }

    @Deprecated
    @NonNull
    public static StockItemStockMarketDisBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (StockItemStockMarketDisBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.stock_item_stock_market_dis, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static StockItemStockMarketDisBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StockItemStockMarketDisBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent means the root gets no parent layout params and is never attached.
        return (StockItemStockMarketDisBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.stock_item_stock_market_dis, null, false, obj);
    }
}
