/*
 * Concrete binding for the stock distribution fragment: the constructor maps 28 view slots,
 * including the included title binding, and clears the tags of the views it will drive. It pushes
 * nine click commands from StockDisViewModel onto containers and text views, and shows two
 * ObservableField<String> amounts as text. A five-bit dirty mask coordinates the work.
 * setViewModel, invalidateAll and observable callbacks set bits, and executeBindings snapshots and
 * clears them, refreshes only the groups whose bits are set, and then runs the nested title
 * binding.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.fragment.StockDisViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentStockDisBindingImpl extends FragmentStockDisBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The array has 28 slots, and the include declared inside slot 0, the root, lands in slot 12
    // as a binding for R.layout.stock_include_title.
    sIncludes = new ViewDataBinding.IncludedLayouts(28);
    sIncludes.setIncludes(0
        , new String[] {"stock_include_title"}
        , new int[] {12}
        , new int[] {R.layout.stock_include_title});
    // Views found by id occupy slots 13 to 27, slots 1 to 11 are bound views with no id entry
    // here, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.stock_textview, 13);
    sViewsWithIds.put(R.id.stock_dis_ll, 14);
    sViewsWithIds.put(R.id.stock_imageview2, 15);
    sViewsWithIds.put(R.id.stock_imageview3, 16);
    sViewsWithIds.put(R.id.stock_imageview, 17);
    sViewsWithIds.put(R.id.stock_textview_stock, 18);
    sViewsWithIds.put(R.id.stock_ll1, 19);
    sViewsWithIds.put(R.id.stock_imageview2_stock, 20);
    sViewsWithIds.put(R.id.stock_imageview3_stock, 21);
    sViewsWithIds.put(R.id.stock_imageview4_stock, 22);
    sViewsWithIds.put(R.id.stock_ll2, 23);
    sViewsWithIds.put(R.id.stock_imageview5_stock, 24);
    sViewsWithIds.put(R.id.stock_imageview6_stock, 25);
    sViewsWithIds.put(R.id.stock_layout6, 26);
    sViewsWithIds.put(R.id.stock_imageview_stock, 27);
  }
  /**
   * The root and four unnamed containers that only take click commands: slot 10 gets
   * onStockUnlockCommand, 2 gets onDisGoodsCommand, 3 gets onDisOrderCommand and 9 gets
   * onStockOrderCommand.
   */
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final ConstraintLayout mboundView10;
  @NonNull
  private final ConstraintLayout mboundView2;
  @NonNull
  private final ConstraintLayout mboundView3;
  @NonNull
  private final ConstraintLayout mboundView9;

  /**
   * Bit 0x1 marks a title include change, 0x2 a disAmount change, 0x4 a stockAmount change, 0x8 a
   * replaced view model and 0x10 a full invalidation. Every read and write happens under this
   * object's monitor.
   */
  private long mDirtyFlags = -1L;

  public FragmentStockDisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private FragmentStockDisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields: id 0 watches the title binding, 1 the view model's disAmount and 2 its
    // stockAmount, matching the cases in onFieldChange.
    super(bindingComponent, root, 3
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[17]
            , (ImageView) bindings[15]
            , (ImageView) bindings[20]
            , (ImageView) bindings[16]
            , (ImageView) bindings[21]
            , (ImageView) bindings[22]
            , (ImageView) bindings[24]
            , (ImageView) bindings[25]
            , (ImageView) bindings[27]
            , (StockIncludeTitleBinding) bindings[12]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[8]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[18]
    );
    // Each view this binding writes to has its tag cleared once mapping is done, while
    // stockLayout6 and the other id-only views are left alone.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (ConstraintLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView2 = (ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ConstraintLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView9 = (ConstraintLayout) bindings[9];
    this.mboundView9.setTag(null);
    // Marks the title binding as contained in this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.stockInclude);
    this.stockLayout4.setTag(null);
    this.stockLayout5.setTag(null);
    this.stockLayout7.setTag(null);
    this.stockTextview2.setTag(null);
    this.stockTextview2Stock.setTag(null);
    this.stockTextview3.setTag(null);
    this.stockTextview3Stock.setTag(null);
    setRootTag(root);
    // Starts with a full invalidation so the first executeBindings fills every view.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
            // Overwriting the mask instead of OR-ing is enough because 0x10 is part of every mask
            // executeBindings tests. The child is invalidated too so its own views refresh.
            mDirtyFlags = 0x10L;
    }
    stockInclude.invalidateAll();
    requestRebind();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
            if (mDirtyFlags != 0) {
            return true;
            }
    }
    // Also reports pending work when only the title binding has some, since its pass runs at the
    // end of executeBindings.
    if (stockInclude.hasPendingBindings()) {
            return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
            setViewModel((StockDisViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable StockDisViewModel viewModel) {
                // Bit 0x8 is in every mask tested in executeBindings, so the commands and both
                // amounts are all re-read. Passing null sets every click command and both texts to
                // null.
                this.viewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true asks for a rebind; ids 1 and 2 follow the updateRegistration calls in
    // executeBindings, and id 0 is the title include.
    switch (localFieldId) {
      case 0 :
        return onChangeStockInclude((StockIncludeTitleBinding) object, fieldId);
      case 1 :
        return onChangeViewModelDisAmount((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelStockAmount((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStockInclude(StockIncludeTitleBinding StockInclude, int fieldId) {
    // Only a whole-object change (BR._all) counts, and any other field id is ignored and returns
    // false; the two handlers below follow the same rule.
    if (fieldId == BR._all) {
      synchronized (this) {
                // Bit 0x1 is in none of the masks in executeBindings, and the title binding
                // refreshes itself through executeBindingsOn either way.
                mDirtyFlags |= 0x1L;
      }
      return true;
    }
        return false;
  }
  private boolean onChangeViewModelDisAmount(ObservableField<String> ViewModelDisAmount, int fieldId) {
    // Sets bit 0x2, which the 0x1a mask picks up to redo only the stockTextview3 text.
    if (fieldId == BR._all) {
      synchronized (this) {
                mDirtyFlags |= 0x2L;
      }
      return true;
    }
        return false;
  }
  private boolean onChangeViewModelStockAmount(ObservableField<String> ViewModelStockAmount, int fieldId) {
    // Sets bit 0x4, which the 0x1c mask picks up to redo only the stockTextview3Stock text.
    if (fieldId == BR._all) {
      synchronized (this) {
                mDirtyFlags |= 0x4L;
      }
      return true;
    }
        return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the mask in one locked step, so a change arriving during the pass sets
    // fresh bits for another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BindingCommand onSellOrderCommand = null;
    BindingCommand onStockGoodsCommand = null;
    BindingCommand onDisOrderCommand = null;
    java.lang.String viewModelDisAmountGet = null;
    BindingCommand onStockUnlockCommand = null;
    BindingCommand onDisGoodsCommand = null;
    BindingCommand onStockMarketCommand = null;
    BindingCommand onStockOrderCommand = null;
    java.lang.String viewModelStockAmountGet = null;
    BindingCommand onStockSupplyCommand = null;
    StockDisViewModel viewModel = this.viewModel;
    BindingCommand onDisMarketCommand = null;
    ObservableField<String> viewModelDisAmount = null;
    ObservableField<String> viewModelStockAmount = null;

    // 0x18 is 0x8 | 0x10, so commands are re-read only when the view model is replaced or
    // everything is invalidated, not when an amount changes. With a null view model they all stay
    // null.
    if ((dirtyFlags & 0x18L) != 0) {

        if (viewModel != null) {
            // read viewModel.onSellOrderCommand
            onSellOrderCommand = viewModel.onSellOrderCommand;
            // read viewModel.onStockGoodsCommand
            onStockGoodsCommand = viewModel.onStockGoodsCommand;
            // read viewModel.onDisOrderCommand
            onDisOrderCommand = viewModel.onDisOrderCommand;
            // read viewModel.onStockUnlockCommand
            onStockUnlockCommand = viewModel.onStockUnlockCommand;
            // read viewModel.onDisGoodsCommand
            onDisGoodsCommand = viewModel.onDisGoodsCommand;
            // read viewModel.onStockMarketCommand
            onStockMarketCommand = viewModel.onStockMarketCommand;
            // read viewModel.onStockOrderCommand
            onStockOrderCommand = viewModel.onStockOrderCommand;
            // read viewModel.onStockSupplyCommand
            onStockSupplyCommand = viewModel.onStockSupplyCommand;
            // read viewModel.onDisMarketCommand
            onDisMarketCommand = viewModel.onDisMarketCommand;
        }
    }
    // 0x1a is 0x2 | 0x18. For example, a disAmount change reaches onFieldChange with id 1 and
    // leaves the mask at 0x2. Since 0x2 & 0x1a is 2, this branch runs, while 0x2 & 0x18 is 0, so
    // the click handlers are left as they are.
    if ((dirtyFlags & 0x1aL) != 0) {


            if (viewModel != null) {
                // read viewModel.disAmount
                viewModelDisAmount = viewModel.disAmount;
            }
            // Registers again on each pass through this branch, so the listener follows the
            // ObservableField that the current view model holds.
            updateRegistration(1, viewModelDisAmount);


            if (viewModelDisAmount != null) {
                // read viewModel.disAmount.get()
                viewModelDisAmountGet = viewModelDisAmount.get();
            }
    }
    // 0x1c pairs bit 0x4 with 0x18, mirroring the disAmount branch for stockAmount and local field
    // 2.
    if ((dirtyFlags & 0x1cL) != 0) {


            if (viewModel != null) {
                // read viewModel.stockAmount
                viewModelStockAmount = viewModel.stockAmount;
            }
            updateRegistration(2, viewModelStockAmount);


            if (viewModelStockAmount != null) {
                // read viewModel.stockAmount.get()
                viewModelStockAmountGet = viewModelStockAmount.get();
            }
    }
    // Uses the same 0x18 test as the command reads above, so views receive commands only in a pass
    // where they were re-read, and a null command is passed as it is.
    if ((dirtyFlags & 0x18L) != 0) {
        ViewAdapter.onClickCommand(this.mboundView10, onStockUnlockCommand, false);
        ViewAdapter.onClickCommand(this.mboundView2, onDisGoodsCommand, false);
        ViewAdapter.onClickCommand(this.mboundView3, onDisOrderCommand, false);
        ViewAdapter.onClickCommand(this.mboundView9, onStockOrderCommand, false);
        ViewAdapter.onClickCommand(this.stockLayout4, onStockGoodsCommand, false);
        ViewAdapter.onClickCommand(this.stockLayout5, onStockSupplyCommand, false);
        ViewAdapter.onClickCommand(this.stockLayout7, onSellOrderCommand, false);
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stockTextview2, onDisMarketCommand,
            false);
        ViewAdapter.onClickCommand(this.stockTextview2Stock, onStockMarketCommand, false);
    }
    // Writes null text when the view model or its disAmount field is null.
    if ((dirtyFlags & 0x1aL) != 0) {

        TextViewBindingAdapter.setText(this.stockTextview3, viewModelDisAmountGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        TextViewBindingAdapter.setText(this.stockTextview3Stock, viewModelStockAmountGet);
    }
    // Runs the title binding's pending work after this binding's own, whatever bits were set here.
    ViewDataBinding.executeBindingsOn(this.stockInclude);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded to the nested title binding so it observes the same lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    this.stockInclude.setLifecycleOwner(lifecycleOwner);
  }
}
