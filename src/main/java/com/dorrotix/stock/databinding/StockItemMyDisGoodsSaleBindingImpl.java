/*
 * Fills the sale goods row from StockMyDisGoodsItemSaleViewModel. The entity holder supplies the
 * picture URI and the goods name, the disAmount holder supplies the text for workTextview, and
 * itemClick becomes the root layout's click command. Two observable holders are listened to,
 * disAmount in slot 0 and entity in slot 1, and each has its own dirty bit, so a change to one
 * refreshes only the views that depend on it. setViewModel and invalidateAll set broader bits that
 * refresh everything, and executeBindings consumes all bits in one pass.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.entity.dis.sale.goods.DisGoodsPageSaleEntity;
import com.dorrotix.stock.ui.dis.sale.goods.StockMyDisGoodsItemSaleViewModel;

public class StockItemMyDisGoodsSaleBindingImpl extends StockItemMyDisGoodsSaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map because every view here carries a binding expression or listener and
        // is found by tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StockItemMyDisGoodsSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root ConstraintLayout, the picture, the name text and workTextview.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StockItemMyDisGoodsSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed holders, disAmount and entity.
        super(bindingComponent, root, 2
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.itemStockMyGoodsPic.setTag(null);
        this.itemStockTvName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.workTextview.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the row has its values and click wiring from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches the masks 0xd, 0xe and 0xc in executeBindings, so every branch
                // runs.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((StockMyDisGoodsItemSaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StockMyDisGoodsItemSaleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids follow the updateRegistration calls: 0 is disAmount and 1 is
                // entity.
                return onChangeViewModelDisAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<DisGoodsPageSaleEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelDisAmount, int fieldId) {
        // Only BR._all, which is sent when the held value is replaced, marks the amount dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<DisGoodsPageSaleEntity> ViewModelEntity, int fieldId) {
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityGoodsImg = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisAmount = null;
        java.lang.String viewModelEntityGoodsName = null;
        com.dorrotix.stock.ui.dis.sale.goods.StockMyDisGoodsItemSaleViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<DisGoodsPageSaleEntity> viewModelEntity = null;
        java.lang.String viewModelDisAmountGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        DisGoodsPageSaleEntity viewModelEntityGet = null;

        // Mask 0xf covers all four bits, and the sub-masks below decide which holders are read.
        // Example: entity.set on the model gives flags 0x2, which matches 0xe but not 0xd or 0xc,
        // so only the picture and name are refreshed.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers a disAmount change, a new view model, or a full invalidate.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disAmount
                        viewModelDisAmount = viewModel.disAmount;
                    }
                    // Moves the slot 0 listener to the current holder, or drops it when the view
                    // model is null.
                    updateRegistration(0, viewModelDisAmount);


                    if (viewModelDisAmount != null) {
                        // read viewModel.disAmount.get()
                        viewModelDisAmountGet = viewModelDisAmount.get();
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


                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().getGoodsImg()
                        viewModelEntityGoodsImg = viewModelEntityGet.getGoodsImg();
                        // read viewModel.entity.get().getGoodsName()
                        viewModelEntityGoodsName = viewModelEntityGet.getGoodsName();
                    }
                }
                // itemClick is a plain field, not an observable, so it is read again only when the
                // view model changes or everything is invalidated (0xc).
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemClick
                            viewModelItemClick = viewModel.itemClick;
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // 0 is passed through as the adapter's third argument; when the entity is missing, the
            // null URI is passed on unchanged.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.itemStockMyGoodsPic, viewModelEntityGoodsImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemStockTvName, viewModelEntityGoodsName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The root layout receives the click command, with false passed through as the
            // adapter's third argument.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The value is null when the view model or its holder is null, which leaves the text
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workTextview, viewModelDisAmountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.disAmount
        flag 1 (0x2L): viewModel.entity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
