/*
 * An abstract data-binding base for the goods-sale list screen. It exposes the search field,
 * included title binding, refresh layout, tab layout and search text view, and it holds the
 * bindable view model. The static inflate and bind helpers all resolve the
 * stock_activity_my_goods_sale layout through ViewDataBinding, and use the default component when
 * none is given.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.stock.sale.goods.StockMyGoodsSaleViewModel;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class StockActivityMyGoodsSaleBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final StockIncludeTitleTransBinding myGoodsTitle;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvSearch;

  @Bindable
  public StockMyGoodsSaleViewModel mViewModel;

  /**
   * Called by the generated subclass with views taken from the mapped binding array;
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  public StockActivityMyGoodsSaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, StockIncludeTitleTransBinding myGoodsTitle,
      SmartRefreshLayout refresh, TabLayout tablayout, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.myGoodsTitle = myGoodsTitle;
    this.refresh = refresh;
    this.tablayout = tablayout;
    this.tvSearch = tvSearch;
  }

  /**
   * The subclass must store the value in mViewModel, because getViewModel returns that field.
   */
  public abstract void setViewModel(@Nullable StockMyGoodsSaleViewModel viewModel);

  @Nullable
  public StockMyGoodsSaleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockActivityMyGoodsSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockActivityMyGoodsSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockActivityMyGoodsSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StockActivityMyGoodsSaleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stock_activity_my_goods_sale, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StockActivityMyGoodsSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (StockActivityMyGoodsSaleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stock_activity_my_goods_sale, null, false, component);
  }

  /**
   * The view should be the root of a stock_activity_my_goods_sale layout, because binding looks
   * the layout up by that resource id.
   */
  public static StockActivityMyGoodsSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockActivityMyGoodsSaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (StockActivityMyGoodsSaleBinding)ViewDataBinding.bind(component, view, R.layout.stock_activity_my_goods_sale);
  }
}
