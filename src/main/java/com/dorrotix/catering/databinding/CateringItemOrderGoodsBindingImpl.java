/*
 * Binds an order-goods list row to its item view model, and the only thing bound is a click
 * command on the root RelativeLayout. The constructor maps the inflated root and calls
 * invalidateAll. setViewModel, or setVariable through it, stores the view model and sets a dirty
 * bit. executeBindings later consumes the bits and attaches viewModel.itemClick to the root.
 * mDirtyFlags is the state these methods share, and it is read and written under the instance
 * lock.
 */
package com.dorrotix.catering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.catering.BR;

public class CateringItemOrderGoodsBindingImpl extends CateringItemOrderGoodsBinding {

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
    private final android.widget.RelativeLayout mboundView0;

    public CateringItemOrderGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is given room for one bound view, index 0, which is the root layout; there
        // are no included layouts and no id-only views to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CateringItemOrderGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Clearing the tag means the root no longer carries the marker that mapBindings used to
        // find it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones value with the full-invalidate bit, so the first
        // executeBindings attaches the click command even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 lies inside the 0x3 mask in executeBindings,
                // so the click binding is re-applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false so the caller knows this
        // binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.catering.ui.order.CateringOrderGoodsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.catering.ui.order.CateringOrderGoodsItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records a new view model. notifyPropertyChanged informs observers of this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is nothing
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock. A change that arrives while binding runs
            // then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotix.catering.ui.order.CateringOrderGoodsItemViewModel viewModel = this.viewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        // 0x3 is the view-model bit 0x1 plus the invalidate bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.itemClick
                viewModelItemClick = viewModel.itemClick;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // If the view model is null, null is passed as the command. For example, after
            // setViewModel(null) the root is bound with no click command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
