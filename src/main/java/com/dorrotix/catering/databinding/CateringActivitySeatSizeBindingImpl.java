/*
 * Binds the seat-size screen to a CateringSeatSizeViewModel. The screen is a root RelativeLayout
 * holding a Button, a SmartRefreshLayout, a RecyclerView and an included title bar binding.
 * setViewModel, the observable list listener and invalidateAll each record a change as a bit in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under the
 * instance lock and pushes only the affected values into the views. The model's list and item
 * binding feed the RecyclerView adapter, its refresh and load-more commands go to the refresh
 * layout, and its click command goes to the button; the title binding is invalidated, queried and
 * executed along with this one.
 */
package com.dorrotix.catering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.catering.BR;

public class CateringActivitySeatSizeBindingImpl extends CateringActivitySeatSizeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the title layout is included under the root (slot 0) and that its binding
        // fills slot 4 of the five-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"catering_include_title"},
            new int[] {4},
            new int[] {com.dorrotix.catering.R.layout.catering_include_title});
        // With no id table, mapBindings fills the slots only from the layout's tags and the
        // include entry above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    /**
     * mapBindings walks the inflated tree once and returns the five slots in order: 0 root, 1
     * button, 2 refresh layout, 3 list, 4 title include. The private constructor unpacks them.
     */
    public CateringActivitySeatSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CateringActivitySeatSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots: slot 0 for viewModel.observableList and
        // slot 1 for the title binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.Button) bindings[1]
            , (com.dorrotix.catering.databinding.CateringIncludeTitleBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings matched on.
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.refresh.setTag(null);
        this.seatSizeBtn.setTag(null);
        // Registers the title as a child binding so that it takes part in this binding's rebind
        // cycle.
        setContainedBinding(this.seatSizeTitle);
        // Stores this binding on the root view, so a later bind() of the same root returns this
        // instance.
        setRootTag(root);
        // Makes the first executeBindings run the one-time setup and read the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x8 is enough because every mask in executeBindings (0xd, 0xc,
                // 0x8) includes 0x8, so the next pass redoes all the work.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the included title counts as well, even when this binding's own flags
        // are clear.
        if (seatSizeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false, so the caller knows the value
        // was not taken. An object of the wrong type for viewModel fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.catering.ui.seat.size.CateringSeatSizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.catering.ui.seat.size.CateringSeatSizeViewModel ViewModel) {
        // Bit 0x4 makes the next pass reread the commands, the list and the item binding from the
        // new model. A null model leaves all of them null when they are handed to the adapters.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that the title binding uses the same lifecycle owner as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        seatSizeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true requests a rebind;
        // false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.catering.ui.seat.size.CateringSeatSizeItemViewModel>) object, fieldId);
            case 1 :
                return onChangeSeatSizeTitle((com.dorrotix.catering.databinding.CateringIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.catering.ui.seat.size.CateringSeatSizeItemViewModel> ViewModelObservableList, int fieldId) {
        // Only BR._all sets bit 0x1; any other field id is ignored and reported as false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeatSizeTitle(com.dorrotix.catering.databinding.CateringIncludeTitleBinding SeatSizeTitle, int fieldId) {
        // Bit 0x2 appears in none of the masks in executeBindings, so a title change leads only to
        // executeBindingsOn(seatSizeTitle) in the next pass.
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
        // Copying and zeroing in one locked step means a bit set while the views below are updated
        // is kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotix.catering.ui.seat.size.CateringSeatSizeViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand onLoadMoreCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand onCreateClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand onRefreshCommand = null;
        androidx.databinding.ObservableList<com.dorrotix.catering.ui.seat.size.CateringSeatSizeItemViewModel> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;

        // 0xd covers list (0x1), viewModel (0x4) and setup (0x8). After only a list change
        // dirtyFlags is 0x1, so this block runs but the 0xc blocks do not, and only the adapter is
        // rebound.
        if ((dirtyFlags & 0xdL) != 0) {

            // 0xc is viewModel or setup, so a list change alone does not reread the commands.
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
                // Moves the list listener onto the current list, or drops it when the list is
                // null, so later list edits come back through onFieldChange slot 0.
                updateRegistration(0, viewModelObservableList);
        }
        // Only a full invalidation sets 0x8, so the layout manager and line manager are applied
        // once, not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView3, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView3, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal(20));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Rebinds the adapter whenever the list, model or setup bit is set; the trailing nulls
            // pass no further adapter options.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // After setViewModel, dirtyFlags is 0x4 and 0x4 & 0xc = 0x4, so both commands are
            // rebound, while 0x4 & 0x8 = 0 skips the one-time setup.
            me.goldze.mvvmhabit.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refresh, onRefreshCommand, onLoadMoreCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.seatSizeBtn, onCreateClick, false);
        }
        // Runs the title's own pending bindings as part of this pass.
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
