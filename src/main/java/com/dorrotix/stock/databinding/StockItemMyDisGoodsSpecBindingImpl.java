/*
 * Keeps one spec row in step with a StockMyDisGoodsDetailsItemSpecViewModel. The discount,
 * disAmount and specName observable strings fill three text views, and itemClick becomes the click
 * command of the root layout. Changes come in through setViewModel or through listeners on the
 * three fields, and each one only sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits under the lock, re-reads only the values whose bits are set,
 * re-registers listeners and pushes the results into the views. The bit layout in the closing flag
 * mapping is shared by all these methods, so every mask must change together.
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
import com.dorrotix.stock.ui.dis.supply.goods.details.StockMyDisGoodsDetailsItemSpecViewModel;

public class StockItemMyDisGoodsSpecBindingImpl extends StockItemMyDisGoodsSpecBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public StockItemMyDisGoodsSpecBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views into the array at indexes 0 to 3: the root ConstraintLayout
        // at 0, tvSpecname at 1, and the two unnamed text views at 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StockItemMyDisGoodsSpecBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding uses, and it must match the ids 0 to 2
        // passed to updateRegistration and handled in onFieldChange.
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
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the invalidate-all bit alone and
        // schedules the first pass. Because 0x10 is in every mask in executeBindings, each view
        // gets a value once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, since 0x10 alone already passes every
                // mask and any other pending bit adds nothing.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((StockMyDisGoodsDetailsItemSpecViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StockMyDisGoodsDetailsItemSpecViewModel viewModel) {
        // Bit 0x8 is in all four masks used by executeBindings, so a new model, or null, makes the
        // next pass re-read and re-register all three fields and the click command.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is discount, 1 is disAmount and
        // 2 is specName. Any other slot returns false.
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
        // Only a whole-value change, reported as BR._all when ObservableField.set is called, marks
        // the discount bit. Any other property id returns false and leaves the flags alone.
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
        // Flags are copied and cleared in one locked step. A change that arrives while the views
        // are being written sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDiscountGet = null;
        com.dorrotix.stock.ui.dis.supply.goods.details.StockMyDisGoodsDetailsItemSpecViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        java.lang.String viewModelDisAmountGet = null;
        java.lang.String viewModelSpecNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDiscount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisAmount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSpecName = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is discount (0x1), viewModel (0x8) and invalidate-all (0x10). For example, a
            // discount change alone gives 0x1: it passes this test but fails 0x1a, 0x1c and 0x18,
            // so only mboundView2 is refreshed.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.discount
                        viewModelDiscount = viewModel.discount;
                    }
                    // This runs even when the field is null, so the slot drops its old listener
                    // and a replaced or cleared model no longer drives this row.
                    updateRegistration(0, viewModelDiscount);


                    if (viewModelDiscount != null) {
                        // read viewModel.discount.get()
                        viewModelDiscountGet = viewModelDiscount.get();
                    }
            }
            // 0x1a is disAmount (0x2) plus the viewModel and invalidate-all bits, so a disAmount
            // change touches only mboundView3.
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
                // itemClick is a plain field with no listener behind it, so it is read again only
                // when the model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x18L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.itemClick
                            viewModelItemClick = viewModel.itemClick;
                        }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With a null model or an empty field, null is passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDiscountGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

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
