/*
 * Drives the goods-in-shop-sale screen: a root LinearLayout with an included title and a
 * RecyclerView fed from the view model's observableList and itemBinding. All pending work is kept
 * as bits in mDirtyFlags. setViewModel, list notifications and invalidateAll set bits,
 * requestRebind schedules a pass, and executeBindings consumes the bits to choose what to reapply.
 * The list is watched through registration slot 0. The title binding is invalidated, rebound and
 * given the lifecycle owner alongside this one.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class StockActivitySupplyGoodsInShopSaleBindingImpl extends StockActivitySupplyGoodsInShopSaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three bound slots: 0 is the root LinearLayout, 1 the RecyclerView, 2 the
        // stock_include_title layout, which is declared as included inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"stock_include_title"},
            new int[] {2},
            new int[] {R.layout.stock_include_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public StockActivitySupplyGoodsInShopSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 3-entry array in the slot order
        // described by sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StockActivitySupplyGoodsInShopSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots, matching ids 0 (item list) and 1 (title) that onFieldChange
        // handles.
        super(bindingComponent, root, 2
            , (com.dorrotix.stock.databinding.StockIncludeTitleBinding) bindings[2]
            );
        // Registers the title as a child binding of this one, so its rebinds are driven from here.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used only to find this view while mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the constant bindings dirty so the first pass sets the layout manager, the line
        // decoration and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x8 remains. That bit also lies inside mask
                // 0xd, so the view model is reread as well.
                mDirtyFlags = 0x8L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this layout has unconsumed bits or the included title still has work.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.shop.goods.StockGoodsInShopSaleItemViewModel>) object, fieldId);
            case 1 :
                return onChangeIncludeTitle((com.dorrotix.stock.databinding.StockIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.shop.goods.StockGoodsInShopSaleItemViewModel> ViewModelObservableList, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1. Any other field id returns
        // false, meaning nothing here depends on it.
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
            // The flags are read and cleared under the lock. Changes that arrive during this pass
            // then set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotix.stock.ui.stock.sale.shop.goods.StockGoodsInShopSaleViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.shop.goods.StockGoodsInShopSaleItemViewModel> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.stock.ui.stock.sale.shop.goods.StockGoodsInShopSaleItemViewModel> viewModelItemBinding = null;

        // Mask 0xd covers bits 0x1 (list), 0x4 (view model) and 0x8 (constants). For example,
        // after setViewModel dirtyFlags is 0x4, and 0x4 & 0xd is nonzero, so the list and item
        // binding are reread.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Moves observation in slot 0 to the current list, or to null when there is no
                // view model, so later list changes reach onFieldChange id 0.
                updateRegistration(0, viewModelObservableList);


        }
        // Only the constant bit reapplies the linear layout manager and horizontal line
        // decoration. A new view model alone (0x4) leaves them as they are.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewAdapter.setLayoutManager(this.mboundView1, LayoutManagers.linear());
            ViewAdapter.setLineManager(this.mboundView1, LineManagers.horizontal());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model, a null item binding and a null list are passed; the trailing
            // nulls supply no optional adapter settings.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        // Runs the included title's pending bindings after this layout's own.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observableList
        flag 1 (0x2L): includeTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): constant bindings
    flag mapping end*/

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title the same owner so its bindings follow the same lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.sale.shop.goods.StockGoodsInShopSaleViewModel) variable);
        }
        else {
            // Unknown variable ids are reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.sale.shop.goods.StockGoodsInShopSaleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls within mask 0xd, so the list and adapter branch runs, but it misses
            // the constant-only branch.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that its viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
