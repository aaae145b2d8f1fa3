/*
 * Drives the shop list screen: a search box bound two-way to viewModel.content, a search icon
 * wired to onSearchClick, a RecyclerView fed from observableList and itemBinding, and an included
 * transparent title. Pending work is kept as bits in mDirtyFlags. Observable changes, setViewModel
 * and invalidateAll set bits, and executeBindings checks each bit group to reapply only the
 * affected views. Text typed by the user travels back through etSearchandroidTextAttrChanged into
 * content. That change then flags bit 0x1 and pushes the text back to the box.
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

public class StockActivitySupplyShopListBindingImpl extends StockActivitySupplyShopListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six bound slots: 0 the root LinearLayout, 1 an inner LinearLayout, 2 the search
        // ImageView, 3 the EditText, 4 the RecyclerView, and 5 the stock_include_title_trans
        // layout, declared as included inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"stock_include_title_trans"},
            new int[] {5},
            new int[] {R.layout.stock_include_title_trans});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited search text back into viewModel.content
            java.lang.String etSearchText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            com.dorrotix.stock.ui.stock.supply.shop.StockShopListViewModel viewModel = mViewModel;
            // If there is no view model or its content field is null, the edit is not stored.
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelContent = viewModel.content;
                if (viewModelContent != null) {
                    viewModelContent.set(etSearchText);
                }
            }
        }
    };

    public StockActivitySupplyShopListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 6-entry array in the slot order given by sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StockActivitySupplyShopListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots, matching ids 0 (content), 1 (item list) and 2 (title) in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[3]
            , (com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) bindings[5]
            );
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        // Registers the title as a child binding so its rebinds are driven from here.
        setContainedBinding(myGoodsTitle);
        setRootTag(root);
        // Sets the constant bit so the first pass installs the text watcher, layout manager and
        // line decoration.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 alone still matches every mask in executeBindings,
                // so the whole view model is reread.
                mDirtyFlags = 0x10L;
        }
        myGoodsTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this layout has unconsumed bits or the included title still has work.
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.supply.shop.StockShopListItemViewModel>) object, fieldId);
            case 2 :
                return onChangeMyGoodsTitle((com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // A BR._all notification on content sets bit 0x1 so the text is pushed to the box again.
        // Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.supply.shop.StockShopListItemViewModel> ViewModelObservableList, int fieldId) {
        // Whole-object list notifications set bit 0x2, which triggers only the adapter branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyGoodsTitle(com.dorrotix.stock.databinding.StockIncludeTitleTransBinding MyGoodsTitle, int fieldId) {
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
            // The flags are read and cleared under the lock, so changes that arrive mid-pass set
            // new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotix.stock.ui.stock.supply.shop.StockShopListViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSearchClickAndroidViewViewOnClickListenerCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.stock.ui.stock.supply.shop.StockShopListItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.supply.shop.StockShopListItemViewModel> viewModelObservableList = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelContentGet = null;

        // Mask 0x1b covers content 0x1, list 0x2, view model 0x8 and constants 0x10. Only a title
        // change (0x4) skips all the reads.
        if ((dirtyFlags & 0x1bL) != 0) {

            // Mask 0x19 covers content, view model and constants. For example, a content edit
            // gives 0x1: 0x1 & 0x19 is nonzero, so the text is reread, while 0x1 & 0x1a is zero,
            // so the adapter is left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                // Moves observation in slot 0 to the current content field, or to null when there
                // is no view model.
                updateRegistration(0, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
            // Mask 0x1a covers the list, view model and constants, so the list and item binding
            // are reread when any of them change.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                updateRegistration(1, viewModelObservableList);
            }
            // The click command depends only on the view model (0x8) or constants (0x10), since
            // onSearchClick is a plain field and is not observed.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onSearchClick
                    viewModelOnSearchClickAndroidViewViewOnClickListenerCommand = viewModel.onSearchClick;
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The binding adapter's setText leaves the box untouched when the text is unchanged,
            // so the write-back from the listener does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelContentGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on the constant bit, so the inverse listener is attached once and not
            // again for each new view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            ViewAdapter.setLayoutManager(this.mboundView4, LayoutManagers.linear());
            ViewAdapter.setLineManager(this.mboundView4, LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Wires the search icon to the view model's command; the false argument is passed
            // through to the library's onClickCommand adapter.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelOnSearchClickAndroidViewViewOnClickListenerCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The trailing nulls supply no optional adapter settings; with no view model, both the
            // item binding and the list are null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        // Runs the included title's pending bindings after this layout's own.
        executeBindingsOn(myGoodsTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel.observableList
        flag 2 (0x4L): myGoodsTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): constant bindings
    flag mapping end*/

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title the same lifecycle owner as this binding.
        myGoodsTitle.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.supply.shop.StockShopListViewModel) variable);
        }
        else {
            // Unknown variable ids are reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.supply.shop.StockShopListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside masks 0x1b, 0x19, 0x1a and 0x18, so content, list and click
            // command are all reread, but it misses the constant-only 0x10 branch.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
