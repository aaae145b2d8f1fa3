/*
 * Binds a shop list row to a StockShopListSaleItemViewModel. The shop logo and name come from the
 * model's entity field and the phone text from its phone field, while the row and a call icon
 * dispatch the itemClick and onCallClick commands. setViewModel, invalidateAll and the two
 * field-change handlers set bits in mDirtyFlags. executeBindings snapshots and clears those bits
 * under the lock, re-reads only what is dirty, re-registers listeners on the two observable fields
 * and then writes the views.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class StockItemShopListSaleBindingImpl extends StockItemShopListSaleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    /**
     * Bits: 1 entity, 2 phone, 4 model replaced, 8 full refresh. The initial -1 marks everything
     * dirty until invalidateAll sets the mask to 8.
     */
    private long mDirtyFlags = -1L;
    public StockItemShopListSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 logo image, 2 name, 3 phone text, 4 call icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StockItemShopListSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields can be watched: local id 0 for entity and 1 for phone.
        super(bindingComponent, root, 2
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemStockMyGoodsPic.setTag(null);
        this.itemStockTvName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 alone refreshes everything because all three write masks (0xd, 0xe and
                // 0xc) contain it.
                mDirtyFlags = 8L;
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
            setViewModel((com.dorrotix.stock.ui.stock.sale.shop.StockShopListSaleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.sale.shop.StockShopListSaleItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 4 is in every write mask, so a new model, or null, refreshes every view and
            // moves both listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.sale.shop.StockMySupplyShopListEntity.StockShopListEntityItem>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.sale.shop.StockMySupplyShopListEntity.StockShopListEntityItem> ViewModelEntity, int fieldId) {
        // Only a whole-value change (BR._all) of entity marks bit 1 and asks for a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.sale.shop.StockMySupplyShopListEntity.StockShopListEntityItem> viewModelEntity = null;
        com.dorrotix.stock.ui.stock.sale.shop.StockShopListSaleItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnCallClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        java.lang.String viewModelEntityShopName = null;
        java.lang.String viewModelEntityLogo = null;
        com.dorrotix.stock.entity.stock.sale.shop.StockMySupplyShopListEntity.StockShopListEntityItem viewModelEntity1 = null;

        // 0xf spans all four bits, so with nothing dirty no read or write happens.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines entity, model and full refresh. If the entity field holds null, logo
            // and shop name stay null, and the image and name are written with null.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    // Points slot 0's listener at the current entity field, or removes it when the
                    // model is null.
                    updateRegistration(0, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntity1 = viewModelEntity.get();
                    }


                    if (viewModelEntity1 != null) {
                        // read viewModel.entity.get().logo
                        viewModelEntityLogo = viewModelEntity1.getLogo();
                        // read viewModel.entity.get().shopName
                        viewModelEntityShopName = viewModelEntity1.getShopName();
                    }
            }
            // 0xe combines phone, model and full refresh. For example, a phone change alone gives
            // mask 2: 2 & 0xe = 2, so only the phone text is re-read and rewritten, while 2 & 0xd
            // = 0 leaves logo and name untouched.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // The commands are plain fields, so only a model change or a full refresh (0xc)
            // re-reads them.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onCallClick
                        viewModelOnCallClick = viewModel.onCallClick;
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewAdapter.setImageUri(this.itemStockMyGoodsPic, viewModelEntityLogo, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemStockTvName, viewModelEntityShopName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The root row gets itemClick and the call icon gets onCallClick; with a null model
            // both receive null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelOnCallClick, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPhoneGet);
        }
    }
}
