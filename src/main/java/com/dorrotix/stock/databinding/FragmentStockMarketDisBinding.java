/*
 * Typed handle on the views of the fragment_stock_market_dis layout and on the
 * StockMarketDisViewModel bound to it. The root of that layout is the SmartRefreshLayout exposed
 * as refresh. inflate creates the view tree through ViewDataBinding.inflateInternal, and bind
 * wraps a view already inflated from that layout. The shorter overloads pass DataBindingUtil's
 * default component. The subclass implements setViewModel, keeps the model in mViewModel and
 * tracks its observable image URL and lists.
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
import com.dorrotix.stock.ui.fragment.market.dis.StockMarketDisViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentStockMarketDisBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ImageView stockImageview4;

  @NonNull
  public final TextView stockTextview;

  @NonNull
  public final TextView stockTextview5;

  @Bindable
  public StockMarketDisViewModel mViewModel;

  /**
   * Only the four views that carry ids become public fields; the image, the two lists and the type
   * label stay private to the subclass.
   */
  public FragmentStockMarketDisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refresh, ImageView stockImageview4, TextView stockTextview,
      TextView stockTextview5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.stockImageview4 = stockImageview4;
    this.stockTextview = stockTextview;
    this.stockTextview5 = stockTextview5;
  }

  public abstract void setViewModel(@Nullable StockMarketDisViewModel viewModel);

  /**
   * Null until setViewModel runs.
   */
  @Nullable
  public StockMarketDisViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStockMarketDisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStockMarketDisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockMarketDisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStockMarketDisBinding>inflateInternal(inflater, R.layout.fragment_stock_market_dis, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStockMarketDisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStockMarketDisBinding>inflateInternal(inflater, R.layout.fragment_stock_market_dis, null, false, component);
  }

  /**
   * The view must come from fragment_stock_market_dis, since the layout id passed down is fixed.
   */
  public static FragmentStockMarketDisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStockMarketDisBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStockMarketDisBinding)bind(component, view, R.layout.fragment_stock_market_dis);
  }
}
