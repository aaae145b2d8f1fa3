/*
 * Binds the lock-details sale layout to a StockLockDetailsSaleViewModel, pushing its observable
 * values into text views, a background, a text colour, a button's visibility and a click command.
 * Each observable has one bit in mDirtyFlags, bit 16 stands for the view model itself and bit 17
 * for a full refresh. setViewModel, invalidateAll and the onChange handlers only set bits and
 * request a rebind. executeBindings later takes and clears the bits, re-registers listeners on the
 * current observables, and updates only the views whose bits were set. Last, it runs the included
 * title binding so both refresh in one pass.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dorrotix.stock.BR;

/**
 * Concrete binding that holds the views without ids, the dirty bits and the per-field listener
 * slots that the abstract parent does not declare.
 */
public class StockActivityLockDetailsSaleBindingImpl extends StockActivityLockDetailsSaleBinding {

    /**
     * Include table for the root view (slot 0): the stock_include_title layout is bound into slot
     * 14 of the bindings array and exposed as lockTitle.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no expressions, looked up by id during mapBindings and stored in slots
     * 15 to 17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the size of the bindings array, slots 0 through 17, and must equal the count
        // passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"stock_include_title"},
            new int[] {14},
            new int[] {com.dorrotix.stock.R.layout.stock_include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot, so the casts in the private constructor must read the same
        // indices: 15 is the RelativeLayout, 16 the LinearLayout, 17 a TextView.
        sViewsWithIds.put(com.dorrotix.stock.R.id.item_my_stock_goods_details_rl_lock_day, 15);
        sViewsWithIds.put(com.dorrotix.stock.R.id.item_my_stock_goods_details_ll_details, 16);
        sViewsWithIds.put(com.dorrotix.stock.R.id.item_my_stock_goods_details_tv_retail_amount, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView fields are bound views that have no id, so only this class keeps a reference:
     * slots 0 (root LinearLayout), 1, 11 and 13 (the submit Button).
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.Button mboundView13;

    /**
     * mapBindings walks the inflated tree once and fills an 18-slot array by include, id and
     * binding tag, and the private constructor then reads views from that array.
     */
    public StockActivityLockDetailsSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private StockActivityLockDetailsSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable listener slots, ids 0 to 15, used by updateRegistration
        // and onFieldChange. The casts follow the parent constructor's parameter order, not slot
        // order, so a layout change must keep both in step.
        super(bindingComponent, root, 16
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.dorrotix.stock.databinding.StockIncludeTitleBinding) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tag removes the marker that mapBindings used to find this view, so the tag
        // is free for other use after binding.
        this.itemMyStockGoodsDetailsTvFreezeRatio.setTag(null);
        this.itemMyStockGoodsDetailsTvFreezeTotal.setTag(null);
        this.itemMyStockGoodsDetailsTvLockLimit.setTag(null);
        this.itemMyStockGoodsDetailsTvSoldNum.setTag(null);
        this.itemMyStockGoodsDetailsTvStartDate.setTag(null);
        this.itemMyStockGoodsDetailsTvStockAmount.setTag(null);
        this.itemMyStockGoodsDetailsTvStockNum.setTag(null);
        this.itemMyStockGoodsDetailsTvTotalAmount.setTag(null);
        this.itemMyStockGoodsDetailsTvUnfreeze.setTag(null);
        // Links the included title binding to this parent so its dirty state and rebinds are
        // managed together with this binding.
        setContainedBinding(this.lockTitle);
        this.lockTvState.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Marks everything dirty at the end of construction so the first executeBindings fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 17 appears in every mask tested by executeBindings (each is the field bit
                // plus 0x30000), so this single bit makes every read and every view update run.
                // Plain assignment drops other pending bits, which bit 17 already covers.
                mDirtyFlags = 0x20000L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        lockTitle.invalidateAll();
        // Schedules executeBindings rather than running it now, so several changes made together
        // are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. The binding counts as pending when
        // either its own bits or the title binding's bits are set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lockTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false so generic callers can tell
        // the layout has no such variable. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.sale.goods.details.lock.StockLockDetailsSaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.sale.goods.details.lock.StockLockDetailsSaleViewModel viewModel) {
        // Bit 16 (0x10000) is in every read mask, so a new view model, or null, makes the next
        // pass re-read every field and move each listener from the old model's observables to the
        // new one's.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Notifies observers of this binding's own bindable viewModel property before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included title binding gets the same lifecycle owner so its lifecycle-aware
        // observations follow this screen.
        super.setLifecycleOwner(lifecycleOwner);
        lockTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and for the view-model fields it
        // equals the bit number set. For example, lockLimit is registered with id 1, so a change
        // arrives as case 1 and sets 0x2. Unknown ids return false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLockLimit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelSupplyAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFreeAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelGoodsSpecSaleNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTotalAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelHandFreeAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelVisibilityBtn((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelStockCreditPre((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelLockday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelStartDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeLockTitle((com.dorrotix.stock.databinding.StockIncludeTitleBinding) object, fieldId);
            case 15 :
                return onChangeViewModelStockNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, which ObservableInt and ObservableField report when
     * set() changes their value. Returning true tells the base class to schedule a rebind. Any
     * other fieldId is ignored.
     */
    private boolean onChangeViewModelTextColor(androidx.databinding.ObservableInt ViewModelTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLockLimit(androidx.databinding.ObservableField<java.lang.String> ViewModelLockLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSupplyAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelSupplyAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFreeAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelFreeAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsSpecSaleNum(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsSpecSaleNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.databinding.ObservableField<java.lang.String> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHandFreeAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelHandFreeAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityBtn(androidx.databinding.ObservableInt ViewModelVisibilityBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStockCreditPre(androidx.databinding.ObservableField<java.lang.String> ViewModelStockCreditPre, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLockday(androidx.databinding.ObservableField<java.lang.String> ViewModelLockday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDate(androidx.databinding.ObservableField<java.lang.String> ViewModelStartDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 14 (0x4000). That bit is the only one missing from the 0x3bfff gate and from every
     * per-field mask, so no view in this class is re-read for it. The title binding refreshes
     * through executeBindingsOn at the end of executeBindings.
     */
    private boolean onChangeLockTitle(com.dorrotix.stock.databinding.StockIncludeTitleBinding LockTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * stockNum uses listener id and bit 15 because 14 is taken by lockTitle. Its masks are
     * therefore 0x38000, not a value continuing the 0x30xxx sequence.
     */
    private boolean onChangeViewModelStockNum(androidx.databinding.ObservableField<java.lang.String> ViewModelStockNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags under the lock, so a set() arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0. With a null view model every text is set to null, the text
        // colour to 0 (a fully transparent ARGB value) and the button visibility to 0, which
        // equals View.VISIBLE.
        androidx.databinding.ObservableInt viewModelTextColor = null;
        com.dorrotix.stock.ui.stock.sale.goods.details.lock.StockLockDetailsSaleViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelBackgroundGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLockLimit = null;
        java.lang.String viewModelSupplyAmountGet = null;
        java.lang.String viewModelFreeAmountGet = null;
        java.lang.String viewModelGoodsSpecSaleNumGet = null;
        java.lang.String viewModelStateGet = null;
        java.lang.String viewModelTotalAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStockNum = null;
        int viewModelTextColorGet = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBackground = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStockCreditPre = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFreeAmount = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSubmitClick = null;
        java.lang.String viewModelLockLimitGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsSpecSaleNum = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelState = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalAmount = null;
        java.lang.String viewModelAmountGet = null;
        java.lang.String viewModelHandFreeAmountGet = null;
        androidx.databinding.ObservableInt viewModelVisibilityBtn = null;
        int viewModelVisibilityBtnGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelLockday = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartDate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSupplyAmount = null;
        java.lang.String viewModelStockCreditPreGet = null;
        java.lang.String viewModelStockNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHandFreeAmount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmount = null;
        java.lang.String viewModelStartDateGet = null;
        java.lang.String viewModelLockdayGet = null;

        // 0x3bfff covers bits 0 to 13 and 15 to 17, so this skips all reads when only bit 14 (the
        // title) or no bit is set.
        if ((dirtyFlags & 0x3bfffL) != 0) {


            // Each field block tests its own bit plus bits 16 and 17. For textColor that is 0x1 |
            // 0x30000 = 0x30001, so it runs when the colour changed, the view model was replaced,
            // or everything was invalidated.
            if ((dirtyFlags & 0x30001L) != 0) {
                    // read viewModel != null ? viewModel.textColor : null
                    viewModelTextColor = ((viewModel) != null) ? viewModel.textColor : null;
                    // Moves listener slot 0 onto the current observable, or clears it when the
                    // view model is null, so later set() calls on it reach onFieldChange case 0.
                    updateRegistration(0, viewModelTextColor);
                // Repeats the outer mask and is always true here. The value is read only when the
                // observable exists, otherwise it stays 0.
                if((dirtyFlags & 0x30001L) != 0) {
                    if(viewModelTextColor != null) {
                        // read viewModel.textColor.get()
                        viewModelTextColorGet = viewModelTextColor.get();
                    }
                }
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                    // read viewModel != null ? viewModel.lockLimit : null
                    viewModelLockLimit = ((viewModel) != null) ? viewModel.lockLimit : null;
                    updateRegistration(1, viewModelLockLimit);
                if((dirtyFlags & 0x30002L) != 0) {
                    if(viewModelLockLimit != null) {
                        // read viewModel.lockLimit.get()
                        viewModelLockLimitGet = viewModelLockLimit.get();
                    }
                }
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                    // read viewModel != null ? viewModel.background : null
                    viewModelBackground = ((viewModel) != null) ? viewModel.background : null;
                    updateRegistration(2, viewModelBackground);
                if((dirtyFlags & 0x30004L) != 0) {
                    if(viewModelBackground != null) {
                        // read viewModel.background.get()
                        viewModelBackgroundGet = viewModelBackground.get();
                    }
                }
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                    // read viewModel != null ? viewModel.supplyAmount : null
                    viewModelSupplyAmount = ((viewModel) != null) ? viewModel.supplyAmount : null;
                    updateRegistration(3, viewModelSupplyAmount);
                if((dirtyFlags & 0x30008L) != 0) {
                    if(viewModelSupplyAmount != null) {
                        // read viewModel.supplyAmount.get()
                        viewModelSupplyAmountGet = viewModelSupplyAmount.get();
                    }
                }
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                    // read viewModel != null ? viewModel.freeAmount : null
                    viewModelFreeAmount = ((viewModel) != null) ? viewModel.freeAmount : null;
                    updateRegistration(4, viewModelFreeAmount);
                if((dirtyFlags & 0x30010L) != 0) {
                    if(viewModelFreeAmount != null) {
                        // read viewModel.freeAmount.get()
                        viewModelFreeAmountGet = viewModelFreeAmount.get();
                    }
                }
            }
            // onSubmitClick is a plain field, not an observable, so it has no bit of its own and
            // is re-read only when the view model is replaced or everything is invalidated.
            // Reassigning that field on the same model is not picked up.
            if ((dirtyFlags & 0x30000L) != 0) {
                    // read viewModel != null ? viewModel.onSubmitClick : null
                    viewModelOnSubmitClick = ((viewModel) != null) ? viewModel.onSubmitClick : null;
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                    // read viewModel != null ? viewModel.goodsSpecSaleNum : null
                    viewModelGoodsSpecSaleNum = ((viewModel) != null) ? viewModel.goodsSpecSaleNum : null;
                    updateRegistration(5, viewModelGoodsSpecSaleNum);
                if((dirtyFlags & 0x30020L) != 0) {
                    if(viewModelGoodsSpecSaleNum != null) {
                        // read viewModel.goodsSpecSaleNum.get()
                        viewModelGoodsSpecSaleNumGet = viewModelGoodsSpecSaleNum.get();
                    }
                }
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                    // read viewModel != null ? viewModel.state : null
                    viewModelState = ((viewModel) != null) ? viewModel.state : null;
                    updateRegistration(6, viewModelState);
                if((dirtyFlags & 0x30040L) != 0) {
                    if(viewModelState != null) {
                        // read viewModel.state.get()
                        viewModelStateGet = viewModelState.get();
                    }
                }
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                    // read viewModel != null ? viewModel.totalAmount : null
                    viewModelTotalAmount = ((viewModel) != null) ? viewModel.totalAmount : null;
                    updateRegistration(7, viewModelTotalAmount);
                if((dirtyFlags & 0x30080L) != 0) {
                    if(viewModelTotalAmount != null) {
                        // read viewModel.totalAmount.get()
                        viewModelTotalAmountGet = viewModelTotalAmount.get();
                    }
                }
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                    // read viewModel != null ? viewModel.amount : null
                    viewModelAmount = ((viewModel) != null) ? viewModel.amount : null;
                    updateRegistration(8, viewModelAmount);
                if((dirtyFlags & 0x30100L) != 0) {
                    if(viewModelAmount != null) {
                        // read viewModel.amount.get()
                        viewModelAmountGet = viewModelAmount.get();
                    }
                }
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                    // read viewModel != null ? viewModel.handFreeAmount : null
                    viewModelHandFreeAmount = ((viewModel) != null) ? viewModel.handFreeAmount : null;
                    updateRegistration(9, viewModelHandFreeAmount);
                if((dirtyFlags & 0x30200L) != 0) {
                    if(viewModelHandFreeAmount != null) {
                        // read viewModel.handFreeAmount.get()
                        viewModelHandFreeAmountGet = viewModelHandFreeAmount.get();
                    }
                }
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                    // read viewModel != null ? viewModel.visibilityBtn : null
                    viewModelVisibilityBtn = ((viewModel) != null) ? viewModel.visibilityBtn : null;
                    updateRegistration(10, viewModelVisibilityBtn);
                if((dirtyFlags & 0x30400L) != 0) {
                    if(viewModelVisibilityBtn != null) {
                        // read viewModel.visibilityBtn.get()
                        viewModelVisibilityBtnGet = viewModelVisibilityBtn.get();
                    }
                }
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                    // read viewModel != null ? viewModel.stockCreditPre : null
                    viewModelStockCreditPre = ((viewModel) != null) ? viewModel.stockCreditPre : null;
                    updateRegistration(11, viewModelStockCreditPre);
                if((dirtyFlags & 0x30800L) != 0) {
                    if(viewModelStockCreditPre != null) {
                        // read viewModel.stockCreditPre.get()
                        viewModelStockCreditPreGet = viewModelStockCreditPre.get();
                    }
                }
            }
            // lockday feeds mboundView1, the id-less text view in slot 1, through listener slot 12
            // and bit 0x1000.
            if ((dirtyFlags & 0x31000L) != 0) {
                    // read viewModel != null ? viewModel.lockday : null
                    viewModelLockday = ((viewModel) != null) ? viewModel.lockday : null;
                    updateRegistration(12, viewModelLockday);
                if((dirtyFlags & 0x31000L) != 0) {
                    if(viewModelLockday != null) {
                        // read viewModel.lockday.get()
                        viewModelLockdayGet = viewModelLockday.get();
                    }
                }
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                    // read viewModel != null ? viewModel.startDate : null
                    viewModelStartDate = ((viewModel) != null) ? viewModel.startDate : null;
                    updateRegistration(13, viewModelStartDate);
                if((dirtyFlags & 0x32000L) != 0) {
                    if(viewModelStartDate != null) {
                        // read viewModel.startDate.get()
                        viewModelStartDateGet = viewModelStartDate.get();
                    }
                }
            }
            // Same pattern with listener id 15 and mask 0x38000 (bit 15 plus bits 16 and 17).
            if ((dirtyFlags & 0x38000L) != 0) {
                    // read viewModel != null ? viewModel.stockNum : null
                    viewModelStockNum = ((viewModel) != null) ? viewModel.stockNum : null;
                    updateRegistration(15, viewModelStockNum);
                if((dirtyFlags & 0x38000L) != 0) {
                    if(viewModelStockNum != null) {
                        // read viewModel.stockNum.get()
                        viewModelStockNumGet = viewModelStockNum.get();
                    }
                }
            }
        }
        // The update phase reuses each field's read mask, so a view is written only when its
        // source value was read in this pass. Untouched views keep their current content.
        if ((dirtyFlags & 0x30800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvFreezeRatio, viewModelStockCreditPreGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvFreezeTotal, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvLockLimit, viewModelLockLimitGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvSoldNum, viewModelGoodsSpecSaleNumGet);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvStartDate, viewModelStartDateGet);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvStockAmount, viewModelSupplyAmountGet);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvStockNum, viewModelStockNumGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvTotalAmount, viewModelTotalAmountGet);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvUnfreeze, viewModelFreeAmountGet);
        }
        // lockTvState takes three values from the view model: background (bit 2), text (bit 6) and
        // text colour (bit 0). Each is applied independently, so changing one does not reset the
        // others.
        if ((dirtyFlags & 0x30004L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lockTvState, viewModelBackgroundGet);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lockTvState, viewModelStateGet);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // Applied directly as an ARGB int, so 0 from a null view model or null observable
            // makes the text invisible.
            this.lockTvState.setTextColor(viewModelTextColorGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLockdayGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelHandFreeAmountGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            // The view-model int is passed straight to setVisibility, so it must hold one of the
            // View visibility constants.
            this.mboundView13.setVisibility(viewModelVisibilityBtnGet);
        }
        // Runs only on bits 16 and 17, matching when onSubmitClick is read. It rebinds the
        // button's click handler through the mvvmhabit ViewAdapter with the current command, which
        // may be null.
        if ((dirtyFlags & 0x30000L) != 0) {
            me.goldze.mvvmhabit.binding.command.BindingCommand callbackProxy = viewModelOnSubmitClick;
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, callbackProxy , false);
        }
        // Runs the title binding's pending work after this binding's own views, so both parts of
        // the screen are updated in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(lockTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textColor
        flag 1 (0x2L): viewModel.lockLimit
        flag 2 (0x4L): viewModel.background
        flag 3 (0x8L): viewModel.supplyAmount
        flag 4 (0x10L): viewModel.freeAmount
        flag 5 (0x20L): viewModel.goodsSpecSaleNum
        flag 6 (0x40L): viewModel.state
        flag 7 (0x80L): viewModel.totalAmount
        flag 8 (0x100L): viewModel.amount
        flag 9 (0x200L): viewModel.handFreeAmount
        flag 10 (0x400L): viewModel.visibilityBtn
        flag 11 (0x800L): viewModel.stockCreditPre
        flag 12 (0x1000L): viewModel.lockday
        flag 13 (0x2000L): viewModel.startDate
        flag 14 (0x4000L): lockTitle
        flag 15 (0x8000L): viewModel.stockNum
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
    flag mapping end*/
}
