/*
 * Binds one apply-record list row to its item view model: the goods image, goods name, shop name,
 * state date and lock amount views, plus a click command on the row container. Changes are tracked
 * as four bits in mDirtyFlags, one each for the lockAmount field, the entity field, a replaced
 * view model and a full invalidation. setViewModel, onFieldChange and invalidateAll set these bits
 * under the object lock and ask for a rebind. executeBindings later takes and clears the bits,
 * re-reads only the view-model parts whose masks match, re-registers listeners on the two
 * observable fields, and writes the values into the views.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.entity.stock.supply.StockApplyRecordEntity;
import com.dorrotix.stock.ui.stock.supply.applyrecord.StockApplyRecordItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

/**
 * The superclass holds the image and the two name views plus mViewModel; this class holds the
 * remaining views and the dirty state.
 */
public class StockItemSupplyApplyRecordBindingImpl extends StockItemSupplyApplyRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no extra id-only views, so
        // mapBindings resolves just the six bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public StockItemSupplyApplyRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: index 0 is the root ConstraintLayout, 1 the image,
        // 2 the shop-name text, 3 the goods-name text, and 4 and 5 the two unnamed text views, as
        // cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StockItemSupplyApplyRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields this binding watches: slot 0 for
        // viewModel.lockAmount and slot 1 for viewModel.entity, matching updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The binding keeps direct references to each view, so their tags are cleared once the
        // views have been found.
        this.itemStockMyGoodsPic.setTag(null);
        this.itemStockTvName.setTag(null);
        this.itemStockTvShopName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Associates this binding with the root view, so a later bind on the same root can find
        // it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view. This replaces the
        // all-ones starting value of mDirtyFlags with bit 3 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because bit 3 on its own falls inside all
                // three refresh masks (0xd, 0xe and 0xc), so any older bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a field change that has not been
            // executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable exists in this layout, so any other id returns false to tell
        // the caller it was not applied. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.supply.applyrecord.StockApplyRecordItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.supply.applyrecord.StockApplyRecordItemViewModel ViewModel) {
        // The field is stored before the bit is set, so the rebind that follows always sees the
        // new model. Bit 2 (0x4) lies in all three masks, so a new model, including null,
        // refreshes the lock amount, the entity views and the click handler.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding that the viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. An
        // unknown slot returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLockAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.StockApplyRecordEntity.StockApplyRecordEntityItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLockAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelLockAmount, int fieldId) {
        // Only a whole-value change, reported as BR._all as ObservableField.set does, marks bit 0.
        // Returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.StockApplyRecordEntity.StockApplyRecordEntityItem> ViewModelEntity, int fieldId) {
        // The entity field follows the same rule but marks bit 1, so only the entity-backed views
        // are refreshed.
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
        // The bits are taken and cleared in one locked step. A change that arrives while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StockApplyRecordItemViewModel viewModel = mViewModel;
        ObservableField<StockApplyRecordEntity.StockApplyRecordEntityItem> viewModelEntity = null;
        StockApplyRecordEntity.StockApplyRecordEntityItem viewModelEntityGetValue = null;
        ObservableField<String> viewModelLockAmount = null;
        String viewModelLockAmountGetValue = null;
        String viewModelEntity_goodsName = null;
        String viewModelEntity_goodsImg = null;
        String viewModelEntity_shopName = null;
        String viewModelEntity_stateDate = null;
        BindingCommand viewModelItemClickOnBindingCommandOrNull = null;

        // 0xf is the union of the three masks below, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd covers a lockAmount change, a new view model or a full refresh. For example,
                // if only lockAmount changed, dirtyFlags is 0x1: 0x1 & 0xd is 1, while 0x1 & 0xe
                // and 0x1 & 0xc are both 0, so only the lock-amount text is rewritten.
                if ((dirtyFlags & 0xdL) != 0) {
                        if(viewModel != null) {
                            // read viewModel.lockAmount
                            viewModelLockAmount = viewModel.lockAmount;
                        }
                        // This runs even when the field is null, moving slot 0's listener to the
                        // current field or dropping it, so a previous view model's field no longer
                        // triggers updates here.
                        updateRegistration(0, viewModelLockAmount);
                        if (viewModelLockAmount != null) {
                            // read viewModel.lockAmount.get()
                            viewModelLockAmountGetValue = viewModelLockAmount.get();
                        }
                }
                // 0xe covers an entity change, a new view model or a full refresh.
                if ((dirtyFlags & 0xeL) != 0) {
                        if(viewModel != null) {
                            // read viewModel.entity
                            viewModelEntity = viewModel.entity;
                        }
                        updateRegistration(1, viewModelEntity);
                        if (viewModelEntity != null) {
                            // read viewModel.entity.get()
                            viewModelEntityGetValue = viewModelEntity.get();
                        }

                        // If there is no view model, no entity field or no entity value, all four
                        // strings stay null and are still written below, so the row never keeps
                        // the previous item's text.
                        if (viewModelEntityGetValue != null) {
                            // read viewModel.entity.get().goodsName
                            viewModelEntity_goodsName = viewModelEntityGetValue.getGoodsName();
                            // read viewModel.entity.get().goodsImg
                            viewModelEntity_goodsImg = viewModelEntityGetValue.getGoodsImg();
                            // read viewModel.entity.get().shopName
                            viewModelEntity_shopName = viewModelEntityGetValue.getShopName();
                            // read viewModel.entity.get().stateDate
                            viewModelEntity_stateDate = viewModelEntityGetValue.getStateDate();
                        }
                }
                // itemClick is read without any registration, so a change to it shows only after a
                // new view model or a full refresh (mask 0xc).
                if ((dirtyFlags & 0xcL) != 0) {
                    if(viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClickOnBindingCommandOrNull = viewModel.itemClick;
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewAdapter.setImageUri(this.itemStockMyGoodsPic, viewModelEntity_goodsImg, 0);
            TextViewBindingAdapter.setText(this.itemStockTvName, viewModelEntity_goodsName);
            TextViewBindingAdapter.setText(this.itemStockTvShopName, viewModelEntity_shopName);
            // mboundView5 (bindings index 5) shows the state date under the same entity mask as
            // the image and the two name views.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelEntity_stateDate);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Binds the whole row container to the item's click command. A null command is passed
            // through unchanged.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClickOnBindingCommandOrNull, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // mboundView4 (bindings index 4) shows the lock amount, or null when there is no view
            // model or no value.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelLockAmountGetValue);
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
