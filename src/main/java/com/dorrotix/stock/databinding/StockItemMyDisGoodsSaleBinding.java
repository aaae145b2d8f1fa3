/*
 * Holds the views and view model for a goods row in the distribution sale list: the goods picture,
 * a name text view and a second text view from layout stock_item_my_dis_goods_sale, plus the
 * StockMyDisGoodsItemSaleViewModel that supplies them. Instances come from the static inflate
 * overloads, which inflate that resource, or from bind on a view already built from it. The model
 * is handed over through setViewModel, whose body is in a subclass.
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
import com.dorrotix.stock.ui.dis.sale.goods.StockMyDisGoodsItemSaleViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockItemMyDisGoodsSaleBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView itemStockMyGoodsPic;

  @NonNull
  public final TextView itemStockTvName;

  @NonNull
  public final TextView workTextview;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  public StockMyDisGoodsItemSaleViewModel mViewModel;

  public StockItemMyDisGoodsSaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView itemStockMyGoodsPic, TextView itemStockTvName,
      TextView workTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemStockMyGoodsPic = itemStockMyGoodsPic;
    this.itemStockTvName = itemStockTvName;
    this.workTextview = workTextview;
  }

  /**
   * StockItemMyDisGoodsSaleBindingImpl stores the model, sets its dirty bit and requests a rebind
   * that refreshes the picture, name, amount text and click command.
   */
  public abstract void setViewModel(@Nullable StockMyDisGoodsItemSaleViewModel viewModel);

  @Nullable
  public StockMyDisGoodsItemSaleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockItemMyDisGoodsSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the row comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockItemMyDisGoodsSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemMyDisGoodsSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fixed layout id, so the views always match this
    // class's fields.
    return ViewDataBinding.<StockItemMyDisGoodsSaleBinding>inflateInternal(inflater, R.layout.stock_item_my_dis_goods_sale, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StockItemMyDisGoodsSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StockItemMyDisGoodsSaleBinding>inflateInternal(inflater, R.layout.stock_item_my_dis_goods_sale, null, false, component);
  }

  public static StockItemMyDisGoodsSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockItemMyDisGoodsSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from stock_item_my_dis_goods_sale.
    return (StockItemMyDisGoodsSaleBinding)bind(component, view, R.layout.stock_item_my_dis_goods_sale);
  }
}
