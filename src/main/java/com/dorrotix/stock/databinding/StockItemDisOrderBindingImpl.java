/*
 * Binds one dis-order list row to a StockDisOrderItemViewModel: goodsImg to the picture,
 * addressContact and createTime to the name and time views, goodsTotal and disAmount to two more
 * text views, and itemClick to the root layout. Each of the five observable fields has its own
 * dirty bit and listener id. viewModel replacement and full rebind have two further bits. Setters
 * and listeners only set bits and request a rebind, and executeBindings reads and writes only the
 * values whose masks match the snapshot it takes. tv1 is located but never written.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.dis.order.StockDisOrderItemViewModel;

public class StockItemDisOrderBindingImpl extends StockItemDisOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv1 is mapped by id into slot 6 instead of through a binding tag. It has no data expression,
     * and executeBindings never writes it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv1, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows goodsTotal.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows disAmount.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public StockItemDisOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: indices 0 to 5 are filled from binding tags and index 6 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StockItemDisOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable fields, matching ids 0 to 4 routed in onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once views are mapped. tv1 is skipped because it was found by id.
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
        // Called last so the first pass covers every view after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask tested in executeBindings, so setting it alone forces all
                // reads and setters.
                mDirtyFlags = 0x40L;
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
        // Returns false for any other id so callers know the variable was not applied here. A
        // value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((StockDisOrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StockDisOrderItemViewModel ViewModel) {
        // 0x20 is in masks 0x61, 0x62, 0x64, 0x60, 0x68 and 0x70, so a new viewModel re-reads all
        // five fields and itemClick.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match updateRegistration: 0 disAmount, 1 goodsImg, 2 addressContact, 3 createTime
        // and 4 goodsTotal. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsImg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAddressContact((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCreateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelGoodsTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelDisAmount, int fieldId) {
        // Only a whole-field change (BR._all, as ObservableField.set reports) marks a bit.
        // Returning true asks the caller for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsImg(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsImg, int fieldId) {
        // Marks bit 0x2, read by the 0x62 blocks.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressContact(androidx.databinding.ObservableField<java.lang.String> ViewModelAddressContact, int fieldId) {
        // Marks bit 0x4, read by the 0x64 blocks.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreateTime(androidx.databinding.ObservableField<java.lang.String> ViewModelCreateTime, int fieldId) {
        // Marks bit 0x8, read by the 0x68 blocks.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsTotal(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsTotal, int fieldId) {
        // Marks bit 0x10, read by the 0x70 blocks.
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
            // Taking the snapshot and clearing it under the lock means changes arriving mid-pass
            // set new bits for a later pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGoodsImgGet = null;
        java.lang.String viewModelCreateTimeGet = null;
        java.lang.String viewModelGoodsTotalGet = null;
        java.lang.String viewModelDisAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisAmount = null;
        java.lang.String viewModelAddressContactGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsImg = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddressContact = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCreateTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsTotal = null;
        StockDisOrderItemViewModel viewModel = mViewModel;

        // 0x7f is the union of all seven bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Each read mask is one field bit plus 0x60 (viewModel and full rebind). Example:
            // createTime.set leaves 0x8; only 0x68 tests nonzero, so only tvTime is rewritten.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.disAmount
                    viewModelDisAmount = viewModel.disAmount;
                }
                // Re-registers id 0 on the current field, including null, so the listener follows
                // a replaced viewModel.
                updateRegistration(0, viewModelDisAmount);

                if (viewModelDisAmount != null) {
                    // read viewModel.disAmount.get()
                    viewModelDisAmountGet = viewModelDisAmount.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.goodsImg
                    viewModelGoodsImg = viewModel.goodsImg;
                }
                updateRegistration(1, viewModelGoodsImg);

                if (viewModelGoodsImg != null) {
                    // read viewModel.goodsImg.get()
                    viewModelGoodsImgGet = viewModelGoodsImg.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.addressContact
                    viewModelAddressContact = viewModel.addressContact;
                }
                updateRegistration(2, viewModelAddressContact);

                if (viewModelAddressContact != null) {
                    // read viewModel.addressContact.get()
                    viewModelAddressContactGet = viewModelAddressContact.get();
                }
            }
            // itemClick is a plain field with no listener, so only a new viewModel or full rebind
            // re-reads it.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.createTime
                    viewModelCreateTime = viewModel.createTime;
                }
                updateRegistration(3, viewModelCreateTime);

                if (viewModelCreateTime != null) {
                    // read viewModel.createTime.get()
                    viewModelCreateTimeGet = viewModelCreateTime.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.goodsTotal
                    viewModelGoodsTotal = viewModel.goodsTotal;
                }
                updateRegistration(4, viewModelGoodsTotal);

                if (viewModelGoodsTotal != null) {
                    // read viewModel.goodsTotal.get()
                    viewModelGoodsTotalGet = viewModelGoodsTotal.get();
                }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // ivPic receives goodsImg, with 0 passed through as the adapter's third argument.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivPic, viewModelGoodsImgGet, 0);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // mboundView2 shows goodsTotal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGoodsTotalGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDisAmountGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // tvName shows addressContact, not a goods name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelAddressContactGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // tvTime shows createTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelCreateTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.disAmount
        flag 1 (0x2L): viewModel.goodsImg
        flag 2 (0x4L): viewModel.addressContact
        flag 3 (0x8L): viewModel.createTime
        flag 4 (0x10L): viewModel.goodsTotal
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
