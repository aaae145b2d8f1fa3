/*
 * Typed binding for the stock_item_stock_my_dis_goods layout. It exposes the image view, the name
 * text and a second text view as public fields, next to a bindable StockMyDisGoodsItemViewModel. A
 * subclass passes the views it has already located into the constructor and implements
 * setViewModel. The static factories either inflate the layout or wrap an existing root, and each
 * ends in inflateInternal or ViewDataBinding.bind with the same layout id. When no component is
 * given, DataBindingUtil's default component is used.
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
import com.dorrotix.stock.ui.dis.supply.goods.StockMyDisGoodsItemViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockItemStockMyDisGoodsBinding extends ViewDataBinding {
  /**
   * The subclass fills this from the entity's goods image URI.
   */
  @NonNull
  public final ShapeableImageView itemStockMyGoodsPic;

  @NonNull
  public final TextView itemStockTvName;

  /**
   * The subclass writes the text of viewModel.goodsDiscount here.
   */
  @NonNull
  public final TextView workTextview;

  /**
   * Null until a view model is set; getViewModel returns it unchanged.
   */
  @Bindable
  public StockMyDisGoodsItemViewModel mViewModel;

  /**
   * The views come in as arguments because the subclass has already mapped them from the layout's
   * tags; the subclass passes 2 as _localFieldCount.
   */
  public StockItemStockMyDisGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView itemStockMyGoodsPic, TextView itemStockTvName, TextView workTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemStockMyGoodsPic = itemStockMyGoodsPic;
    this.itemStockTvName = itemStockTvName;
    this.workTextview = workTextview;
  }

  /**
   * Implementations record the new model as dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable StockMyDisGoodsItemViewModel viewModel);

  @Nullable
  public StockMyDisGoodsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockItemStockMyDisGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockItemStockMyDisGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemStockMyDisGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.stock_item_stock_my_dis_goods, null, false, component);
  }

  /**
   * The view must be a root inflated from this layout, because the lookup is keyed by the layout
   * id.
   */
  public static StockItemStockMyDisGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockItemStockMyDisGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StockItemStockMyDisGoodsBinding)ViewDataBinding.bind(component, view, R.layout.stock_item_stock_my_dis_goods);
  }

  @NonNull
  @Deprecated
  public static StockItemStockMyDisGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.stock_item_stock_my_dis_goods, root, attachToRoot, component);
  }
}
