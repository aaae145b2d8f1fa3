/*
 * Connects the seat screen layout to a CateringSeatViewModel. The constructor maps five views: the
 * root RelativeLayout, a button, a refresh layout, a RecyclerView and an included title binding.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, then updates only the views whose bits are set. The included
 * title binding is invalidated, given the lifecycle owner and executed alongside this one.
 */
package com.dorrotix.catering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LifecycleOwner;

import com.dorrotix.catering.BR;

public class CateringActivitySeatBindingImpl extends CateringActivitySeatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots, one per mapped view, matching the count passed to mapBindings in the
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The title layout is included under the view at slot 0, and its binding is stored in slot
        // 4.
        sIncludes.setIncludes(0, 
            new String[] {"catering_include_title"},
            new int[] {4},
            new int[] {com.dorrotix.catering.R.layout.catering_include_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    public CateringActivitySeatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CateringActivitySeatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers ids 0 (the view model's list) and 1 (the title
        // binding), the two cases handled in onFieldChange; slots 1, 2 and 4 go to the superclass
        // fields.
        super(bindingComponent, root, 2
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.Button) bindings[1]
            , (com.dorrotix.catering.databinding.CateringIncludeTitleBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared once the views are mapped, since the lookup that used them is finished.
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.refresh.setTag(null);
        this.seatSizeBtn.setTag(null);
        // Registers the nested binding so its changes reach onFieldChange as id 1.
        setContainedBinding(this.seatSizeTitle);
        setRootTag(root);
        // Forces the first pass to run every block of executeBindings, including the one-time
        // RecyclerView setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone is inside both masks 0xd and 0xc and is
                // the only bit that triggers layout-manager setup, so it already causes a full
                // rebind.
                mDirtyFlags = 0x8L;
        }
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
        // Pending work in the included title also counts, because executeBindings runs it too.
        if (seatSizeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.catering.ui.seat.CateringSeatViewModel) variable);
        }
        else {
            // Unknown ids return false so callers can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.catering.ui.seat.CateringSeatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside both 0xd and 0xc, so a new view model re-reads the list, item
            // binding and all three commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        seatSizeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((ObservableList) object, fieldId);
            case 1 :
                return onChangeSeatSizeTitle((com.dorrotix.catering.databinding.CateringIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<com.dorrotix.catering.ui.seat.CateringSeatItemViewModel> ViewModelObservableList, int fieldId) {
        // Only whole-object change notifications mark the list dirty; any other field id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeatSizeTitle(com.dorrotix.catering.databinding.CateringIncludeTitleBinding SeatSizeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is in neither mask used by executeBindings; the title's own update
                    // happens through executeBindingsOn at the end of each pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so changes arriving during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnCreateClick = null;
        com.dorrotix.catering.ui.seat.CateringSeatViewModel viewModel = this.mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
        ObservableList viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;

        // Mask 0xd is list change, view model change or full invalidation. For example, if only
        // the list changed (0x1), this block and the adapter block run but the command block (0xc)
        // does not.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                // A null view model leaves every command null, and those nulls are passed to the
                // refresh layout and button.
                if (viewModel != null) {
                    // read viewModel.onCreateClick

                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                        viewModelOnCreateClick = viewModel.onCreateClick;
                }
            }


                if (viewModel != null) {
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
            // Re-registers local field 0 on the current list, so later list changes come back
            // through onChangeViewModelObservableList.
            updateRegistration(0, viewModelObservableList);
        }
        // Bit 0x8 is set only by invalidateAll, so the layout manager and divider are set on the
        // first pass and after a full invalidation, not on each list change.
        if ((dirtyFlags & 0x8L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView3, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView3, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal(20));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the current item binding and list; both are null when there is no view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refresh, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.seatSizeBtn, viewModelOnCreateClick, false);
        }
        // Runs the included title's pending bindings in the same pass.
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
