/*
 * Fills one shop goods-details row from a StockGoodsInShopDetailsItemViewModel. Four observable
 * fields are watched: text color, background drawable, state text and lock-day text. A plain
 * itemClick command is read along with the view model but has no listener of its own. Three of the
 * observed values drive the single state text view, lock-day goes to its own text view, and the
 * command is attached to the root LinearLayout. The same dirty-bit scheme applies: setters and
 * field listeners set bits, and executeBindings snapshots and clears the mask under a lock, then
 * updates only what those bits cover.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;

public class StockItemGoodsInShopDetailsBindingImpl extends StockItemGoodsInShopDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id into slots 3 to 16. Slots 1 and 2 are
        // the tagged lock-day and state text views, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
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

    public StockItemGoodsInShopDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus sixteen child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private StockItemGoodsInShopDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the
        // lock-day text view is bindings[1] and the state view is bindings[2].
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
        // Only the root and the two bound text views carry binding tags to clear; the others were
        // found by id.
        this.itemMyStockGoodsDetailsTvLockDay.setTag(null);
        this.itemMyStockGoodsDetailsTvState.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every read and write mask below, so this single bit refreshes
                // all bound properties and the click handler.
                mDirtyFlags = 0x20L;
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
        // Any variable id other than viewModel is rejected with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.supply.shop.goods.details.StockGoodsInShopDetailsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.supply.shop.goods.details.StockGoodsInShopDetailsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is also in every mask, so a new or null view model re-reads all five values
            // and re-registers all four listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are textColor, background, state and lockday; itemClick is not observable
        // and so has no slot here.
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
        return false;
    }
    private boolean onChangeViewModelTextColor(androidx.databinding.ObservableInt ViewModelTextColor
        , int fieldId) {
        // Only a BR._all notification, as sent by set(), marks the field dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBackground
        , int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.databinding.ObservableField<java.lang.String> ViewModelState
        , int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLockday(androidx.databinding.ObservableField<java.lang.String> ViewModelLockday
        , int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock keeps changes that arrive mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBackground = null;
        android.graphics.drawable.Drawable viewModelBackgroundGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelState = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLockday = null;
        androidx.databinding.ObservableInt viewModelTextColor = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        java.lang.String viewModelLockdayGet = null;
        int viewModelTextColorGet = 0;
        com.dorrotix.stock.ui.stock.supply.shop.goods.details.StockGoodsInShopDetailsItemViewModel viewModel = mViewModel;
        java.lang.String viewModelStateGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the textColor bit plus the view-model and invalidate bits; a textColor
            // change alone reaches only setTextColor below.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.textColor;
                    }
                    // Rebinds slot 0 to the current ObservableInt, or drops the listener when it
                    // is null.
                    updateRegistration(0, viewModelTextColor);


                    // With no view model or no textColor, the value stays 0, which as an ARGB
                    // color is fully transparent.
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


                    // A null field or drawable is passed on as null, which removes the state
                    // view's background.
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
            // 0x30 has no bit of its own for itemClick, so replacing the command on an existing
            // view model reaches the view only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvLockDay, viewModelLockdayGet);
        }
        // Background, text and color of the state view sit under separate bits, so, for example, a
        // state text change does not reset its color or background.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemMyStockGoodsDetailsTvState, viewModelBackgroundGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvState, viewModelStateGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.itemMyStockGoodsDetailsTvState.setTextColor(viewModelTextColorGet);
        }
        // The command is bound to the whole row root, so a tap anywhere on the row uses it; a null
        // command is passed through when there is no view model.
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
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
