/*
 * Binds one order-details goods row to a StockOrderDetailsItemViewModel. The entity's goods image
 * and name go to the picture and name views, and the spec name, amount and number strings go to
 * three TextViews. Every bound view carries a layout tag, so the six-slot array holds just the
 * root plus the five views. Setters and observable callbacks record changes as bits in
 * mDirtyFlags. executeBindings takes and clears those bits, rereads only the affected values and
 * writes only their views.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.ui.stock.supply.order.details.StockOrderDetailsItemViewModel;

public class StockItemOrderDetailsBindingImpl extends StockItemOrderDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found by its layout tag rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StockItemOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five tagged views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StockItemOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 counts the observable slots goodsSpecName, entity, goodsAmount and goodsNum,
        // registered as ids 0 to 3.
        super(bindingComponent, root, 4
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.itemStockMyGoodsPic.setTag(null);
        this.itemStockTvName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stockTextview6.setTag(null);
        this.workTextview.setTag(null);
        this.workTextview2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask in executeBindings, so this forces a full reread and
                // rewrite.
                mDirtyFlags = 0x20L;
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
        // Any variable other than viewModel is not part of this layout, and the method reports
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((StockOrderDetailsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StockOrderDetailsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every read mask, so replacing the view model refreshes all five views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match updateRegistration: 0 goodsSpecName, 1 entity, 2 goodsAmount, 3 goodsNum.
        // A change on slot N sets bit 1<<N.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsSpecName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.order.StockOrderDetailsEntity.OrderGoods>) object, fieldId);
            case 2 :
                return onChangeViewModelGoodsAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGoodsNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoodsSpecName(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsSpecName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only replacing the entity through its ObservableField marks bit 0x2. Changing goodsName or
     * goodsImage inside the same OrderGoods object does not rebind until the entity or view model
     * is set again.
     */
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.order.StockOrderDetailsEntity.OrderGoods> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsNum(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock so a change during this pass sets new bits and
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGoodsSpecNameGet = null;
        java.lang.String viewModelGoodsAmountGet = null;
        androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.order.StockOrderDetailsEntity.OrderGoods> viewModelEntity = null;
        java.lang.String viewModelEntityGoodsNameGoodsName = null;
        java.lang.String viewModelEntityGoodsImageGoodsImage = null;
        com.dorrotix.stock.ui.stock.supply.order.details.StockOrderDetailsItemViewModel viewModel = mViewModel;
        java.lang.String viewModelGoodsNumGet = null;
        com.dorrotix.stock.entity.stock.supply.order.StockOrderDetailsEntity.OrderGoods viewModelEntityGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsSpecName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsAmount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsNum = null;

        // 0x3f covers all six flags. With no bit set, none of the reads below run.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsSpecName
                        viewModelGoodsSpecName = viewModel.goodsSpecName;
                    }
                    updateRegistration(0, viewModelGoodsSpecName);


                    if (viewModelGoodsSpecName != null) {
                        // read viewModel.goodsSpecName.get()
                        viewModelGoodsSpecNameGet = viewModelGoodsSpecName.get();
                    }
            }
            // 0x32 is entity (0x2) plus viewModel (0x10) plus invalidate-all (0x20).
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    // Moves the slot-1 listener to the current entity observable, or removes it
                    // when null.
                    updateRegistration(1, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    // Name and image come from the one entity read. If the entity is null, both
                    // stay null and both views receive null.
                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().goodsName
                        viewModelEntityGoodsNameGoodsName = viewModelEntityGet.getGoodsName();
                        // read viewModel.entity.get().goodsImage
                        viewModelEntityGoodsImageGoodsImage = viewModelEntityGet.getGoodsImage();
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
        // These writes sit outside the 0x3f guard, but each mask is a subset of 0x3f. A write runs
        // only in a pass where its matching read block also ran.
        if ((dirtyFlags & 0x32L) != 0) {

            // The image and name share the entity mask, so both refresh together whenever the
            // entity or view model changes.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.itemStockMyGoodsPic, viewModelEntityGoodsImageGoodsImage, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemStockTvName, viewModelEntityGoodsNameGoodsName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Spec name, amount and number each have their own bit. Setting one of them rewrites
            // only its own TextView.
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
