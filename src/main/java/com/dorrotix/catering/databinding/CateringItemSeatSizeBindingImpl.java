/*
 * Pushes a seat-size item view model into its list row. executeBindings reads viewModel.num and
 * viewModel.entity, writes the size name and the number into two text views, and attaches three
 * click commands: update, delete and the whole row. updateRegistration observes num in slot 0 and
 * entity in slot 1, so changes to them reach onFieldChange as dirty bits. setViewModel and
 * invalidateAll set the remaining bits. mDirtyFlags is shared by these methods under the instance
 * lock, and its bits choose which views are refreshed.
 */
package com.dorrotix.catering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.catering.BR;
import com.dorrotix.catering.R;

public class CateringItemSeatSizeBindingImpl extends CateringItemSeatSizeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-only view gets slot 5, after the root at 0 and the bound views at 1 to 4.
        sViewsWithIds.put(R.id.catering_textview4, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CateringItemSeatSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: the root, four bound views and one id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CateringItemSeatSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two observed slots, num and entity.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on the bound views, not on the id-only view in slot 5.
        this.cateringTextview.setTag(null);
        this.cateringTextview2.setTag(null);
        this.cateringTextview3.setTag(null);
        this.cateringTextview5.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit and is included in all three masks in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.dorrotix.catering.ui.seat.size.CateringSeatSizeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.catering.ui.seat.size.CateringSeatSizeItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in the 0xd, 0xc and 0xe masks, so a new view model refreshes every bound
            // view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot ids match the updateRegistration calls: 0 for num and 1 for entity. Any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.catering.entity.seat.size.CateringSeatSizePageEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNum(androidx.databinding.ObservableField<java.lang.String> ViewModelNum, int fieldId) {
        // Only BR._all notifications set bit 0x1; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.catering.entity.seat.size.CateringSeatSizePageEntity> ViewModelEntity, int fieldId) {
        // Only BR._all notifications set bit 0x2.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are snapshotted and cleared under the lock, so a change that arrives mid-bind
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String numGet = null;
        com.dorrotix.catering.ui.seat.size.CateringSeatSizeItemViewModel viewModel = this.viewModel;
        java.lang.String entityShopSizeName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNum = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnDelClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        androidx.databinding.ObservableField<com.dorrotix.catering.entity.seat.size.CateringSeatSizePageEntity> viewModelEntity = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnUpdateClick = null;

        // 0xd is num 0x1 plus view model 0x4 plus invalidate 0x8. For example, setting num to "3"
        // sets only 0x1, so only cateringTextview2 is rewritten; the size name under 0xe and the
        // commands under 0xc are left as they are.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.num
                    viewModelNum = viewModel.num;
                }
                // This points slot 0 at the current num and replaces any listener on an earlier
                // observable; null leaves the slot with nothing observed.
                updateRegistration(0, viewModelNum);

                if (viewModelNum != null) {
                    // read viewModel.num.get()
                    numGet = viewModelNum.get();
                }
        }
        // The commands are plain fields, so only a new view model or a full invalidate rebinds
        // them.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.onDelClick
                    viewModelOnDelClick = viewModel.onDelClick;
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                    // read viewModel.onUpdateClick
                    viewModelOnUpdateClick = viewModel.onUpdateClick;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                // This points slot 1 at the current entity, so a later set on it raises bit 0x2.
                updateRegistration(1, viewModelEntity);

                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    com.dorrotix.catering.entity.seat.size.CateringSeatSizePageEntity entityGet = viewModelEntity.get();

                    // If the entity or the entity field is null, the size name stays null and the
                    // text view gets null text.
                    if (entityGet != null) {
                        // read viewModel.entity.get().shopSizeName
                        entityShopSizeName = entityGet.getShopSizeName();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cateringTextview, entityShopSizeName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cateringTextview2, numGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The update and delete commands go on their own text views, and itemClick goes on the
            // root row; a null view model binds all three as null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cateringTextview3, viewModelOnUpdateClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cateringTextview5, viewModelOnDelClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.num
        flag 1 (0x2L): viewModel.entity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
