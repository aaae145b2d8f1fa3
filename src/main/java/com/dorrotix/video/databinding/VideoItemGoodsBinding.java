/*
 * Gives callers a typed handle on the video_item_goods layout. The static inflate overloads create
 * the views and the binding together, while bind wraps views that already exist; both routes end
 * in the ViewDataBinding helpers with the layout id fixed. The view model sits in a bindable field
 * that getViewModel returns. setViewModel is abstract, so the subclass decides how a new value
 * reaches the views.
 */
package com.dorrotix.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.video.R;
import com.dorrotix.video.ui.goods.page.VideoGoodsPageItemViewModel;

public abstract class VideoItemGoodsBinding extends ViewDataBinding {
  /**
   * Null until setViewModel stores a value. getViewModel reads it directly.
   */
  @Bindable
  public VideoGoodsPageItemViewModel mViewModel;

  public VideoItemGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable VideoGoodsPageItemViewModel viewModel);

  @Nullable
  public VideoGoodsPageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VideoItemGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoItemGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Usual LayoutInflater rules apply: with attachToRoot true the new views are added to root;
    // otherwise root, if given, only supplies layout parameters.
    return ViewDataBinding.<VideoItemGoodsBinding>inflateInternal(inflater, R.layout.video_item_goods, root, attachToRoot, component);
  }

  @NonNull
  public static VideoItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoItemGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<VideoItemGoodsBinding>inflateInternal(inflater, R.layout.video_item_goods, null, false, component);
  }

  public static VideoItemGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoItemGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoItemGoodsBinding)bind(component, view, R.layout.video_item_goods);
  }
}
