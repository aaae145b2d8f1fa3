/*
 * Binds the order screen. The view model's item list and item binding drive the RecyclerView
 * adapter, and its refresh and load-more commands go to the SmartRefreshLayout. A linear layout
 * manager and divider are applied on a full invalidate. Changes are kept as bits in mDirtyFlags:
 * bit 0 is the list, bit 1 the title binding, bit 2 the view model, and bit 3 a full invalidate.
 * Setters and field callbacks set bits and request a rebind. executeBindings takes and clears the
 * bits under the lock, then updates only the views whose inputs changed. The included title
 * binding receives the same lifecycle owner, invalidations and execution passes.
 */
package com.dorrotix.catering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.catering.BR;
import com.dorrotix.catering.R;

public class CateringActivityOrderBindingImpl extends CateringActivityOrderBinding {

  /**
   * One include in the root view (index 0): the catering_include_title layout, whose binding lands
   * in slot 3 of the 5-slot bindings array.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the tablayout id to slot 4 so mapBindings can find it by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"catering_include_title"},
        new int[] {3},
        new int[] {R.layout.catering_include_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tablayout, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final RecyclerView mboundView2;

  // Dirty Flag
  private long mDirtyFlags = -1L;
  public CateringActivityOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 5-element array: 0 root LinearLayout, 1 refresh layout, 2 RecyclerView,
    // 3 title binding, 4 tab layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CateringActivityOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: id 0 is the view model's observable list and id 1 is the included title
    // binding, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
      , (com.dorrotix.catering.databinding.CateringIncludeTitleBinding) bindings[3]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
      , (com.google.android.material.tabs.TabLayout) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    // Makes the title binding a child of this one so it is rebound together with it.
    setContainedBinding(this.orderTitle);
    this.refresh.setTag(null);
    setRootTag(root);
    // Forces the first pass to bind every view, including the one-time RecyclerView setup under
    // bit 3.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone passes all three masks tested in executeBindings (0xd, 0xc and 0x8), so every
        // view is rebound.
        mDirtyFlags = 0x8L;
    }
    orderTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included title counts too, since executeBindings rebinds it at the end.
    if (orderTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only viewModel is accepted; any other id returns false to tell the caller the variable does
    // not belong to this layout.
    if (BR.viewModel == variableId) {
      setViewModel((com.dorrotix.catering.ui.order.CateringOrderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dorrotix.catering.ui.order.CateringOrderViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 2 lies in both 0xd and 0xc, so a new model re-reads the list, the item binding and
      // both commands, but not the bit-3 setup.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    orderTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the id given to updateRegistration (0 for the list) or the contained
    // title (1); returning true marks this binding dirty and schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.catering.ui.order.CateringOrderItemViewModel>) object, fieldId);
      case 1 :
        return onChangeOrderTitle((com.dorrotix.catering.databinding.CateringIncludeTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelObservableList(ObservableList<com.dorrotix.catering.ui.order.CateringOrderItemViewModel> viewModelObservableList, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOrderTitle(com.dorrotix.catering.databinding.CateringIncludeTitleBinding OrderTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change arriving while binding sets fresh bits for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableList<com.dorrotix.catering.ui.order.CateringOrderItemViewModel> viewModelObservableList = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.catering.ui.order.CateringOrderItemViewModel> viewModelItemBinding = null;
    com.dorrotix.catering.ui.order.CateringOrderViewModel viewModel = this.viewModel;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;

    // 0xd covers bits 0, 2 and 3. For example, a list change sets 0x1: 0x1 & 0xd is nonzero so the
    // adapter is refreshed, while 0x1 & 0xc is 0 so the commands are not re-read.
    if ((dirtyFlags & 0xdL) != 0) {



      if (viewModel != null) {
        // read viewModel.observableList
        viewModelObservableList = viewModel.observableList;
        // read viewModel.itemBinding
        viewModelItemBinding = viewModel.itemBinding;
      }
      // Moves the listener from the previously observed list to the current one, or drops it when
      // the model or list is null, so later list changes arrive at onFieldChange with id 0.
      updateRegistration(0, viewModelObservableList);
    }
    // 0xc covers bits 2 and 3, so only a new model or a full invalidate re-reads the two commands.
    if ((dirtyFlags & 0xcL) != 0) {



        if (viewModel != null) {
          // read viewModel.onRefreshCommand
          viewModelOnRefreshCommand = viewModel.onRefreshCommand;
          // read viewModel.onLoadMoreCommand
          viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
        }
    }
    // Bit 3 is set only by invalidateAll, so the linear layout manager and the horizontal(15)
    // divider are applied on the first bind or an explicit full invalidate, never on a model
    // change.
    if ((dirtyFlags & 0x8L) != 0) {

        me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView2, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView2, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal(15));
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // With no model, both the item binding and the list are passed as null.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemBinding, viewModelObservableList, null, null, null, null);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        me.goldze.mvvmhabit.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refresh, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
    }
    // Runs on every pass; bit 1 only records that the title changed, and the title applies its own
    // dirty bits.
    executeBindingsOn(orderTitle);
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.observableList
      flag 1 (0x2L): orderTitle
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
