/*
 * Holds typed references to the views of the stock_activity_my_goods layout and the
 * StockMyGoodsViewModel bound to them, and offers static entry points that inflate or bind that
 * layout. Every bind and inflate overload ends in a ViewDataBinding call keyed by the layout id,
 * which returns the concrete subclass. The overloads without a component argument pass
 * DataBindingUtil's default component. Setting the view model is left abstract for the subclass.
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
import com.dorrotix.stock.ui.stock.supply.goods.StockMyGoodsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class StockActivityMyGoodsBinding extends ViewDataBinding {
  @NonNull

  public final EditText etSearch;

  /**
   * This is the binding of the included title layout rather than a plain view, so its inner views
   * are reached through this field.
   */
  @NonNull

  public final StockIncludeTitleTransBinding myGoodsTitle;

  @NonNull

  public final SmartRefreshLayout refresh;

  /**
   * Backs getViewModel. Assigning it directly would skip the dirty flag and the rebind that the
   * subclass's setViewModel requests.
   */
  @Bindable

  public StockMyGoodsViewModel mViewModel;

  @SuppressWarnings("deprecation")
  public StockActivityMyGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,

      EditText etSearch, StockIncludeTitleTransBinding myGoodsTitle,
      SmartRefreshLayout refresh) {
    // The local field count sizes the superclass's table of observed fields used for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);

    this.etSearch = etSearch;
    this.myGoodsTitle = myGoodsTitle;
    this.refresh = refresh;
  }

  public static StockActivityMyGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  public static StockActivityMyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  public static StockActivityMyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable

  public StockMyGoodsViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static StockActivityMyGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding from the layout id, so the cast expects the root
    // view of stock_activity_my_goods.
    return (StockActivityMyGoodsBinding) ViewDataBinding.bind(component, view,
        R.layout.stock_activity_my_goods);
  }

  @Deprecated
  @NonNull

  public static StockActivityMyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StockActivityMyGoodsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.stock_activity_my_goods, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull

  public static StockActivityMyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back detached and the caller must
    // add it to a container.
    return (StockActivityMyGoodsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.stock_activity_my_goods, null, false, component);
  }

  public abstract void setViewModel(@Nullable StockMyGoodsViewModel viewModel);
}
