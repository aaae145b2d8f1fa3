/*
 * Declares the typed binding for the goods screen. It exposes the search EditText, the included
 * translucent title binding, the refresh layout and a bindable view model. Static inflate and bind
 * helpers create or attach instances for the stock_activity_my_dis_goods layout, and a concrete
 * subclass supplies setViewModel.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.dis.supply.goods.StockMyDisGoodsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class StockActivityMyDisGoodsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final StockIncludeTitleTransBinding myGoodsTitle;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Holds the last model passed to setViewModel; may be null.
   */
  @Bindable
  public StockMyDisGoodsViewModel mViewModel;

  /**
   * The views arrive already located by the subclass; _localFieldCount sizes the observable slots
   * the base class tracks.
   */
  public StockActivityMyDisGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      StockIncludeTitleTransBinding myGoodsTitle,
      SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.myGoodsTitle = myGoodsTitle;
    this.refresh = refresh;
  }

  public abstract void setViewModel(@Nullable StockMyDisGoodsViewModel viewModel);

  @Nullable
  public StockMyDisGoodsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root supplies layout params but
   * the view is not added to it.
   */
  @NonNull
  public static StockActivityMyDisGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the fixed layout and returns its binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static StockActivityMyDisGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockActivityMyDisGoodsBinding>inflateInternal(inflater, R.layout.stock_activity_my_dis_goods, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied to the root view.
   */
  @NonNull
  public static StockActivityMyDisGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockActivityMyDisGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StockActivityMyDisGoodsBinding>inflateInternal(inflater, R.layout.stock_activity_my_dis_goods, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static StockActivityMyDisGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from this layout.
   */
  @Deprecated
  public static StockActivityMyDisGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (StockActivityMyDisGoodsBinding)bind(component, view, R.layout.stock_activity_my_dis_goods);
  }
}
