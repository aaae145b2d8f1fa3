/*
 * Binds one sale apply-record list row to a StockApplyRecordSaleItemViewModel. It shows the
 * viewModel's lockAmount text and its entity's goods name, image and state date, and it hangs the
 * itemClick command on the root layout. Setters and field listeners only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, then for each bit mask
 * it reads the viewModel, re-registers listeners on its observable fields and pushes values into
 * the views. A value is read only when a bit covering it is set, so one field change touches only
 * the views that depend on it.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.stock.BR;

public class StockItemApplyRecordSaleBindingImpl extends StockItemApplyRecordSaleBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no views found by id
     * alone, so every slot in bindings comes from a binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows viewModel.lockAmount. It is not passed to the base constructor, so it is held here.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the entity's state date.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks root and fills a 5-slot array by binding position. The private constructor
     * then splits the slots between base and local fields.
     */
    public StockItemApplyRecordSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StockItemApplyRecordSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable local fields and matches ids 0 (lockAmount) and 1 (entity)
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were needed only to place views into bindings, so they are cleared once the
        // views are mapped.
        this.itemStockMyGoodsPic.setTag(null);
        this.itemStockTvName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, so the first pass can safely bind all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x8 is in every mask tested in executeBindings and
        // alone forces a full re-read and every setter.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, since it holds no nested bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so a caller can tell the variable does
        // not belong to this layout. A value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.sale.applyrecord.StockApplyRecordSaleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.sale.applyrecord.StockApplyRecordSaleItemViewModel ViewModel) {
        // Assigned before the flag is set so that executeBindings, which reads mViewModel, sees
        // the new object. Bit 0x4 is in masks 0xd, 0xe and 0xc, so a new viewModel re-reads
        // lockAmount, entity and itemClick.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for lockAmount and 1 for entity.
        // Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLockAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.sale.StockApplyRecordSaleEntity.StockApplyRecordSaleEntityItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLockAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelLockAmount, int fieldId) {
        // Only a whole-field change, which ObservableField.set reports as BR._all, marks bit 0x1.
        // Returning true tells the caller a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.sale.StockApplyRecordSaleEntity.StockApplyRecordSaleEntityItem> ViewModelEntity, int fieldId) {
        // Same rule as for lockAmount, marking bit 0x2 for the entity field.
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
        // Taking the snapshot and clearing it under the lock means a change that arrives mid-pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLockAmountGet = null;
        java.lang.String viewModelGoodsName = null;
        java.lang.String viewModelEntityGetStateDate = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        java.lang.String viewModelEntityGetGoodsImg = null;
        com.dorrotix.stock.ui.stock.sale.applyrecord.StockApplyRecordSaleItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLockAmount = null;
        com.dorrotix.stock.entity.stock.sale.StockApplyRecordSaleEntity.StockApplyRecordSaleEntityItem viewModelEntityGet = null;
        androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.sale.StockApplyRecordSaleEntity.StockApplyRecordSaleEntityItem> viewModelEntity = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers lockAmount, viewModel and full rebind. Example: lockAmount.set leaves
            // dirtyFlags at 0x1; 0x1 & 0xd is nonzero while 0x1 & 0xe and 0x1 & 0xc are zero, so
            // only mboundView3 is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.lockAmount
                    viewModelLockAmount = viewModel.lockAmount;
                }
                // Re-registers id 0 on whichever field is current, including null, so the listener
                // follows a replaced viewModel.
                updateRegistration(0, viewModelLockAmount);

                if (viewModelLockAmount != null) {
                    // read viewModel.lockAmount.get()
                    viewModelLockAmountGet = viewModelLockAmount.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                updateRegistration(1, viewModelEntity);

                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }

                // With no viewModel, entity or item, the three values stay null and are still
                // pushed to the views below.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().getGoodsName()
                    viewModelGoodsName = viewModelEntityGet.getGoodsName();
                    // read viewModel.entity.get().getGoodsImg()
                    viewModelEntityGetGoodsImg = viewModelEntityGet.getGoodsImg();
                    // read viewModel.entity.get().getStateDate()
                    viewModelEntityGetStateDate = viewModelEntityGet.getStateDate();
                }
            }
            // itemClick is a plain field with no listener, so it is re-read only for a new
            // viewModel or a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                }
            }
        }
        // Image, name and date share one mask, so any entity change rewrites all three.
        if ((dirtyFlags & 0xeL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.itemStockMyGoodsPic, viewModelEntityGetGoodsImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemStockTvName, viewModelGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEntityGetStateDate);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        // Runs for lockAmount, viewModel or full rebind, matching the read block above.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelLockAmountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lockAmount
        flag 1 (0x2L): viewModel.entity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
