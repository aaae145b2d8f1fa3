/*
 * Typed binding for video_activity_goods_page. It exposes the included title bar as its own
 * binding, the SmartRefreshLayout, and a viewModel variable of type VideoGoodsPageViewModel. The
 * static inflate and bind overloads all route to ViewDataBinding with this layout id, falling back
 * to the default binding component. The concrete subclass supplies setViewModel and passes in the
 * two views.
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
import com.dorrotix.video.ui.goods.page.VideoGoodsPageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class VideoActivityGoodsPageBinding extends ViewDataBinding {
  @NonNull
  public final VideoIncludeTitleBinding includeTitle;

  @NonNull
  public final SmartRefreshLayout refresh;

  @Bindable
  public VideoGoodsPageViewModel mViewModel;

  public VideoActivityGoodsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoIncludeTitleBinding includeTitle,
      SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.refresh = refresh;
  }

  public abstract void setViewModel(@Nullable VideoGoodsPageViewModel viewModel);

  @Nullable
  public VideoGoodsPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VideoActivityGoodsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoActivityGoodsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is also added to root.
    return ViewDataBinding.<VideoActivityGoodsPageBinding>inflateInternal(inflater, R.layout.video_activity_goods_page, root, attachToRoot, component);
  }

  @NonNull
  public static VideoActivityGoodsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoActivityGoodsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no container layout params apply to the root view.
    return ViewDataBinding.<VideoActivityGoodsPageBinding>inflateInternal(inflater, R.layout.video_activity_goods_page, null, false, component);
  }

  public static VideoActivityGoodsPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoActivityGoodsPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a video_activity_goods_page layout for the cast to hold.
    return (VideoActivityGoodsPageBinding)bind(component, view, R.layout.video_activity_goods_page);
  }
}
