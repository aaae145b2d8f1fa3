/*
 * Binds one goods-for-sale row to a StockMyGoodsItemSaleViewModel. The row shows the entity's
 * image and name, the retail amount text and the stock number text, and the whole row runs the
 * click command. The entity, stockNum and retailAmount observables are registered as local fields
 * 0, 1 and 2. Their callbacks, setViewModel and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes the bits, refreshes only the matching sources, and
 * writes only the views fed by them.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;

public class StockItemStockMyGoodsSaleBindingImpl extends StockItemStockMyGoodsSaleBinding {

    /**
     * With no includes and no id-only views, mapBindings relies on the five tagged views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // 0x1-0x4: observed fields, 0x8: view model, 0x10: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings returns five views for the layout, at indexes 0 to 4.
     */
    public StockItemStockMyGoodsSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StockItemStockMyGoodsSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // The 3 sizes the table of observable registrations. Indexes 1 to 4 are the image, the
        // name and the two text views.
        super(bindingComponent, root, 3
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Removes the lookup tags once the views are mapped.
        this.itemStockMyGoodsPic.setTag(null);
        this.itemStockTvName.setTag(null);
        // The root ConstraintLayout is not exposed by the parent class and is kept here for the
        // click command.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.workTextview.setTag(null);
        this.workTextview2.setTag(null);
        // invalidateAll sets only 0x10, which replaces the starting -1, so the first pass covers
        // every source and view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches every mask below, so any narrower bits that were already set add
                // nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until a pass has cleared the flags and no change has
            // arrived since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This order differs from the supply row: 0 is entity, 1 is stockNum and 2 is
        // retailAmount, matching the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.goods.GoodsPageEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelStockNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRetailAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.goods.GoodsPageEntity> ViewModelEntity, int fieldId) {
        // Sets bit 0x1 on a whole-value update of the entity, which selects the image and name
        // branch (mask 0x19). Other field ids return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStockNum(androidx.databinding.ObservableField<java.lang.String> ViewModelStockNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 selects the stock number branch (mask 0x1a), which writes workTextview2.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRetailAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelRetailAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x4 selects the retail amount branch (mask 0x1c), which writes workTextview.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so any bit set by a notification during this pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStockNumGet = null;
        java.lang.String entityGoodsName = null;
        androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.goods.GoodsPageEntity> viewModelEntity = null;
        com.dorrotix.stock.ui.stock.sale.goods.StockMyGoodsItemSaleViewModel viewModel = mViewModel;
        com.dorrotix.stock.entity.dis.goods.GoodsPageEntity entityGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        java.lang.String viewModelRetailAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStockNum = null;
        java.lang.String entityGoodsImg = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRetailAmount = null;

        // For example, an update to stockNum leaves 0x2. Against 0x19, 0x18, 0x1a and 0x1c, only
        // 0x1a is nonzero, so only stockNum is re-read and only workTextview2 changes. A new view
        // model sets 0x8, which hits all four.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    // Registering null for a missing view model removes the listener on the
                    // previous entity field.
                    updateRegistration(0, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        entityGet = viewModelEntity.get();
                    }


                    // If either the view model or the entity is absent, null name and image values
                    // still reach the adapters.
                    if (entityGet != null) {
                        // read viewModel.entity.get().goodsName
                        entityGoodsName = entityGet.getGoodsName();
                        // read viewModel.entity.get().goodsImg
                        entityGoodsImg = entityGet.getGoodsImg();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {



                    // itemClick is not observable, so it changes on screen only through
                    // setViewModel or invalidateAll.
                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stockNum
                        viewModelStockNum = viewModel.stockNum;
                    }
                    updateRegistration(1, viewModelStockNum);


                    if (viewModelStockNum != null) {
                        // read viewModel.stockNum.get()
                        viewModelStockNumGet = viewModelStockNum.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.retailAmount
                        viewModelRetailAmount = viewModel.retailAmount;
                    }
                    updateRegistration(2, viewModelRetailAmount);


                    if (viewModelRetailAmount != null) {
                        // read viewModel.retailAmount.get()
                        viewModelRetailAmountGet = viewModelRetailAmount.get();
                    }
            }
        }
        // Each write block uses the same mask as its read block, so values left null by a skipped
        // read never overwrite a view.
        if ((dirtyFlags & 0x19L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.itemStockMyGoodsPic, entityGoodsImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemStockTvName, entityGoodsName);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Puts the click command on the root layout, so a tap anywhere on the row runs it.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workTextview, viewModelRetailAmountGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workTextview2, viewModelStockNumGet);
        }
    }
    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.sale.goods.StockMyGoodsItemSaleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view-model bit is part of every branch mask, so every source is re-read.
            mDirtyFlags |= 0x8L;
        }
        // Observers of the binding's viewModel property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel is rejected with false, and the wrong object type throws
        // at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.sale.goods.StockMyGoodsItemSaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
