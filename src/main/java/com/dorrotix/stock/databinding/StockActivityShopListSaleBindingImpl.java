/*
 * Binds the shop-list-sale screen: a linear-layout root holding an included title and a
 * RecyclerView whose adapter is built from the view model's itemBinding and observableList.
 * Changes enter through setViewModel, or through onFieldChange when the registered list or the
 * included title reports a whole-object change. Each sets one bit of mDirtyFlags: 0x1 list, 0x2
 * title, 0x4 view model, 0x8 everything. executeBindings re-reads and re-registers the list when
 * any of 0x1, 0x4 or 0x8 is set, sets the layout manager and divider only on a full pass, and
 * rebinds the title last.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.stock.sale.shop.StockShopListSaleItemViewModel;

public class StockActivityShopListSaleBindingImpl extends StockActivityShopListSaleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 the root, 1 the RecyclerView, and 2 the included title placed inside slot
        // 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"stock_include_title"},
            new int[] {2},
            new int[] {R.layout.stock_include_title});
        // No view here has an id without an expression, so there is nothing extra to map.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public StockActivityShopListSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StockActivityShopListSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: 0 is the view model's list and 1 the included title,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dorrotix.stock.databinding.StockIncludeTitleBinding) bindings[2]
            );
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, since it falls in both masks, 0xd and 0x8, that
                // executeBindings checks.
                mDirtyFlags = 0x8L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; anything else returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.sale.shop.StockShopListSaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.sale.shop.StockShopListSaleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps any bits already pending.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The object is whatever updateRegistration placed in slot 0, which is the view
                // model's list.
                return onChangeViewModelObservableList((ObservableList<StockShopListSaleItemViewModel>) object, fieldId);
            case 1 :
                return onChangeIncludeTitle((com.dorrotix.stock.databinding.StockIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<StockShopListSaleItemViewModel> ViewModelObservableList, int fieldId) {
        // Only a whole-object change marks the list dirty; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.dorrotix.stock.databinding.StockIncludeTitleBinding IncludeTitle, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both stay null when the view model is null and then reach setAdapter as null arguments.
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.stock.ui.stock.sale.shop.StockShopListSaleItemViewModel> viewModelItemBinding = null;
        ObservableList<StockShopListSaleItemViewModel> viewModelObservableList = null;
        com.dorrotix.stock.ui.stock.sale.shop.StockShopListSaleViewModel viewModel = mViewModel;

        // 0xd is list | viewModel | all. After setViewModel the flags are 0x4: 0x4 & 0xd is
        // nonzero, so the list and item binding are re-read, while 0x4 & 0x8 is zero, so the
        // layout manager is left as it is.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
            // Re-registering slot 0 ties later list changes to onFieldChange case 0; with a null
            // view model the argument is null and no new list is watched.
            updateRegistration(0, viewModelObservableList);
        }
        // The layout manager and divider do not depend on the view model, so they are set only on
        // a full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView1, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView1, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal(2));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the same mask as the read above, so the adapter always gets the values just
            // read.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        // Runs on every pass; the include checks its own pending state.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observableList
        flag 1 (0x2L): includeTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): all
    flag mapping end*/
}
