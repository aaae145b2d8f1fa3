/*
 * Binds the stock market fragment layout to a StockMarketStockViewModel. Each change is recorded
 * as a bit in mDirtyFlags: setViewModel sets 0x8, and the three observed fields set 0x1, 0x2 and
 * 0x4. requestRebind schedules executeBindings, which takes and clears the bits under the lock and
 * updates only the views whose masks match. Bit 0x10, set only by invalidateAll, also drives the
 * layout manager and divider setup. Each time the view model changes, the observed fields are
 * registered again, so their callbacks come from the current view model.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;

public class FragmentStockMarketStockBindingImpl extends FragmentStockMarketStockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views that have ids but no expressions, given slots 5 to 7 in the bindings array and handed
    // to the base class as fields.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.stock_textview, 5);
    sViewsWithIds.put(R.id.stock_imageview4, 6);
    sViewsWithIds.put(R.id.stock_textview5, 7);
  }
  @NonNull
  private final com.google.android.material.imageview.ShapeableImageView mboundView1;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView4;

  public FragmentStockMarketStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots are used: 0 to 4 for the refresh root and the four bound views, and 5 to 7 for the
    // id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentStockMarketStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable slots, matching local ids 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
    this.mboundView4.setTag(null);
    this.refresh.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // This assigns rather than ORs, because 0x10 alone already selects every branch in
          // executeBindings: each mask checked there (0x19, 0x1c, 0x1a, 0x18, 0x10) contains it.
          mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means executeBindings still has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id leaves this binding untouched and returns
    // false.
    if (BR.viewModel == variableId) {
      setViewModel((com.dorrotix.stock.ui.fragment.market.stock.StockMarketStockViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dorrotix.stock.ui.fragment.market.stock.StockMarketStockViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 appears in 0x19, 0x1c, 0x1a and 0x18, so every view-model-derived value is reloaded
      // and the observed fields move to the new view model.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the updateRegistration slots in executeBindings: 0 is imageUrl, 1 is
    // observableList and 2 is observablePopupList.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.fragment.market.stock.StockMarketStockItemViewModel>) object, fieldId);
      case 2 :
        return onChangeViewModelObservablePopupList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.fragment.market.stock.StockMarketStockPopupItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
    // Only a whole-object change (BR._all) marks the field dirty; any other property id is
    // reported as unhandled.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.fragment.market.stock.StockMarketStockItemViewModel> ViewModelObservableList, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelObservablePopupList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.fragment.market.stock.StockMarketStockPopupItemViewModel> ViewModelObservablePopupList, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are read and cleared under the lock, so a change that arrives during this pass
      // sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
    androidx.databinding.ObservableList<com.dorrotix.stock.ui.fragment.market.stock.StockMarketStockItemViewModel> viewModelObservableList = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.stock.ui.fragment.market.stock.StockMarketStockPopupItemViewModel> viewModelItemPopupBinding = null;
    java.lang.String viewModelImageUrlGet = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.stock.ui.fragment.market.stock.StockMarketStockItemViewModel> viewModelItemBinding = null;
    androidx.databinding.ObservableList<com.dorrotix.stock.ui.fragment.market.stock.StockMarketStockPopupItemViewModel> viewModelObservablePopupList = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnTypeClick = null;
    com.dorrotix.stock.ui.fragment.market.stock.StockMarketStockViewModel viewModel = mViewModel;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;

    // 0x1f covers all five bits; values are read from the view model only when at least one is
    // set.
    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 means imageUrl (0x1), the view model (0x8) or a full refresh (0x10).
      if ((dirtyFlags & 0x19L) != 0) {

          if (viewModel != null) {
            viewModelImageUrl = viewModel.imageUrl;
          }
          // Pointing slot 0 at the current imageUrl makes its later changes arrive through
          // onFieldChange as id 0.
          updateRegistration(0, viewModelImageUrl);


          if (viewModelImageUrl != null) {
            viewModelImageUrlGet = viewModelImageUrl.get();
          }
      }
      // 0x1c means the popup list (0x4), the view model or a full refresh.
      if ((dirtyFlags & 0x1cL) != 0) {

          if (viewModel != null) {
            viewModelObservablePopupList = viewModel.observablePopupList;
            viewModelItemPopupBinding = viewModel.itemPopupBinding;
          }
          updateRegistration(2, viewModelObservablePopupList);
      }
      // 0x1a means the main list (0x2), the view model or a full refresh.
      if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
            viewModelObservableList = viewModel.observableList;
            viewModelItemBinding = viewModel.itemBinding;
          }
          updateRegistration(1, viewModelObservableList);
      }
      // The commands are plain fields that nothing observes, so only a new view model or a full
      // refresh reloads them.
      if ((dirtyFlags & 0x18L) != 0) {

          if (viewModel != null) {
            viewModelOnRefreshCommand = viewModel.onRefreshCommand;
            viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
            viewModelOnTypeClick = viewModel.onTypeClick;
          }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // With no view model or no imageUrl, null is passed on as the URI.
      me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelImageUrlGet, 0);
    }
    // 0x10 is set only by invalidateAll, so a new view model alone does not reinstall the layout
    // managers or the divider.
    if ((dirtyFlags & 0x10L) != 0) {

      // The popup list lays out horizontally without reversing, while the main list below uses the
      // default linear manager plus a line manager.
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView2, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView4, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView4, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal(20));
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // The four trailing nulls leave the adapter's optional arguments unset, so the library
      // supplies its defaults.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemPopupBinding, viewModelObservablePopupList, null, null, null, null);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelOnTypeClick, false);
      // Refresh and load-more commands are both attached to the root refresh layout.
      me.goldze.mvvmhabit.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refresh, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelItemBinding, viewModelObservableList, null, null, null, null);
    }
  }
  /**
   * The constructor's invalidateAll replaces this all-ones value with 0x10 before the first bind.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.imageUrl
      flag 1 (0x2L): viewModel.observableList
      flag 2 (0x4L): viewModel.observablePopupList
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
