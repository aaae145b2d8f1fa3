/*
 * Shows one order-details row: a goods image, a goods name, a spec name, an amount and a count,
 * all read from a StockDisOrderDetailsItemViewModel. A 64-bit dirty mask records which inputs
 * changed. setViewModel sets a bit, and each of the four observed fields sets its own bit through
 * onFieldChange; both paths then request a rebind. executeBindings takes a snapshot of the mask
 * and clears it. It then reads only the view-model values whose bits are set and pushes them into
 * the matching views, so one field change touches only its own views.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;

public class StockItemDisOrderDetailsBindingImpl extends StockItemDisOrderDetailsBinding  {

    /**
     * No included layouts and no views found by id alone, so mapBindings locates all six views
     * through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StockItemDisOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root ConstraintLayout at index 0 and the five bound child views at 1 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StockItemDisOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable-field listener slots, matching local field ids 0 to 3
        // in onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find each view, once the view is held
        // in a field.
        this.itemStockMyGoodsPic.setTag(null);
        this.itemStockTvName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stockTextview6.setTag(null);
        this.workTextview.setTag(null);
        this.workTextview2.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // Forces the first executeBindings to fill every view, even when no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask tested in executeBindings (0x31, 0x32, 0x34,
                // 0x38), so this one bit re-reads and rebinds everything. Plain assignment is
                // enough because any older bits are covered by it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.dis.order.details.StockDisOrderDetailsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.dis.order.details.StockDisOrderDetailsItemViewModel ViewModel) {
        // Bit 0x10 is also in every mask, so a new view model (or null) re-registers all four
        // field listeners and refreshes every view on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true marks the binding
        // dirty and lets the rebind be scheduled; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsSpecName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.order.OrderDetailsEntity.OrderGoods>) object, fieldId);
            case 2 :
                return onChangeViewModelGoodsAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGoodsNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoodsSpecName(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsSpecName
        , int fieldId) {
        // ObservableField.set notifies with BR._all, so only a whole-value change sets the bit;
        // notifications for other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.order.OrderDetailsEntity.OrderGoods> ViewModelEntity
        , int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsAmount
        , int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsNum(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsNum
        , int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear happen under the lock. A change that arrives while views are being
        // written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGoodsSpecNameGet = null;
        java.lang.String viewModelEntityGoodsNameGoodssGoodsName = null;
        androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.order.OrderDetailsEntity.OrderGoods> viewModelEntity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsAmount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsSpecName = null;
        java.lang.String viewModelEntityGoodsImage = null;
        java.lang.String viewModelGoodsNumGet = null;
        java.lang.String viewModelGoodsAmountGet = null;
        com.dorrotix.stock.entity.dis.order.OrderDetailsEntity.OrderGoods viewModelEntityGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsNum = null;
        com.dorrotix.stock.ui.dis.order.details.StockDisOrderDetailsItemViewModel viewModel = mViewModel;

        // 0x3f covers all six flags; with none set, no view-model value is read at all.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the goodsSpecName bit plus the view-model and invalidate bits. For example,
            // goodsSpecName.set() sets only 0x1, so only this block and the stockTextview6 update
            // below run.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.goodsSpecName
                        viewModelGoodsSpecName = viewModel.goodsSpecName;
                    }
                    // Moves the slot-0 listener to the current field object, or drops it when that
                    // object is null, so an old view model's field stops triggering rebinds.
                    updateRegistration(0, viewModelGoodsSpecName);


                    if (viewModelGoodsSpecName != null) {
                        // read viewModel.goodsSpecName.get()
                        viewModelGoodsSpecNameGet = viewModelGoodsSpecName.get();
                    }
            }
            // The image and the name both come from one entity object, so bit 0x2 refreshes both
            // views together.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    updateRegistration(1, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    // With no view model or no entity, the image URL and the name stay null and
                    // are pushed as null below.
                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().goodsImage
                        viewModelEntityGoodsImage = viewModelEntityGet.getGoodsImage();
                        // read viewModel.entity.get().goodsName
                        viewModelEntityGoodsNameGoodssGoodsName = viewModelEntityGet.getGoodsName();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.goodsAmount
                        viewModelGoodsAmount = viewModel.goodsAmount;
                    }
                    updateRegistration(2, viewModelGoodsAmount);


                    if (viewModelGoodsAmount != null) {
                        // read viewModel.goodsAmount.get()
                        viewModelGoodsAmountGet = viewModelGoodsAmount.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.goodsNum
                        viewModelGoodsNum = viewModel.goodsNum;
                    }
                    updateRegistration(3, viewModelGoodsNum);


                    if (viewModelGoodsNum != null) {
                        // read viewModel.goodsNum.get()
                        viewModelGoodsNumGet = viewModelGoodsNum.get();
                    }
            }
        }
        // These guards repeat the read masks, so each view is written only in the pass that
        // recomputed its value.
        if ((dirtyFlags & 0x32L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.itemStockMyGoodsPic, viewModelEntityGoodsImage, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemStockTvName, viewModelEntityGoodsNameGoodssGoodsName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockTextview6, viewModelGoodsSpecNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workTextview, viewModelGoodsAmountGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workTextview2, viewModelGoodsNumGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsSpecName
        flag 1 (0x2L): viewModel.entity
        flag 2 (0x4L): viewModel.goodsAmount
        flag 3 (0x8L): viewModel.goodsNum
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
