/*
 * Concrete binding for the stock supply layout. One TextView shows the view model's stockAmount,
 * and seven TextViews run its click commands. The included title layout has its own binding. Dirty
 * bits record what changed; executeBindings takes and clears them, updates only the affected
 * views, then runs the included binding. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also reach the included binding, so both stay in step.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.stock.BR;

public class FragmentStockSupplyBindingImpl extends FragmentStockSupplyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 10 slots in all; the root in slot 0 contains the stock_include_title layout, whose
        // binding goes in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"stock_include_title"},
            new int[] {9},
            new int[] {com.dorrotix.stock.R.layout.stock_include_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public FragmentStockSupplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 8 hold the root and its eight bound TextViews, and slot 9 holds the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentStockSupplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: stockAmount as id 0 and the included binding as id 1.
        super(bindingComponent, root, 2
            , (com.dorrotix.stock.databinding.StockIncludeTitleBinding) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Registers the include as a child binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.stockInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and lies inside both 0xd and 0xc, so every view
                // rebinds.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so it rebinds all of its own views too.
        stockInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work here.
        if (stockInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.fragment.StockSupplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.fragment.StockSupplyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xc, so the amount text and all seven commands are
            // reloaded.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included binding observes with the same lifecycle.
        stockInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the stockAmount field registered in executeBindings, and id 1 is the
                // include.
                return onChangeViewModelStockAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStockInclude((com.dorrotix.stock.databinding.StockIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStockAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelStockAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStockInclude(com.dorrotix.stock.databinding.StockIncludeTitleBinding StockInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // With only 0x2 set, the outer 0xf check passes but 0xd (binary 1101) and 0xc
                    // both miss it, so the pass just runs executeBindingsOn for the include.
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
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared under the lock, so changes made during this pass
            // trigger another pass.
            mDirtyFlags = 0;
        }
        com.dorrotix.stock.ui.fragment.StockSupplyViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelStockAmount = null;
        java.lang.String viewModelStockAmountGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnDisGoodsAddCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnDisGoodsCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnMyCustomerCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnStockGoodsAddCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnStockGoodsCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnStockOrderCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnStockUnlockCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means stockAmount (0x1), the view model (0x4) or a full refresh (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        viewModelStockAmount = viewModel.stockAmount;
                    }
                    // Pointing slot 0 at the current stockAmount makes its later changes arrive as
                    // id 0.
                    updateRegistration(0, viewModelStockAmount);
                    if (viewModelStockAmount != null) {
                        viewModelStockAmountGet = viewModelStockAmount.get();
                    }
            }
            // 0xc means only the view model or a full refresh, because the commands are plain
            // fields that nothing observes.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        viewModelOnDisGoodsAddCommand = viewModel.onDisGoodsAddCommand;
                        viewModelOnDisGoodsCommand = viewModel.onDisGoodsCommand;
                        viewModelOnMyCustomerCommand = viewModel.onMyCustomerCommand;
                        viewModelOnStockGoodsAddCommand = viewModel.onStockGoodsAddCommand;
                        viewModelOnStockGoodsCommand = viewModel.onStockGoodsCommand;
                        viewModelOnStockOrderCommand = viewModel.onStockOrderCommand;
                        viewModelOnStockUnlockCommand = viewModel.onStockUnlockCommand;
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no view model or no amount, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelStockAmountGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Each of views 2 to 8 gets one command; each is null when there is no view model.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelOnDisGoodsAddCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelOnStockGoodsAddCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelOnDisGoodsCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelOnStockGoodsCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelOnMyCustomerCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelOnStockOrderCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelOnStockUnlockCommand, false);
        }
        // Lets the included binding run its own pending updates after this binding's views are
        // set.
        executeBindingsOn(stockInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
