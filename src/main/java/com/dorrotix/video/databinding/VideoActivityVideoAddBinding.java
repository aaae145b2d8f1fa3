/*
 * Declares the typed binding for the add-video layout: the included title binding, the bindable
 * view model and static factories. Each inflate and bind overload ends in ViewDataBinding with
 * layout video_activity_video_add; the shorter ones fill in DataBindingUtil's default component.
 * Callers get the concrete subclass through these factories and set the view model through the
 * abstract setter.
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
import com.dorrotix.video.ui.video.add.VideoAddViewModel;

public abstract class VideoActivityVideoAddBinding extends ViewDataBinding {
  /**
   * Binding of the included title layout, fixed once in the constructor.
   */
  @NonNull
  public final VideoIncludeTitleBinding includeTitle;

  /**
   * Read by getViewModel; only the subclass's setViewModel writes it and decides whether that
   * triggers a rebind.
   */
  @Bindable
  public VideoAddViewModel mViewModel;

  public VideoActivityVideoAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoIncludeTitleBinding includeTitle) {
    // _localFieldCount is the number of observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
  }

  public abstract void setViewModel(@Nullable VideoAddViewModel viewModel);

  @Nullable
  public VideoAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VideoActivityVideoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoActivityVideoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoActivityVideoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.video_activity_video_add, null, false, component);
  }

  @NonNull
  @Deprecated
  public static VideoActivityVideoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.video_activity_video_add, root, attachToRoot, component);
  }

  public static VideoActivityVideoAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoActivityVideoAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of video_activity_video_add; the result is cast to this binding
    // type.
    return (VideoActivityVideoAddBinding)ViewDataBinding.bind(component, view, R.layout.video_activity_video_add);
  }
}
