/*
 * Keeps one order-details goods row in step with its view model. It fills three texts (the
 * entity's specification, num and amount) and sets the click command on the row. Setting the view
 * model, or a change in one of its three observable fields, sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * masks match. onFieldChange routes each change by its registration slot: 0 is entity, 1 is num
 * and 2 is amount, the same slots executeBindings registers them under.
 */
package com.dorrotix.catering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.catering.BR;

public class CateringItemOrderDetailsGoodsBindingImpl extends CateringItemOrderDetailsGoodsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings collects only the four tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public CateringItemOrderDetailsGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the bound views at indexes 0 to 3: the
        // root LinearLayout and the three TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CateringItemOrderDetailsGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one for each observable field the row listens to: entity, num
        // and amount.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view and registers
        // every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It lies inside each mask executeBindings tests
                // (0x19, 0x1a, 0x1c and 0x18), so all four views update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.catering.ui.order.details.CateringOrderDetailsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.catering.ui.order.details.CateringOrderDetailsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 belongs to every mask in executeBindings. A new view model, or null, therefore
            // refreshes all four views and re-points the three registrations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.catering.entity.order.CateringGoodsEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.catering.entity.order.CateringGoodsEntity> ViewModelEntity, int fieldId) {
        // Only a whole-field change (BR._all) sets the entity bit 0x1. Any other field id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNum(androidx.databinding.ObservableField<java.lang.String> ViewModelNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving while the views
        // update sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotix.catering.ui.order.details.CateringOrderDetailsItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.dorrotix.catering.entity.order.CateringGoodsEntity> viewModelEntity = null;
        com.dorrotix.catering.entity.order.CateringGoodsEntity viewModelEntityGet = null;
        java.lang.String viewModelEntitySpecification = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNum = null;
        java.lang.String viewModelNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmount = null;
        java.lang.String viewModelAmountGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;

        // 0x1f covers all five bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: after the entity field changes, only 0x1 is set. 0x19 matches while 0x1a,
            // 0x1c and 0x18 do not, so only the specification is read and only mboundView1 is set.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        viewModelEntity = viewModel.entity;
                    }
                    // Registration happens even when the field is null, which drops the listener
                    // left on a previous view model's field.
                    updateRegistration(0, viewModelEntity);
                    if (viewModelEntity != null) {
                        viewModelEntityGet = viewModelEntity.get();
                    }
                    // A null view model, field or entity leaves the specification null for
                    // setText.
                    if (viewModelEntityGet != null) {
                        viewModelEntitySpecification = viewModelEntityGet.getSpecification();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        viewModelNum = viewModel.num;
                    }
                    updateRegistration(1, viewModelNum);
                    if (viewModelNum != null) {
                        viewModelNumGet = viewModelNum.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        viewModelAmount = viewModel.amount;
                    }
                    updateRegistration(2, viewModelAmount);
                    if (viewModelAmount != null) {
                        viewModelAmountGet = viewModelAmount.get();
                    }
            }
            // itemClick is a plain field, not an observable one. It is re-read only when the view
            // model is set (0x8) or on a full rebind (0x10).
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        viewModelItemClick = viewModel.itemClick;
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEntitySpecification);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNumGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The command goes on the root row, so a tap anywhere on the row runs it. A null view
            // model passes a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
