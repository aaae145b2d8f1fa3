/*
 * Declares the views of the stock distribution fragment layout as public final fields, along with
 * a nested binding for its included title bar and a bindable StockDisViewModel. Static bind and
 * inflate entry points are tied to R.layout.fragment_stock_dis. The constructor receives every
 * view from the subclass, which locates them, and the shorter factory overloads add
 * DataBindingUtil's default component before reaching ViewDataBinding.bind or inflateInternal. How
 * a view model change becomes a rebind is left to the subclass's setViewModel.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.fragment.StockDisViewModel;

public abstract class FragmentStockDisBinding extends ViewDataBinding {

  //普通组件
  @NonNull
  public final LinearLayout stockDisLl;
  @NonNull
  public final ImageView stockImageview;
  @NonNull
  public final ImageView stockImageview2;
  @NonNull
  public final ImageView stockImageview2Stock;
  @NonNull
  public final ImageView stockImageview3;
  @NonNull
  public final ImageView stockImageview3Stock;
  @NonNull
  public final ImageView stockImageview4Stock;
  @NonNull
  public final ImageView stockImageview5Stock;
  @NonNull
  public final ImageView stockImageview6Stock;
  @NonNull
  public final ImageView stockImageviewStock;
  /**
   * Of these four containers, the subclass gives click commands to stockLayout4, stockLayout5 and
   * stockLayout7, while stockLayout6 is only looked up and never driven.
   */
  @NonNull
  public final ConstraintLayout stockLayout4;
  @NonNull
  public final ConstraintLayout stockLayout5;
  @NonNull
  public final ConstraintLayout stockLayout6;
  @NonNull
  public final ConstraintLayout stockLayout7;
  @NonNull
  public final LinearLayout stockLl1;
  @NonNull
  public final LinearLayout stockLl2;
  @NonNull
  public final TextView stockTextview;
  /**
   * Shows the view model's disAmount text, and stockTextview3Stock shows stockAmount; both are
   * written only in the subclass's executeBindings.
   */
  @NonNull
  public final TextView stockTextview3;
  @NonNull
  public final TextView stockTextview2Stock;
  @NonNull
  public final TextView stockTextview3Stock;
  @NonNull
  public final TextView stockTextviewStock;

  //引用其他布局
  @NonNull
  public final StockIncludeTitleBinding stockInclude;

  /**
   * Declared apart from the other text views but passed in the constructor between stockTextview
   * and stockTextview2Stock; the subclass attaches the view model's onDisMarketCommand to it.
   */
  @NonNull
  public final TextView stockTextview2;

  /**
   * Only the subclass's setViewModel assigns this with a rebind request, so writing the public
   * field directly changes what getViewModel returns without refreshing any view.
   */
  @Bindable
  public StockDisViewModel viewModel;

  /**
   * Parameters arrive in an order unlike the field declarations, with stockInclude placed among
   * the image and layout views. Each one is stored under its own name, so the subclass must pass
   * them in exactly this order, and a reordering would silently swap views of the same type.
   */
  public FragmentStockDisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout stockDisLl, ImageView stockImageview,
      ImageView stockImageview2, ImageView stockImageview2Stock, ImageView stockImageview3,
      ImageView stockImageview3Stock, ImageView stockImageview4Stock,
      ImageView stockImageview5Stock, ImageView stockImageview6Stock,
      ImageView stockImageviewStock,
      StockIncludeTitleBinding stockInclude,
      ConstraintLayout stockLayout4, ConstraintLayout stockLayout5,
      ConstraintLayout stockLayout6, ConstraintLayout stockLayout7,
      LinearLayout stockLl1, LinearLayout stockLl2,
      TextView stockTextview, TextView stockTextview2,
      TextView stockTextview2Stock, TextView stockTextview3,
      TextView stockTextview3Stock, TextView stockTextviewStock) {

    // The local field count passed up sets how many observables the subclass can register, one per
    // onFieldChange id.
    super(_bindingComponent, _root, _localFieldCount);
    this.stockDisLl = stockDisLl;
    this.stockImageview = stockImageview;
    this.stockImageview2 = stockImageview2;
    this.stockImageview2Stock = stockImageview2Stock;
    this.stockImageview3 = stockImageview3;
    this.stockImageview3Stock = stockImageview3Stock;
    this.stockImageview4Stock = stockImageview4Stock;
    this.stockImageview5Stock = stockImageview5Stock;
    this.stockImageview6Stock = stockImageview6Stock;
    this.stockImageviewStock = stockImageviewStock;
    this.stockInclude = stockInclude;
    this.stockLayout4 = stockLayout4;
    this.stockLayout5 = stockLayout5;
    this.stockLayout6 = stockLayout6;
    this.stockLayout7 = stockLayout7;
    this.stockLl1 = stockLl1;
    this.stockLl2 = stockLl2;
    this.stockTextview = stockTextview;
    this.stockTextview2 = stockTextview2;
    this.stockTextview2Stock = stockTextview2Stock;
    this.stockTextview3 = stockTextview3;
    this.stockTextview3Stock = stockTextview3Stock;
    this.stockTextviewStock = stockTextviewStock;
  }

  public abstract void setViewModel(@Nullable StockDisViewModel viewModel);

  @Nullable public StockDisViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Attaches to an existing view tree of this layout rather than inflating one.
   */
  public static FragmentStockDisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStockDisBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentStockDisBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_stock_dis);
  }

  @NonNull
  public static FragmentStockDisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStockDisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStockDisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentStockDisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stock_dis, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentStockDisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root to a
    // container.
    return (FragmentStockDisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stock_dis, null, false, bindingComponent);
  }

}
