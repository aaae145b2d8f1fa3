/*
 * Implements the sale order screen binding. It maps the inflated views into fields and keeps the
 * search text in two-way sync with viewModel.content. It feeds viewModel.observableList into the
 * RecyclerView through viewModel.itemBinding, and attaches the search click, refresh and load-more
 * commands to their views. setViewModel, invalidateAll and observable callbacks each set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The included title binding is invalidated, checked and
 * executed together with this one.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.stock.BR;

public class StockActivityOrderSaleBindingImpl extends StockActivityOrderSaleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in all; the view in slot 1 includes the title layout, and that
        // layout's binding goes into slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"stock_include_title_trans"},
            new int[] {6},
            new int[] {com.dorrotix.stock.R.layout.stock_include_title_trans});
        // The tab layout has no expressions, so it is found by its id and put into slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrotix.stock.R.id.tablayout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel.content
            androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
            // viewModel
            com.dorrotix.stock.ui.stock.sale.order.page.StockOrderSaleViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelContent = viewModel.content;

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {

                    viewModelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 content changed, 0x2 observableList changed, 0x4 title binding changed,
     * 0x8 view model replaced, 0x10 full invalidation. Starting at -1 marks everything dirty until
     * the constructor's invalidateAll sets the value to 0x10.
     */
    private long mDirtyFlags = -1L;
    public StockActivityOrderSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the eight-slot array that sIncludes and
        // sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StockActivityOrderSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 covers the observed slots: 0 for content, 1 for observableList, 2 for the
        // title binding. The casts must follow the slot order from mapBindings: 3 etSearch, 6
        // title, 4 refresh, 7 tabs, 2 tvSearch.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[3]
            , (com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        // Registers the included title binding as a child so its pending state and execution are
        // tied to this binding.
        setContainedBinding(this.orderTitle);
        this.refresh.setTag(null);
        this.tvSearch.setTag(null);
        // Stores this binding on the root view so a later bind on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every branch mask in executeBindings contains
                // 0x10, so the next pass rebinds all views and also installs the watcher and
                // RecyclerView setup that run only on a full invalidation.
                mDirtyFlags = 0x10L;
        }
        orderTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, 0x4 from the title binding included; otherwise the
            // answer comes from the title binding itself.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so callers can tell the variable does
        // not belong to this layout; a value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.sale.order.page.StockOrderSaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.sale.order.page.StockOrderSaleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x19, 0x1a and 0x18, so a new model rebinds the text, the list
            // adapter and the commands, but not the 0x10-only watcher and RecyclerView setup.
            mDirtyFlags |= 0x8L;
        }
        // Announces the bindable property so observers of this binding see the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included title binding so both follow one lifecycle.
        orderTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots; an unknown id returns false, meaning
        // nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.order.page.StockOrderItemSaleViewModel>) object, fieldId);
            case 2 :
                return onChangeOrderTitle((com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // ObservableField.set reports its change with BR._all, so each set of viewModel.content
        // lands here and sets 0x1; other property ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.order.page.StockOrderItemSaleViewModel> ViewModelObservableList, int fieldId) {
        // A list change reported with BR._all sets 0x2, which only the list and adapter branches
        // test.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderTitle(com.dorrotix.stock.databinding.StockIncludeTitleTransBinding OrderTitle, int fieldId) {
        // Sets 0x4; no branch in executeBindings tests this bit, and the title's own views are
        // refreshed by executeBindingsOn at the end of the pass.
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
            // Flags are copied and cleared under the lock, so a change that arrives while this
            // pass runs sets new bits and brings another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null, so with no view model the views receive null text, null adapter
        // inputs and null commands.
        java.lang.String viewModelContentGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSearchClickGetBindingAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
        androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.order.page.StockOrderItemSaleViewModel> viewModelObservableList = null;
        com.dorrotix.stock.ui.stock.sale.order.page.StockOrderSaleViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.stock.ui.stock.sale.order.page.StockOrderItemSaleViewModel> viewModelItemBinding = null;

        // 0x1b is the union of the three read masks below, so a pass caused only by 0x4 skips
        // every read.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                // Runs even when the field is null, which drops the observation of any earlier
                // content field; a non-null field is observed under slot 0.
                updateRegistration(0, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
            // Worked case: a list change gives dirtyFlags 0x2. Here 0x2 & 0x1a is nonzero while
            // 0x2 & 0x19 and 0x2 & 0x18 are zero, so only the list and item binding are read and
            // only the adapter is rebound.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    updateRegistration(1, viewModelObservableList);
            }
            // Commands are read as plain fields and are not observed, so they are read again only
            // when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onSearchClick
                        viewModelOnSearchClickGetBindingAction = viewModel.onSearchClick;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    }
            }
        }
        // Typing in etSearch sets content through the inverse listener, which returns here as bit
        // 0x1 and pushes the text back to the field.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelContentGet);
        }
        // Runs only after invalidateAll: the text watcher, linear layout manager and line manager
        // do not depend on the view model.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView5, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView5, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal(5));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Rebound whenever the list or the model changes, with null for the remaining adapter
            // arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Refresh and load-more commands are attached to the refresh layout in one call, both
            // from the same model read.
            me.goldze.mvvmhabit.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refresh, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSearch, viewModelOnSearchClickGetBindingAction, false);
        }
        // The included title binding executes on every pass, whatever bits were set.
        executeBindingsOn(orderTitle);
    }
}
