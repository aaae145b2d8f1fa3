/*
 * Typed entry point for the video_item_video layout, holding a VideoPageItemViewModel. Inflating
 * creates the views and this binding in one step, while bind attaches to views already inflated.
 * Each path passes R.layout.video_item_video to the ViewDataBinding helpers so that this binding
 * type is returned. The subclass implements setViewModel, which both stores the value here and
 * schedules the views to refresh.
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
import com.dorrotix.video.ui.video.VideoPageItemViewModel;

public abstract class VideoItemVideoBinding extends ViewDataBinding {
  /**
   * Public and bindable, but it should be written through setViewModel. Assigning it directly sets
   * no dirty bit, so the views would not update.
   */
  @Bindable
  public VideoPageItemViewModel mViewModel;

  public VideoItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable VideoPageItemViewModel viewModel);

  @Nullable
  public VideoPageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VideoItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, the same one that the single-argument inflate and bind pass
    // along.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoItemVideoBinding>inflateInternal(inflater, R.layout.video_item_video, root, attachToRoot, component);
  }

  @NonNull
  public static VideoItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<VideoItemVideoBinding>inflateInternal(inflater, R.layout.video_item_video, null, false, component);
  }

  public static VideoItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoItemVideoBinding)bind(component, view, R.layout.video_item_video);
  }
}
