/*
 * Binds a TaskListItemViewModel to a row whose itemTv text shows the provider id of the view
 * model's entity. Bit 0x1 means the entity field changed, 0x2 the view model was replaced, and 0x4
 * a full invalidation. Every mask in executeBindings is 0x7, so any single change re-reads the
 * entity chain and rewrites the text. Flags are taken and cleared under the object lock, the same
 * way as in the other bindings.
 */
package com.dorrotix.task.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.task.BR;

public class TaskItemTaskListBindingImpl extends TaskItemTaskListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TaskItemTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: the root LinearLayout at index 0 and itemTv at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TaskItemTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is watched: the entity, as local id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.itemTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside mask 0x7, so invalidation refreshes the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.task.ui.task.TaskListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.task.ui.task.TaskListItemViewModel ViewModel) {
        // Stores the view model in the inherited viewModel field, which executeBindings reads.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.task.entity.list.TaskPageEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.task.entity.list.TaskPageEntity> ViewModelEntity, int fieldId) {
        // Only a BR._all notification marks the entity dirty; other property ids return false.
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
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change made during the pass is kept for the next
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotix.task.ui.task.TaskListItemViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<com.dorrotix.task.entity.list.TaskPageEntity> viewModelEntity = null;
        com.dorrotix.task.entity.list.TaskPageEntity viewModelEntityGet = null;
        java.lang.String viewModelEntityProviderId = null;

        // Both checks use 0x7; for example, flags of 0x2 after setViewModel pass both and re-read
        // the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        viewModelEntity = viewModel.entity;
                    }
                    // Moves the listener to the current entity field, or removes it when the view
                    // model or its field is null.
                    updateRegistration(0, viewModelEntity);
                    if (viewModelEntity != null) {
                        viewModelEntityGet = viewModelEntity.get();
                    }
                    // A null view model, field or entity leaves the provider id null.
                    if (viewModelEntityGet != null) {
                        viewModelEntityProviderId = viewModelEntityGet.getProviderId();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The provider id, which may be null, is written to itemTv.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTv, viewModelEntityProviderId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
