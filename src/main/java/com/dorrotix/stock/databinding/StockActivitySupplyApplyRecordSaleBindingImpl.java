/*
 * Binds a StockApplyRecordSaleViewModel to the layout's views: the create-date text and its click
 * command on a TextView, and a linear RecyclerView fed from the model's observable list and item
 * binding, next to an included title binding. Setters and change callbacks only OR bits into
 * mDirtyFlags under the instance lock and then request a rebind. executeBindings later takes and
 * clears those bits and re-reads only the model members whose masks match. updateRegistration ties
 * the list to slot 0 and createDate to slot 2, so their change notifications come back through
 * onFieldChange. The included binding is invalidated, given the lifecycle owner and executed along
 * with this one.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;

public class StockActivitySupplyApplyRecordSaleBindingImpl extends StockActivitySupplyApplyRecordSaleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six view slots are mapped: inside slot 1 the stock_include_title_trans layout fills slot
        // 4, and the tv_amount view, which has no expression, is captured into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"stock_include_title_trans"},
            new int[] {4},
            new int[] {R.layout.stock_include_title_trans});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_amount, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    public StockActivitySupplyApplyRecordSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StockActivitySupplyApplyRecordSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: 0 is the item list, 1 is the included title and 2
        // is createDate.
        super(bindingComponent, root, 3
            , (com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        // Registers the included title binding as a child of this binding.
        setContainedBinding(this.myGoodsTitle);
        // Tags the root so that a later bind on this view returns this instance instead of mapping
        // the tree again.
        setRootTag(root);
        // This runs after the field initializer and replaces its all-ones value with 0x10, so the
        // first pass evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x1d, 0x19, 0x18, 0x1c, 0x10), so
                // this bit alone forces a full pass, including the one-time RecyclerView setup.
                mDirtyFlags = 0x10L;
        }
        myGoodsTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding counts as pending if any local flag is set or the included binding still
            // has work to do.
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
        // Only the viewModel variable is accepted; any other id returns false, so the caller knows
        // it was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.sale.applyrecord.StockApplyRecordSaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.sale.applyrecord.StockApplyRecordSaleViewModel ViewModel) {
        // Sets flag 0x8, which is in every mask that reads the model, so the list, item binding,
        // click command and createDate are all re-read. The 0x10-only layout setup is not
        // repeated.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding's own viewModel property about the change before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot number picks the handler; an unknown slot returns false, so no rebind
                // is requested.
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.applyrecord.StockApplyRecordSaleItemViewModel>) object, fieldId);
            case 1 :
                return onChangeMyGoodsTitle((com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCreateDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.applyrecord.StockApplyRecordSaleItemViewModel> ViewModelObservableList, int fieldId) {
        // Only a BR._all notification marks the list dirty; returning true makes ViewDataBinding
        // request a rebind.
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
    private boolean onChangeViewModelCreateDate(androidx.databinding.ObservableField<java.lang.String> ViewModelCreateDate, int fieldId) {
        // Example: setting createDate sets 0x4. In executeBindings, 0x4 & 0x1c is nonzero, so the
        // text is re-read and set. 0x4 & 0x18 and 0x4 & 0x19 are both zero, so the click command
        // and the adapter stay as they are.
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
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCreateDateGet = null;
        androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.applyrecord.StockApplyRecordSaleItemViewModel> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.stock.ui.stock.sale.applyrecord.StockApplyRecordSaleItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCreateDate = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnYearSelectClick = null;
        // The field is read once, so every block in this pass works on the same model.
        com.dorrotix.stock.ui.stock.sale.applyrecord.StockApplyRecordSaleViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // With a null model, the list and item binding stay null, so
                    // updateRegistration drops any listener on the old list and the adapter
                    // receives nulls.
                    if (viewModel != null) {
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    updateRegistration(0, viewModelObservableList);
            }
            if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onYearSelectClick
                            viewModelOnYearSelectClick = viewModel.onYearSelectClick;
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.createDate
                            viewModelCreateDate = viewModel.createDate;
                        }
                        // Re-registering slot 2 moves the listener to the current createDate
                        // field, or removes it when the model or the field is null.
                        updateRegistration(2, viewModelCreateDate);


                        // If the field is missing, the value passed to setText stays null.
                        if (viewModelCreateDate != null) {
                            // read viewModel.createDate.get()
                            viewModelCreateDateGet = viewModelCreateDate.get();
                        }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCreateDateGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // This is rebound only on 0x8 or 0x10, because the command is a plain field with no
            // observable slot.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelOnYearSelectClick, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only under 0x10, that is after invalidateAll, because the linear layout manager
            // and horizontal line manager depend on no model value.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView3, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView3, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter is reset when the list changes (0x1), when the model changes (0x8) or on
            // a full pass; its last four arguments are left null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        // Lets the included title binding apply its own pending bindings after this layout's.
        executeBindingsOn(myGoodsTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observableList
        flag 1 (0x2L): myGoodsTitle
        flag 2 (0x4L): viewModel.createDate
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
