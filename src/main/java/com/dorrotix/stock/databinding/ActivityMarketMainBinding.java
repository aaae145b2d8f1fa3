/*
 * Exposes the two views of the market main screen layout, a FrameLayout and a PageNavigationView,
 * along with a bindable BaseViewModel slot. It also offers static bind and inflate entry points
 * for R.layout.activity_market_main, each of which ends in ViewDataBinding.bind or
 * inflateInternal. The shorter overloads only add DataBindingUtil's default component before
 * delegating, and subclasses supply setViewModel.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public abstract class ActivityMarketMainBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
   public final PageNavigationView pagerBottomTab;
  /**
   * Holds the view model last given to the subclass's setViewModel, which getViewModel returns and
   * which may be null.
   */
  @Bindable
  public BaseViewModel viewModel;

  /**
   * The subclass locates the views and passes them in, and they are stored once in final fields
   * for the life of the binding.
   */
  public ActivityMarketMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, PageNavigationView pagerBottomTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.pagerBottomTab = pagerBottomTab;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable public BaseViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Attaches to a view tree that already holds this layout instead of inflating a new one.
   */
  public static ActivityMarketMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityMarketMainBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_market_main);
  }

  @NonNull
  public static ActivityMarketMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMarketMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarketMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityMarketMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_market_main, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityMarketMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return (ActivityMarketMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_market_main, null, false, bindingComponent);
  }
}
