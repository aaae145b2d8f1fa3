/*
 * Typed handle on the views of the fragment_stock_market_stock layout and on the
 * StockMarketStockViewModel shown in it. It exposes the same four views as the dis screen's
 * binding: a refresh layout, an image and two text views. inflate builds the view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from this layout. The
 * overloads without a component use DataBindingUtil's default one. setViewModel is left to a
 * subclass, which stores the model in mViewModel and schedules the rebind.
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
import com.dorrotix.stock.ui.fragment.market.stock.StockMarketStockViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentStockMarketStockBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ImageView stockImageview4;

  @NonNull
  public final TextView stockTextview;

  @NonNull
  public final TextView stockTextview5;

  @Bindable
  public StockMarketStockViewModel mViewModel;

  /**
   * Each view is stored as received; _localFieldCount goes to the base class, which sizes its
   * observable registrations from it.
   */
  public FragmentStockMarketStockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refresh, ImageView stockImageview4,
      TextView stockTextview, TextView stockTextview5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.stockImageview4 = stockImageview4;
    this.stockTextview = stockTextview;
    this.stockTextview5 = stockTextview5;
  }

  public abstract void setViewModel(@Nullable StockMarketStockViewModel viewModel);

  /**
   * Null until setViewModel has been called.
   */
  @Nullable
  public StockMarketStockViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStockMarketStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStockMarketStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockMarketStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStockMarketStockBinding>inflateInternal(inflater, R.layout.fragment_stock_market_stock, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStockMarketStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStockMarketStockBinding>inflateInternal(inflater, R.layout.fragment_stock_market_stock, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_stock_market_stock, since the layout id passed
   * down is fixed and the result is cast to this type.
   */
  public static FragmentStockMarketStockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStockMarketStockBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStockMarketStockBinding)bind(component, view, R.layout.fragment_stock_market_stock);
  }
}
