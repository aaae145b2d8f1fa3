/*
 * Binds the task list screen: an included title bar, a SmartRefreshLayout and a RecyclerView fed
 * by a TaskListViewModel. Three events each set a bit in mDirtyFlags and request a rebind: setting
 * the view model, a change to its observable list, and a change reported by the title binding.
 * executeBindings then snapshots and clears the bits and updates only the views whose inputs those
 * bits cover. The bits are 0x1 for the list, 0x2 for the title binding, 0x4 for the view model and
 * 0x8 for a full invalidation.
 */
package com.dorrotix.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.task.BR;
import com.dorrotix.task.ui.task.TaskListItemViewModel;
import com.dorrotix.task.ui.task.TaskListViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TaskActivityTaskListBindingImpl extends TaskActivityTaskListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root LinearLayout, 1 the refresh layout, 2 the RecyclerView, and 3
        // the binding of the task_include_title layout included in the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"task_include_title"},
            new int[] {3},
            new int[] {com.dorrotix.task.R.layout.task_include_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    /**
     * -1 sets every bit, but the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    
    public TaskActivityTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TaskActivityTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the view model's observable list, and 1 is the included
        // title binding.
        super(bindingComponent, root, 2
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.dorrotix.task.databinding.TaskIncludeTitleBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.refresh.setTag(null);
        setContainedBinding(taskListTitle);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but the masks 0xd and 0xc in executeBindings both include it,
                // so a full invalidation refreshes every view.
                mDirtyFlags = 0x8L;
        }
        taskListTitle.invalidateAll();
        requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (taskListTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only registered with the view model's observableList, in
                // executeBindings, which is what makes this unchecked cast hold.
                return onChangeViewModelObservableList((ObservableList<TaskListItemViewModel>) object, fieldId);
            case 1 :
                return onChangeTaskListTitle((com.dorrotix.task.databinding.TaskIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks bit 0x1; any other id returns false and causes no rebind.
     */
    private boolean onChangeViewModelObservableList(ObservableList<TaskListItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskListTitle(com.dorrotix.task.databinding.TaskIncludeTitleBinding TaskListTitle, int fieldId) {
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
        // The snapshot and reset happen under the lock, so bits set while views are being updated
        // survive for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList viewModelObservableList = null;
        ItemBinding viewModelItemBinding = null;
        TaskListViewModel viewModel = this.viewModel;
        BindingCommand viewModelOnLoadMoreCommand = null;
        BindingCommand viewModelOnRefreshCommand = null;

        // 0xd is 0x8|0x4|0x1, so a full invalidation, a new view model or a list change each
        // require reading the list and item binding again. For example, a list change alone gives
        // dirtyFlags 0x1, which passes this test but fails the 0xc test below.
        if ((dirtyFlags & 0xdL) != 0) {
            // A null view model leaves the list and the item binding null, and those nulls are
            // still passed to the adapter below.
            if (viewModel != null) {
                viewModelObservableList = viewModel.observableList;
                viewModelItemBinding = viewModel.itemBinding;
            }
            // observe the list so item changes trigger a rebind
            updateRegistration(0, viewModelObservableList);
            // 0xc is 0x8|0x4, so the commands are read only when the view model itself changed or
            // everything was invalidated, never on a list-only change.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
            }
        }

        // The layout manager and divider do not depend on the view model, so they are applied only
        // when bit 0x8 is set, which includes the pass after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView2, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView2, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The trailing nulls leave the library's optional adapter arguments unset.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With dirtyFlags 0x1 this step is skipped, so the refresh layout keeps the commands
            // from the last view model pass.
            me.goldze.mvvmhabit.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refresh, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
        // Runs the title binding on every pass, whatever bits were set.
        executeBindingsOn(taskListTitle);
    }
    
    /**
     * Forwards the owner so that the included title binding observes with the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        taskListTitle.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that the variable is not part of this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.task.ui.task.TaskListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4 before notifying BR.viewModel observers and requesting a rebind, so the next
     * pass reads the new view model's list, item binding and commands.
     */
    public void setViewModel(@Nullable com.dorrotix.task.ui.task.TaskListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
