/*
 * Keeps one stock-order list row in step with a StockOrderItemViewModel: a RelativeLayout root
 * with an image, several text views and a click command. Each of the view model's five observable
 * fields owns one bit of mDirtyFlags, the view model reference owns bit 0x20 and a full
 * invalidation owns bit 0x40. Setting the view model or changing a watched field sets bits and
 * requests a rebind. executeBindings later takes and clears the bits under the lock, re-reads only
 * the affected fields, re-registers their listeners and pushes the values into the views.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.stock.supply.order.StockOrderItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class StockItemStockOrderBindingImpl extends StockItemStockOrderBinding  {

    /**
     * No included layouts are used, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the R.id.tv1 view in slot 6 of the bindings array, which the constructor passes to
        // the base constructor right after the image view; no view model value is ever written to
        // it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 6);
    }
    /**
     * All bits start set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;

    public StockItemStockOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the inflated root: slots 0 to 5 are the bound
        // views and slot 6 is tv1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StockItemStockOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.ivPic.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Queues the first full bind so every view gets its value without waiting for a field
        // change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing: bit 0x40 is part of every mask in executeBindings,
                // so this alone refreshes all views and re-registers all five fields.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by field callbacks that have not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false so the caller can tell
        // it was not taken, and a non-null value of another type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((StockOrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StockOrderItemViewModel ViewModel) {
        // The field is written outside the lock; bit 0x20 makes the next executeBindings re-read
        // every field from the new view model and move the listeners to its observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so slot 0 is
        // lockAmount, 1 entity, 2 addressContact, 3 createTime and 4 goodsTotal; any other slot
        // returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLockAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.order.StockOrderPageEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelAddressContact((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCreateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelGoodsTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLockAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelLockAmount, int fieldId) {
        // Only a whole-value change (BR._all, as sent when an ObservableField is set) marks bit
        // 0x1; other property ids return false. Returning true reports the change as handled so a
        // rebind can follow.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.order.StockOrderPageEntity> ViewModelEntity, int fieldId) {
        // Same rule with bit 0x2; only the ObservableField is watched, so changes made inside the
        // held entity without a new set() do not refresh the image.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressContact(androidx.databinding.ObservableField<java.lang.String> ViewModelAddressContact, int fieldId) {
        // Same rule with bit 0x4 for addressContact.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreateTime(androidx.databinding.ObservableField<java.lang.String> ViewModelCreateTime, int fieldId) {
        // Same rule with bit 0x8 for createTime.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsTotal(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsTotal, int fieldId) {
        // Same rule with bit 0x10 for goodsTotal.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the same lock the setters use, so a change arriving
            // while views are being updated sets a fresh bit and gets its own pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLockAmountGet = null;
        com.dorrotix.stock.ui.stock.supply.order.StockOrderItemViewModel viewModel = mViewModel;
        java.lang.String viewModelCreateTimeGet = null;
        com.dorrotix.stock.entity.stock.supply.order.StockOrderPageEntity viewModelEntityGet = null;
        java.lang.String viewModelEntityGetGoodsImage = null;
        java.lang.String viewModelGoodsTotalGet = null;
        java.lang.String viewModelAddressContactGet = null;
        BindingCommand viewModelItemClick = null;

        // 0x7f covers all seven bits; with none set nothing is read, and the view-update checks
        // below find no bit either.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40 (full invalidation), 0x20 (new view model) and 0x1 (lockAmount
            // changed); for example a lockAmount set gives dirtyFlags 0x1, so only this block and
            // the mboundView5 update run.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.lockAmount
                    androidx.databinding.ObservableField<java.lang.String> viewModelLockAmount = null;
                if (viewModel != null) {
                    viewModelLockAmount = viewModel.lockAmount;
                }
                // Ties slot 0 to the current lockAmount field, or to null when there is no view
                // model, so later changes to that field arrive at onFieldChange as localFieldId 0.
                updateRegistration(0, viewModelLockAmount);


                if (viewModelLockAmount != null) {
                    // read viewModel.lockAmount.get()
                    viewModelLockAmountGet = viewModelLockAmount.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel.entity
                    androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.order.StockOrderPageEntity> viewModelEntity = null;
                if (viewModel != null) {
                    viewModelEntity = viewModel.entity;
                }
                updateRegistration(1, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }


                // A null view model, null field value or null entity leaves the image path null,
                // and that null is still passed to the image adapter below.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().getGoodsImage()
                    viewModelEntityGetGoodsImage = viewModelEntityGet.getGoodsImage();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel.addressContact
                    androidx.databinding.ObservableField<java.lang.String> viewModelAddressContact = null;
                if (viewModel != null) {
                    viewModelAddressContact = viewModel.addressContact;
                }
                updateRegistration(2, viewModelAddressContact);


                if (viewModelAddressContact != null) {
                    // read viewModel.addressContact.get()
                    viewModelAddressContactGet = viewModelAddressContact.get();
                }
            }
            // itemClick is a plain field, not observable, so it is re-read only on bit 0x20 or
            // 0x40; replacing it on the same view model does not rebind the click.
            if ((dirtyFlags & 0x60L) != 0) {



                    // read viewModel.itemClick
                    viewModelItemClick = ((viewModel != null) ? viewModel.itemClick : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel.createTime
                    androidx.databinding.ObservableField<java.lang.String> viewModelCreateTime = null;
                if (viewModel != null) {
                    viewModelCreateTime = viewModel.createTime;
                }
                updateRegistration(3, viewModelCreateTime);


                if (viewModelCreateTime != null) {
                    // read viewModel.createTime.get()
                    viewModelCreateTimeGet = viewModelCreateTime.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    // read viewModel.goodsTotal
                    androidx.databinding.ObservableField<java.lang.String> viewModelGoodsTotal = null;
                if (viewModel != null) {
                    viewModelGoodsTotal = viewModel.goodsTotal;
                }
                updateRegistration(4, viewModelGoodsTotal);


                if (viewModelGoodsTotal != null) {
                    // read viewModel.goodsTotal.get()
                    viewModelGoodsTotalGet = viewModelGoodsTotal.get();
                }
            }
        }
        // Each view is updated under the same mask as the block that read its value, so with no
        // view model every view receives null.
        if ((dirtyFlags & 0x62L) != 0) {

            ViewAdapter.setImageUri(this.ivPic, viewModelEntityGetGoodsImage, 0);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Binds the row click to the root layout; the command is null when there is no view
            // model.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // goodsTotal goes to mboundView2 and lockAmount to mboundView5; neither view is
            // exposed as a field on the binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGoodsTotalGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelLockAmountGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelAddressContactGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelCreateTimeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.lockAmount
        flag 1 (0x2L): viewModel.entity
        flag 2 (0x4L): viewModel.addressContact
        flag 3 (0x8L): viewModel.createTime
        flag 4 (0x10L): viewModel.goodsTotal
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
