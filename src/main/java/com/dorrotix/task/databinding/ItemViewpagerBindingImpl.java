/*
 * Pushes a ViewPagerItemViewModel's text and click command onto tvContent. Two dirty bits drive
 * it: 0x1 when setViewModel stores a new model and 0x2 to force a full pass. executeBindings takes
 * and clears them under the lock, reads both fields from the model and applies them together. No
 * observable fields are registered, so later changes to the model's fields appear only after
 * another setViewModel or invalidateAll.
 */
package com.dorrotix.task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrotix.task.BR;
import com.dorrotix.task.ui.viewmodel.ViewPagerItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemViewpagerBindingImpl extends ItemViewpagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no included layouts and no id-only views; the two-slot bindings array holds
        // the root layout in slot 0 and tvContent in slot 1.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set at first; invalidateAll in the constructor reduces them to 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemViewpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags removes the markers the layout used to find bound views.
        this.tvContent.setTag(null);
        setRootTag(root);
        // 0x2 makes sure the first pass runs, pushing null text before any model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a change made mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field名称自动生成，跟xml中的属性保持一致
        java.lang.String viewModelText = null;
        BindingCommand viewModelOnClick = null;
        ViewPagerItemViewModel viewPagerItemViewModel = this.viewPagerItemViewModel;

        // 0x3 covers both bits, so either a new model or a full invalidation re-reads the fields.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model, the text and command stay null and are applied as null.
            if (viewPagerItemViewModel != null) {
                // read viewModel.text
                viewModelText = viewPagerItemViewModel.text;
                // read viewModel.onClick
                viewModelOnClick = viewPagerItemViewModel.onClick;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvContent, viewModelText);
            // Text and click command are set in the same pass, so both always come from the same
            // model.
            ViewAdapter.onClickCommand(this.tvContent, viewModelOnClick, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is rejected with false.
        if (BR.viewModel == variableId) {
            setViewModel((ViewPagerItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ViewPagerItemViewModel ViewModel) {
        this.viewPagerItemViewModel = ViewModel;
        synchronized (this) {
            // 0x1 alone passes the 0x3 mask, which is enough for the next pass to read the new
            // model.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's viewModel property, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
