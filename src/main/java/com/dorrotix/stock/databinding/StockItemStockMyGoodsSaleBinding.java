/*
 * Declares the four views and the view-model slot of a goods-for-sale row layout, along with
 * static factories that produce the binding. bind wraps a view that is already inflated, and
 * inflate creates the layout through a LayoutInflater. The shorter overloads add the default
 * DataBindingComponent and delegate to the deprecated ones, which call ViewDataBinding with
 * R.layout.stock_item_stock_my_goods_sale. StockItemStockMyGoodsSaleBindingImpl extends this type
 * and implements setViewModel, which stores the view model and refreshes the views.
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
import com.dorrotix.stock.ui.stock.sale.goods.StockMyGoodsItemSaleViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockItemStockMyGoodsSaleBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView itemStockMyGoodsPic;

  @NonNull
  public final TextView itemStockTvName;

  @NonNull
  public final TextView workTextview;

  @NonNull
  public final TextView workTextview2;

  /**
   * Public and bindable so the subclass can assign it and observers can be told of changes.
   * getViewModel reads it directly.
   */
  @Bindable
  public StockMyGoodsItemSaleViewModel mViewModel;

  /**
   * The four views come from the subclass's view mapping. _localFieldCount is the number of
   * observables the subclass may register.
   */
  public StockItemStockMyGoodsSaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView itemStockMyGoodsPic, TextView itemStockTvName,
      TextView workTextview, TextView workTextview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemStockMyGoodsPic = itemStockMyGoodsPic;
    this.itemStockTvName = itemStockTvName;
    this.workTextview = workTextview;
    this.workTextview2 = workTextview2;
  }

  public static StockItemStockMyGoodsSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockItemStockMyGoodsSaleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout. ViewDataBinding.bind finds or
    // creates the binding for it.
    return (StockItemStockMyGoodsSaleBinding)ViewDataBinding.bind(component, view, R.layout.stock_item_stock_my_goods_sale);
  }

  @NonNull
  public static StockItemStockMyGoodsSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockItemStockMyGoodsSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemStockMyGoodsSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StockItemStockMyGoodsSaleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stock_item_stock_my_goods_sale, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StockItemStockMyGoodsSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and is not attached.
    // Callers must add it themselves.
    return (StockItemStockMyGoodsSaleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stock_item_stock_my_goods_sale, null, false, component);
  }

  @Nullable
  public StockMyGoodsItemSaleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the view model and schedule a rebind so that the views show its values.
   */
  public abstract void setViewModel(@Nullable StockMyGoodsItemSaleViewModel viewModel);
}
