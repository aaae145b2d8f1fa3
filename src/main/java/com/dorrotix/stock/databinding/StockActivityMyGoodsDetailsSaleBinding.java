/*
 * Declares typed references to the views of the stock_activity_my_goods_details_sale layout and
 * the StockMyGoodsDetailsSaleViewModel bound to them. The static bind and inflate overloads
 * resolve the concrete binding through ViewDataBinding by layout id. The overloads without a
 * component argument pass DataBindingUtil's default component. The view model setter is abstract,
 * so the subclass decides how a new model reaches the views.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.stock.sale.goods.details.StockMyGoodsDetailsSaleViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockActivityMyGoodsDetailsSaleBinding extends ViewDataBinding {
  @NonNull

  public final ShapeableImageView myStockGoodsDetailsIvPic;

  @NonNull

  public final ImageView myStockGoodsDetailsIvShopPic;

  @NonNull

  public final RelativeLayout myStockGoodsDetailsLlFreezeTips;

  @NonNull

  public final RelativeLayout myStockGoodsDetailsRlShop;

  @NonNull

  public final RelativeLayout myStockGoodsDetailsRlSpec;

  @NonNull

  public final RecyclerView myStockGoodsDetailsRv;

  @NonNull

  public final CardView myStockGoodsDetailsShopCardview;

  @NonNull

  public final TextView myStockGoodsDetailsTvDiscount;

  @NonNull

  public final TextView myStockGoodsDetailsTvMaxStockNum;

  @NonNull

  public final TextView myStockGoodsDetailsTvName;

  @NonNull

  public final TextView myStockGoodsDetailsTvRebate;

  @NonNull

  public final TextView myStockGoodsDetailsTvShopName;

  @NonNull

  public final TextView myStockGoodsDetailsTvSoldNum;

  @NonNull

  public final TextView myStockGoodsDetailsTvSpec;

  @NonNull

  public final TextView myStockGoodsDetailsTvSpec1;

  @NonNull

  public final TextView myStockGoodsDetailsTvStockNum;

  /**
   * This is the binding of the included title layout rather than a plain view, so its inner views
   * are reached through this field.
   */
  @NonNull

  public final StockIncludeTitleBinding stockIncludeTitle;

  @NonNull

  public final TextView tvDiscount1;

  /**
   * Holds the model returned by getViewModel. Nothing in this class assigns it; it is set through
   * the subclass's setViewModel.
   */
  @Bindable

  public StockMyGoodsDetailsSaleViewModel mViewModel;

  /**
   * The subclass supplies each view already cast. This constructor only stores them, in the same
   * order as its parameters.
   */
  @SuppressWarnings("deprecation")
  public StockActivityMyGoodsDetailsSaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount,

      ShapeableImageView myStockGoodsDetailsIvPic, ImageView myStockGoodsDetailsIvShopPic,
      RelativeLayout myStockGoodsDetailsLlFreezeTips,
      RelativeLayout myStockGoodsDetailsRlShop, RelativeLayout myStockGoodsDetailsRlSpec,
      RecyclerView myStockGoodsDetailsRv, CardView myStockGoodsDetailsShopCardview,
      TextView myStockGoodsDetailsTvDiscount, TextView myStockGoodsDetailsTvMaxStockNum,
      TextView myStockGoodsDetailsTvName, TextView myStockGoodsDetailsTvRebate,
      TextView myStockGoodsDetailsTvShopName, TextView myStockGoodsDetailsTvSoldNum,
      TextView myStockGoodsDetailsTvSpec, TextView myStockGoodsDetailsTvSpec1,
      TextView myStockGoodsDetailsTvStockNum, StockIncludeTitleBinding stockIncludeTitle,
      TextView tvDiscount1) {
    // _localFieldCount sizes the superclass's table of observed fields used for change tracking.
    super(_bindingComponent, _root, _localFieldCount);

    this.myStockGoodsDetailsIvPic = myStockGoodsDetailsIvPic;
    this.myStockGoodsDetailsIvShopPic = myStockGoodsDetailsIvShopPic;
    this.myStockGoodsDetailsLlFreezeTips = myStockGoodsDetailsLlFreezeTips;
    this.myStockGoodsDetailsRlShop = myStockGoodsDetailsRlShop;
    this.myStockGoodsDetailsRlSpec = myStockGoodsDetailsRlSpec;
    this.myStockGoodsDetailsRv = myStockGoodsDetailsRv;
    this.myStockGoodsDetailsShopCardview = myStockGoodsDetailsShopCardview;
    this.myStockGoodsDetailsTvDiscount = myStockGoodsDetailsTvDiscount;
    this.myStockGoodsDetailsTvMaxStockNum = myStockGoodsDetailsTvMaxStockNum;
    this.myStockGoodsDetailsTvName = myStockGoodsDetailsTvName;
    this.myStockGoodsDetailsTvRebate = myStockGoodsDetailsTvRebate;
    this.myStockGoodsDetailsTvShopName = myStockGoodsDetailsTvShopName;
    this.myStockGoodsDetailsTvSoldNum = myStockGoodsDetailsTvSoldNum;
    this.myStockGoodsDetailsTvSpec = myStockGoodsDetailsTvSpec;
    this.myStockGoodsDetailsTvSpec1 = myStockGoodsDetailsTvSpec1;
    this.myStockGoodsDetailsTvStockNum = myStockGoodsDetailsTvStockNum;
    this.stockIncludeTitle = stockIncludeTitle;
    this.tvDiscount1 = tvDiscount1;
  }

  public static StockActivityMyGoodsDetailsSaleBinding bind(@NonNull View view) {
    // Same as the two-argument bind called with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  public static StockActivityMyGoodsDetailsSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  public static StockActivityMyGoodsDetailsSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable

  public StockMyGoodsDetailsSaleViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static StockActivityMyGoodsDetailsSaleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of this layout, and the result is cast to this binding type.
    return (StockActivityMyGoodsDetailsSaleBinding) ViewDataBinding.bind(component, view,
        R.layout.stock_activity_my_goods_details_sale);
  }

  @Deprecated
  @NonNull

  public static StockActivityMyGoodsDetailsSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params apply to the inflated root, and attachToRoot
    // decides whether the tree is added to root.
    return (StockActivityMyGoodsDetailsSaleBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.stock_activity_my_goods_details_sale, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull

  public static StockActivityMyGoodsDetailsSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a tree without parent layout params, which the
    // caller must add to a container itself.
    return (StockActivityMyGoodsDetailsSaleBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.stock_activity_my_goods_details_sale, null, false, component);
  }

  /**
   * Abstract here, so each concrete binding decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable StockMyGoodsDetailsSaleViewModel viewModel);
}
