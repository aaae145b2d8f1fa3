/*
 * Binds the seat-type screen to a CateringSeatTypeViewModel. The layout is a root RelativeLayout
 * with a Button, a SmartRefreshLayout, a RecyclerView of CateringSeatTypeItemViewModel rows and an
 * included title binding. Model assignment, list changes and invalidation set bits in mDirtyFlags
 * and request a rebind. executeBindings consumes the bits and updates only the views those bits
 * affect. The title binding is invalidated, checked for pending work and executed together with
 * this binding, and it receives the same lifecycle owner.
 */
package com.dorrotix.catering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.catering.BR;

public class CateringActivitySeatTypeBindingImpl extends CateringActivitySeatTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in total; the title include hangs off the root (slot 0) and its binding is
        // placed in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"catering_include_title"},
            new int[] {4},
            new int[] {com.dorrotix.catering.R.layout.catering_include_title});
        // No id-to-slot table: every slot comes from layout tags or the include entry.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    public CateringActivitySeatTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array returned by mapBindings holds root, button, refresh layout, list and
        // title include at indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CateringActivitySeatTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved, 0 for the model's list and 1 for the title, the same
        // numbers onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.Button) bindings[1]
            , (com.dorrotix.catering.databinding.CateringIncludeTitleBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the marker tags that mapBindings located these views by.
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.refresh.setTag(null);
        this.seatSizeBtn.setTag(null);
        // Links the title as a child binding so that it is driven from this binding's passes.
        setContainedBinding(this.seatSizeTitle);
        // Keeps this binding on the root view so that binding the same root again returns it.
        setRootTag(root);
        // Starts with the setup bit set so that the first pass configures the list and reads the
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A lone 0x8 still triggers every block in executeBindings, because 0xd, 0xc and
                // 0x8 all contain it.
                mDirtyFlags = 0x8L;
        }
        // The title tracks its own flags, so it is reset here as well.
        seatSizeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding is also reported as pending when only the included title has work queued.
        if (seatSizeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel; other ids are left unhandled and report false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.catering.ui.seat.type.CateringSeatTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.catering.ui.seat.type.CateringSeatTypeViewModel ViewModel) {
        // Marks bit 0x4. With a null model the next pass hands null commands, list and item
        // binding to the adapters.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the title binding follows the same lifecycle.
        seatSizeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the slots used with updateRegistration; a true result schedules a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.catering.ui.seat.type.CateringSeatTypeItemViewModel>) object, fieldId);
            case 1 :
                return onChangeSeatSizeTitle((com.dorrotix.catering.databinding.CateringIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.catering.ui.seat.type.CateringSeatTypeItemViewModel> ViewModelObservableList, int fieldId) {
        // Reacts only to BR._all, setting 0x1 so that the adapter is rebound; any other id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeatSizeTitle(com.dorrotix.catering.databinding.CateringIncludeTitleBinding SeatSizeTitle, int fieldId) {
        // Sets 0x2, which no mask in executeBindings tests; the title is refreshed through
        // executeBindingsOn.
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
        // Reads and clears the flags atomically, so changes arriving mid-pass survive as bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotix.catering.ui.seat.type.CateringSeatTypeViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand onLoadMoreCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand onCreateClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand onRefreshCommand = null;
        androidx.databinding.ObservableList<com.dorrotix.catering.ui.seat.type.CateringSeatTypeItemViewModel> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;

        // If only the title changed, dirtyFlags is 0x2 and 0x2 & 0xd = 0, so the model is not read
        // and the adapter is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

            // Commands are reread only on a model change or setup, not on a list change.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.onLoadMoreCommand
                    onLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.onCreateClick
                    onCreateClick = viewModel.onCreateClick;
                    // read viewModel.onRefreshCommand
                    onRefreshCommand = viewModel.onRefreshCommand;
                }
            }

                if (viewModel != null) {
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Rebinds the listener for slot 0 to the list just read; a null list unregisters
                // it.
                updateRegistration(0, viewModelObservableList);
        }
        // One-time list setup, reached only through invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView3, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView3, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal(20));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Refreshes the adapter with the current item binding and list, passing null for the
            // remaining options.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Reached on 0x4 or 0x8; with a null model both commands passed here are null.
            me.goldze.mvvmhabit.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refresh, onRefreshCommand, onLoadMoreCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.seatSizeBtn, onCreateClick, false);
        }
        // Lets the included title apply its own pending changes.
        executeBindingsOn(seatSizeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observableList
        flag 1 (0x2L): seatSizeTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
