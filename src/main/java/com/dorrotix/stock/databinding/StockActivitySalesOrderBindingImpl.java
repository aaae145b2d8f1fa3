/*
 * Binds the sales order screen's views to a StockSalesOrderViewModel through the androidx data
 * binding framework. The constructor locates the views from the inflated root. Each change source
 * sets a bit in mDirtyFlags: 0x1 when the search text field fires, 0x2 when the order list fires,
 * 0x4 when the included title binding fires, 0x8 when setViewModel runs and 0x10 on invalidateAll.
 * executeBindings then takes and clears those bits under the object lock and pushes only the
 * values whose masks match into the views. Typing in the search box flows the other way, through
 * the inverse listener into viewModel.content.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;

public class StockActivitySalesOrderBindingImpl extends StockActivitySalesOrderBinding {

    /**
     * Places the included title layout inside binding slot 1 (the RelativeLayout) and stores its
     * binding in slot 6 of the 8-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag; the tab layout goes to slot 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"stock_include_title_trans"},
            new int[] {6},
            new int[] {R.layout.stock_include_title_trans});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 of the bindings array and the parent that holds the included title layout.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * The order list; executeBindings gives it a linear layout manager, a horizontal line divider
     * and an adapter over viewModel.observableList.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Called through the text watcher installed in executeBindings when the search box
        // changes; it copies the text into viewModel.content and does nothing when the view model
        // or its content field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel
            com.dorrotix.stock.ui.stock.sale.saleorder.page.StockSalesOrderViewModel viewModel = mViewModel;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel.content
            androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContent = viewModel.content;

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {




                    viewModelContent.set(((java.lang.String) (textString)));
                }
            }
        }
    };

    /**
     * Maps the layout's 8 slots from root and hands the resulting array to the private
     * constructor.
     */
    public StockActivitySalesOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StockActivitySalesOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observables are declared, matching localFieldId 0 (content), 1
        // (observableList) and 2 (orderTitle) in onFieldChange; the casts follow the base
        // constructor's parameter order, e.g. slot 3 is the EditText and slot 7 the TabLayout.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[3]
            , (com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the bound views only served to locate them during mapping and are cleared once
        // each view is held in a field; the tab layout was found by id and is not touched.
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        // Links the included title binding to this one as its parent.
        setContainedBinding(this.orderTitle);
        this.refresh.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // Queues the first full bind; until then mDirtyFlags holds all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 lies in every mask tested in executeBindings, so
                // it forces every branch, including the one-time setup of the text watcher and
                // list layout.
                mDirtyFlags = 0x10L;
        }
        // Cascades to the included title so it also rebinds fully.
        orderTitle.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the included title still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves the binding untouched,
     * and a value of the wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.sale.saleorder.page.StockSalesOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.sale.saleorder.page.StockSalesOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 triggers every value-reading branch in executeBindings but not the 0x10-only
            // setup, so swapping view models does not reinstall the text watcher or layout
            // managers.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that its viewModel property changed, then schedules a
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included title binding observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        orderTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by the slot index given to updateRegistration; unknown indices report no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.saleorder.page.StockSalesOrderItemViewModel>) object, fieldId);
            case 2 :
                return onChangeOrderTitle((com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the field; other property ids return false and
     * trigger no rebind.
     */
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.saleorder.page.StockSalesOrderItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears in no mask of executeBindings, so a change here only causes
     * executeBindingsOn(orderTitle) to run again.
     */
    private boolean onChangeOrderTitle(com.dorrotix.stock.databinding.StockIncludeTitleTransBinding OrderTitle, int fieldId) {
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
        // Snapshots and clears the flags under the lock so a change raised while binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelContentGet = null;
        com.dorrotix.stock.ui.stock.sale.saleorder.page.StockSalesOrderViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.saleorder.page.StockSalesOrderItemViewModel> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.stock.ui.stock.sale.saleorder.page.StockSalesOrderItemViewModel> viewModelItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSearchClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;

        // 0x1b is the union of the three inner masks, so nothing is read when only 0x4 is set.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    // Re-registers slot 0 on the current content field, which may be null; e.g.
                    // after setViewModel(null) this drops the observer and the search box is given
                    // null text.
                    updateRegistration(0, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
            // Mask 0x1a means the list, the view model or a full invalidate; a content-only change
            // (0x1) skips rebuilding the adapter.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Re-registers slot 1 on the current list so later list changes raise bit 0x2.
                    updateRegistration(1, viewModelObservableList);
            }
            // Commands are plain fields, not observables, so they are re-read only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onSearchClick
                        viewModelOnSearchClick = viewModel.onSearchClick;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    }
            }
        }
        // Example: typing sets content, which raises bit 0x1; only this branch and the content
        // read above run, so the list adapter and commands stay as they were.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelContentGet);
        }
        // Runs only on a full invalidate, installing the inverse listener and the list's layout
        // and divider once rather than on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView5, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView5, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        // Passes the item binding and list read above, both null when viewModel is null; the
        // remaining arguments are null.
        if ((dirtyFlags & 0x1aL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        // Wires pull-to-refresh, load-more and the search label click to the view model's
        // commands.
        if ((dirtyFlags & 0x18L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refresh, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSearch, viewModelOnSearchClick, false);
        }
        // Always runs the included title's pending bindings, whatever bits were set.
        executeBindingsOn(orderTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
