/*
 * Binds one sales-order list row to a StockSalesOrderItemViewModel. The row shows the goods image,
 * goods total, lock amount, address contact and create time, and sends row clicks to the model's
 * itemClick command. The long bit mask mDirtyFlags records what needs refreshing. setViewModel,
 * invalidateAll and the five field-change handlers set bits in it, and executeBindings takes and
 * clears the mask, re-reads only the dirty values and re-registers listeners on the model's
 * observable fields. Every write to the mask happens inside synchronized(this), so changes raised
 * on other threads are not lost.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.stock.sale.saleorder.page.StockSalesOrderItemViewModel;
import com.google.android.material.imageview.ShapeableImageView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class StockItemSalesOrderBindingImpl extends StockItemSalesOrderBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the tv1 view id to slot 6 of the bindings array. tv1 receives no data; it is only
        // located so it can be passed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 6);
    }

    private final RelativeLayout mboundView0;

    private final TextView mboundView2;

    private final TextView mboundView5;

    /**
     * Dirty bits: 1 lockAmount, 2 goodsImg, 4 addressContact, 8 createTime, 16 goodsTotal, 32 view
     * model replaced, 64 full refresh.
     */
    private long mDirtyFlags;

    public StockItemSalesOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the layout's 7 views (slots 0 to 6) and hands the array to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private StockItemSalesOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields this binding can listen to, local ids 0 to 4 as
        // used by onFieldChange and updateRegistration. Slots 1, 6, 3 and 4 become the base
        // class's public views.
        super(bindingComponent, root, 5, (ShapeableImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4]);
        // Starts with every bit set; invalidateAll below narrows the mask to the full-refresh bit.
        this.mDirtyFlags = -1L;
        this.ivPic.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.tvName.setTag((Object) null);
        this.tvTime.setTag((Object) null);
        // Tags the root with this binding after every bound view's tag is cleared, then
        // invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone is enough, because every mask tested in executeBindings (97, 98, 100,
            // 104, 112 and 96) includes 64, so all views refresh.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * Each field handler reacts only to BR._all, the id an ObservableField reports when its whole
     * value is set. It marks its own bit and returns true so the base class schedules a rebind;
     * any other id is ignored.
     */
    private boolean onChangeViewModelLockAmount(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGoodsImg(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAddressContact(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCreateTime(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGoodsTotal(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLockAmount((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelGoodsImg((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelAddressContact((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelCreateTime((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelGoodsTotal((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable StockSalesOrderItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only the viewModel variable is accepted, and a value of another type fails the cast with
        // ClassCastException. Any other id returns false.
        if (com.dorrotix.stock.BR.viewModel == variableId) {
            setViewModel((StockSalesOrderItemViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        ObservableField<String> lockAmountField;
        ObservableField<String> goodsImgField;
        ObservableField<String> addressContactField;
        BindingCommand itemClick;
        ObservableField<String> createTimeField;
        ObservableField<String> goodsTotalField;
        // Copies and clears the mask in one locked step, so a change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StockSalesOrderItemViewModel ViewModel = this.mViewModel;
        String goodsImg = null;
        String goodsTotal = null;
        String lockAmount = null;
        String addressContact = null;
        String createTime = null;
        // 127 covers bits 1 through 64, so with a zero mask nothing is read or written.
        if ((dirtyFlags & 127) != 0) {
            // Each block re-reads one field when its own bit, bit 32 or bit 64 is set. For
            // example, if only createTime changes the mask is 8: 8 & 104 = 8, so createTime is
            // re-read, while 8 & 97 = 0 skips lockAmount.
            if ((dirtyFlags & 97) != 0) {
                if (ViewModel != null) {
                    lockAmountField = ViewModel.lockAmount;
                } else {
                    lockAmountField = null;
                }
                // Moves the slot-0 listener to the current field, or drops it when the model is
                // null, so later sets on an old model's field no longer dirty this row.
                updateRegistration(0, lockAmountField);
                if (lockAmountField != null) {
                    lockAmount = lockAmountField.get();
                }
            }
            if ((dirtyFlags & 98) != 0) {
                if (ViewModel != null) {
                    goodsImgField = ViewModel.goodsImg;
                } else {
                    goodsImgField = null;
                }
                updateRegistration(1, goodsImgField);
                if (goodsImgField != null) {
                    goodsImg = goodsImgField.get();
                }
            }
            if ((dirtyFlags & 100) != 0) {
                if (ViewModel != null) {
                    addressContactField = ViewModel.addressContact;
                } else {
                    addressContactField = null;
                }
                updateRegistration(2, addressContactField);
                if (addressContactField != null) {
                    addressContact = addressContactField.get();
                }
            }
            // itemClick is a plain field, not an observable one, so only bits 32 and 64 (mask 96)
            // refresh it.
            if ((dirtyFlags & 96) != 0 && ViewModel != null) {
                itemClick = ViewModel.itemClick;
            } else {
                itemClick = null;
            }
            if ((dirtyFlags & 104) != 0) {
                if (ViewModel != null) {
                    createTimeField = ViewModel.createTime;
                } else {
                    createTimeField = null;
                }
                updateRegistration(3, createTimeField);
                if (createTimeField != null) {
                    createTime = createTimeField.get();
                }
            }
            if ((dirtyFlags & 112) != 0) {
                if (ViewModel != null) {
                    goodsTotalField = ViewModel.goodsTotal;
                } else {
                    goodsTotalField = null;
                }
                updateRegistration(4, goodsTotalField);
                if (goodsTotalField != null) {
                    goodsTotal = goodsTotalField.get();
                }
            }
        } else {
            itemClick = null;
        }
        // Views are written after all reads, each guarded by the same mask as its read, so a view
        // is touched only when its value was recomputed. A value stays null when the model or its
        // field is null.
        if ((dirtyFlags & 98) != 0) {
            ViewAdapter.setImageUri(ivPic, goodsImg, 0);
        }
        if ((dirtyFlags & 96) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(mboundView0, itemClick, false);
        }
        if ((dirtyFlags & 112) != 0) {
            TextViewBindingAdapter.setText(mboundView2, goodsTotal);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(mboundView5, lockAmount);
        }
        // tvName is filled from addressContact.
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(tvName, addressContact);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(tvTime, createTime);
        }
    }
}
