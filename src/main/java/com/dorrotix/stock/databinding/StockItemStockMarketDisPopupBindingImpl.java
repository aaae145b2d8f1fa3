/*
 * Binds a StockMarketDisPopupItemViewModel to the popup row: the root layout receives the model's
 * click command and the image view receives the goods image from the model's observable entity.
 * mDirtyFlags uses 0x1 for an entity change, 0x2 for a new model and 0x4 for a full invalidation.
 * setViewModel and onChangeViewModelEntity set bits and request a rebind, and executeBindings
 * consumes the bits.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.ui.fragment.market.dis.StockMarketDisPopupItemViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class StockItemStockMarketDisPopupBindingImpl extends StockItemStockMarketDisPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;

    public StockItemStockMarketDisPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root layout and index 1 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StockItemStockMarketDisPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the entity field.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The initial full invalidation fills the image and click binding even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks, 0x6 and 0x7, so it triggers every update in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than BR.viewModel, so the caller can tell this layout has
        // no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((StockMarketDisPopupItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StockMarketDisPopupItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both masks, so a new model rebinds the click command and the image, and
            // moves the entity listener to the new model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.popup.PopupInfoGoodsEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.popup.PopupInfoGoodsEntity> ViewModelEntity, int fieldId) {
        // ObservableField.set notifies with BR._all; any other id leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock keeps a change made during the pass as new bits for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        java.lang.String viewModelEntityGoodsImg = null;
        com.dorrotix.stock.ui.fragment.market.dis.StockMarketDisPopupItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.dorrotix.stock.entity.popup.PopupInfoGoodsEntity> viewModelEntity = null;
        com.dorrotix.stock.entity.popup.PopupInfoGoodsEntity viewModelEntityGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 means new model or invalidation, so an entity-only change (0x1) keeps the
            // current click command.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        viewModelItemClick = viewModel.itemClick;
                    }
            }

                // Unlike the command, the entity is read under the outer 0x7 mask, so any bit,
                // even 0x1 alone, refreshes it.
                if (viewModel != null) {
                    viewModelEntity = viewModel.entity;
                }
                // Registers slot 0 on the current entity field. A null model or field leaves the
                // slot without a listener, and the image is then set from null.
                updateRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    viewModelEntityGet = viewModelEntity.get();
                }


                if (viewModelEntityGet != null) {
                    viewModelEntityGoodsImg = viewModelEntityGet.getGoodsImg();
                }
        }
        // Example: flags of 0x1 give 0x1 & 0x6 = 0, so the click binding is skipped while the
        // image below still updates.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        // Uses the same 0x7 mask as the entity read, so the image is set whenever any flag is
        // pending.
        if ((dirtyFlags & 0x7L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelEntityGoodsImg, 0);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
