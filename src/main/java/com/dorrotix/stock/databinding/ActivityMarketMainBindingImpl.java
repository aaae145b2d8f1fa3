/*
 * Concrete binding for the market main screen: the constructor maps the inflated tree into a
 * three-slot array, hands the frame and tab views to the parent, and starts in an invalidated
 * state. The view model is stored but never read, so executeBindings has nothing to push to views
 * and only clears the dirty flags that invalidateAll sets.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class ActivityMarketMainBindingImpl extends ActivityMarketMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root LinearLayout, and the views with these ids land in slots 1 and 2, which
    // the private constructor casts in that order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameLayout, 1);
    sViewsWithIds.put(R.id.pager_bottom_tab, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Any non-zero value means a rebind is pending, and the constructor replaces this starting value
   * through invalidateAll, which uses bit 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivityMarketMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 3 entries, matching the indices the private constructor reads,
    // and there are no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMarketMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable is tracked, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (PageNavigationView) bindings[2]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root view's tag once it has been mapped, and setRootTag then records this binding
    // on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
            if (mDirtyFlags != 0) {
            return true;
            }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable id is accepted, and any other id returns false so the caller can
    // tell the value was not applied.
    if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel viewModel) {
                // Assigns without setting a dirty flag or requesting a rebind, since nothing in
                // this binding reads the view model.
                this.viewModel = viewModel;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Resets under the same lock as invalidateAll, so hasPendingBindings reports false after a
    // pass.
    synchronized (this) {
            this.mDirtyFlags = 0;
    }
  }
}
