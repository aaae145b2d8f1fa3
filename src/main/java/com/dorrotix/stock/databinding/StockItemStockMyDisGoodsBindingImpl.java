/*
 * Drives the dis-goods item layout from a StockMyDisGoodsItemViewModel. The entity's goods image
 * and name go to the picture and name views, goodsDiscount goes to workTextview, and itemClick
 * becomes the root's click command. Two ObservableFields are watched: entity in slot 0 and
 * goodsDiscount in slot 1, each setting its own bit when it reports a full change. setViewModel
 * sets 0x4 and invalidateAll sets 0x8. executeBindings snapshots and clears the flags under the
 * lock, then uses masks 0xd, 0xc and 0xe to redo only the entity, click and discount groups.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.ui.dis.supply.goods.StockMyDisGoodsItemViewModel;

public class StockItemStockMyDisGoodsBindingImpl extends StockItemStockMyDisGoodsBinding  {

    /**
     * Both tables are null, so views are found by their binding tags alone.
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

    public StockItemStockMyDisGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views map to indexes 0 (root), 1 (image), 2 (name text) and 3 (discount
        // text).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StockItemStockMyDisGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the two registration slots, 0 and 1, that executeBindings uses.
        super(bindingComponent, root, 2
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tag on every mapped view, including the base-class fields and the
        // root.
        this.itemStockMyGoodsPic.setTag(null);
        this.itemStockTvName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.workTextview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in all three masks 0xd, 0xc and 0xe, so this single bit refreshes
                // every view.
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
        // Any other variable id returns false, and a wrong type for viewModel throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((StockMyDisGoodsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StockMyDisGoodsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in all three masks, because a new view model can bring different entity,
            // discount and click objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.supply.DisGoodsPageSupplyEntity>) object, fieldId);
            case 1 :
                // Slot 1 is goodsDiscount; it is handled like slot 0 but marks bit 0x2.
                return onChangeViewModelGoodsDiscount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.supply.DisGoodsPageSupplyEntity> ViewModelEntity, int fieldId) {
        // Other property ids count as no change; returning true lets the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsDiscount(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsDiscount, int fieldId) {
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
            // Clearing inside the same lock means a change that arrives during the pass sets new
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityGoodsName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        java.lang.String viewModelGoodsDiscountGet = null;
        java.lang.String viewModelEntityGoodsImg = null;
        com.dorrotix.stock.ui.dis.supply.goods.StockMyDisGoodsItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.supply.DisGoodsPageSupplyEntity> viewModelEntity = null;
        com.dorrotix.stock.entity.dis.supply.DisGoodsPageSupplyEntity viewModelEntityGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsDiscount = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers entity, view model or full invalidate. Example: setViewModel alone gives
            // 0x4, and 0x4 & 0xd is 0x4, so the entity is reread and re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    // Slot 0 is registered only inside this group, so a discount-only pass leaves
                    // the entity listener as it was.
                    updateRegistration(0, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    // A null entity value leaves both name and image null, and those nulls are
                    // still written to the views below.
                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().getGoodsName()
                        viewModelEntityGoodsName = viewModelEntityGet.getGoodsName();
                        // read viewModel.entity.get().getGoodsImg()
                        viewModelEntityGoodsImg = viewModelEntityGet.getGoodsImg();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                    }
            }
            // 0xe covers discount, view model or full invalidate; an entity-only change (0x1 & 0xe
            // is 0) skips this group.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsDiscount
                        viewModelGoodsDiscount = viewModel.goodsDiscount;
                    }
                    // Keeps slot 1 listening to the discount field of the current view model.
                    updateRegistration(1, viewModelGoodsDiscount);


                    if (viewModelGoodsDiscount != null) {
                        // read viewModel.goodsDiscount.get()
                        viewModelGoodsDiscountGet = viewModelGoodsDiscount.get();
                    }
            }
        }
        // Example: a goodsDiscount change sets 0x2, and 0x2 & 0xd is 0, so image and name are not
        // rewritten and only the 0xe block runs.
        if ((dirtyFlags & 0xdL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.itemStockMyGoodsPic, viewModelEntityGoodsImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemStockTvName, viewModelEntityGoodsName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workTextview, viewModelGoodsDiscountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel.goodsDiscount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
