/*
 * Binds an order-details screen to a StockDisOrderDetailsViewModel and keeps its views in step
 * with the view model's observable fields. The view model arrives through setViewModel or
 * setVariable. From then on, each change to it or to one of its observed fields sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits, re-reads only
 * the values whose bits are set, and moves listeners to the current observables. It then pushes
 * text, click commands and a RecyclerView adapter into the views. An included title layout is
 * handled as a child binding: it is invalidated, checked for pending work, given the lifecycle
 * owner and executed together with this binding.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.ui.dis.order.details.StockDisOrderDetailsViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * The superclass holds the views that have ids (includeTitle, orderDetailsIvCall, the consignee
 * text views, orderDetailsTvState and three views used by no expression). The mboundView fields
 * below hold views without ids, reachable only through their index in the bindings array.
 */
public class StockActivityDisOrderDetailsBindingImpl extends StockActivityDisOrderDetailsBinding  {

    /**
     * Describes the single include: the title layout sits inside the view at index 1, and its
     * binding takes slot 17 of the 21-entry bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The first argument is the index of the parent view that holds the include, followed by
        // the include tag, the slot for its binding and its layout resource.
        sIncludes.setIncludes(1, 
            new String[] {"stock_include_title_trans"},
            new int[] {17},
            new int[] {com.dorrotix.stock.R.layout.stock_include_title_trans});
        // Views that have an id but appear in no expression are listed here so mapBindings can
        // find them by id. They take slots 18 to 20, after tagged views 0 to 16 and the include at
        // 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrotix.stock.R.id.order_details_tv_validity, 18);
        sViewsWithIds.put(com.dorrotix.stock.R.id.order_details_ll_consignee_name, 19);
        sViewsWithIds.put(com.dorrotix.stock.R.id.order_details_iv_label, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Gets its layout manager and divider only on a full invalidation, but gets a new adapter
     * whenever the list or the view model changes.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView9;

    /**
     * mapBindings walks the inflated tree once and uses the view tags plus the two tables above to
     * fill a 21-entry array. The private constructor then picks views out of that array by fixed
     * index, so the indices here must match those tables.
     */
    public StockActivityDisOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private StockActivityDisOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of observable slots this binding can watch, matching local field
        // ids 0 to 12 in updateRegistration and onFieldChange. The casts must follow the
        // superclass constructor's parameter order, since each one takes a view by its array
        // index.
        super(bindingComponent, root, 13
            , (com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            );
        // Registers the included title binding so its changes reach this binding's onFieldChange
        // as local field id 3.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view carried a tag that mapBindings used to find it; that tag is cleared once
        // the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        this.orderDetailsIvCall.setTag(null);
        this.orderDetailsTvConsigneeAddress.setTag(null);
        this.orderDetailsTvConsigneeName.setTag(null);
        this.orderDetailsTvConsigneePhone.setTag(null);
        this.orderDetailsTvState.setTag(null);
        // Links the root view to this binding so a later lookup from the root returns this object.
        setRootTag(root);
        // Comes last so the first executeBindings runs only after every view field above has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only bit 14 is enough to refresh everything, because every mask tested in
        // executeBindings contains 0x4000. For example, 0x4000 & 0x6001 is non-zero, so the
        // discount is read and written. Bits pending before this assignment are replaced, which
        // loses nothing since bit 14 reaches every block.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // The title binding keeps its own flags, so it is invalidated on its own before this
        // binding asks for a rebind.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding or the included title still has unbound
        // changes. Its own flags are read under the same lock the writers use.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id leaves all state unchanged and returns
        // false. A value of the wrong type for that id makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.dis.order.details.StockDisOrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StockDisOrderDetailsViewModel viewModel) {
        // Bit 13 (0x2000) is in every mask in executeBindings except the 0x4000-only block. A new
        // view model therefore re-reads every field, moves every listener, and resets the commands
        // and the adapter, but keeps the layout manager and divider.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells listeners observing this binding itself that its viewModel variable has changed;
        // the views are updated later, when the requested rebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included title gets the same lifecycle owner, so its own observations follow the
        // same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a listener was registered under, through updateRegistration or,
        // for slot 3, setContainedBinding. It chooses which dirty bit to set. Ids outside 0 to 12
        // return false, and false means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDiscount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCouponAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAddressPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIncludeTitle((com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) object, fieldId);
            case 4 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.order.OrderDetailsEntity>) object, fieldId);
            case 5 :
                return onChangeViewModelAddressContact((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTotalAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelShippingFee((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelStateName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelStateNameTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelAddressInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelShippingMode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.dis.order.details.StockDisOrderDetailsItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDiscount(androidx.databinding.ObservableField<java.lang.String> ViewModelDiscount, int fieldId) {
        // Only a whole-value change (BR._all), which is how ObservableField.set reports changes,
        // marks discount dirty. Returning true makes the base class request a rebind. Each handler
        // below follows this pattern with its own bit from the flag mapping.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelCouponAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelAddressPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 is the one bit left out of the 0x7ff7 test in executeBindings. A title change alone
     * therefore reads no view-model value, and that pass only runs the included binding.
     */
    private boolean onChangeIncludeTitle(com.dorrotix.stock.databinding.StockIncludeTitleTransBinding IncludeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only replacing the OrderDetailsEntity held in the field sets bit 4. Changing orderNo or
     * orderDate inside the same entity object goes unnoticed here, because only the field is
     * registered.
     */
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.order.OrderDetailsEntity> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressContact(androidx.databinding.ObservableField<java.lang.String> ViewModelAddressContact, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShippingFee(androidx.databinding.ObservableField<java.lang.String> ViewModelShippingFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateName(androidx.databinding.ObservableField<java.lang.String> ViewModelStateName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateNameTips(androidx.databinding.ObservableField<java.lang.String> ViewModelStateNameTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelAddressInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShippingMode(androidx.databinding.ObservableField<java.lang.String> ViewModelShippingMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the item list reported on slot 12 sets bit 12, which re-runs only the list block
     * (mask 0x7000) and the adapter write.
     */
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.dis.order.details.StockDisOrderDetailsItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being written sets fresh bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityOrderDate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddressContact = null;
        java.lang.String viewModelCouponAmountGet = null;
        java.lang.String viewModelAddressInfoGet = null;
        java.lang.String viewModelStateNameTipsGet = null;
        java.lang.String viewModelShippingModeGet = null;
        java.lang.String viewModelAddressContactGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelShippingMode = null;
        // mViewModel is read once into a local, so the whole pass uses one view model even if
        // setViewModel runs in the middle.
        com.dorrotix.stock.ui.dis.order.details.StockDisOrderDetailsViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableField<com.dorrotix.stock.entity.dis.order.OrderDetailsEntity> viewModelEntity = null;
        BindingCommand viewModelOnCallClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelShippingFee = null;
        androidx.databinding.ObservableList<com.dorrotix.stock.ui.dis.order.details.StockDisOrderDetailsItemViewModel> viewModelObservableList = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalAmount = null;
        java.lang.String viewModelAddressPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddressPhone = null;
        java.lang.String viewModelStateNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCouponAmount = null;
        java.lang.String viewModelShippingFeeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddressInfo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDiscount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStateName = null;
        java.lang.String viewModelDiscountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStateNameTips = null;
        java.lang.String viewModelTotalAmountGet = null;
        java.lang.String viewModelEntityOrderNo = null;
        com.dorrotix.stock.entity.dis.order.OrderDetailsEntity viewModelEntity1 = null;
        BindingCommand viewModelOnCopyAddressClick = null;

        // 0x7ff7 covers bits 0 to 14 except bit 3. When only the title changed, every read is
        // skipped and the write blocks below skip too, since none of their masks contain bit 3.
        if ((dirtyFlags & 0x7ff7L) != 0) {


            // Each block's mask is its field's bit plus bit 13 (view model replaced) and bit 14
            // (full invalidation). For example, 0x6001 = 0x4000 | 0x2000 | 0x1.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discount
                        viewModelDiscount = viewModel.discount;
                    }
                    // Moves the slot-0 listener to the current discount field. With a null view
                    // model this passes null, which drops the listener, so the old view model's
                    // field can no longer trigger rebinds.
                    updateRegistration(0, viewModelDiscount);


                    // With a null view model or a null field, the value stays null and the view is
                    // given null text.
                    if (viewModelDiscount != null) {
                        // read viewModel.discount.get()
                        viewModelDiscountGet = viewModelDiscount.get();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.couponAmount
                        viewModelCouponAmount = viewModel.couponAmount;
                    }
                    // Slot 1 follows couponAmount the same way; the number matches case 1 in
                    // onFieldChange and bit 1.
                    updateRegistration(1, viewModelCouponAmount);


                    if (viewModelCouponAmount != null) {
                        // read viewModel.couponAmount.get()
                        viewModelCouponAmountGet = viewModelCouponAmount.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressPhone
                        viewModelAddressPhone = viewModel.addressPhone;
                    }
                    updateRegistration(2, viewModelAddressPhone);


                    if (viewModelAddressPhone != null) {
                        // read viewModel.addressPhone.get()
                        viewModelAddressPhoneGet = viewModelAddressPhone.get();
                    }
            }
            // onCallClick and onCopyAddressClick are plain fields with no listener, so they are
            // re-read only when the view model is replaced or everything is invalidated (mask
            // 0x6000).
            if ((dirtyFlags & 0x6000L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onCallClick
                        viewModelOnCallClick = viewModel.onCallClick;
                        // read viewModel.onCopyAddressClick
                        viewModelOnCopyAddressClick = viewModel.onCopyAddressClick;
                    }
            }
            // The entity is read at two levels: the observable field, then the entity it holds.
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    updateRegistration(4, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntity1 = viewModelEntity.get();
                    }


                    // A null entity at either level leaves both orderNo and orderDate null, so
                    // both text views get null text.
                    if (viewModelEntity1 != null) {
                        // read viewModel.entity.get().orderNo
                        viewModelEntityOrderNo = viewModelEntity1.getOrderNo();
                        // read viewModel.entity.get().orderDate
                        viewModelEntityOrderDate = viewModelEntity1.getOrderDate();
                    }
            }
            // Bit 12 is added to this mask, so a list change re-reads itemBinding and the list
            // together; the adapter needs both of them.
            if ((dirtyFlags & 0x7000L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                    }
                    // Only the list is registered; itemBinding is not observed, so replacing it
                    // alone does not trigger a rebind.
                    updateRegistration(12, viewModelObservableList);
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressContact
                        viewModelAddressContact = viewModel.addressContact;
                    }
                    // Slot 5 tracks addressContact, whose text goes to
                    // orderDetailsTvConsigneeName.
                    updateRegistration(5, viewModelAddressContact);


                    if (viewModelAddressContact != null) {
                        // read viewModel.addressContact.get()
                        viewModelAddressContactGet = viewModelAddressContact.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalAmount
                        viewModelTotalAmount = viewModel.totalAmount;
                    }
                    updateRegistration(6, viewModelTotalAmount);


                    if (viewModelTotalAmount != null) {
                        // read viewModel.totalAmount.get()
                        viewModelTotalAmountGet = viewModelTotalAmount.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shippingFee
                        viewModelShippingFee = viewModel.shippingFee;
                    }
                    updateRegistration(7, viewModelShippingFee);


                    if (viewModelShippingFee != null) {
                        // read viewModel.shippingFee.get()
                        viewModelShippingFeeGet = viewModelShippingFee.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateName
                        viewModelStateName = viewModel.stateName;
                    }
                    // stateName uses slot 8 and bit 8, separate from stateNameTips on slot 9, so
                    // each text view refreshes on its own.
                    updateRegistration(8, viewModelStateName);


                    if (viewModelStateName != null) {
                        // read viewModel.stateName.get()
                        viewModelStateNameGet = viewModelStateName.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateNameTips
                        viewModelStateNameTips = viewModel.stateNameTips;
                    }
                    updateRegistration(9, viewModelStateNameTips);


                    if (viewModelStateNameTips != null) {
                        // read viewModel.stateNameTips.get()
                        viewModelStateNameTipsGet = viewModelStateNameTips.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressInfo
                        viewModelAddressInfo = viewModel.addressInfo;
                    }
                    updateRegistration(10, viewModelAddressInfo);


                    if (viewModelAddressInfo != null) {
                        // read viewModel.addressInfo.get()
                        viewModelAddressInfoGet = viewModelAddressInfo.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shippingMode
                        viewModelShippingMode = viewModel.shippingMode;
                    }
                    // Slot 11 tracks shippingMode, whose text ends up in mboundView13.
                    updateRegistration(11, viewModelShippingMode);


                    if (viewModelShippingMode != null) {
                        // read viewModel.shippingMode.get()
                        viewModelShippingModeGet = viewModelShippingMode.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6040L) != 0) {

            // Each write block repeats the mask of its read step, so a view is written only when
            // the value it shows was re-read in this pass. Here that is totalAmount going to
            // mboundView10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelTotalAmountGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelShippingFeeGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelCouponAmountGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelShippingModeGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // Order number and order date both come from the same entity read, so one bit-4 change
            // refreshes both views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelEntityOrderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelEntityOrderDate);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelDiscountGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelStateNameTipsGet);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // Wires the copy-address view and the call icon to the view model's commands. When the
            // view model is null, both commands are null.
            ViewAdapter.onClickCommand(this.mboundView8, viewModelOnCopyAddressClick, false);
            ViewAdapter.onClickCommand(this.orderDetailsIvCall, viewModelOnCallClick, false);
        }
        // Runs only under bit 14, that is, on the first bind and after invalidateAll. Replacing
        // the view model keeps the existing linear layout manager and horizontal divider.
        if ((dirtyFlags & 0x4000L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView9, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView9, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // Runs when the list changes (bit 12), the view model is replaced (bit 13) or
            // everything is invalidated (bit 14). The item binding and list read in the same pass
            // are passed as a pair.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView9, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // addressInfo goes to the consignee address view, phone and contact to the two views
            // after it, each guarded by its own bit (10, 4 and 5 in turn... with 2 for phone).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsTvConsigneeAddress, viewModelAddressInfoGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsTvConsigneeName, viewModelAddressContactGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsTvConsigneePhone, viewModelAddressPhoneGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // stateName goes to orderDetailsTvState, while stateNameTips went to mboundView3
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsTvState, viewModelStateNameGet);
        }
        // Runs after this binding's own views, and on every pass, so the included title binds in
        // the same pass. That includes a pass caused only by bit 3.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.discount
        flag 1 (0x2L): viewModel.couponAmount
        flag 2 (0x4L): viewModel.addressPhone
        flag 3 (0x8L): includeTitle
        flag 4 (0x10L): viewModel.entity
        flag 5 (0x20L): viewModel.addressContact
        flag 6 (0x40L): viewModel.totalAmount
        flag 7 (0x80L): viewModel.shippingFee
        flag 8 (0x100L): viewModel.stateName
        flag 9 (0x200L): viewModel.stateNameTips
        flag 10 (0x400L): viewModel.addressInfo
        flag 11 (0x800L): viewModel.shippingMode
        flag 12 (0x1000L): viewModel.observableList
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
