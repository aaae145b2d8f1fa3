/*
 * Typed binding for the stock_item_stock_my_goods layout. It holds four located views, an image
 * and three text views, as public fields, and one bindable StockMyGoodsItemViewModel whose setter
 * is left abstract for a subclass. The inflate overloads either attach the root to a given parent
 * or inflate it detached, and the bind overloads wrap a root that is already inflated. Overloads
 * without a component argument supply DataBindingUtil's default component. Every path uses the
 * layout id R.layout.stock_item_stock_my_goods.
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
import com.dorrotix.stock.ui.stock.supply.goods.StockMyGoodsItemViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockItemStockMyGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView itemStockMyGoodsPic;

  @NonNull
  public final TextView itemStockTvName;

  @NonNull
  public final TextView workTextview;

  @NonNull
  public final TextView workTextview2;

  /**
   * Null until a view model is set; getViewModel returns it as is.
   */
  @Bindable
  public StockMyGoodsItemViewModel mViewModel;

  /**
   * Takes views the subclass has already looked up, so each public view field is final and
   * assigned once here.
   */
  public StockItemStockMyGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView itemStockMyGoodsPic, TextView itemStockTvName, TextView workTextview,
      TextView workTextview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemStockMyGoodsPic = itemStockMyGoodsPic;
    this.itemStockTvName = itemStockTvName;
    this.workTextview = workTextview;
    this.workTextview2 = workTextview2;
  }

  /**
   * Subclasses decide how setting the model marks state dirty and schedules view updates.
   */
  public abstract void setViewModel(@Nullable StockMyGoodsItemViewModel viewModel);

  @Nullable
  public StockMyGoodsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockItemStockMyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; with attachToRoot true, the inflated root is added to the
    // given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockItemStockMyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that passes a null parent and attachToRoot false, so the root
    // comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemStockMyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.stock_item_stock_my_goods, null, false, component);
  }

  /**
   * The view must be a root inflated from this layout, because ViewDataBinding.bind looks the
   * binding up by layout id.
   */
  public static StockItemStockMyGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockItemStockMyGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (StockItemStockMyGoodsBinding)ViewDataBinding.bind(component, view, R.layout.stock_item_stock_my_goods);
  }

  @NonNull
  @Deprecated
  public static StockItemStockMyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All the other inflate overloads end either here or in the component overload that calls
    // inflateInternal with a null parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.stock_item_stock_my_goods, root, attachToRoot, component);
  }
}
