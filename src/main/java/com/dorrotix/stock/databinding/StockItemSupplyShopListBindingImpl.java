/*
 * Binds a shop row to its view model and tracks which inputs changed as bits in mDirtyFlags. Bit
 * 0x1 means the entity field changed, 0x2 the phone field changed, 0x4 the view model was
 * replaced, and 0x8 a full invalidation. setViewModel, onFieldChange and invalidateAll set bits
 * and ask for a rebind. executeBindings takes the bits and clears them under a lock, then updates
 * only the views whose masks overlap those bits. The logo and shop name go to the picture and name
 * views, the phone goes to a text view, and two click commands go to the row root and an image.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.stock.BR;

public class StockItemSupplyShopListBindingImpl extends StockItemSupplyShopListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public StockItemSupplyShopListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array for the views at indices 0 to 4. Includes and id
        // tables are null, so every bound view is found through its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StockItemSupplyShopListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the number of observable fields watched: local id 0 is the entity and id
        // 1 is the phone, which match the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view.
        this.itemStockMyGoodsPic.setTag(null);
        this.itemStockTvName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of all three masks (0xd, 0xe and 0xc), so a full invalidation
                // refreshes every group of views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means some view still holds stale data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and nothing is stored.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.supply.shop.StockShopListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.supply.shop.StockShopListItemViewModel ViewModel) {
        // The field is assigned before the dirty bit is set, so the rebind reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 (view model replaced) is included in every mask, so it re-reads the entity,
            // the phone and the commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.shop.StockShopListEntity.StockShopListEntityItem>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.shop.StockShopListEntity.StockShopListEntityItem> ViewModelEntity, int fieldId) {
        // Only a change reported as BR._all marks bit 0x1. Any other property id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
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
        // Copying and zeroing the flags under the lock means a change made during this pass sets
        // fresh bits for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotix.stock.ui.stock.supply.shop.StockShopListItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.shop.StockShopListEntity.StockShopListEntityItem> viewModelEntity = null;
        com.dorrotix.stock.entity.stock.supply.shop.StockShopListEntity.StockShopListEntityItem viewModelEntityGet = null;
        java.lang.String viewModelEntityLogo = null;
        java.lang.String viewModelEntityShopName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnCallClick = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is entity, view model or invalidation. For example, if only the phone
            // changed the flags are 0x2, so 0x2 & 0xd is 0 and this block is skipped, while 0x2 &
            // 0xe is not 0 and only the phone is re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        viewModelEntity = viewModel.entity;
                    }
                    // Moves the change listener to the current entity field, or drops it when the
                    // field is null, so a later change arrives through onFieldChange as local id
                    // 0.
                    updateRegistration(0, viewModelEntity);
                    if (viewModelEntity != null) {
                        viewModelEntityGet = viewModelEntity.get();
                    }
                    // A null entity leaves the logo and name null, and those nulls are still
                    // passed to the adapters below.
                    if (viewModelEntityGet != null) {
                        viewModelEntityLogo = viewModelEntityGet.getLogo();
                        viewModelEntityShopName = viewModelEntityGet.getShopName();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        viewModelPhone = viewModel.phone;
                    }
                    // Listens to the current phone field as local id 1.
                    updateRegistration(1, viewModelPhone);
                    if (viewModelPhone != null) {
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // The click commands are re-read only when the view model is replaced or on
            // invalidation (mask 0xc), because they are plain fields with no change listener.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        viewModelItemClick = viewModel.itemClick;
                        viewModelOnCallClick = viewModel.onCallClick;
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Loads the logo string into the picture through the library image adapter and sets
            // the shop name text.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.itemStockMyGoodsPic, viewModelEntityLogo, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemStockTvName, viewModelEntityShopName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Sets the item click command on the row root and the call command on the image at
            // index 4.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelOnCallClick, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Phone text goes into the text view at index 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPhoneGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
