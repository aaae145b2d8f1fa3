/*
 * Binds the supply apply-record screen: a linear-layout root containing a constraint layout with
 * the included title, a date text view, and a RecyclerView listing the view model's records. The
 * date text shows the view model's createDate, and clicking it runs onYearSelectClick; the
 * RecyclerView adapter is built from itemBinding and observableList. Change signals become bits in
 * mDirtyFlags: 0x1 list, 0x2 title, 0x4 createDate, 0x8 view model, 0x10 everything.
 * executeBindings first reads and re-registers only the values those bits cover, then applies them
 * to the views in a second set of checks using the same masks, and rebinds the title last.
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
import com.dorrotix.stock.ui.stock.supply.applyrecord.StockApplyRecordItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class StockActivitySupplyApplyRecordBindingImpl extends StockActivitySupplyApplyRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 the root, 1 the constraint layout, 2 the date text, 3 the RecyclerView, and
        // 4 the included title, which is placed inside slot 1 rather than the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"stock_include_title_trans"},
            new int[] {4},
            new int[] {R.layout.stock_include_title_trans});
        sViewsWithIds = new SparseIntArray();
        // The amount text view has an id but no expression, so it is only located, in slot 5.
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

    public StockActivitySupplyApplyRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StockActivitySupplyApplyRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields: 0 the list, 1 the included title and 2 createDate,
        // matching onFieldChange's cases.
        super(bindingComponent, root, 3
            , (com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.myGoodsTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three masks, 0x19, 0x18 and 0x1c, so the first pass applies every
                // binding.
                mDirtyFlags = 0x10L;
        }
        myGoodsTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts as pending here.
        if (myGoodsTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.supply.applyrecord.StockApplyRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.supply.applyrecord.StockApplyRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model touches every binding, because 0x8 lies in all three masks.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        myGoodsTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((ObservableList<StockApplyRecordItemViewModel>) object, fieldId);
            case 1 :
                return onChangeMyGoodsTitle((com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) object, fieldId);
            case 2 :
                // Slot 2 holds the ObservableField registered in executeBindings, so its
                // whole-object change sets 0x4.
                return onChangeViewModelCreateDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<StockApplyRecordItemViewModel> ViewModelObservableList, int fieldId) {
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
        // Other field ids return false, so nothing is rebound for them.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.stock.ui.stock.supply.applyrecord.StockApplyRecordItemViewModel> viewModelItemBinding = null;
        com.dorrotix.stock.ui.stock.supply.applyrecord.StockApplyRecordViewModel viewModel = mViewModel;
        // Locals start null, so a null view model yields null text, a null command and null
        // adapter inputs.
        java.lang.String viewModelCreateDateGet = null;
        BindingCommand viewModelOnYearSelectClick = null;
        androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.supply.applyrecord.StockApplyRecordItemViewModel> viewModelObservableList = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCreateDate = null;

        // 0x19 is list | viewModel | all; a list change alone (0x1) re-reads the list and item
        // binding without touching the date.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                }
            // Watching slot 0 routes later list changes to onFieldChange case 0.
            updateRegistration(0, viewModelObservableList);
        }
        // 0x18 is viewModel | all: the click command is not observed, so it changes only with a
        // new view model.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onYearSelectClick
                    viewModelOnYearSelectClick = viewModel.onYearSelectClick;
                }
        }
        // 0x1c is createDate | viewModel | all. For example, a createDate change sets 0x4; 0x4 &
        // 0x1c is nonzero, so the text is re-read, while 0x4 & 0x18 and 0x4 & 0x19 are zero, so
        // the click handler and adapter stay as they are.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.createDate
                    viewModelCreateDate = viewModel.createDate;
                }
                // Registering before reading makes later set calls on the field come back as flag
                // 0x4; a null field leaves the text null.
                updateRegistration(2, viewModelCreateDate);

                if (viewModelCreateDate != null) {
                    // read viewModel.createDate.get()
                    viewModelCreateDateGet = viewModelCreateDate.get();
                }
        }
        // Repeats the mask: values were gathered above, and the views are updated here.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCreateDateGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelOnYearSelectClick, false);
        }
        // The layout manager and divider do not depend on the view model, so only a full pass sets
        // them.
        if ((dirtyFlags & 0x10L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView3, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView3, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses the same mask as the read, so the adapter receives the list and item binding
            // just read.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        // Runs on every pass; the include acts on its own flags.
        executeBindingsOn(myGoodsTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observableList
        flag 1 (0x2L): myGoodsTitle
        flag 2 (0x4L): viewModel.createDate
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): all
    flag mapping end*/
}
