/*
 * Binds a StockGoodsInShopViewModel to a linear RecyclerView fed from the model's observable list
 * and item binding, next to an included title binding. Setters and change callbacks OR flag bits
 * into mDirtyFlags under the instance lock: 0x1 for the list, 0x2 for the title, 0x4 for the model
 * and 0x8 for a full pass. executeBindings then consumes those bits to decide what to re-read. The
 * list is tied to observable slot 0 through updateRegistration, so its notifications reach
 * onFieldChange.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;

public class StockActivitySupplyGoodsInShopBindingImpl extends StockActivitySupplyGoodsInShopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five view slots are mapped: inside slot 1 the title layout fills slot 3, and tv_amount
        // is captured into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"stock_include_title_trans"},
            new int[] {3},
            new int[] {R.layout.stock_include_title_trans});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_amount, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public StockActivitySupplyGoodsInShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StockActivitySupplyGoodsInShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 is the item list and 1 is the included title.
        super(bindingComponent, root, 2
            , (com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.myGoodsTitle);
        setRootTag(root);
        // Replaces the all-ones initializer with 0x8, so the first pass runs everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks that executeBindings uses (0xd and 0x8), so it forces a
                // full pass, including the one-time RecyclerView setup.
                mDirtyFlags = 0x8L;
        }
        myGoodsTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending while local flags remain or the included binding has work
            // left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (myGoodsTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        myGoodsTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.supply.shop.goods.StockGoodsInShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.supply.shop.goods.StockGoodsInShopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 matches mask 0xd, so the next pass re-reads the list and item binding and
            // resets the adapter, but skips the 0x8-only layout setup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.supply.shop.goods.StockGoodsInShopItemViewModel>) object, fieldId);
            case 1 :
                return onChangeMyGoodsTitle((com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.supply.shop.goods.StockGoodsInShopItemViewModel> ViewModelObservableList, int fieldId) {
        // Example: a whole-list notification sets 0x1. Since 0x1 & 0xd is nonzero, the list is
        // re-read, its registration is renewed and setAdapter is called again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyGoodsTitle(com.dorrotix.stock.databinding.StockIncludeTitleTransBinding MyGoodsTitle, int fieldId) {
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
            // Clearing the flags under the lock lets changes made during the pass mark the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.supply.shop.goods.StockGoodsInShopItemViewModel> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.stock.ui.stock.supply.shop.goods.StockGoodsInShopItemViewModel> viewModelItemBinding = null;
        com.dorrotix.stock.ui.stock.supply.shop.goods.StockGoodsInShopViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xdL) != 0) {


                    // With a null model, the list and item binding stay null and the adapter
                    // receives nulls.
                    if (viewModel != null) {
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Moves the slot 0 listener to the current list, or removes it when the list
                    // is null.
                    updateRegistration(0, viewModelObservableList);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only under 0x8, because the linear layout manager and horizontal line manager
            // use no model value.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView2, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView2, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        // Lets the included title binding apply its own pending bindings after this layout's.
        executeBindingsOn(myGoodsTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observableList
        flag 1 (0x2L): myGoodsTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
