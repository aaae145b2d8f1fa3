/*
 * Maps the root RelativeLayout of the translucent title layout and its three id-tagged children
 * into four slots, and tracks a single dirty bit. No fields are observed and no variables are
 * declared, so executeBindings only resets that bit. A containing screen can still drive it
 * through invalidateAll, hasPendingBindings and executeBindingsOn like any child binding.
 */
package com.dorrotix.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TaskIncludeTitleTransBindingImpl extends TaskIncludeTitleTransBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-tagged views take slots 1 to 3 and the root keeps slot 0, which the private
        // constructor's casts rely on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrotix.task.R.id.title_top_iv_back, 1);
        sViewsWithIds.put(com.dorrotix.task.R.id.title_top_tv_name, 2);
        sViewsWithIds.put(com.dorrotix.task.R.id.title_top_tv_right, 3);
    }
    private long mDirtyFlags = -1L;
    
    public TaskIncludeTitleTransBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one for the root and three for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TaskIncludeTitleTransBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, so the empty switch in onFieldChange is never reached with a
        // registered id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.titleTopRl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1; hasPendingBindings reports true until executeBindings sets
                // the flags back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

}
