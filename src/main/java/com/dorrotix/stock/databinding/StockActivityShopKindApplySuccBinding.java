/*
 * Declares typed handles for the shop kind apply success layout, namely the included title, one
 * image and four text views including stockTvPhone, together with a bindable view model slot and
 * static factories. The plain inflate and bind overloads supply DataBindingUtil's default
 * component to the deprecated overloads, which inflate or bind
 * stock_activity_shop_kind_apply_succ; unlike the apply screen it has no button field.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.stock.supply.apply.StockShopKindApplySuccViewModel;

public abstract class StockActivityShopKindApplySuccBinding extends ViewDataBinding {

    @NonNull
    public final StockIncludeTitleBinding includeTitle;
    @NonNull
    public final ImageView stockImageview6;
    @NonNull
    public final TextView stockTextview10;
    @NonNull
    public final TextView stockTextview8;
    @NonNull
    public final TextView stockTextview9;
    @NonNull
    public final TextView stockTvPhone;
    /**
     * Stores the views located by a subclass; _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    public StockActivityShopKindApplySuccBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StockIncludeTitleBinding includeTitle, ImageView stockImageview6, TextView stockTextview10, TextView stockTextview8
        , TextView stockTextview9, TextView stockTvPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.stockImageview6 = stockImageview6;
        this.stockTextview10 = stockTextview10;
        this.stockTextview8 = stockTextview8;
        this.stockTextview9 = stockTextview9;
        this.stockTvPhone = stockTvPhone;
    }

    /**
     * getViewModel returns mViewModel, which is null until something assigns it.
     */
    public abstract void setViewModel(@Nullable StockShopKindApplySuccViewModel viewModel);

    @Nullable
    public StockShopKindApplySuccViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static StockActivityShopKindApplySuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root may be null, and attachToRoot decides whether
        // the inflated view joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StockActivityShopKindApplySuccBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view instead of inflating; the deprecated overload casts the result of
     * ViewDataBinding's bind to this type.
     */
    public static StockActivityShopKindApplySuccBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StockActivityShopKindApplySuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StockActivityShopKindApplySuccBinding>inflateInternal(inflater, R.layout.stock_activity_shop_kind_apply_succ, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static StockActivityShopKindApplySuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<StockActivityShopKindApplySuccBinding>inflateInternal(inflater, R.layout.stock_activity_shop_kind_apply_succ, null, false, component);
    }

    @Deprecated
    public static StockActivityShopKindApplySuccBinding bind(@NonNull View view, @Nullable Object component) {
        return (StockActivityShopKindApplySuccBinding)bind(component, view, R.layout.stock_activity_shop_kind_apply_succ);
    }

    @Bindable
    public StockShopKindApplySuccViewModel mViewModel;

}
