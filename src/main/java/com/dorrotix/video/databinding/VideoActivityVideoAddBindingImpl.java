/*
 * Binds the add-video layout, whose only bound part is the included title. Its one observable slot
 * watches the title binding, and invalidateAll marks a full refresh and requests a rebind.
 * executeBindings only clears the flags and runs the title's pending bindings, because no view
 * here reads the view model. setViewModel stores the model without setting a flag, notifying or
 * requesting a rebind.
 */
package com.dorrotix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.video.BR;
import com.dorrotix.video.R;
import com.dorrotix.video.ui.video.add.VideoAddViewModel;

public class VideoActivityVideoAddBindingImpl extends VideoActivityVideoAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 is the root LinearLayout and 1 is the title binding, included under the
        // root.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"video_include_title"},
            new int[] {1},
            new int[] {R.layout.video_include_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public VideoActivityVideoAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[2] in that slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VideoActivityVideoAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot; slot 0 here is the title binding, unlike the page bindings where
        // slot 0 is the list.
        super(bindingComponent, root, 1
            , (com.dorrotix.video.databinding.VideoIncludeTitleBinding) bindings[1]
            );
        setContainedBinding(this.includeTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, since no block depends on them; the title
        // binding keeps its own flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks full invalidation; it keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        this.includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending state in either this binding or the title counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.dorrotix.video.databinding.VideoIncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.dorrotix.video.databinding.VideoIncludeTitleBinding includeTitle, int fieldId) {
        // Only BR._all on the title binding sets 0x1; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title observes with the same owner.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((VideoAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoAddViewModel ViewModel) {
        // Only stores the reference; nothing is marked dirty because no binding expression here
        // reads the view model.
        this.mViewModel = ViewModel;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
