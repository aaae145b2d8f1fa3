/*
 * Binds the task details screen, which is a root LinearLayout holding an included title bar, and
 * carries a TaskDetailsViewModel variable. The constructor maps the inflated views, registers the
 * title binding as a child and marks everything dirty. Each binding pass clears the dirty bits and
 * then forwards to the title binding. Dirty state is a bit set guarded by synchronizing on this:
 * 0x1 means the title binding reported a change, and 0x4 means a full invalidation.
 */
package com.dorrotix.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.task.BR;

public class TaskActivityTaskDetailsBindingImpl extends TaskActivityTaskDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: index 0 is the root layout, and index 1 receives the binding of the
        // task_include_title layout included inside that root.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"task_include_title"},
            new int[] {1},
            new int[] {com.dorrotix.task.R.layout.task_include_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    
    public TaskActivityTaskDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 given to mapBindings matches the slot count declared in sIncludes, so bindings[0]
        // and bindings[1] both exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TaskActivityTaskDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, index 0, which is the included title binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.dorrotix.task.databinding.TaskIncludeTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title binding as a child so that its changes reach onFieldChange and its
        // pending work is counted by hasPendingBindings.
        setContainedBinding(taskDetailsTitle);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full rebind also redraws the title bar.
        taskDetailsTitle.invalidateAll();
        requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (taskDetailsTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTaskDetailsTitle((com.dorrotix.task.databinding.TaskIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only the catch-all BR._all id marks the title dirty; any other field id returns false and
     * leaves the flags alone.
     */
    private boolean onChangeTaskDetailsTitle(com.dorrotix.task.databinding.TaskIncludeTitleBinding TaskDetailsTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the child runs, so a change that arrives during the pass sets a
        // fresh bit that the next pass sees.
        executeBindingsOn(taskDetailsTitle);
    }
    
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        taskDetailsTitle.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.task.ui.task.details.TaskDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value in the inherited taskDetailsViewModel field.
     */
    public void setViewModel(@Nullable com.dorrotix.task.ui.task.details.TaskDetailsViewModel ViewModel) {
        this.taskDetailsViewModel = ViewModel;
    }
}
