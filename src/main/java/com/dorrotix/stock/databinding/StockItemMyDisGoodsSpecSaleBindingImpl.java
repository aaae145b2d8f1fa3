/*
 * Binds one sale spec row to a StockMyDisGoodsDetailsItemSpecSaleViewModel. Its discount,
 * disAmount and specName observable strings go into three text views, and its itemClick command
 * goes onto the root ConstraintLayout. setViewModel and the three field listeners never touch
 * views directly; they only OR a bit into mDirtyFlags and request a rebind. executeBindings later
 * swaps the flags out under the lock and refreshes just the views whose masks match. All masks
 * depend on the flag mapping at the end of the class.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.ui.dis.sale.goods.details.StockMyDisGoodsDetailsItemSpecSaleViewModel;

public class StockItemMyDisGoodsSpecSaleBindingImpl extends StockItemMyDisGoodsSpecSaleBinding {

    /**
     * Both tables are null, so mapBindings finds views only through their binding tags, with no
     * included layouts and no views found by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public StockItemMyDisGoodsSpecSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StockItemMyDisGoodsSpecSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvSpecname is bindings[1] and is stored by the superclass. The 3 passed on is the count
        // of observable slots, ids 0 to 2, that executeBindings registers.
        super(bindingComponent, root, 3
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvSpecname.setTag(null);
        // setRootTag ties this binding to the root view so it can be looked up again from that
        // view.
        setRootTag(root);
        // invalidateAll must be the last step: the views above have to be assigned before any
        // rebind can write to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due, including one set while a pass is running,
            // because that pass cleared the flags before it read the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false and changes nothing,
        // and a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((StockMyDisGoodsDetailsItemSpecSaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StockMyDisGoodsDetailsItemSpecSaleViewModel viewModel) {
        // The model is stored before the 0x8 bit is set, so the rebind that follows reads the new
        // reference for all three fields and itemClick.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number passed to updateRegistration in executeBindings. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDiscount((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDisAmount((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSpecName((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDiscount(ObservableField<java.lang.String> ViewModelDiscount, int fieldId) {
        // ObservableField reports a set as BR._all, so only that id marks the discount bit (0x1)
        // and returns true; any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisAmount(ObservableField<java.lang.String> ViewModelDisAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpecName(ObservableField<java.lang.String> ViewModelSpecName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and zeroing the flags together under the lock keeps a concurrent change from
        // being wiped out; it just sets new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDiscountGet = null;
        com.dorrotix.stock.ui.dis.sale.goods.details.StockMyDisGoodsDetailsItemSpecSaleViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        java.lang.String viewModelDisAmountGet = null;
        java.lang.String viewModelSpecNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDiscount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisAmount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSpecName = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 holds the discount, viewModel and invalidate-all bits. For example, after
            // setViewModel the flags are 0x8, and this branch, 0x1a, 0x1c and 0x18 all pass, so
            // every value is read.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.discount
                        viewModelDiscount = viewModel.discount;
                    }
                    // With a null field this removes the listener in slot 0, so an old model's
                    // discount stops marking this binding dirty.
                    updateRegistration(0, viewModelDiscount);


                    if (viewModelDiscount != null) {
                        // read viewModel.discount.get()
                        viewModelDiscountGet = viewModelDiscount.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.disAmount
                        viewModelDisAmount = viewModel.disAmount;
                    }
                    updateRegistration(1, viewModelDisAmount);


                    if (viewModelDisAmount != null) {
                        // read viewModel.disAmount.get()
                        viewModelDisAmountGet = viewModelDisAmount.get();
                    }
            }
            // 0x1c holds the specName, viewModel and invalidate-all bits, so a specName change
            // (0x4) skips the discount and disAmount reads.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.specName
                        viewModelSpecName = viewModel.specName;
                    }
                    updateRegistration(2, viewModelSpecName);


                    if (viewModelSpecName != null) {
                        // read viewModel.specName.get()
                        viewModelSpecNameGet = viewModelSpecName.get();
                    }
            }
                // itemClick is not observable, so only the viewModel and invalidate-all bits
                // (0x18) bring it up to date.
                if ((dirtyFlags & 0x18L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.itemClick
                            viewModelItemClick = viewModel.itemClick;
                        }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // This uses the same 0x18 test as the read above, so it runs only after
            // viewModelItemClick has been read; with a null model it passes null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDiscountGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A disAmount change (0x2) reaches here without touching the other views, and a null
            // field or model writes null into mboundView3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDisAmountGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpecname, viewModelSpecNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.discount
        flag 1 (0x2L): viewModel.disAmount
        flag 2 (0x4L): viewModel.specName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
