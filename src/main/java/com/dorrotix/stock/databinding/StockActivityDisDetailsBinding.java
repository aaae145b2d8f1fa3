/*
 * Holds typed references to the views of the stock_activity_dis_details layout, plus one bindable
 * view-model slot, so screen code can reach each widget without looking it up by id. All the
 * static inflate and bind methods end in ViewDataBinding's inflateInternal or bind with that
 * layout resource; the shorter overloads pass DataBindingUtil's default component. The constructor
 * receives every view already resolved and stores it in a final field. A concrete subclass
 * implements setViewModel, and getViewModel returns whatever mViewModel currently holds.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.qzb.richeditor.RichEditor;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.dis.goods.details.StockDisDetailsViewModel;
import com.dorrotix.main.view.IdeaScrollView;
import com.youth.banner.Banner;

/**
 * Abstract, so instances come from the static methods below, which return a concrete subclass tied
 * to the layout; callers only ever hold this type.
 */
public abstract class StockActivityDisDetailsBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor; the NonNull annotation tells
   * callers they need no null check before using it.
   */
  @NonNull
  public final ImageView goodsDetailsIvBack;

  @NonNull
  public final ImageView goodsDetailsIvDescribe1;

  @NonNull
  public final ImageView goodsDetailsIvDescribe2;

  @NonNull
  public final ImageView goodsDetailsIvDescribe3;

  @NonNull
  public final View goodsDetailsLine1;

  @NonNull
  public final View goodsDetailsLine2;

  @NonNull
  public final Button goodsDetailsLlBottom;

  @NonNull
  public final LinearLayout goodsDetailsLlMer;

  @NonNull
  public final RelativeLayout goodsDetailsRlCoupon;

  @NonNull
  public final RelativeLayout goodsDetailsRlEvaluate;

  @NonNull
  public final RelativeLayout goodsDetailsRlGoods;

  @NonNull
  public final RelativeLayout goodsDetailsRlOpenShop;

  @NonNull
  public final RelativeLayout goodsDetailsRlVideo;

  @NonNull
  public final RelativeLayout goodsDetailsRlVp;

  @NonNull
  public final RelativeLayout goodsDetailsTitle;

  @NonNull
  public final View goodsDetailsTitleDetails;

  @NonNull
  public final View goodsDetailsTitleGoods;

  @NonNull
  public final LinearLayout goodsDetailsTitleLlDetails;

  @NonNull
  public final LinearLayout goodsDetailsTitleLlGoods;

  @NonNull
  public final TextView goodsDetailsTvAmount;

  /**
   * Typed as RichEditor, not TextView, so its content is set through the RichEditor API rather
   * than setText.
   */
  @NonNull
  public final RichEditor goodsDetailsTvContent;

  @NonNull
  public final TextView goodsDetailsTvCoupon;

  @NonNull
  public final TextView goodsDetailsTvCouponName;

  @NonNull
  public final TextView goodsDetailsTvDisAmount;

  @NonNull
  public final TextView goodsDetailsTvDiscount;

  @NonNull
  public final TextView goodsDetailsTvEvaluate;

  @NonNull
  public final TextView goodsDetailsTvEvaluateCount;

  @NonNull
  public final TextView goodsDetailsTvMer;

  @NonNull
  public final TextView goodsDetailsTvMerPrice;

  @NonNull
  public final TextView goodsDetailsTvName;

  @NonNull
  public final TextView goodsDetailsTvOpenShop;

  @NonNull
  public final TextView goodsDetailsTvPage;

  @NonNull
  public final TextView goodsDetailsTvSaleNum;

  @NonNull
  public final TextView goodsDetailsTvShippingFee;

  @NonNull
  public final TextView goodsDetailsTvTitleDetails;

  @NonNull
  public final TextView goodsDetailsTvTitleGoods;

  /**
   * Typed as the banner widget, so paging images go through its API, not a ViewPager's.
   */
  @NonNull
  public final Banner goodsDetailsVp;

  @NonNull
  public final WebView goodsDetailsWebview;

  @NonNull
  public final LinearLayout headerParent;

  /**
   * Custom scroll container type, so scroll callbacks come from its own API rather than a plain
   * ScrollView's.
   */
  @NonNull
  public final IdeaScrollView ideaScrollView;

  @NonNull
  public final RelativeLayout one;

  @NonNull
  public final LinearLayout two;

  /**
   * Bindable marks this as an observable binding property; the constructor never sets it, so it is
   * null until setViewModel stores a value.
   */
  @Bindable
  public StockDisDetailsViewModel mViewModel;

  /**
   * The subclass must pass views in exactly this order; many arguments share a type, such as the
   * TextViews, so swapping two would still compile and would wire the wrong widgets.
   */
  public StockActivityDisDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView goodsDetailsIvBack, ImageView goodsDetailsIvDescribe1,
      ImageView goodsDetailsIvDescribe2, ImageView goodsDetailsIvDescribe3, View goodsDetailsLine1,
      View goodsDetailsLine2, Button goodsDetailsLlBottom, LinearLayout goodsDetailsLlMer,
      RelativeLayout goodsDetailsRlCoupon, RelativeLayout goodsDetailsRlEvaluate,
      RelativeLayout goodsDetailsRlGoods, RelativeLayout goodsDetailsRlOpenShop,
      RelativeLayout goodsDetailsRlVideo, RelativeLayout goodsDetailsRlVp,
      RelativeLayout goodsDetailsTitle, View goodsDetailsTitleDetails, View goodsDetailsTitleGoods,
      LinearLayout goodsDetailsTitleLlDetails, LinearLayout goodsDetailsTitleLlGoods,
      TextView goodsDetailsTvAmount, RichEditor goodsDetailsTvContent, TextView goodsDetailsTvCoupon,
      TextView goodsDetailsTvCouponName, TextView goodsDetailsTvDisAmount, TextView goodsDetailsTvDiscount,
      TextView goodsDetailsTvEvaluate, TextView goodsDetailsTvEvaluateCount, TextView goodsDetailsTvMer,
      TextView goodsDetailsTvMerPrice, TextView goodsDetailsTvName, TextView goodsDetailsTvOpenShop,
      TextView goodsDetailsTvPage, TextView goodsDetailsTvSaleNum, TextView goodsDetailsTvShippingFee,
      TextView goodsDetailsTvTitleDetails, TextView goodsDetailsTvTitleGoods, Banner goodsDetailsVp,
      WebView goodsDetailsWebview, LinearLayout headerParent, IdeaScrollView ideaScrollView,
      RelativeLayout one, LinearLayout two) {
    // Must come first, as Java requires; it hands the root view, component and local field count
    // to ViewDataBinding before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsDetailsIvBack = goodsDetailsIvBack;
    this.goodsDetailsIvDescribe1 = goodsDetailsIvDescribe1;
    this.goodsDetailsIvDescribe2 = goodsDetailsIvDescribe2;
    this.goodsDetailsIvDescribe3 = goodsDetailsIvDescribe3;
    this.goodsDetailsLine1 = goodsDetailsLine1;
    this.goodsDetailsLine2 = goodsDetailsLine2;
    this.goodsDetailsLlBottom = goodsDetailsLlBottom;
    this.goodsDetailsLlMer = goodsDetailsLlMer;
    this.goodsDetailsRlCoupon = goodsDetailsRlCoupon;
    this.goodsDetailsRlEvaluate = goodsDetailsRlEvaluate;
    this.goodsDetailsRlGoods = goodsDetailsRlGoods;
    this.goodsDetailsRlOpenShop = goodsDetailsRlOpenShop;
    this.goodsDetailsRlVideo = goodsDetailsRlVideo;
    this.goodsDetailsRlVp = goodsDetailsRlVp;
    this.goodsDetailsTitle = goodsDetailsTitle;
    this.goodsDetailsTitleDetails = goodsDetailsTitleDetails;
    this.goodsDetailsTitleGoods = goodsDetailsTitleGoods;
    this.goodsDetailsTitleLlDetails = goodsDetailsTitleLlDetails;
    this.goodsDetailsTitleLlGoods = goodsDetailsTitleLlGoods;
    this.goodsDetailsTvAmount = goodsDetailsTvAmount;
    this.goodsDetailsTvContent = goodsDetailsTvContent;
    this.goodsDetailsTvCoupon = goodsDetailsTvCoupon;
    this.goodsDetailsTvCouponName = goodsDetailsTvCouponName;
    this.goodsDetailsTvDisAmount = goodsDetailsTvDisAmount;
    this.goodsDetailsTvDiscount = goodsDetailsTvDiscount;
    this.goodsDetailsTvEvaluate = goodsDetailsTvEvaluate;
    this.goodsDetailsTvEvaluateCount = goodsDetailsTvEvaluateCount;
    this.goodsDetailsTvMer = goodsDetailsTvMer;
    this.goodsDetailsTvMerPrice = goodsDetailsTvMerPrice;
    this.goodsDetailsTvName = goodsDetailsTvName;
    this.goodsDetailsTvOpenShop = goodsDetailsTvOpenShop;
    this.goodsDetailsTvPage = goodsDetailsTvPage;
    this.goodsDetailsTvSaleNum = goodsDetailsTvSaleNum;
    this.goodsDetailsTvShippingFee = goodsDetailsTvShippingFee;
    this.goodsDetailsTvTitleDetails = goodsDetailsTvTitleDetails;
    this.goodsDetailsTvTitleGoods = goodsDetailsTvTitleGoods;
    this.goodsDetailsVp = goodsDetailsVp;
    this.goodsDetailsWebview = goodsDetailsWebview;
    this.headerParent = headerParent;
    this.ideaScrollView = ideaScrollView;
    this.one = one;
    this.two = two;
  }

  /**
   * Implemented by the concrete subclass; the Nullable annotation allows clearing the view model
   * with null.
   */
  public abstract void setViewModel(@Nullable StockDisDetailsViewModel viewModel);

  @Nullable
  public StockDisDetailsViewModel getViewModel() {
    // Returns the field directly, so it gives null before any view model has been assigned.
    return mViewModel;
  }

  @NonNull
  public static StockActivityDisDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload; with attachToRoot
    // true the inflated layout is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockActivityDisDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to the hierarchy, for example as the activity content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static StockActivityDisDetailsBinding bind(@NonNull View view) {
    // For a view tree that already exists; the view must be the root of this layout, not a child
    // inside it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockActivityDisDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated, yet the three-argument inflate still routes through here; the fixed resource id
    // is the only thing choosing which layout gets inflated.
    return ViewDataBinding.<StockActivityDisDetailsBinding>inflateInternal(inflater, R.layout.stock_activity_dis_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StockActivityDisDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, matching the parentless inflate above.
    return ViewDataBinding.<StockActivityDisDetailsBinding>inflateInternal(inflater, R.layout.stock_activity_dis_details, null, false, component);
  }

  @Deprecated
  public static StockActivityDisDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast down to this class.
    return (StockActivityDisDetailsBinding)bind(component, view, R.layout.stock_activity_dis_details);
  }
}
