/*
 * Concrete binding for fragment_stock_market that wires the view model's search and market-switch
 * commands to click listeners. The constructor maps the layout into an eight-slot array, keeps
 * references to the two container views, clears their tags and calls invalidateAll, so the first
 * executeBindings pass applies every binding. setViewModel and invalidateAll only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock and reapplies the click commands. No observable is tracked, so replacing the view
 * model or invalidating are the only ways to trigger a rebind.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;

public class FragmentStockMarketBindingImpl extends FragmentStockMarketBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views found by id take slots 3 to 7; slots 0 to 2 belong to the tagged views, which are the
    // root, the LinearLayout and stockTextview2.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.stock_market_title, 3);
    sViewsWithIds.put(R.id.order_iv_search, 4);
    sViewsWithIds.put(R.id.order_et_search, 5);
    sViewsWithIds.put(R.id.stock_imageview, 6);
    sViewsWithIds.put(R.id.stock_frameLayout, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public FragmentStockMarketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count: three tagged views plus five views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentStockMarketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observables are registered, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The binding tags are cleared once the views are found, and setRootTag then links the root
    // view back to this binding.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.stockTextview2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x2 is the catch-all bit (flag 1 in the mapping). Assigning it instead of OR-ing drops
          // a pending 0x1, which loses nothing because mask 0x3 treats both bits the same.
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is pending; executeBindings is the only method here that clears
      // the bits.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is known; any other id returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((com.dorrotix.stock.ui.fragment.market.StockMarketViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dorrotix.stock.ui.fragment.market.StockMarketViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Worked case: after a pass the flags are 0. This sets 0x1, so the next executeBindings sees
      // 0x1 & 0x3 != 0 and rebinds both click handlers.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and clearing under the lock keeps bits that another thread raises during this
      // pass for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrotix.stock.ui.fragment.market.StockMarketViewModel viewModel = mViewModel;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSearchCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnMarketSwitchCommand = null;

    if ((dirtyFlags & 0x3L) != 0) {

          // With a null view model both commands stay null and are still handed to onClickCommand
          // below.
          if (viewModel != null) {
            // read viewModel.onMarketSwitchCommand
            viewModelOnMarketSwitchCommand = viewModel.onMarketSwitchCommand;
            // read viewModel.onSearchCommand
            viewModelOnSearchCommand = viewModel.onSearchCommand;
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOnSearchCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stockTextview2, viewModelOnMarketSwitchCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
