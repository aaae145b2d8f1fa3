/*
 * Binds an order-details screen to its view model. Observable text fields and a drawable go into
 * fixed views, a list feeds a RecyclerView adapter, and an included title layout is driven
 * alongside. A change notification, a new view model or invalidateAll sets bits in mDirtyFlags
 * under a lock and requests a rebind. executeBindings then snapshots and clears those bits,
 * re-reads only the sources whose bit is set, moves listeners to whatever observables it read, and
 * pushes the values to the views. The title binding is invalidated, queried, given the lifecycle
 * owner and executed together with this one.
 */
package com.dorrotix.catering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorrotix.catering.BR;
import com.dorrotix.catering.R;
import com.dorrotix.catering.ui.order.details.CateringOrderDetailsItemViewModel;
import com.dorrotix.catering.ui.order.details.CateringOrderDetailsViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import view.CustomView;

public class CateringActivityOrderDetailsBindingImpl extends CateringActivityOrderDetailsBinding  {

    /**
     * Records which binding slot receives each included layout's binding, keyed by the slot of the
     * view that contains the include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slots, so mapBindings still
     * collects them into the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 15 slots: 0 to 12 are expression-bound views, 13 is the included title binding
        // and 14 is the plain text view with an id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The root view in slot 0 holds one include, whose binding is placed in slot 13 and handed
        // to the superclass as orderTitle.
        sIncludes.setIncludes(0, 
            new String[] {"catering_include_title"},
            new int[] {13},
            new int[] {com.dorrotix.catering.R.layout.catering_include_title});
        sViewsWithIds = new SparseIntArray();
        // Slot 14 is later cast to TextView and passed to the superclass constructor.
        sViewsWithIds.put(R.id.catering_textview10, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * This button receives the shared background drawable, the button text and the submit click
     * command.
     */
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Gets its layout manager and line decoration only on a full invalidate, and gets its adapter
     * again whenever the list or the view model changes.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    /**
     * Shows the total amount through setDesc, and mboundView5 below shows the coupon amount the
     * same way.
     */
    @NonNull
    private final CustomView mboundView4;
    @NonNull
    private final CustomView mboundView5;
    /**
     * Uses the same background drawable as the button and the image view.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Walks the inflated tree once and fills a 15-slot array laid out as sIncludes and
     * sViewsWithIds describe, then hands that array to the private constructor.
     */
    public CateringActivityOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CateringActivityOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots (0 to 11) that updateRegistration and onFieldChange
        // share.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[14]
            , (com.dorrotix.catering.databinding.CateringIncludeTitleBinding) bindings[13]
            );
        // Each view's tag is cleared once the view has been captured from the array.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Makes the title binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.orderTitle);
        // Associates the root with this binding, so DataBindingUtil lookups on the root find it.
        setRootTag(root);
        // Schedules the first full bind. Setting 0x2000 replaces the all-ones starting value of
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is a plain assignment, not an OR, so earlier bits are dropped. Bit 13 on its own
        // already makes every read block and the one-time RecyclerView setup run.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The include is invalidated as well. Its bindings run when executeBindingsOn(orderTitle)
        // is called at the end of executeBindings.
        orderTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while any of this binding's own bits is set or the title binding still has
     * work. The read uses the same lock that the flag writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((CateringOrderDetailsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CateringOrderDetailsViewModel ViewModel) {
        // The field is assigned before the bit is set, so the next executeBindings reads the new
        // instance.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 12 is in every read mask, so all view-model fields are read again and their
            // listeners move to the new instance's observables. The RecyclerView setup, which is
            // gated on bit 13 alone, does not run again.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the include, so both bindings observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        orderTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCouponAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.catering.entity.order.CateringOrderDetailsEntity>) object, fieldId);
            case 3 :
                return onChangeOrderTitle((com.dorrotix.catering.databinding.CateringIncludeTitleBinding) object, fieldId);
            case 4 :
                return onChangeViewModelOrderNoTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPayAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTotalAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCreateDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelRemark((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelObservableList((ObservableList) object, fieldId);
            case 10 :
                return onChangeViewModelBtnBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 11 :
                return onChangeViewModelShopAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets only its own bit, equal to 1 shifted by its slot, and only for the
     * whole-object id BR._all that ObservableField.set reports. Other field ids are ignored. For
     * example, btnText.set("Pay") arrives on slot 0 and sets 0x1, which re-reads and sets only the
     * button text.
     */
    private boolean onChangeViewModelBtnText(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnText, int fieldId) {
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
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.catering.entity.order.CateringOrderDetailsEntity> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 lies outside the 0x3ff7 read mask, so a title change by itself triggers no reads here,
     * and only executeBindingsOn(orderTitle) does work.
     */
    private boolean onChangeOrderTitle(com.dorrotix.catering.databinding.CateringIncludeTitleBinding OrderTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderNoTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderNoTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelPayAmount, int fieldId) {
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
    private boolean onChangeViewModelCreateDate(androidx.databinding.ObservableField<java.lang.String> ViewModelCreateDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemark(androidx.databinding.ObservableField<java.lang.String> ViewModelRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * List changes arrive on slot 9 and set 0x200, which re-reads both the list and the item
     * binding and sets the adapter again.
     */
    private boolean onChangeViewModelObservableList(ObservableList<CateringOrderDetailsItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBtnBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelShopAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive while views are
        // being updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null. When the view model or a field is null, the matching views
        // receive null.
        androidx.databinding.ObservableField<java.lang.String> ViewModelTotalAmount = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelPayAmount = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        com.dorrotix.catering.entity.order.CateringOrderDetailsEntity entityGet = null;
        java.lang.String viewModelEntitySeatName = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelOrderNoTitle = null;
        androidx.databinding.ObservableField<com.dorrotix.catering.entity.order.CateringOrderDetailsEntity> ViewModelEntity = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand onSubmitClickCommand = null;
        ObservableList viewModelObservableList = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCouponAmount = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBtnBackground = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelRemark = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCreateDate = null;
        java.lang.String androidxDatabindingObservableFieldViewModelBtnTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelBtnText = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelShopAddress = null;
        android.graphics.drawable.Drawable androidxDatabindingObservableFieldViewModelBtnBackgroundGet = null;
        com.dorrotix.catering.ui.order.details.CateringOrderDetailsViewModel viewModel = this.viewModel;
        java.lang.String androidxDatabindingObservableFieldViewModelRemarkGet = null;
        java.lang.String androidxDatabindingObservableFieldViewModelTotalAmountGet = null;
        java.lang.String androidxDatabindingObservableFieldViewModelCouponAmountGet = null;
        java.lang.String androidxDatabindingObservableFieldViewModelCreateDateGet = null;
        java.lang.String androidxDatabindingObservableFieldViewModelShopAddressGet = null;
        java.lang.String androidxDatabindingObservableFieldViewModelPayAmountGet = null;
        java.lang.String androidxDatabindingObservableFieldViewModelOrderNoTitleGet = null;

        // 0x3ff7 covers bits 0 to 13 except bit 3, the title binding.
        if ((dirtyFlags & 0x3ff7L) != 0) {


            // Each read block tests its own bit plus 0x3000, meaning a new view model or
            // invalidateAll. For example, a dirtyFlags value of 0x2 enters only the 0x3002 block,
            // and only mboundView5 is updated later.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnText
                        ViewModelBtnText = viewModel.btnText;
                    }
                    // If viewModel is null, slot 0 is given null, which drops the listener on the
                    // previous field.
                    updateRegistration(0, ViewModelBtnText);


                    if (ViewModelBtnText != null) {
                        // read viewModel.btnText.get()
                        androidxDatabindingObservableFieldViewModelBtnTextGet = ViewModelBtnText.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.couponAmount
                        ViewModelCouponAmount = viewModel.couponAmount;
                    }
                    updateRegistration(1, ViewModelCouponAmount);


                    if (ViewModelCouponAmount != null) {
                        // read viewModel.couponAmount.get()
                        androidxDatabindingObservableFieldViewModelCouponAmountGet = ViewModelCouponAmount.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        ViewModelEntity = viewModel.entity;
                    }
                    updateRegistration(2, ViewModelEntity);


                    if (ViewModelEntity != null) {
                        // read viewModel.entity.get()
                        entityGet = ViewModelEntity.get();
                    }


                    // The seat name stays null when the entity field holds null.
                    if (entityGet != null) {
                        // read viewModel.entity.get().getSeatName()
                        viewModelEntitySeatName = entityGet.getSeatName();
                    }
            }
            // itemBinding is not observed, so it is read again only alongside the list or a new
            // view model.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                    }
                    updateRegistration(9, viewModelObservableList);
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderNoTitle
                        ViewModelOrderNoTitle = viewModel.orderNoTitle;
                    }
                    updateRegistration(4, ViewModelOrderNoTitle);


                    if (ViewModelOrderNoTitle != null) {
                        // read viewModel.orderNoTitle.get()
                        androidxDatabindingObservableFieldViewModelOrderNoTitleGet = ViewModelOrderNoTitle.get();
                    }
            }
            // The click command has no observable behind it and is re-read only on bit 12 or 13.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onSubmitClick
                        onSubmitClickCommand = viewModel.onSubmitClick;
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payAmount
                        ViewModelPayAmount = viewModel.payAmount;
                    }
                    updateRegistration(5, ViewModelPayAmount);


                    if (ViewModelPayAmount != null) {
                        // read viewModel.payAmount.get()
                        androidxDatabindingObservableFieldViewModelPayAmountGet = ViewModelPayAmount.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalAmount
                        ViewModelTotalAmount = viewModel.totalAmount;
                    }
                    updateRegistration(6, ViewModelTotalAmount);


                    if (ViewModelTotalAmount != null) {
                        // read viewModel.totalAmount.get()
                        androidxDatabindingObservableFieldViewModelTotalAmountGet = ViewModelTotalAmount.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createDate
                        ViewModelCreateDate = viewModel.createDate;
                    }
                    updateRegistration(7, ViewModelCreateDate);


                    if (ViewModelCreateDate != null) {
                        // read viewModel.createDate.get()
                        androidxDatabindingObservableFieldViewModelCreateDateGet = ViewModelCreateDate.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remark
                        ViewModelRemark = viewModel.remark;
                    }
                    updateRegistration(8, ViewModelRemark);


                    if (ViewModelRemark != null) {
                        // read viewModel.remark.get()
                        androidxDatabindingObservableFieldViewModelRemarkGet = ViewModelRemark.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnBackground
                        viewModelBtnBackground = viewModel.btnBackground;
                    }
                    updateRegistration(10, viewModelBtnBackground);


                    if (viewModelBtnBackground != null) {
                        // read viewModel.btnBackground.get()
                        androidxDatabindingObservableFieldViewModelBtnBackgroundGet = viewModelBtnBackground.get();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shopAddress
                        ViewModelShopAddress = viewModel.shopAddress;
                    }
                    updateRegistration(11, ViewModelShopAddress);


                    if (ViewModelShopAddress != null) {
                        // read viewModel.shopAddress.get()
                        androidxDatabindingObservableFieldViewModelShopAddressGet = ViewModelShopAddress.get();
                    }
            }
        }
        // The write blocks below use the same masks as the reads, so each view is touched only
        // when its source was re-read.
        if ((dirtyFlags & 0x3400L) != 0) {

            // One drawable is applied to three views: the image, the button and the relative
            // layout.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidxDatabindingObservableFieldViewModelBtnBackgroundGet);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidxDatabindingObservableFieldViewModelBtnBackgroundGet);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidxDatabindingObservableFieldViewModelBtnBackgroundGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, androidxDatabindingObservableFieldViewModelShopAddressGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, androidxDatabindingObservableFieldViewModelRemarkGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, androidxDatabindingObservableFieldViewModelBtnTextGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // The click command is bound again only when the view model changes or on a full
            // invalidate.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, onSubmitClickCommand, false);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEntitySeatName);
        }
        // Only a full invalidate installs the linear layout manager and the horizontal line
        // decoration.
        if ((dirtyFlags & 0x2000L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView3, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView3, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // The adapter is set from the item binding and the list, and the remaining optional
            // arguments are left null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // The CustomView shows the text through setDesc rather than a text adapter.
            this.mboundView4.setDesc(androidxDatabindingObservableFieldViewModelTotalAmountGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.mboundView5.setDesc(androidxDatabindingObservableFieldViewModelCouponAmountGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, androidxDatabindingObservableFieldViewModelPayAmountGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, androidxDatabindingObservableFieldViewModelOrderNoTitleGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, androidxDatabindingObservableFieldViewModelCreateDateGet);
        }
        // Runs the title binding's pending work last, after this layout's own views are updated.
        executeBindingsOn(orderTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.btnText
        flag 1 (0x2L): viewModel.couponAmount
        flag 2 (0x4L): viewModel.entity
        flag 3 (0x8L): orderTitle
        flag 4 (0x10L): viewModel.orderNoTitle
        flag 5 (0x20L): viewModel.payAmount
        flag 6 (0x40L): viewModel.totalAmount
        flag 7 (0x80L): viewModel.createDate
        flag 8 (0x100L): viewModel.remark
        flag 9 (0x200L): viewModel.observableList
        flag 10 (0x400L): viewModel.btnBackground
        flag 11 (0x800L): viewModel.shopAddress
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): set by invalidateAll
    flag mapping end*/
}
