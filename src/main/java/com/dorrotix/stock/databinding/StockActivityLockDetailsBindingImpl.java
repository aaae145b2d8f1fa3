/*
 * Binds a lock-details screen to the observable fields of a StockLockDetailsViewModel and redraws
 * only the views whose data changed, using a 23-bit dirty mask. The constructor maps the inflated
 * layout into an array of slots, hands most views to the base binding, keeps six views without
 * public fields itself and schedules a first full pass. Change callbacks, setViewModel and
 * invalidateAll only set mask bits under a lock and ask for a rebind. executeBindings later copies
 * and clears the mask, re-reads and re-registers each observable whose own bit or a whole-model
 * bit is set, and then writes the matching views. The included title binding is invalidated, given
 * the lifecycle owner and executed along with this binding.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;

public class StockActivityLockDetailsBindingImpl extends StockActivityLockDetailsBinding  {

    /**
     * Describes the single include: the root at index 0 contains the title layout, and the
     * include's own binding is stored at slot 16 of the array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression. mapBindings finds them by id and puts them
     * at fixed slots 17 to 19, after the tagged slots 0 to 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 20 slots that the public constructor passes to mapBindings, so every
        // index used here and in the private constructor (0 to 19) has a place.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"stock_include_title"},
            new int[] {16},
            new int[] {R.layout.stock_include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 17, 18 and 19 must match the bindings[...] indexes read in the private
        // constructor; changing one without the other would cast the wrong view.
        sViewsWithIds.put(R.id.item_my_stock_goods_details_rl_lock_day, 17);
        sViewsWithIds.put(R.id.item_my_stock_goods_details_ll_details, 18);
        sViewsWithIds.put(R.id.item_my_stock_goods_details_tv_retail_amount, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shop-name text from slot 1, written from shopName (bit 19).
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Text view from slot 13, written from handFreeAmount (bit 5).
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Submit button from slot 15. It carries five bindings: enabled state (bit 20), background
     * (bit 10), text colour (bit 9), text (bit 1) and a click command that refreshes only on bits
     * 21 and 22.
     */
    @NonNull
    private final android.widget.Button mboundView15;
    /**
     * Image view from slot 2, loaded from the logo string (bit 0) through the image adapter.
     */
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView2;
    /**
     * Text view from slot 3, written from lockday (bit 7).
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings walks the inflated root once and returns 20 slots, holding the views and the
     * include's binding. They are indexed by the binding tags in the layout and by the id table
     * above, and the private constructor then casts each slot to its view type.
     */
    public StockActivityLockDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 21 passed to super is the number of local field ids (0 to 20) that updateRegistration
     * and onFieldChange share. It has to grow if a new observable is bound. Slot 16 holds the
     * title binding, and slots 17 to 19 come from the id table.
     */
    private StockActivityLockDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 21
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.dorrotix.stock.databinding.StockIncludeTitleBinding) bindings[16]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each bound view's tag removes the marker that mapBindings used to find it, so
        // the tag is free again for other code.
        this.itemMyStockGoodsDetailsTvFreezeRatio.setTag(null);
        this.itemMyStockGoodsDetailsTvFreezeTotal.setTag(null);
        this.itemMyStockGoodsDetailsTvLockLimit.setTag(null);
        this.itemMyStockGoodsDetailsTvSoldNum.setTag(null);
        this.itemMyStockGoodsDetailsTvStartDate.setTag(null);
        this.itemMyStockGoodsDetailsTvStockAmount.setTag(null);
        this.itemMyStockGoodsDetailsTvStockNum.setTag(null);
        this.itemMyStockGoodsDetailsTvTotalAmount.setTag(null);
        this.itemMyStockGoodsDetailsTvUnfreeze.setTag(null);
        // Marks the title binding as contained in this one, so its rebind requests go through this
        // binding's scheduling.
        setContainedBinding(this.lockTitle);
        this.lockTvState.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view, so a lookup from that view returns this object.
        setRootTag(root);
        // mDirtyFlags starts as all ones, but invalidateAll replaces it with bit 22 alone. Because
        // bit 22 is in every mask in executeBindings, the first pass still reads every observable
        // and writes every view.
        invalidateAll();
    }

    /**
     * invalidateAll assigns the mask rather than ORing into it, because bit 22 by itself already
     * forces every read and write. It then invalidates the title binding and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any bits set earlier are dropped here. This loses nothing, since 0x400000 sits
                // inside every mask that those bits belong to.
                mDirtyFlags = 0x400000L;
        }
        lockTitle.invalidateAll();
        // requestRebind schedules executeBindings rather than running it, so several changes in a
        // row lead to one pass.
        requestRebind();
    }

    /**
     * Pending work exists if any bit is set here or if the title binding reports its own. The lock
     * covers only the read of the mask, and the child is asked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * setVariable routes the generic variable id to setViewModel. Any other id changes nothing and
     * returns false, which tells the caller that this layout has no such variable. An object of
     * the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.supply.shop.goods.details.lock.StockLockDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * setViewModel sets bit 21, which is inside every 0x6xxxxx mask. On the next pass all twenty
     * observables are re-read from the new model, each local field id is re-registered on the new
     * model's field, and onSubmitClick is re-read. With a null model every read keeps its default
     * of null, 0 or false.
     */
    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.supply.shop.goods.details.lock.StockLockDetailsViewModel ViewModel) {
        // The field is assigned before the bit is set, so a pass triggered by this bit always sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        // Notifies observers of this binding's viewModel property before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the title binding, so any lifecycle-aware data in the included layout
     * is tied to the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lockTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the number that executeBindings gave to updateRegistration. Each case casts
     * to the type registered under that id and sets that observable's bit. Example: state.set(...)
     * arrives as id 4 and sets 0x10, so only the 0x600010 checks pass and only lockTvState's text
     * is rewritten. An unknown id returns false and requests nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLogo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelGoodsSpecSaleNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHandFreeAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelStockCreditPre((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelLockday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelStartDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelBtnTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelBtnBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 11 :
                return onChangeViewModelStockNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelLockLimit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelSupplyAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelFreeAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelTotalAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeLockTitle((com.dorrotix.stock.databinding.StockIncludeTitleBinding) object, fieldId);
            case 19 :
                return onChangeViewModelShopName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelBtnIsEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // Falling through the switch means the id belongs to no known observable, so no bit is
        // set.
        return false;
    }
    /**
     * Every handler below works the same way. Only a whole-object notification (BR._all, which
     * ObservableField.set and ObservableInt.set send) marks the bit, and other property ids return
     * false. Returning true lets the base class schedule a rebind. This one marks bit 0, which
     * drives the logo image.
     */
    private boolean onChangeViewModelLogo(androidx.databinding.ObservableField<java.lang.String> ViewModelLogo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 drives the submit button's text.
     */
    private boolean onChangeViewModelBtnText(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 drives lockTvState's background drawable.
     */
    private boolean onChangeViewModelBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 drives the sold-number text.
     */
    private boolean onChangeViewModelGoodsSpecSaleNum(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsSpecSaleNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 drives lockTvState's text. Its colour and background have their own bits, 12 and 2.
     */
    private boolean onChangeViewModelState(androidx.databinding.ObservableField<java.lang.String> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 drives the slot-13 text view.
     */
    private boolean onChangeViewModelHandFreeAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelHandFreeAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 drives the freeze-ratio text.
     */
    private boolean onChangeViewModelStockCreditPre(androidx.databinding.ObservableField<java.lang.String> ViewModelStockCreditPre, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 drives the slot-3 text view.
     */
    private boolean onChangeViewModelLockday(androidx.databinding.ObservableField<java.lang.String> ViewModelLockday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 drives the start-date text.
     */
    private boolean onChangeViewModelStartDate(androidx.databinding.ObservableField<java.lang.String> ViewModelStartDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableInt rather than a field, but it notifies through the same path. Bit 9 drives the
     * button's text colour.
     */
    private boolean onChangeViewModelBtnTextColor(androidx.databinding.ObservableInt ViewModelBtnTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 drives the submit button's background drawable.
     */
    private boolean onChangeViewModelBtnBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBtnBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 drives the stock-number text.
     */
    private boolean onChangeViewModelStockNum(androidx.databinding.ObservableField<java.lang.String> ViewModelStockNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 drives lockTvState's text colour.
     */
    private boolean onChangeViewModelTextColor(androidx.databinding.ObservableInt ViewModelTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 drives the lock-limit text.
     */
    private boolean onChangeViewModelLockLimit(androidx.databinding.ObservableField<java.lang.String> ViewModelLockLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 drives the stock-amount text, which shows supplyAmount.
     */
    private boolean onChangeViewModelSupplyAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelSupplyAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 drives the unfreeze text, which shows freeAmount.
     */
    private boolean onChangeViewModelFreeAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelFreeAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 drives the total-amount text.
     */
    private boolean onChangeViewModelTotalAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 drives the freeze-total text, which shows amount.
     */
    private boolean onChangeViewModelAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 is left out of the read mask 0x7bffff and out of every write mask. A title change
     * therefore skips all reads and writes here and only reaches executeBindingsOn(lockTitle).
     */
    private boolean onChangeLockTitle(com.dorrotix.stock.databinding.StockIncludeTitleBinding LockTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 drives the shop-name text in slot 1.
     */
    private boolean onChangeViewModelShopName(androidx.databinding.ObservableField<java.lang.String> ViewModelShopName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 drives the button's enabled state. With bits 21 and 22 added, its mask is 0x700000.
     */
    private boolean onChangeViewModelBtnIsEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBtnIsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * executeBindings runs in two phases. The first reads the current values for every dirty
     * observable into locals. The second writes only the views whose masks match, and then runs
     * the title binding.
     */
    @Override
    public void executeBindings() {
        // The mask is copied and zeroed under the lock. A change that arrives during the pass then
        // sets a fresh bit and causes another pass instead of being cleared with this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, 0 or false and keep those values when the model or a field is
        // null. A view is written only when its own mask matches, so a default from a skipped read
        // never reaches a view.
        java.lang.String viewModelLogoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLogo = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBackground = null;
        android.graphics.drawable.Drawable viewModelBackgroundGet = null;
        java.lang.String viewModelLockLimitGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLockLimit = null;
        java.lang.String viewModelStockNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStockNum = null;
        java.lang.String viewModelStateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelState = null;
        int viewModelBtnTextColorGet = 0;
        int viewModelTextColorGet = 0;
        java.lang.String viewModelLockdayGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLockday = null;
        java.lang.String viewModelFreeAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFreeAmount = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBtnBackground = null;
        java.lang.String viewModelStartDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartDate = null;
        java.lang.String viewModelStockCreditPreGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStockCreditPre = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelBtnIsEnabled = null;
        // The model is read into a local once, so the whole pass uses a single model even if
        // setViewModel runs in the middle.
        com.dorrotix.stock.ui.stock.supply.shop.goods.details.lock.StockLockDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelSupplyAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSupplyAmount = null;
        java.lang.String viewModelAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmount = null;
        java.lang.String viewModelGoodsSpecSaleNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsSpecSaleNum = null;
        androidx.databinding.ObservableInt viewModelBtnTextColor = null;
        java.lang.String viewModelTotalAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalAmount = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSubmitClick = null;
        androidx.databinding.ObservableInt viewModelTextColor = null;
        android.graphics.drawable.Drawable viewModelBtnBackgroundGet = null;
        java.lang.String viewModelBtnTextGet = null;
        java.lang.String viewModelHandFreeAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHandFreeAmount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtnText = null;
        java.lang.String viewModelShopNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelShopName = null;
        java.lang.Boolean viewModelBtnIsEnabledBoxed = null;
        boolean viewModelBtnIsEnabledGet = false;

        // 0x7bffff is bits 0 to 22 with bit 18 removed. If only the title changed, the whole read
        // block is skipped.
        if ((dirtyFlags & 0x7bffffL) != 0) {


                // Each check combines one observable's bit with bits 21 and 22. Example: after
                // setViewModel the mask is 0x200000, and 0x200000 & 0x600001 is not zero, so the
                // logo is read again even though the logo itself did not notify.
                if ((dirtyFlags & 0x600001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.logo
                            viewModelLogo = viewModel.logo;
                        }
                        // Registration sits outside the null check, so it runs whenever this
                        // branch runs. That keeps id 0 tied to whatever logo field the current
                        // model holds.
                        updateRegistration(0, viewModelLogo);


                        if (viewModelLogo != null) {
                            // read viewModel.logo.get()
                            viewModelLogoGet = viewModelLogo.get();
                        }
                }
                // Same read, register and get sequence for btnText under id 1.
                if ((dirtyFlags & 0x600002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.btnText
                            viewModelBtnText = viewModel.btnText;
                        }
                        updateRegistration(1, viewModelBtnText);


                        if (viewModelBtnText != null) {
                            // read viewModel.btnText.get()
                            viewModelBtnTextGet = viewModelBtnText.get();
                        }
                }
                if ((dirtyFlags & 0x600004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.background
                            viewModelBackground = viewModel.background;
                        }
                        updateRegistration(2, viewModelBackground);


                        if (viewModelBackground != null) {
                            // read viewModel.background.get()
                            viewModelBackgroundGet = viewModelBackground.get();
                        }
                }
                // onSubmitClick is a plain field, not an observable. It has no registration, and
                // only bits 21 and 22 read it again. Assigning a new command on the same model
                // reaches the button only after setViewModel or invalidateAll.
                if ((dirtyFlags & 0x600000L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.onSubmitClick
                            viewModelOnSubmitClick = viewModel.onSubmitClick;
                        }
                }
                // goodsSpecSaleNum under id 3. The id must match case 3 in onFieldChange.
                if ((dirtyFlags & 0x600008L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.goodsSpecSaleNum
                            viewModelGoodsSpecSaleNum = viewModel.goodsSpecSaleNum;
                        }
                        updateRegistration(3, viewModelGoodsSpecSaleNum);


                        if (viewModelGoodsSpecSaleNum != null) {
                            // read viewModel.goodsSpecSaleNum.get()
                            viewModelGoodsSpecSaleNumGet = viewModelGoodsSpecSaleNum.get();
                        }
                }
                // state under id 4. Only the text is read here; colour and background are read in
                // their own branches.
                if ((dirtyFlags & 0x600010L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.state
                            viewModelState = viewModel.state;
                        }
                        updateRegistration(4, viewModelState);


                        if (viewModelState != null) {
                            // read viewModel.state.get()
                            viewModelStateGet = viewModelState.get();
                        }
                }
                if ((dirtyFlags & 0x600020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.handFreeAmount
                            viewModelHandFreeAmount = viewModel.handFreeAmount;
                        }
                        updateRegistration(5, viewModelHandFreeAmount);


                        if (viewModelHandFreeAmount != null) {
                            // read viewModel.handFreeAmount.get()
                            viewModelHandFreeAmountGet = viewModelHandFreeAmount.get();
                        }
                }
                // stockCreditPre under id 6. Its value feeds the freeze-ratio text.
                if ((dirtyFlags & 0x600040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.stockCreditPre
                            viewModelStockCreditPre = viewModel.stockCreditPre;
                        }
                        updateRegistration(6, viewModelStockCreditPre);


                        if (viewModelStockCreditPre != null) {
                            // read viewModel.stockCreditPre.get()
                            viewModelStockCreditPreGet = viewModelStockCreditPre.get();
                        }
                }
                if ((dirtyFlags & 0x600080L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.lockday
                            viewModelLockday = viewModel.lockday;
                        }
                        updateRegistration(7, viewModelLockday);


                        if (viewModelLockday != null) {
                            // read viewModel.lockday.get()
                            viewModelLockdayGet = viewModelLockday.get();
                        }
                }
                if ((dirtyFlags & 0x600100L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.startDate
                            viewModelStartDate = viewModel.startDate;
                        }
                        updateRegistration(8, viewModelStartDate);


                        if (viewModelStartDate != null) {
                            // read viewModel.startDate.get()
                            viewModelStartDateGet = viewModelStartDate.get();
                        }
                }
                // btnTextColor is an ObservableInt, so get() returns an int. The local stays 0
                // when the model or field is null, and that 0 is what setTextColor receives.
                if ((dirtyFlags & 0x600200L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.btnTextColor
                            viewModelBtnTextColor = viewModel.btnTextColor;
                        }
                        updateRegistration(9, viewModelBtnTextColor);


                        if (viewModelBtnTextColor != null) {
                            // read viewModel.btnTextColor.get()
                            viewModelBtnTextColorGet = viewModelBtnTextColor.get();
                        }
                }
                if ((dirtyFlags & 0x600400L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.btnBackground
                            viewModelBtnBackground = viewModel.btnBackground;
                        }
                        updateRegistration(10, viewModelBtnBackground);


                        if (viewModelBtnBackground != null) {
                            // read viewModel.btnBackground.get()
                            viewModelBtnBackgroundGet = viewModelBtnBackground.get();
                        }
                }
                if ((dirtyFlags & 0x600800L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.stockNum
                            viewModelStockNum = viewModel.stockNum;
                        }
                        updateRegistration(11, viewModelStockNum);


                        if (viewModelStockNum != null) {
                            // read viewModel.stockNum.get()
                            viewModelStockNumGet = viewModelStockNum.get();
                        }
                }
                // textColor under id 12 follows the same int pattern and feeds lockTvState's
                // colour.
                if ((dirtyFlags & 0x601000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.textColor
                            viewModelTextColor = viewModel.textColor;
                        }
                        updateRegistration(12, viewModelTextColor);


                        if (viewModelTextColor != null) {
                            // read viewModel.textColor.get()
                            viewModelTextColorGet = viewModelTextColor.get();
                        }
                }
                if ((dirtyFlags & 0x602000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.lockLimit
                            viewModelLockLimit = viewModel.lockLimit;
                        }
                        updateRegistration(13, viewModelLockLimit);


                        if (viewModelLockLimit != null) {
                            // read viewModel.lockLimit.get()
                            viewModelLockLimitGet = viewModelLockLimit.get();
                        }
                }
                if ((dirtyFlags & 0x604000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.supplyAmount
                            viewModelSupplyAmount = viewModel.supplyAmount;
                        }
                        updateRegistration(14, viewModelSupplyAmount);


                        if (viewModelSupplyAmount != null) {
                            // read viewModel.supplyAmount.get()
                            viewModelSupplyAmountGet = viewModelSupplyAmount.get();
                        }
                }
                if ((dirtyFlags & 0x608000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.freeAmount
                            viewModelFreeAmount = viewModel.freeAmount;
                        }
                        updateRegistration(15, viewModelFreeAmount);


                        if (viewModelFreeAmount != null) {
                            // read viewModel.freeAmount.get()
                            viewModelFreeAmountGet = viewModelFreeAmount.get();
                        }
                }
                if ((dirtyFlags & 0x610000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.totalAmount
                            viewModelTotalAmount = viewModel.totalAmount;
                        }
                        updateRegistration(16, viewModelTotalAmount);


                        if (viewModelTotalAmount != null) {
                            // read viewModel.totalAmount.get()
                            viewModelTotalAmountGet = viewModelTotalAmount.get();
                        }
                }
                if ((dirtyFlags & 0x620000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.amount
                            viewModelAmount = viewModel.amount;
                        }
                        updateRegistration(17, viewModelAmount);


                        if (viewModelAmount != null) {
                            // read viewModel.amount.get()
                            viewModelAmountGet = viewModelAmount.get();
                        }
                }
                // shopName uses id 19. Id 18 is skipped here because it belongs to the title
                // binding.
                if ((dirtyFlags & 0x680000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.shopName
                            viewModelShopName = viewModel.shopName;
                        }
                        updateRegistration(19, viewModelShopName);


                        if (viewModelShopName != null) {
                            // read viewModel.shopName.get()
                            viewModelShopNameGet = viewModelShopName.get();
                        }
                }
                // 0x700000 is bit 20 plus bits 21 and 22.
                if ((dirtyFlags & 0x700000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.btnIsEnabled
                            viewModelBtnIsEnabled = viewModel.btnIsEnabled;
                        }
                        // Id 20 is the highest local field id, which is why the base class was
                        // given 21 ids.
                        updateRegistration(20, viewModelBtnIsEnabled);


                        // safeUnbox below turns a null Boolean, whether from a null model, a null
                        // field or a field never set, into false, so the button is disabled in
                        // those cases.
                        if (viewModelBtnIsEnabled != null) {
                            // read viewModel.btnIsEnabled.get()
                            viewModelBtnIsEnabledBoxed = viewModelBtnIsEnabled.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.btnIsEnabled.get())
                        viewModelBtnIsEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtnIsEnabledBoxed);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x600040L) != 0) {

            // The write masks repeat the read masks, so each view is written exactly when its
            // value was read. Example: stockCreditPre.set(...) sets 0x40, so only this check and
            // its read branch pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvFreezeRatio, viewModelStockCreditPreGet);
        }
        if ((dirtyFlags & 0x620000L) != 0) {

            // Freeze-total text from amount (bit 17).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvFreezeTotal, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x602000L) != 0) {

            // Lock-limit text from lockLimit (bit 13).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvLockLimit, viewModelLockLimitGet);
        }
        if ((dirtyFlags & 0x600008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvSoldNum, viewModelGoodsSpecSaleNumGet);
        }
        if ((dirtyFlags & 0x600100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvStartDate, viewModelStartDateGet);
        }
        if ((dirtyFlags & 0x604000L) != 0) {

            // Stock-amount text from supplyAmount (bit 14).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvStockAmount, viewModelSupplyAmountGet);
        }
        if ((dirtyFlags & 0x600800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvStockNum, viewModelStockNumGet);
        }
        if ((dirtyFlags & 0x610000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvTotalAmount, viewModelTotalAmountGet);
        }
        if ((dirtyFlags & 0x608000L) != 0) {

            // Unfreeze text from freeAmount (bit 15).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMyStockGoodsDetailsTvUnfreeze, viewModelFreeAmountGet);
        }
        if ((dirtyFlags & 0x600004L) != 0) {

            // lockTvState has three bindings on separate bits: background (2), text (4) and colour
            // (12). Each one updates without touching the other two.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lockTvState, viewModelBackgroundGet);
        }
        if ((dirtyFlags & 0x600010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lockTvState, viewModelStateGet);
        }
        if ((dirtyFlags & 0x601000L) != 0) {

            this.lockTvState.setTextColor(viewModelTextColorGet);
        }
        if ((dirtyFlags & 0x680000L) != 0) {

            // Slot-1 text from shopName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelShopNameGet);
        }
        if ((dirtyFlags & 0x600020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelHandFreeAmountGet);
        }
        if ((dirtyFlags & 0x700000L) != 0) {

            // The enabled state is written first among the button's bindings, but each of its five
            // writes has its own mask, so their order does not change the outcome.
            this.mboundView15.setEnabled(viewModelBtnIsEnabledGet);
        }
        if ((dirtyFlags & 0x600400L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView15, viewModelBtnBackgroundGet);
        }
        if ((dirtyFlags & 0x600200L) != 0) {

            this.mboundView15.setTextColor(viewModelBtnTextColorGet);
        }
        if ((dirtyFlags & 0x600002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelBtnTextGet);
        }
        if ((dirtyFlags & 0x600000L) != 0) {

            // The click command is bound again only when the model is replaced or everything is
            // invalidated, matching the read branch for onSubmitClick.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelOnSubmitClick, false);
        }
        if ((dirtyFlags & 0x600001L) != 0) {

            // The logo string read under bit 0 is passed to the image adapter together with a
            // fixed 0 argument.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView2, viewModelLogoGet, 0);
        }
        if ((dirtyFlags & 0x600080L) != 0) {

            // Slot-3 text from lockday (bit 7).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelLockdayGet);
        }
        // The title binding is processed last, after this binding's writes, and on every pass
        // whatever this mask held.
        executeBindingsOn(lockTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.logo
        flag 1 (0x2L): viewModel.btnText
        flag 2 (0x4L): viewModel.background
        flag 3 (0x8L): viewModel.goodsSpecSaleNum
        flag 4 (0x10L): viewModel.state
        flag 5 (0x20L): viewModel.handFreeAmount
        flag 6 (0x40L): viewModel.stockCreditPre
        flag 7 (0x80L): viewModel.lockday
        flag 8 (0x100L): viewModel.startDate
        flag 9 (0x200L): viewModel.btnTextColor
        flag 10 (0x400L): viewModel.btnBackground
        flag 11 (0x800L): viewModel.stockNum
        flag 12 (0x1000L): viewModel.textColor
        flag 13 (0x2000L): viewModel.lockLimit
        flag 14 (0x4000L): viewModel.supplyAmount
        flag 15 (0x8000L): viewModel.freeAmount
        flag 16 (0x10000L): viewModel.totalAmount
        flag 17 (0x20000L): viewModel.amount
        flag 18 (0x40000L): lockTitle
        flag 19 (0x80000L): viewModel.shopName
        flag 20 (0x100000L): viewModel.btnIsEnabled
        flag 21 (0x200000L): viewModel
        flag 22 (0x400000L): null
    flag mapping end*/
}
