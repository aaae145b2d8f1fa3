/*
 * Typed handle on the views of the fragment_stock_market layout and on the StockMarketViewModel
 * they display. The static inflate methods build a new view tree through
 * ViewDataBinding.inflateInternal. The bind methods wrap a view already inflated from the same
 * layout. The overloads without a component pass DataBindingUtil's default one. A subclass
 * implements setViewModel: it stores the model in mViewModel and schedules the rebind that copies
 * the model's commands onto the views.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.fragment.market.StockMarketViewModel;

/**
 * Abstract so that the layout id and the view fields are fixed here, while the dirty-flag
 * bookkeeping lives in the subclass; get instances from inflate or bind rather than from the
 * constructor.
 */
public abstract class FragmentStockMarketBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderEtSearch;

  @NonNull
  public final ImageView orderIvSearch;

  @NonNull
  public final FrameLayout stockFrameLayout;

  @NonNull
  public final ImageView stockImageview;

  @NonNull
  public final RelativeLayout stockMarketTitle;

  @NonNull
  public final TextView stockTextview2;

  @Bindable
  public StockMarketViewModel mViewModel;

  /**
   * Receives views the subclass has already located in the layout's binding slots and stores each
   * one as received; _localFieldCount tells the base class how many observables the subclass will
   * register.
   */
  public FragmentStockMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderEtSearch, ImageView orderIvSearch, FrameLayout stockFrameLayout,
      ImageView stockImageview, RelativeLayout stockMarketTitle, TextView stockTextview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderEtSearch = orderEtSearch;
    this.orderIvSearch = orderIvSearch;
    this.stockFrameLayout = stockFrameLayout;
    this.stockImageview = stockImageview;
    this.stockMarketTitle = stockMarketTitle;
    this.stockTextview2 = stockTextview2;
  }

  public abstract void setViewModel(@Nullable StockMarketViewModel viewModel);

  /**
   * Null until setViewModel has been called, and null again after setViewModel(null).
   */
  @Nullable
  public StockMarketViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStockMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStockMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStockMarketBinding>inflateInternal(inflater, R.layout.fragment_stock_market, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStockMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStockMarketBinding>inflateInternal(inflater, R.layout.fragment_stock_market, null, false, component);
  }

  /**
   * The view must come from fragment_stock_market, because the layout id passed down is fixed and
   * the result is cast to this type.
   */
  public static FragmentStockMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStockMarketBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStockMarketBinding)bind(component, view, R.layout.fragment_stock_market);
  }
}
