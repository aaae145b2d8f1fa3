/*
 * Connects the order screen's views to a StockOrderViewModel: search text both ways, the order
 * list in a RecyclerView, refresh and load-more commands, and a search click. State changes become
 * bits in mDirtyFlags. setViewModel, invalidateAll and the onChange handlers behind onFieldChange
 * set those bits, and executeBindings consumes them under the lock and updates only the views
 * whose bits are set. Edits in etSearch are copied back into viewModel.content by the inverse
 * listener. The included orderTitle binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed alongside this one.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;

public class StockActivityOrderBindingImpl extends StockActivityOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots are mapped; the title layout included in the RelativeLayout at slot 1 fills
        // slot 6 as a binding object.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"stock_include_title_trans"},
            new int[] {6},
            new int[] {R.layout.stock_include_title_trans});
        // The tab layout is found only by its id, which places it in slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final RecyclerView mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Called on each search-text edit; copies the EditText text into viewModel.content, and
        // does nothing with it when the view model or content is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            String textString = TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dorrotix.stock.ui.stock.supply.order.StockOrderViewModel viewModel = mViewModel;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel.content
            androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContent = viewModel.content;

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {




                    // A changed value notifies listener id 0, which sets flag 0x1, so the next
                    // pass pushes the same text back into etSearch.
                    viewModelContent.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    /* Dirty flags:
        0x1L: viewModel.content
        0x2L: viewModel.observableList
        0x4L: orderTitle
        0x8L: viewModel
        0x10L: invalidateAll()
    */
    private long mDirtyFlags = -1L;

    public StockActivityOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 8-slot array from the root view for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StockActivityOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable ids (0 content, 1 list, 2 title); slots 3, 6, 4, 7
        // and 2 become the base-class fields, slots 0, 1 and 5 stay here.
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
        // Registers orderTitle as a contained binding of this one.
        setContainedBinding(this.orderTitle);
        this.refresh.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // The first pass must be full, since the watcher and list setup depend on flag 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone triggers every branch of executeBindings, because each mask includes
                // it.
                mDirtyFlags = 0x10L;
        }
        // The title binding is invalidated too, so its views are also rebound on the next pass.
        orderTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any own flag is set, else whatever the included title reports.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local ids fall through and return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.supply.order.StockOrderItemViewModel>) object, fieldId);
            case 2 :
                return onChangeOrderTitle((com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // Ignores changes to single properties of the field; only BR._all sets the flag and asks
        // for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.supply.order.StockOrderItemViewModel> ViewModelObservableList, int fieldId) {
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
            // The snapshot lets bits set during this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.supply.order.StockOrderItemViewModel> viewModelObservableList = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand onSearchClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand onRefreshCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand onLoadMoreCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.stock.ui.stock.supply.order.StockOrderItemViewModel> viewModelItemBinding = null;
        com.dorrotix.stock.ui.stock.supply.order.StockOrderViewModel viewModel = mViewModel;

        // Example: after setViewModel the flags hold 0x8, which meets 0x19, 0x1a and 0x18, so
        // text, list and commands are all read; after typing only 0x1 is set, which meets 0x19
        // alone.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                // Listener id 0 follows the current content field; null removes an earlier one.
                updateRegistration(0, viewModelContent);


                // Without a content field the text pushed below is null.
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
                // Listener id 1 follows the current order list; null removes an earlier one.
                updateRegistration(1, viewModelObservableList);
            }
            // Commands carry no listener and change only with the view model or a full invalidate.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onSearchClick
                    onSearchClick = viewModel.onSearchClick;
                    // read viewModel.onRefreshCommand
                    onRefreshCommand = viewModel.onRefreshCommand;
                    // read viewModel.onLoadMoreCommand
                    onLoadMoreCommand = viewModel.onLoadMoreCommand;
                }
            }
        }
        // Runs for content, view-model and full changes alike.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelContentGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // One-time setup: edits reach the inverse listener, and the RecyclerView gets a linear
            // layout manager and the horizontal line manager.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView5, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView5, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // List and item binding are always set as a pair from the same pass.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // All three commands are null when no view model is set.
            me.goldze.mvvmhabit.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refresh, onRefreshCommand, onLoadMoreCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSearch, onSearchClick, false);
        }
        // Included title bindings are executed on every pass, after this layout's views.
        executeBindingsOn(orderTitle);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title binding on the same lifecycle owner.
        orderTitle.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false, without touching the view model, for any id other than BR.viewModel.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.supply.order.StockOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.supply.order.StockOrderViewModel ViewModel) {
        // Writes the field, then sets 0x8 so every view-model read runs again, announces the
        // viewModel property and schedules executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
