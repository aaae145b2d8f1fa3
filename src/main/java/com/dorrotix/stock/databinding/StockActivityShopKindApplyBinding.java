/*
 * Declares the typed view handles and view model slot for the shop kind apply layout, plus static
 * factories that inflate or bind that layout. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, which go through ViewDataBinding's
 * inflateInternal or bind with the layout id. setViewModel is left abstract for a subclass that
 * stores the model in mViewModel and triggers a rebind.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.stock.supply.apply.StockShopKindApplyViewModel;

public abstract class StockActivityShopKindApplyBinding extends ViewDataBinding {

    @NonNull
    public final Button stockButton;
    @NonNull
    public final ImageView stockImageview5;
    @NonNull
    public final ImageView stockImageview6;
    @NonNull
    public final TextView stockTextview10;
    @NonNull
    public final TextView stockTextview11;
    @NonNull
    public final TextView stockTextview8;
    @NonNull
    public final TextView stockTextview9;
    @NonNull
    public final StockIncludeTitleBinding includeTitle;
    /**
     * Takes views already located by a subclass; _localFieldCount, the number of observables the
     * subclass watches, goes straight to ViewDataBinding.
     */
    public StockActivityShopKindApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StockIncludeTitleBinding includeTitle, Button stockButton, ImageView stockImageview5, ImageView stockImageview6
        , TextView stockTextview10, TextView stockTextview11, TextView stockTextview8, TextView stockTextview9
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.stockButton = stockButton;
        this.stockImageview5 = stockImageview5;
        this.stockImageview6 = stockImageview6;
        this.stockTextview10 = stockTextview10;
        this.stockTextview11 = stockTextview11;
        this.stockTextview8 = stockTextview8;
        this.stockTextview9 = stockTextview9;
    }

    /**
     * Implementations assign mViewModel and schedule a rebind; getViewModel returns whatever was
     * last set, or null before that.
     */
    public abstract void setViewModel(@Nullable StockShopKindApplyViewModel viewModel);

    @Nullable
    public StockShopKindApplyViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static StockActivityShopKindApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StockActivityShopKindApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static StockActivityShopKindApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StockActivityShopKindApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; root may be null, as in
        // the two-argument overload below.
        return ViewDataBinding.<StockActivityShopKindApplyBinding>inflateInternal(inflater, R.layout.stock_activity_shop_kind_apply, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static StockActivityShopKindApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<StockActivityShopKindApplyBinding>inflateInternal(inflater, R.layout.stock_activity_shop_kind_apply, null, false, component);
    }

    @Deprecated
    public static StockActivityShopKindApplyBinding bind(@NonNull View view, @Nullable Object component) {
        return (StockActivityShopKindApplyBinding)bind(component, view, R.layout.stock_activity_shop_kind_apply);
    }

    @Bindable
    public StockShopKindApplyViewModel mViewModel;

}
