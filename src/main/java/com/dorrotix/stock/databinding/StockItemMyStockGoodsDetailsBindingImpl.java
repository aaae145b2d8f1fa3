/*
 * Binds one goods-details row to a StockMyGoodsDetailsSaleItemViewModel. The view model's lockday
 * text goes to the lock-day TextView. Its state text, background drawable and text color go to the
 * state TextView, and its itemClick command is attached to the root LinearLayout. The constructor
 * maps the inflated tree into a 17-slot array, hands the typed views to the superclass and marks
 * everything dirty. Setters and observable callbacks record changes as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and pushes
 * only the affected values to the views.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;

public class StockItemMyStockGoodsDetailsBindingImpl extends StockItemMyStockGoodsDetailsBinding  {

    /**
     * The layout includes no other binding layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for views that have an id but no binding expression, filling
     * slots 3 to 16. Slot 0 is the root and slots 1 and 2 are the two bound TextViews, which
     * mapBindings finds by their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each put keys on the resource id, so mapBindings can drop the matching view into the
        // given slot while walking the tree.
        sViewsWithIds.put(R.id.item_my_stock_goods_details_rl_lock_day, 3);
        sViewsWithIds.put(R.id.item_my_stock_goods_details_checkbox_arrow, 4);
        sViewsWithIds.put(R.id.item_my_stock_goods_details_ll_details, 5);
        sViewsWithIds.put(R.id.item_my_stock_goods_details_tv_stock_amount, 6);
        sViewsWithIds.put(R.id.item_my_stock_goods_details_tv_stock_num, 7);
        sViewsWithIds.put(R.id.item_my_stock_goods_details_tv_total_amount, 8);
        sViewsWithIds.put(R.id.item_my_stock_goods_details_tv_freeze_ratio, 9);
        sViewsWithIds.put(R.id.item_my_stock_goods_details_tv_freeze_total, 10);
        sViewsWithIds.put(R.id.item_my_stock_goods_details_tv_lock_limit, 11);
        sViewsWithIds.put(R.id.item_my_stock_goods_details_tv_retail_amount, 12);
        sViewsWithIds.put(R.id.item_my_stock_goods_details_tv_sold_num, 13);
        sViewsWithIds.put(R.id.item_my_stock_goods_details_tv_unfreeze, 14);
        sViewsWithIds.put(R.id.item_my_stock_goods_details_tv_start_date, 15);
        sViewsWithIds.put(R.id.item_my_stock_goods_details_btn_submit, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The array size 17 counts the root, the two tagged views and the fourteen id-only views. A
     * slot past 16 would not fit.
     */
    public StockItemMyStockGoodsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private StockItemMyStockGoodsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding watches (textColor, background,
        // state, lockday). These are the ids 0 to 3 used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[16]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the layout tags that mapBindings used to find these views, leaving the tag free
        // for other use.
        this.itemMyStockGoodsDetailsTvLockDay.setTag(null);
        this.itemMyStockGoodsDetailsTvState.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so a later lookup of the binding from the root
        // finds this instance.
        setRootTag(root);
        // Schedules the first full bind, so every view gets its value even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask tested in executeBindings (0x30, 0x31, 0x32,
                // 0x34, 0x38), so this single bit forces every value to be reread and rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added by a callback after the last bind, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout. For any other id the method returns
        // false and leaves the binding untouched.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.sale.goods.details.StockMyGoodsDetailsSaleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.sale.goods.details.StockMyGoodsDetailsSaleItemViewModel ViewModel) {
        // The field is stored before the flag is set, so the rebind that follows reads the new
        // view model. Bit 0x10 is in every mask, so all values are reread from it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding that its viewModel property changed, separate from
        // the view refresh scheduled next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 textColor, 1 background, 2
        // state, 3 lockday. A change on slot N sets bit 1<<N.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLockday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelTextColor(androidx.databinding.ObservableInt ViewModelTextColor, int fieldId) {
        // Only a whole-value change (BR._all, sent when the observable's value is set) marks the
        // flag. Any other field id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.databinding.ObservableField<java.lang.String> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLockday(androidx.databinding.ObservableField<java.lang.String> ViewModelLockday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change arriving during this pass
        // sets fresh bits and causes another pass, rather than being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or an observable is null:
        // color 0 and null text, drawable and command.
        int viewModelTextColorGet = 0;
        androidx.databinding.ObservableInt viewModelTextColor = null;
        android.graphics.drawable.Drawable viewModelBackgroundGet = null;
        java.lang.String viewModelLockdayGet = null;
        java.lang.String viewModelStateGet = null;
        com.dorrotix.stock.ui.stock.sale.goods.details.StockMyGoodsDetailsSaleItemViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemclickCommandOnCommand = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBackground = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLockday = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelState = null;

        // 0x3f covers all six flags. With none set, no value is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is textColor (0x1) plus viewModel (0x10) plus invalidate-all (0x20). For
            // example, setViewModel sets 0x10, and 0x10 & 0x31 is nonzero, so the color is reread.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.textColor;
                    }
                    // Moves the slot-0 listener to the current observable, or drops it when null,
                    // so later color changes arrive through onFieldChange case 0.
                    updateRegistration(0, viewModelTextColor);


                    // With no observable the color stays 0, which setTextColor treats as fully
                    // transparent black.
                    if (viewModelTextColor != null) {
                        // read viewModel.textColor.get()
                        viewModelTextColorGet = viewModelTextColor.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.background
                        viewModelBackground = viewModel.background;
                    }
                    updateRegistration(1, viewModelBackground);


                    if (viewModelBackground != null) {
                        // read viewModel.background.get()
                        viewModelBackgroundGet = viewModelBackground.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.state;
                    }
                    updateRegistration(2, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.get()
                        viewModelStateGet = viewModelState.get();
                    }
            }
            // itemClick is a plain field with no observable, so it is registered nowhere and
            // reread only when the view model changes or everything is invalidated (0x30).
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemclickCommandOnCommand = viewModel.itemClick;
                    }
            }
            // 0x38 is lockday (0x8) plus the viewModel and invalidate-all bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lockday
                        viewModelLockday = viewModel.lockday;
                    }
                    updateRegistration(3, viewModelLockday);


                    if (viewModelLockday != null) {
                        // read viewModel.lockday.get()
                        viewModelLockdayGet = viewModelLockday.get();
                    }
            }


            // Each view write repeats the mask of its read block, so a view is written only when
            // its value was just read.
            if ((dirtyFlags & 0x38L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvLockDay, viewModelLockdayGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                // The state TextView takes three separately tracked values. A background change
                // alone rewrites only the background, not the text or color.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemMyStockGoodsDetailsTvState, viewModelBackgroundGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvState, viewModelStateGet);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                this.itemMyStockGoodsDetailsTvState.setTextColor(viewModelTextColorGet);
            }
            if ((dirtyFlags & 0x30L) != 0) {

                // Attaches itemClick to the whole row root. When the view model is null, a null
                // command is passed.
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemclickCommandOnCommand, false);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textColor
        flag 1 (0x2L): viewModel.background
        flag 2 (0x4L): viewModel.state
        flag 3 (0x8L): viewModel.lockday
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
