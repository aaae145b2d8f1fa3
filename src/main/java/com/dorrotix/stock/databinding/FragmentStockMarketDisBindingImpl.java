/*
 * Concrete binding for fragment_stock_market_dis that keeps an image, two RecyclerViews, a
 * clickable label and the pull-to-refresh layout in step with StockMarketDisViewModel. Changes
 * arrive by two routes. setViewModel raises bit 0x8. The three observables registered in
 * executeBindings (imageUrl, observableList and observablePopupList) raise bits 0x1, 0x2 and 0x4
 * through onFieldChange. Each route only marks mDirtyFlags and requests a rebind. executeBindings
 * then snapshots the bits, reads just the model members whose masks are hit, re-registers what it
 * read and pushes the values to the views. Bit 0x10, raised by invalidateAll, forces everything,
 * including the fixed layout managers.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;

public class FragmentStockMarketDisBindingImpl extends FragmentStockMarketDisBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 5 to 7 hold the views found by id; slots 0 to 4 are the tagged views, with slot 0
    // being the root refresh layout.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.stock_textview, 5);
    sViewsWithIds.put(R.id.stock_imageview4, 6);
    sViewsWithIds.put(R.id.stock_textview5, 7);
  }
  // views
  @NonNull
  private final com.google.android.material.imageview.ShapeableImageView mboundView1;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView4;

  public FragmentStockMarketDisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentStockMarketDisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 3 reserves registration slots 0, 1 and 2, which updateRegistration
    // fills and onFieldChange dispatches on.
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
    // The binding tags are cleared after lookup, and the root tag then links the root view back to
    // this binding.
    this.refresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Every mask in executeBindings includes 0x10. The first pass after construction
          // therefore applies all bindings, including the layout managers, which no other bit
          // reaches.
          mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.dorrotix.stock.ui.fragment.market.dis.StockMarketDisViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dorrotix.stock.ui.fragment.market.dis.StockMarketDisViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Worked case: a later setViewModel leaves 0x8. That bit meets masks 0x19, 0x1c, 0x1a and
      // 0x18 but not 0x10, so every model-derived binding reruns while the layout managers are
      // left as they are.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the updateRegistration calls: 0 is imageUrl, 1 is observableList and 2
    // is observablePopupList; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.fragment.market.dis.StockMarketDisItemViewModel>) object, fieldId);
      case 2 :
        return onChangeViewModelObservablePopupList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.fragment.market.dis.StockMarketDisPopupItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
    // Only a whole-object notification (BR._all) marks the image dirty; any other field id returns
    // false and schedules nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.fragment.market.dis.StockMarketDisItemViewModel> ViewModelObservableList, int fieldId) {
    // Same rule for the item list, which marks bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelObservablePopupList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.fragment.market.dis.StockMarketDisPopupItemViewModel> ViewModelObservablePopupList, int fieldId) {
    // Same rule for the popup list, which marks bit 0x4.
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
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock keeps bits raised concurrently for the next pass.
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
    androidx.databinding.ObservableList<com.dorrotix.stock.ui.fragment.market.dis.StockMarketDisItemViewModel> viewModelObservableList = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.stock.ui.fragment.market.dis.StockMarketDisPopupItemViewModel> viewModelItemPopupBinding = null;
    java.lang.String viewModelImageUrlGet = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.stock.ui.fragment.market.dis.StockMarketDisItemViewModel> viewModelItemBinding = null;
    androidx.databinding.ObservableList<com.dorrotix.stock.ui.fragment.market.dis.StockMarketDisPopupItemViewModel> viewModelObservablePopupList = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnTypeClick = null;
    com.dorrotix.stock.ui.fragment.market.dis.StockMarketDisViewModel viewModel = mViewModel;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;

    // 0x1f is the union of all five bits, so model members are read only when something is dirty.
    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 combines imageUrl, viewModel and the catch-all bit. Worked case: imageUrl.set(...)
      // notifies BR._all and leaves 0x1. Of the masks below only 0x19 matches, so only the image
      // is reloaded.
      if ((dirtyFlags & 0x19L) != 0) {

          if (viewModel != null) {
            // read viewModel.imageUrl
            viewModelImageUrl = viewModel.imageUrl;
          }
          // This runs even when viewModelImageUrl is null. Replacing the model therefore moves the
          // listener from the old field to the new one, or drops it, so later set calls on the
          // current field keep raising 0x1.
          updateRegistration(0, viewModelImageUrl);


          if (viewModelImageUrl != null) {
            // read viewModel.imageUrl.get()
            viewModelImageUrlGet = viewModelImageUrl.get();
          }
      }
      // 0x1c covers the popup list, the view model and the catch-all bit; the list and its item
      // binding are read together because setAdapter needs both.
      if ((dirtyFlags & 0x1cL) != 0) {

          if (viewModel != null) {
            // read viewModel.observablePopupList
            viewModelObservablePopupList = viewModel.observablePopupList;
            // read viewModel.itemPopupBinding
            viewModelItemPopupBinding = viewModel.itemPopupBinding;
          }
          updateRegistration(2, viewModelObservablePopupList);
      }
      // 0x1a does the same for the main list and its item binding, using registration slot 1.
      if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
            // read viewModel.observableList
            viewModelObservableList = viewModel.observableList;
            // read viewModel.itemBinding
            viewModelItemBinding = viewModel.itemBinding;
          }
          updateRegistration(1, viewModelObservableList);
      }
      // The commands are plain members with no registration, so only a new view model or the
      // catch-all bit (mask 0x18) reads them again.
      if ((dirtyFlags & 0x18L) != 0) {

          if (viewModel != null) {
            // read viewModel.onRefreshCommand
            viewModelOnRefreshCommand = viewModel.onRefreshCommand;
            // read viewModel.onLoadMoreCommand
            viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
            // read viewModel.onTypeClick
            viewModelOnTypeClick = viewModel.onTypeClick;
          }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // viewModelImageUrlGet is null when the model, the field or its value is null, and it is
      // passed on unchanged in that case.
      me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelImageUrlGet, 0);
    }
    // Only the catch-all bit reaches here, because the layout managers depend on no model value.
    // mboundView2 scrolls horizontally without reversing, and mboundView4 gets a default linear
    // manager plus horizontal(20) lines.
    if ((dirtyFlags & 0x10L) != 0) {

      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView2, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView4, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView4, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal(20));
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // A null view model passes a null item binding and a null list here.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemPopupBinding, viewModelObservablePopupList, null, null, null, null);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelOnTypeClick, false);
      // The refresh and load-more commands are bound in one call, and both are read under mask
      // 0x18.
      me.goldze.mvvmhabit.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refresh, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // The main list's adapter is rebuilt from the item binding and list read under mask 0x1a.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelItemBinding, viewModelObservableList, null, null, null, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.imageUrl
      flag 1 (0x2L): viewModel.observableList
      flag 2 (0x4L): viewModel.observablePopupList
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
