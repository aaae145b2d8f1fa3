/*
 * Binds an order-details screen to a StockOrderDetailsViewModel. It maps the inflated layout into
 * view references, listens to the view model's observable fields and list, and copies their values
 * into text views, button visibility, click commands, a logo image and a refund RecyclerView. One
 * long, mDirtyFlags, is shared by every path. setViewModel, invalidateAll and the onChange
 * handlers only set bits in it and request a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose masks match. An included title binding is kept in step by
 * forwarding invalidation, lifecycle owner, pending checks and execution to it.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.entity.stock.supply.order.StockOrderDetailsEntity;
import com.dorrotix.stock.ui.stock.supply.order.details.StockOrderDetailsItemViewModel;
import com.dorrotix.stock.ui.stock.supply.order.details.StockOrderDetailsViewModel;
import com.google.android.material.imageview.ShapeableImageView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Holds the view references the base class does not expose. It fills the base class's fields
 * (includeTitle, orderDetailsBtn1 to 3, the consignee text views and others) from the same
 * bindings array.
 */
public class StockActivityOrderDetailsBindingImpl extends StockActivityOrderDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 32 is the size of the array that mapBindings fills; indices 0 to 31 are spread across
        // sIncludes, sViewsWithIds and the tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // The view at index 4 (contentLayout) hosts stock_include_title_trans, and that layout's
        // binding is placed at index 22 of the bindings array.
        sIncludes.setIncludes(4, 
            new String[] {"stock_include_title_trans"},
            new int[] {22},
            new int[] {R.layout.stock_include_title_trans});
        // Views found by id take indices 23 to 31. They carry no binding expressions here and are
        // only handed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_details_ll_btn, 23);
        sViewsWithIds.put(R.id.order_details_tv_validity, 24);
        sViewsWithIds.put(R.id.order_details_ll_consignee_name, 25);
        sViewsWithIds.put(R.id.order_details_iv_label, 26);
        sViewsWithIds.put(R.id.order_details_tv_pension_title, 27);
        sViewsWithIds.put(R.id.stock_order_details_ll_refund, 28);
        sViewsWithIds.put(R.id.stock_order_details_tv_reason, 29);
        sViewsWithIds.put(R.id.stock_order_details_ll_refund_image, 30);
        sViewsWithIds.put(R.id.stock_order_details_rv_refund, 31);
    }
    /**
     * Bit set of pending work. Bits 0x1 to 0x10000 match local field ids 0 to 16 in onFieldChange,
     * 0x20000 marks a new view model and 0x40000 marks a full refresh. The starting value of -1 is
     * replaced by 0x40000 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * The fields below are views bound only by this class. Each is read from a fixed index of the
     * bindings array in the constructor and is never reassigned.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView addressCopyView;
    @NonNull
    private final TextView shopNameView;
    @NonNull
    private final RecyclerView refundRecyclerView;
    @NonNull
    private final TextView supplyAmountView;
    @NonNull
    private final TextView stockNumView;
    @NonNull
    private final TextView totalAmountView;
    @NonNull
    private final TextView stockCreditPreView;
    @NonNull
    private final TextView lockAmountView;
    @NonNull
    private final TextView lockDayView;
    @NonNull
    private final TextView orderNoView;
    @NonNull
    private final LinearLayout contentLayout;

    /**
     * mapBindings walks the root view tree once and returns the 32-slot array that the private
     * constructor unpacks by index.
     */
    public StockActivityOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The indices used here must stay in step with sIncludes, sViewsWithIds and the layout's tags.
     * A wrong index gives a ClassCastException or binds the wrong view.
     */
    private StockActivityOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable slots this binding can watch, matching cases 0 to 16 in
        // onFieldChange.
        super(bindingComponent, root, 17
            , (StockIncludeTitleTransBinding) bindings[22]
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[26]
            , (LinearLayout) bindings[23]
            , (RelativeLayout) bindings[25]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[27]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[24]
            , (ShapeableImageView) bindings[12]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[30]
            , (RecyclerView) bindings[31]
            , (TextView) bindings[29]
            );
        // Attaches the included title binding to this binding as its container.
        setContainedBinding(this.includeTitle);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each tag is cleared after lookup; mapBindings has already used the tags to place the
        // views in the array.
        this.rootLayout.setTag(null);
        this.addressCopyView = (TextView) bindings[11];
        this.addressCopyView.setTag(null);
        this.shopNameView = (TextView) bindings[13];
        this.shopNameView.setTag(null);
        this.refundRecyclerView = (RecyclerView) bindings[14];
        this.refundRecyclerView.setTag(null);
        this.supplyAmountView = (TextView) bindings[15];
        this.supplyAmountView.setTag(null);
        this.stockNumView = (TextView) bindings[16];
        this.stockNumView.setTag(null);
        this.totalAmountView = (TextView) bindings[17];
        this.totalAmountView.setTag(null);
        this.stockCreditPreView = (TextView) bindings[18];
        this.stockCreditPreView.setTag(null);
        this.lockAmountView = (TextView) bindings[19];
        this.lockAmountView.setTag(null);
        this.lockDayView = (TextView) bindings[20];
        this.lockDayView.setTag(null);
        this.orderNoView = (TextView) bindings[21];
        this.orderNoView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.orderDetailsBtn1.setTag(null);
        this.orderDetailsBtn2.setTag(null);
        this.orderDetailsBtn3.setTag(null);
        this.orderDetailsIvCall.setTag(null);
        this.orderDetailsTvConsigneeAddress.setTag(null);
        this.orderDetailsTvConsigneeName.setTag(null);
        this.orderDetailsTvConsigneePhone.setTag(null);
        this.orderDetailsTvState.setTag(null);
        this.orderDetailsTvStateTips.setTag(null);
        this.stockOrderDetailsIvDisShopLogo.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Schedules the first full pass; no view shows view-model data until executeBindings runs.
        invalidateAll();
    }

    /**
     * Requests a complete refresh. 0x40000 is part of every mask tested in executeBindings, so
     * every value is re-read and every view set again, including the one-time RecyclerView setup.
     */
    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, which drops any finer bits, since 0x40000 already covers all
        // of them.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // The included title binding is invalidated as well, so a full refresh reaches its views
        // too.
        includeTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding has unread bits or the included title binding has pending
     * work. mDirtyFlags is read under the same lock its writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id leaves state untouched and returns false. A
     * value of the wrong type for viewModel throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((StockOrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20000 is in every read mask, so a new view model, or null, causes every field to be
     * read and re-registered on the next pass. This moves the listeners from the old view model's
     * observables to the new one's.
     */
    @Override
    public void setViewModel(@Nullable StockOrderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // notifyPropertyChanged informs observers of this binding itself, then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner so the included title binding follows the same owner as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot number passed to
     * updateRegistration in executeBindings, and the cast in each case must match the type
     * registered in that slot. Unknown slots return false and schedule nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLockAmount((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAddressPhone((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeIncludeTitle((StockIncludeTitleTransBinding) object, fieldId);
            case 3 :
                return onChangeViewModelBtn3Text((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelLockDay((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelAddressInfo((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelStockCreditPre((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelBtn2Visibility((ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelBtn3Visibility((ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelStockNum((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelEntity((ObservableField<StockOrderDetailsEntity>) object, fieldId);
            case 11 :
                return onChangeViewModelSupplyAmount((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelAddressContact((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelTotalAmount((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelStateName((ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeViewModelStateNameTips((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeViewModelObservableList((ObservableList<StockOrderDetailsItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one rule. Only a BR._all notification, which ObservableField and
     * ObservableInt send on set, marks the bit and returns true so a rebind is scheduled; any
     * other field id is ignored. Bit 0x1 refreshes lockAmountView.
     */
    private boolean onChangeViewModelLockAmount(ObservableField<String> ViewModelLockAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes orderDetailsTvConsigneePhone.
     */
    private boolean onChangeViewModelAddressPhone(ObservableField<String> ViewModelAddressPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is left out of the 0x7fffb read mask and of every view mask. A change in the
     * included title alone therefore reads no field and sets no view here.
     */
    private boolean onChangeIncludeTitle(StockIncludeTitleTransBinding IncludeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the text of orderDetailsBtn3.
     */
    private boolean onChangeViewModelBtn3Text(ObservableField<String> ViewModelBtn3Text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes lockDayView.
     */
    private boolean onChangeViewModelLockDay(ObservableField<String> ViewModelLockDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes orderDetailsTvConsigneeAddress.
     */
    private boolean onChangeViewModelAddressInfo(ObservableField<String> ViewModelAddressInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes stockCreditPreView.
     */
    private boolean onChangeViewModelStockCreditPre(ObservableField<String> ViewModelStockCreditPre, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes the visibility of orderDetailsBtn2.
     */
    private boolean onChangeViewModelBtn2Visibility(ObservableInt ViewModelBtn2Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes the visibility of orderDetailsBtn3.
     */
    private boolean onChangeViewModelBtn3Visibility(ObservableInt ViewModelBtn3Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes stockNumView.
     */
    private boolean onChangeViewModelStockNum(ObservableField<String> ViewModelStockNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-reads the entity and then its order number, shop name and logo, so setting a
     * new entity updates all three views. The entity object itself has no slot; only a set on this
     * field triggers the update.
     */
    private boolean onChangeViewModelEntity(ObservableField<StockOrderDetailsEntity> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes supplyAmountView.
     */
    private boolean onChangeViewModelSupplyAmount(ObservableField<String> ViewModelSupplyAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes orderDetailsTvConsigneeName.
     */
    private boolean onChangeViewModelAddressContact(ObservableField<String> ViewModelAddressContact, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 refreshes totalAmountView.
     */
    private boolean onChangeViewModelTotalAmount(ObservableField<String> ViewModelTotalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 refreshes orderDetailsTvState.
     */
    private boolean onChangeViewModelStateName(ObservableField<String> ViewModelStateName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 refreshes orderDetailsTvStateTips.
     */
    private boolean onChangeViewModelStateNameTips(ObservableField<String> ViewModelStateNameTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 shares the 0x70000 mask with the item binding, so a change in the list calls
     * setAdapter again with the current list.
     */
    private boolean onChangeViewModelObservableList(ObservableList<StockOrderDetailsItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies pending view-model values into views. For example, when addressPhone is set,
     * onChangeViewModelAddressPhone sets 0x2. Here 0x2 & 0x7fffb is non-zero, and of the masks
     * below only 0x60002 matches. So only addressPhone is read and only
     * orderDetailsTvConsigneePhone is set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0, and it stays that way if the view model or a field is
        // null. Texts are then set to null and visibility to 0, which is View.VISIBLE.
        ItemBinding<StockOrderDetailsItemViewModel> viewModelItemBinding = null;
        StockOrderDetailsEntity viewModelEntityGet = null;
        String viewModelSupplyAmountGet = null;
        String viewModelEntityOrderNo = null;
        ObservableField<StockOrderDetailsEntity> viewModelEntity = null;
        String viewModelStateNameGet = null;
        String viewModelBtn3TextGet = null;
        String viewModelLockDayGet = null;
        ObservableField<String> viewModelLockDay = null;
        int viewModelBtn2VisibilityGet = 0;
        ObservableField<String> viewModelStockNum = null;
        String viewModelStateNameTipsGet = null;
        ObservableInt viewModelBtn3Visibility = null;
        StockOrderDetailsViewModel viewModel = this.mViewModel;
        String viewModelEntityStockShopName = null;
        ObservableField<String> viewModelAddressInfo = null;
        BindingCommand viewModelOnCallClick = null;
        ObservableField<String> viewModelSupplyAmount = null;
        ObservableList<StockOrderDetailsItemViewModel> viewModelObservableList = null;
        String viewModelTotalAmountGet = null;
        BindingCommand viewModelOnBtn1Click = null;
        String viewModelLockAmountGet = null;
        String viewModelStockCreditPreGet = null;
        BindingCommand viewModelOnBtn3Click = null;
        String viewModelEntityLogo = null;
        ObservableField<String> viewModelTotalAmount = null;
        BindingCommand viewModelOnCopyAddressClick = null;
        String viewModelAddressInfoGet = null;
        ObservableField<String> viewModelAddressContact = null;
        String viewModelAddressPhoneGet = null;
        BindingCommand viewModelOnBtn2Click = null;
        ObservableInt viewModelBtn2Visibility = null;
        String viewModelStockNumGet = null;
        ObservableField<String> viewModelStockCreditPre = null;
        ObservableField<String> viewModelLockAmount = null;
        ObservableField<String> viewModelBtn3Text = null;
        ObservableField<String> viewModelStateName = null;
        ObservableField<String> viewModelStateNameTips = null;
        String viewModelAddressContactGet = null;
        ObservableField<String> viewModelAddressPhone = null;
        int viewModelBtn3VisibilityGet = 0;

        // 0x7fffb covers every bit but 0x4, so all reading is skipped when only the included title
        // changed.
        if ((dirtyFlags & 0x7fffbL) != 0) {


            // Each read block tests its own bit plus 0x20000 (new view model) and 0x40000 (full
            // refresh).
            if ((dirtyFlags & 0x60001L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.lockAmount
                        viewModelLockAmount = viewModel.lockAmount;
                    }
                    // updateRegistration moves the listener in slot 0 to the current field, or
                    // drops it when the field is null. Later sets on lockAmount then reach
                    // onChangeViewModelLockAmount; the same holds for the slots registered below.
                    updateRegistration(0, viewModelLockAmount);


                    if (viewModelLockAmount != null) {
                        // read ViewModel.lockAmount.get()
                        viewModelLockAmountGet = viewModelLockAmount.get();
                    }
            }
            if ((dirtyFlags & 0x60002L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.addressPhone
                        viewModelAddressPhone = viewModel.addressPhone;
                    }
                    updateRegistration(1, viewModelAddressPhone);


                    if (viewModelAddressPhone != null) {
                        // read ViewModel.addressPhone.get()
                        viewModelAddressPhoneGet = viewModelAddressPhone.get();
                    }
            }
            if ((dirtyFlags & 0x60008L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.btn3Text
                        viewModelBtn3Text = viewModel.btn3Text;
                    }
                    updateRegistration(3, viewModelBtn3Text);


                    if (viewModelBtn3Text != null) {
                        // read ViewModel.btn3Text.get()
                        viewModelBtn3TextGet = viewModelBtn3Text.get();
                    }
            }
            if ((dirtyFlags & 0x60010L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.lockDay
                        viewModelLockDay = viewModel.lockDay;
                    }
                    updateRegistration(4, viewModelLockDay);


                    if (viewModelLockDay != null) {
                        // read ViewModel.lockDay.get()
                        viewModelLockDayGet = viewModelLockDay.get();
                    }
            }
            if ((dirtyFlags & 0x60020L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.addressInfo
                        viewModelAddressInfo = viewModel.addressInfo;
                    }
                    updateRegistration(5, viewModelAddressInfo);


                    if (viewModelAddressInfo != null) {
                        // read ViewModel.addressInfo.get()
                        viewModelAddressInfoGet = viewModelAddressInfo.get();
                    }
            }
            if ((dirtyFlags & 0x60040L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.stockCreditPre
                        viewModelStockCreditPre = viewModel.stockCreditPre;
                    }
                    updateRegistration(6, viewModelStockCreditPre);


                    if (viewModelStockCreditPre != null) {
                        // read ViewModel.stockCreditPre.get()
                        viewModelStockCreditPreGet = viewModelStockCreditPre.get();
                    }
            }
            if ((dirtyFlags & 0x60080L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.btn2Visibility
                        viewModelBtn2Visibility = viewModel.btn2Visibility;
                    }
                    updateRegistration(7, viewModelBtn2Visibility);


                    if (viewModelBtn2Visibility != null) {
                        // read ViewModel.btn2Visibility.get()
                        viewModelBtn2VisibilityGet = viewModelBtn2Visibility.get();
                    }
            }
            if ((dirtyFlags & 0x60100L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.btn3Visibility
                        viewModelBtn3Visibility = viewModel.btn3Visibility;
                    }
                    updateRegistration(8, viewModelBtn3Visibility);


                    if (viewModelBtn3Visibility != null) {
                        // read ViewModel.btn3Visibility.get()
                        viewModelBtn3VisibilityGet = viewModelBtn3Visibility.get();
                    }
            }
            if ((dirtyFlags & 0x60200L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.stockNum
                        viewModelStockNum = viewModel.stockNum;
                    }
                    updateRegistration(9, viewModelStockNum);


                    if (viewModelStockNum != null) {
                        // read ViewModel.stockNum.get()
                        viewModelStockNumGet = viewModelStockNum.get();
                    }
            }
            // The click commands are plain fields with no slot, so they are read only for a new
            // view model or a full refresh. Reassigning one on the same view model is not picked
            // up until one of those happens.
            if ((dirtyFlags & 0x60000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.onBtn1Click
                        viewModelOnBtn1Click = viewModel.onBtn1Click;
                        // read ViewModel.onBtn2Click
                        viewModelOnBtn2Click = viewModel.onBtn2Click;
                        // read ViewModel.onCallClick
                        viewModelOnCallClick = viewModel.onCallClick;
                        // read ViewModel.onBtn3Click
                        viewModelOnBtn3Click = viewModel.onBtn3Click;
                        // read ViewModel.onCopyAddressClick
                        viewModelOnCopyAddressClick = viewModel.onCopyAddressClick;
                    }
            }
            // The entity's getters are called only when the entity is non-null. A null entity
            // clears the shop name and order number and passes a null logo.
            if ((dirtyFlags & 0x60400L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    updateRegistration(10, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read ViewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    if (viewModelEntityGet != null) {
                        // read ViewModel.entity.get().orderNo
                        viewModelEntityOrderNo = viewModelEntityGet.getOrderNo();
                        // read ViewModel.entity.get().stockShopName
                        viewModelEntityStockShopName = viewModelEntityGet.getStockShopName();
                        // read ViewModel.entity.get().logo
                        viewModelEntityLogo = viewModelEntityGet.getLogo();
                    }
            }
            // The item binding is read together with the list because setAdapter takes both in one
            // call.
            if ((dirtyFlags & 0x70000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read ViewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                    }
                    // Slot 16 listens to the list itself; the item binding gets no slot.
                    updateRegistration(16, viewModelObservableList);
            }
            if ((dirtyFlags & 0x60800L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.supplyAmount
                        viewModelSupplyAmount = viewModel.supplyAmount;
                    }
                    updateRegistration(11, viewModelSupplyAmount);


                    if (viewModelSupplyAmount != null) {
                        // read ViewModel.supplyAmount.get()
                        viewModelSupplyAmountGet = viewModelSupplyAmount.get();
                    }
            }
            if ((dirtyFlags & 0x61000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.addressContact
                        viewModelAddressContact = viewModel.addressContact;
                    }
                    updateRegistration(12, viewModelAddressContact);


                    if (viewModelAddressContact != null) {
                        // read ViewModel.addressContact.get()
                        viewModelAddressContactGet = viewModelAddressContact.get();
                    }
            }
            if ((dirtyFlags & 0x62000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.totalAmount
                        viewModelTotalAmount = viewModel.totalAmount;
                    }
                    updateRegistration(13, viewModelTotalAmount);


                    if (viewModelTotalAmount != null) {
                        // read ViewModel.totalAmount.get()
                        viewModelTotalAmountGet = viewModelTotalAmount.get();
                    }
            }
            if ((dirtyFlags & 0x64000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.stateName
                        viewModelStateName = viewModel.stateName;
                    }
                    updateRegistration(14, viewModelStateName);


                    if (viewModelStateName != null) {
                        // read ViewModel.stateName.get()
                        viewModelStateNameGet = viewModelStateName.get();
                    }
            }
            if ((dirtyFlags & 0x68000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.stateNameTips
                        viewModelStateNameTips = viewModel.stateNameTips;
                    }
                    updateRegistration(15, viewModelStateNameTips);


                    if (viewModelStateNameTips != null) {
                        // read ViewModel.stateNameTips.get()
                        viewModelStateNameTipsGet = viewModelStateNameTips.get();
                    }
            }
        }
        // View updates follow. Each is guarded by the same mask as the read that produced its
        // value, so a view is set only when its value was read in this pass.
        if ((dirtyFlags & 0x60000L) != 0) {

            ViewAdapter.onClickCommand(this.addressCopyView, viewModelOnCopyAddressClick, false);
            ViewAdapter.onClickCommand(this.orderDetailsBtn1, viewModelOnBtn1Click, false);
            ViewAdapter.onClickCommand(this.orderDetailsBtn2, viewModelOnBtn2Click, false);
            ViewAdapter.onClickCommand(this.orderDetailsBtn3, viewModelOnBtn3Click, false);
            ViewAdapter.onClickCommand(this.orderDetailsIvCall, viewModelOnCallClick, false);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            TextViewBindingAdapter.setText(this.shopNameView, viewModelEntityStockShopName);
            TextViewBindingAdapter.setText(this.orderNoView, viewModelEntityOrderNo);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.stockOrderDetailsIvDisShopLogo, viewModelEntityLogo, 0);
        }
        // The layout manager and divider are applied only on a full refresh, which happens from
        // the constructor and on later invalidateAll calls, not on a view-model change.
        if ((dirtyFlags & 0x40000L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.refundRecyclerView, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.refundRecyclerView, LineManagers.horizontal());
        }
        // On a full refresh this runs after the layout manager is set in the same pass.
        if ((dirtyFlags & 0x70000L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.refundRecyclerView, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            TextViewBindingAdapter.setText(this.supplyAmountView, viewModelSupplyAmountGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {

            TextViewBindingAdapter.setText(this.stockNumView, viewModelStockNumGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            TextViewBindingAdapter.setText(this.totalAmountView, viewModelTotalAmountGet);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            TextViewBindingAdapter.setText(this.stockCreditPreView, viewModelStockCreditPreGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            TextViewBindingAdapter.setText(this.lockAmountView, viewModelLockAmountGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            TextViewBindingAdapter.setText(this.lockDayView, viewModelLockDayGet);
        }
        // The int from btn2Visibility goes straight to setVisibility, so it is expected to be
        // View.VISIBLE, INVISIBLE or GONE.
        if ((dirtyFlags & 0x60080L) != 0) {

            this.orderDetailsBtn2.setVisibility(viewModelBtn2VisibilityGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            TextViewBindingAdapter.setText(this.orderDetailsBtn3, viewModelBtn3TextGet);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            this.orderDetailsBtn3.setVisibility(viewModelBtn3VisibilityGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            TextViewBindingAdapter.setText(this.orderDetailsTvConsigneeAddress, viewModelAddressInfoGet);
        }
        if ((dirtyFlags & 0x61000L) != 0) {

            TextViewBindingAdapter.setText(this.orderDetailsTvConsigneeName, viewModelAddressContactGet);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            TextViewBindingAdapter.setText(this.orderDetailsTvConsigneePhone, viewModelAddressPhoneGet);
        }
        if ((dirtyFlags & 0x64000L) != 0) {

            TextViewBindingAdapter.setText(this.orderDetailsTvState, viewModelStateNameGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            TextViewBindingAdapter.setText(this.orderDetailsTvStateTips, viewModelStateNameTipsGet);
        }
        // The included title binding runs its own pending bindings last, after every view of this
        // layout has been updated.
        executeBindingsOn(includeTitle);
    }
}
