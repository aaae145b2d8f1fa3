/*
 * Declares the typed binding for the video page layout, exposing the included title, the refresh
 * layout, a bottom Button and a tab LinearLayout, plus the bindable view model. The static inflate
 * and bind overloads all resolve layout video_activity_video_page through ViewDataBinding; the
 * shorter ones supply DataBindingUtil's default component. The subclass constructor passes in
 * every view, and the abstract setViewModel decides how a new model is rebound.
 */
package com.dorrotix.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.video.R;
import com.dorrotix.video.ui.video.VideoPageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class VideoActivityVideoPageBinding extends ViewDataBinding {
  /**
   * Binding of the included title layout, set once in the constructor.
   */
  @NonNull
  public final VideoIncludeTitleBinding includeTitle;

  /**
   * Receives the refresh and load-more commands in the subclass's executeBindings.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * The subclass binds the view model's onCreateVideoClick command to this button's click.
   */
  @NonNull
  public final Button videoBtnBottom;

  /**
   * Located by id, not by tag, and given no binding expression in the subclass.
   */
  @NonNull
  public final LinearLayout videoLlTab;

  /**
   * Read by getViewModel; the subclass's setViewModel also marks it dirty and requests a rebind.
   */
  @Bindable
  public VideoPageViewModel mViewModel;

  public VideoActivityVideoPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoIncludeTitleBinding includeTitle, SmartRefreshLayout refresh, Button videoBtnBottom,
      LinearLayout videoLlTab) {
    // _localFieldCount is the number of observable slots the subclass registers, two for the page
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.refresh = refresh;
    this.videoBtnBottom = videoBtnBottom;
    this.videoLlTab = videoLlTab;
  }

  public abstract void setViewModel(@Nullable VideoPageViewModel viewModel);

  @Nullable
  public VideoPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VideoActivityVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoActivityVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoActivityVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so parent layout params are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.video_activity_video_page, null, false, component);
  }

  @NonNull
  @Deprecated
  public static VideoActivityVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.video_activity_video_page, root, attachToRoot, component);
  }

  public static VideoActivityVideoPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoActivityVideoPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of video_activity_video_page; the result is cast to this binding
    // type.
    return (VideoActivityVideoPageBinding)ViewDataBinding.bind(component, view, R.layout.video_activity_video_page);
  }
}
