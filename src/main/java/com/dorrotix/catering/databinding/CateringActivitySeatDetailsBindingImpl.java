/*
 * Keeps the seat-details screen's views in step with a CateringSeatDetailsViewModel in both
 * directions. Observable fields of the view model are read into three buttons, an edit field, two
 * CustomView rows, a switch and a layout, and user edits to the text field and switch are written
 * back into seatName and use. Each observable change or setViewModel call ORs a bit into
 * mDirtyFlags and asks for a rebind, and executeBindings then takes and clears those bits under
 * the object lock and updates only the views whose bits are set. Bit 11, set by invalidateAll, is
 * in every mask, and bit 10, set when the view model is replaced, is in every mask except the one
 * that installs the input listeners. The included title binding is invalidated, given the
 * lifecycle owner and executed along with this one.
 */
package com.dorrotix.catering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorrotix.catering.BR;
import com.dorrotix.catering.ui.seat.details.CateringSeatDetailsViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class CateringActivitySeatDetailsBindingImpl extends CateringActivitySeatDetailsBinding {

    /**
     * Describes the one included layout: the title layout sits inside the root view (slot 0), and
     * its binding is stored in slot 9 of the 12-slot array built by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views located by resource id to slots 10 and 11, which the base class exposes;
     * slots 0 to 8 hold the views this class writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"catering_include_title"},
            new int[] {9},
            new int[] {com.dorrotix.catering.R.layout.catering_include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrotix.catering.R.id.seat_details_bottom, 10);
        sViewsWithIds.put(com.dorrotix.catering.R.id.seat_details_iv_qr, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Fires onDelClick, and its visibility follows btn1Visibility.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * Fires onUpdateClick; its label follows btn2Text and its visibility follows btn2Visibility.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * Fires onConfirmClick, and its visibility follows btn3Visibility.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Two-way bound to seatName: it is written in executeBindings and read back through
     * mboundView4androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Receives seatSizeName through setDesc and fires onSeatSizeClick.
     */
    @NonNull
    private final view.CustomView mboundView5;
    /**
     * Receives seatTypeName through setDesc and fires onSeatTypeClick.
     */
    @NonNull
    private final view.CustomView mboundView6;
    /**
     * Two-way bound to use: it is set with setChecked and read back through
     * mboundView7androidCheckedAttrChanged.
     */
    @NonNull
    private final android.widget.Switch mboundView7;
    /**
     * Its visibility follows qrVisibility; it is a different view from the QR image in slot 11.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits the text field: it reads the current text and stores it in
        // viewModel.seatName, which marks bit 0x2 and triggers a rebind of the field. If the view
        // model or seatName is null, the edit is dropped and the view model is left unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.seatName.get()
            //         is viewModel.seatName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.seatName != null
            boolean viewModelSeatNameJavaLangObjectNull = false;
            // viewModel.seatName
            androidx.databinding.ObservableField<java.lang.String> viewModelSeatName = null;
            // viewModel
            com.dorrotix.catering.ui.seat.details.CateringSeatDetailsViewModel viewModel = mViewModel;



            // mViewModel is read when the event fires, not when the listener is installed, so this
            // single listener keeps working after setViewModel swaps in a new model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSeatName = viewModel.seatName;

                viewModelSeatNameJavaLangObjectNull = (viewModelSeatName) != (null);
                if (viewModelSeatNameJavaLangObjectNull) {




                    viewModelSeatName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does for the switch what the text listener does for the edit field: on each check change the
     * state goes into viewModel.use, and it is dropped when the view model or use is null.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.use.get()
            //         is viewModel.use.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView7.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.use != null
            boolean viewModelUseJavaLangObjectNull = false;
            // viewModel.use
            androidx.databinding.ObservableBoolean viewModelUse = null;
            // viewModel
            com.dorrotix.catering.ui.seat.details.CateringSeatDetailsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUse = viewModel.use;

                viewModelUseJavaLangObjectNull = (viewModelUse) != (null);
                if (viewModelUseJavaLangObjectNull) {


                    // Setting use notifies with BR._all, so onChangeViewModelUse marks bit 0x8 and
                    // the next pass pushes the value back into the switch.
                    viewModelUse.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a 12-element array: slots 0 to 8 for the bound views, 9 for
     * the included title, and 10 and 11 for the views with ids. The private constructor then
     * unpacks that array.
     */
    public CateringActivitySeatDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CateringActivitySeatDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, ids 0 to 9 in onFieldChange; the view model itself
        // is tracked by bit 10 rather than by a slot.
        super(bindingComponent, root, 10
            , (com.dorrotix.catering.databinding.CateringIncludeTitleBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        // Links the title binding to this one as its container.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears each view's tag once the view has been pulled from the array; each cast relies on
        // the slot numbering used by mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (view.CustomView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (view.CustomView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Switch) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so that a later bind or lookup on that view returns
        // it.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings fills every view and installs
        // both input listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x800 instead of ORing it in: that bit is in every mask in
     * executeBindings, so any bits it replaces would add nothing. Bit 0 for the title is not set
     * here; the title binding is invalidated directly instead.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or if the title binding has its own, so a
     * caller that checks this sees both.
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
     * Accepts only BR.viewModel and returns false for any other id, which tells the caller the
     * variable does not belong to this layout. A value that is not a CateringSeatDetailsViewModel
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CateringSeatDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before setting bit 0x400, so the rebind it requests reads the new model and
     * re-registers every observable and click command from it. A null model is allowed, and the
     * views then fall back to the defaults in executeBindings.
     */
    @Override
    public void setViewModel(@Nullable CateringSeatDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the title binding so both follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable notifies. localFieldId is the slot given to
     * updateRegistration (1 to 9), or 0 for the title, and a true return marks the change as
     * handled and leads to a rebind. Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.dorrotix.catering.databinding.CateringIncludeTitleBinding) variable, fieldId);
            case 1 :
                return onChangeViewModelSeatName((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
            case 2 :
                return onChangeViewModelSeatTypeName((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
            case 3 :
                return onChangeViewModelUse((androidx.databinding.ObservableBoolean) variable, fieldId);
            case 4 :
                return onChangeViewModelSeatSizeName((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
            case 5 :
                return onChangeViewModelBtn1Visibility((androidx.databinding.ObservableInt) variable, fieldId);
            case 6 :
                return onChangeViewModelBtn2Visibility((androidx.databinding.ObservableInt) variable, fieldId);
            case 7 :
                return onChangeViewModelBtn3Visibility((androidx.databinding.ObservableInt) variable, fieldId);
            case 8 :
                return onChangeViewModelQrVisibility((androidx.databinding.ObservableInt) variable, fieldId);
            case 9 :
                return onChangeViewModelBtn2Text((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
        }
        return false;
    }
    /**
     * Each handler below accepts only BR._all, the id reported when a whole value is set, and ORs
     * in its own bit; any narrower property id is ignored. For example, seatName.set arrives as
     * slot 1 and gives mDirtyFlags |= 0x2.
     */
    private boolean onChangeIncludeTitle(com.dorrotix.catering.databinding.CateringIncludeTitleBinding IncludeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeatName(androidx.databinding.ObservableField<java.lang.String> ViewModelSeatName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeatTypeName(androidx.databinding.ObservableField<java.lang.String> ViewModelSeatTypeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUse(androidx.databinding.ObservableBoolean ViewModelUse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeatSizeName(androidx.databinding.ObservableField<java.lang.String> ViewModelSeatSizeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x20, 0x40 and 0x80 map to the visibility of the first, second and third buttons.
     */
    private boolean onChangeViewModelBtn1Visibility(androidx.databinding.ObservableInt ViewModelBtn1Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtn2Visibility(androidx.databinding.ObservableInt ViewModelBtn2Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtn3Visibility(androidx.databinding.ObservableInt ViewModelBtn3Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is tested by mask 0xd00, which drives the visibility of mboundView8.
     */
    private boolean onChangeViewModelQrVisibility(androidx.databinding.ObservableInt ViewModelQrVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is tested by mask 0xe00, which sets the second button's label.
     */
    private boolean onChangeViewModelBtn2Text(androidx.databinding.ObservableField<java.lang.String> ViewModelBtn2Text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags in one locked step, so a change that arrives during this pass
     * sets fresh bits and schedules another pass instead of being lost. Each observable whose own
     * bit, bit 10 or bit 11 is set is then re-read and re-registered, and only the matching views
     * are written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.seatName
        androidx.databinding.ObservableField<java.lang.String> viewModelSeatName = null;
        // viewModel.onSeatSizeClick
        BindingCommand viewModelOnSeatSizeClick = null;
        // viewModel.onConfirmClick
        BindingCommand viewModelOnConfirmClick = null;
        // viewModel.btn2Visibility
        androidx.databinding.ObservableInt viewModelBtn2Visibility = null;
        // viewModel.btn3Visibility
        androidx.databinding.ObservableInt viewModelBtn3Visibility = null;
        // viewModel
        com.dorrotix.catering.ui.seat.details.CateringSeatDetailsViewModel viewModel = mViewModel;
        // viewModel.seatTypeName
        androidx.databinding.ObservableField<java.lang.String> viewModelSeatTypeName = null;
        // viewModel.btn2Text
        androidx.databinding.ObservableField<java.lang.String> viewModelBtn2Text = null;
        // viewModel.onDelClick
        BindingCommand viewModelOnDelClick = null;
        // viewModel.use
        androidx.databinding.ObservableBoolean viewModelUse = null;
        // viewModel.qrVisibility
        androidx.databinding.ObservableInt viewModelQrVisibility = null;
        // viewModel.onSeatTypeClick
        BindingCommand viewModelOnSeatTypeClick = null;
        // viewModel.onUpdateClick
        BindingCommand viewModelOnUpdateClick = null;
        // viewModel.seatSizeName
        androidx.databinding.ObservableField<java.lang.String> viewModelSeatSizeName = null;
        // viewModel.btn1Visibility
        androidx.databinding.ObservableInt viewModelBtn1Visibility = null;
        // viewModel.seatName.get()
        java.lang.String viewModelSeatNameGet = null;
        // Defaults used when the view model or a field is null: visibility 0 (View.VISIBLE), the
        // switch off, and null texts.
        int viewModelBtn1VisibilityGet = 0;
        // viewModel.seatTypeName.get()
        java.lang.String viewModelSeatTypeNameGet = null;
        int viewModelBtn2VisibilityGet = 0;
        boolean viewModelUseGet = false;
        int viewModelBtn3VisibilityGet = 0;
        int viewModelQrVisibilityGet = 0;
        // viewModel.seatSizeName.get()
        java.lang.String viewModelSeatSizeNameGet = null;
        java.lang.String viewModelBtn2TextGet = null;

        // 0xffe covers bits 1 to 11, every bit except the title's, so a pass caused only by the
        // title skips all reads.
        if ((dirtyFlags & 0xffeL) != 0) {

            // 0xc00 is bits 10 and 11 together. The click commands are plain fields, not
            // observables, so they are re-read only when the model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onSeatSizeClick
                    viewModelOnSeatSizeClick = viewModel.onSeatSizeClick;
                    // read viewModel.onConfirmClick
                    viewModelOnConfirmClick = viewModel.onConfirmClick;
                    // read viewModel.onDelClick
                    viewModelOnDelClick = viewModel.onDelClick;
                    // read viewModel.onSeatTypeClick
                    viewModelOnSeatTypeClick = viewModel.onSeatTypeClick;
                    // read viewModel.onUpdateClick
                    viewModelOnUpdateClick = viewModel.onUpdateClick;
                }
            }
            // 0xc02 = 0x800 | 0x400 | 0x2. For example, after the user types, seatName notifies,
            // only bit 0x2 is set, and this is the only read block that runs.
            if ((dirtyFlags & 0xc02L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seatName
                    viewModelSeatName = viewModel.seatName;
                }
                // Re-registers slot 1 on the current field even when it is null, which drops the
                // listener left on a field from a replaced model.
                updateRegistration(1, viewModelSeatName);

                if (viewModelSeatName != null) {
                    // read viewModel.seatName.get()
                    viewModelSeatNameGet = viewModelSeatName.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seatTypeName
                    viewModelSeatTypeName = viewModel.seatTypeName;
                }
                updateRegistration(2, viewModelSeatTypeName);

                if (viewModelSeatTypeName != null) {
                    // read viewModel.seatTypeName.get()
                    viewModelSeatTypeNameGet = viewModelSeatTypeName.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                if (viewModel != null) {
                    // read viewModel.use
                    viewModelUse = viewModel.use;
                }
                updateRegistration(3, viewModelUse);

                if (viewModelUse != null) {
                    // read viewModel.use.get()
                    viewModelUseGet = viewModelUse.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.seatSizeName
                    viewModelSeatSizeName = viewModel.seatSizeName;
                }
                updateRegistration(4, viewModelSeatSizeName);

                if (viewModelSeatSizeName != null) {
                    // read viewModel.seatSizeName.get()
                    viewModelSeatSizeNameGet = viewModelSeatSizeName.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.btn1Visibility
                    viewModelBtn1Visibility = viewModel.btn1Visibility;
                }
                updateRegistration(5, viewModelBtn1Visibility);

                if (viewModelBtn1Visibility != null) {
                    // read viewModel.btn1Visibility.get()
                    viewModelBtn1VisibilityGet = viewModelBtn1Visibility.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.btn2Visibility
                    viewModelBtn2Visibility = viewModel.btn2Visibility;
                }
                updateRegistration(6, viewModelBtn2Visibility);

                if (viewModelBtn2Visibility != null) {
                    // read viewModel.btn2Visibility.get()
                    viewModelBtn2VisibilityGet = viewModelBtn2Visibility.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.btn3Visibility
                    viewModelBtn3Visibility = viewModel.btn3Visibility;
                }
                updateRegistration(7, viewModelBtn3Visibility);

                if (viewModelBtn3Visibility != null) {
                    // read viewModel.btn3Visibility.get()
                    viewModelBtn3VisibilityGet = viewModelBtn3Visibility.get();
                }
            }
            // 0xd00 and 0xe00 follow the same pattern for bits 0x100 and 0x200.
            if ((dirtyFlags & 0xd00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.qrVisibility
                    viewModelQrVisibility = viewModel.qrVisibility;
                }
                updateRegistration(8, viewModelQrVisibility);

                if (viewModelQrVisibility != null) {
                    // read viewModel.qrVisibility.get()
                    viewModelQrVisibilityGet = viewModelQrVisibility.get();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.btn2Text
                    viewModelBtn2Text = viewModel.btn2Text;
                }
                updateRegistration(9, viewModelBtn2Text);

                if (viewModelBtn2Text != null) {
                    // read viewModel.btn2Text.get()
                    viewModelBtn2TextGet = viewModelBtn2Text.get();
                }
            }
        }
        // Writes start here. Each write uses the same mask as its read, so every value written was
        // read in this pass.
        if ((dirtyFlags & 0xc20L) != 0) {

            this.mboundView1.setVisibility(viewModelBtn1VisibilityGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Rebinds all five click commands at once; with no model, null commands are passed.
            ViewAdapter.onClickCommand(this.mboundView1, viewModelOnDelClick, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelOnUpdateClick, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelOnConfirmClick, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelOnSeatSizeClick, false);
            ViewAdapter.onClickCommand(this.mboundView6, viewModelOnSeatTypeClick, false);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.mboundView2.setVisibility(viewModelBtn2VisibilityGet);
        }
        // The second button's label and its visibility use separate bits, so either one can change
        // without rewriting the other.
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelBtn2TextGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.mboundView3.setVisibility(viewModelBtn3VisibilityGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSeatNameGet);
        }
        // Only a full invalidate installs the text watcher and the check listener. A new view
        // model does not need them reinstalled, because the listeners read mViewModel when they
        // fire.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView7androidCheckedAttrChanged);
        }
        // seatSizeName and seatTypeName reach the two CustomView rows through setDesc.
        if ((dirtyFlags & 0xc10L) != 0) {

            this.mboundView5.setDesc(viewModelSeatSizeNameGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.mboundView6.setDesc(viewModelSeatTypeNameGet);
        }
        // Pushes use into the switch; with no model or no field, the switch is set off.
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelUseGet);
        }
        // qrVisibility controls the whole mboundView8 layout.
        if ((dirtyFlags & 0xd00L) != 0) {

            this.mboundView8.setVisibility(viewModelQrVisibilityGet);
        }
        // Runs the title binding's pending work last, in the same pass as this binding's own
        // updates.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0: includeTitle
        1: viewModel.seatName
        2: viewModel.seatTypeName
        3: viewModel.use
        4: viewModel.seatSizeName
        5: viewModel.btn1Visibility
        6: viewModel.btn2Visibility
        7: viewModel.btn3Visibility
        8: viewModel.qrVisibility
        9: viewModel.btn2Text
        10: viewModel
    flag mapping end*/
}
