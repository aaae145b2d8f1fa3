/*
 * Keeps the order-list screen's views in step with a StockDisOrderViewModel: the search box, the
 * refresh layout, the search button, a RecyclerView of order rows and an included title bar.
 * Setting the view model, or a change in one of its observed fields, sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings then takes those bits and updates only the views that depend
 * on them. Edits typed into the search box flow back into viewModel.content through an inverse
 * listener, so the text binding runs both ways.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorrotix.stock.BR;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class StockActivityDisOrderBindingImpl extends StockActivityDisOrderBinding  {

    /**
     * The layout is split into eight binding slots. Slot 1, the RelativeLayout, hosts the included
     * title layout, whose binding lands in slot 6. The tablayout id is mapped to slot 7, and the
     * constructor casts from exactly these indices.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"stock_include_title_trans"},
            new int[] {6},
            new int[] {com.dorrotix.stock.R.layout.stock_include_title_trans});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrotix.stock.R.id.tablayout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * RecyclerView for the order rows; executeBindings gives it a linear layout manager, a
     * horizontal line manager and an adapter built from the view model's list.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the EditText's current text into viewModel.content. If the view model or its
        // content field is null, the text is dropped without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // viewModel
            com.dorrotix.stock.ui.dis.order.StockDisOrderViewModel viewModel = mViewModel;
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




                    // Because content is registered as local field 0, this write marks bit 0x1 and
                    // schedules a rebind.
                    viewModelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit 0x1 is content, 0x2 is observableList, 0x4 is the title include, 0x8 is the view model
     * and 0x10 asks for a full rebind. All access goes through synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public StockActivityDisOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once to fill the eight slots described by sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StockActivityDisOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, ids 0 to 2 as handled in onFieldChange.
        // The casts must match the slot indices from the static block.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[3]
            , (com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used during slot mapping on every bound view.
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        // Links the include so that its changes arrive here as local field 2.
        setContainedBinding(this.orderTitle);
        this.refresh.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them in; every mask tested in
                // executeBindings includes 0x10, so all branches run on the next pass.
                mDirtyFlags = 0x10L;
        }
        orderTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has dirty bits or the included title binding has
            // any.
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
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.dis.order.StockDisOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.dis.order.StockDisOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x18, so a new view model refreshes the
            // text, the list and the commands.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes under the same lifecycle.
        orderTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration or set by setContainedBinding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.dis.order.StockDisOrderItemViewModel>) object, fieldId);
            case 2 :
                return onChangeOrderTitle((com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other fieldId returns
        // false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.dis.order.StockDisOrderItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderTitle(com.dorrotix.stock.databinding.StockIncludeTitleTransBinding OrderTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No branch in executeBindings tests 0x4; the include is refreshed by
                    // executeBindingsOn at the end of every pass.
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
            // Takes a snapshot of the flags and clears them under the lock, so changes that arrive
            // during this pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableList<com.dorrotix.stock.ui.dis.order.StockDisOrderItemViewModel> viewModelObservableList = null;
        java.lang.String viewModelContentGet = null;
        com.dorrotix.stock.ui.dis.order.StockDisOrderViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSearchClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;

        // 0x1b is the union of the masks below that need reads from the view model.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is full rebind, view model or content. For example, if only content changed
            // (0x1), this branch and the setText below run, but the 0x1a and 0x18 branches do not.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    // Moves observation to the current content field; when it is null, slot 0
                    // observes nothing.
                    updateRegistration(0, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Moves list observation to slot 1 so that list changes set bit 0x2.
                    updateRegistration(1, viewModelObservableList);
            }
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
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelContentGet);
        }
        // Runs only on full invalidation: it installs the text watcher that feeds the inverse
        // listener, the layout manager and the line manager.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView5, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView5, LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Rebuilds the adapter whenever the list or the view model changes. With a null view
            // model, both the item binding and the list are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refresh, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSearch, viewModelOnSearchClick, false);
        }
        // Runs the included title binding's pending updates after this binding's own.
        executeBindingsOn(orderTitle);
    }
}
