/*
 * Keeps a login screen's views and a LoginCViewModel in step in both directions. The bound values
 * are phone and password text, a remember-password checkbox, the clear icon's visibility, and
 * click and focus commands. Work is driven by bits in mDirtyFlags, which invalidateAll,
 * setViewModel and onFieldChange set. executeBindings then takes and clears those bits, re-reads
 * only the affected view-model fields, re-registers observers and pushes the values to the views.
 * User edits flow back through three InverseBindingListeners that write into the view model's
 * observables. The included title binding gets the same invalidation, pending check, lifecycle
 * owner and execution pass.
 */
package com.dorrotix.sign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dorrotix.sign.BR;
import com.dorrotix.sign.R;
import com.dorrotix.sign.ui.account.login.LoginCViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityLoginCBindingImpl extends ActivityLoginCBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 15 binding slots that mapBindings fills. The root (slot 0) includes
        // include_title_c, whose binding is placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_c"},
            new int[] {7},
            new int[] {R.layout.include_title_c});
        // Views that have an id but no binding expression get slots 8 to 14, so the constructor
        // can still hand them to the superclass as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_tv1_phone, 8);
        sViewsWithIds.put(R.id.login_tv1, 9);
        sViewsWithIds.put(R.id.login_ll, 10);
        sViewsWithIds.put(R.id.login_tv_find_pwd, 11);
        sViewsWithIds.put(R.id.login_checkbox_agree, 12);
        sViewsWithIds.put(R.id.login_agree, 13);
        sViewsWithIds.put(R.id.login_tv_sub, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener loginCheckboxRemindandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox's checked state changes and stores it into isRemindPwd. Nothing
        // is written when no view model is set or its field is null. Setting the observable fires
        // local field 0, which marks 0x1 and later re-applies the same value to the checkbox.
        @Override
        public void onChange() {
            // writes the checkbox state back to viewModel.isRemindPwd
            boolean checked = loginCheckboxRemind.isChecked();
            LoginCViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelIsRemindPwd = viewModel.isRemindPwd;
                if (viewModelIsRemindPwd != null) {
                    viewModelIsRemindPwd.set(checked);
                }
            }
        }
    };
    private InverseBindingListener loginEtPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of the phone box and stores the current string into
        // viewModel.phone. That fires local field 2 (flag 0x4). The next pass then calls setText
        // with the text the box already holds.
        @Override
        public void onChange() {
            // writes the entered text back to viewModel.phone
            String text = TextViewBindingAdapter.getTextString(loginEtPhone);
            LoginCViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.phone;
                if (viewModelPhone != null) {
                    viewModelPhone.set(text);
                }
            }
        }
    };
    private InverseBindingListener loginEtPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back as the phone listener, but for the password box into viewModel.password,
        // which marks local field 4 (flag 0x10).
        @Override
        public void onChange() {
            // writes the entered text back to viewModel.password
            String text = TextViewBindingAdapter.getTextString(loginEtPwd);
            LoginCViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and returns an Object[15] indexed by slot, resolving
     * includes and id-only views through the two static tables.
     */
    public ActivityLoginCBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLoginCBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields this binding can register, ids 0 to 4 as
        // used in onFieldChange. The array indices must match the slot numbers in the static
        // tables.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.dorrotix.sign.databinding.IncludeTitleCBinding) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the layout tags that were used to locate the bound views during mapping.
        this.loginBtnSubmit.setTag(null);
        this.loginCheckboxRemind.setTag(null);
        this.loginEtPhone.setTag(null);
        this.loginEtPwd.setTag(null);
        this.loginIvClear.setTag(null);
        this.loginIvEye.setTag(null);
        setContainedBinding(this.loginTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, so the views receive values
        // and listeners before they are shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed because 0x40 is part of every mask in
                // executeBindings, so this single bit already forces every value to be re-read and
                // the listeners to be attached.
                mDirtyFlags = 0x40L;
        }
        loginTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loginTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.sign.ui.account.login.LoginCViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.sign.ui.account.login.LoginCViewModel ViewModel) {
        // Bit 0x20 is in every value mask of executeBindings. Swapping the view model therefore
        // re-reads all its fields and moves every observer registration to the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's own bindable viewModel property before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included title so both bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loginTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRemindPwd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelClearBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoginTitle((com.dorrotix.sign.databinding.IncludeTitleCBinding) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the field dirty; any other property id from the observable is ignored and
     * returns false.
     */
    private boolean onChangeViewModelIsRemindPwd(androidx.databinding.ObservableBoolean ViewModelIsRemindPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClearBtnVisibility(androidx.databinding.ObservableInt ViewModelClearBtnVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 appears in no mask of executeBindings. It only keeps hasPendingBindings true until
     * the next pass clears it, while the title's own changes are applied by the title binding
     * itself.
     */
    private boolean onChangeLoginTitle(com.dorrotix.sign.databinding.IncludeTitleCBinding LoginTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost. The included title binding is
        // executed last.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotix.sign.ui.account.login.LoginCViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableBoolean viewModelIsRemindPwd = null;
        boolean viewModelIsRemindPwdGet = false;
        androidx.databinding.ObservableInt viewModelClearBtnVisibility = null;
        int viewModelClearBtnVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPhoneGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelOnFocusChangeCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPasswordShowSwitchOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClearUserNameOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginOnClickCommand = null;
        java.lang.String viewModelPasswordGet = null;

        // 0x61 combines isRemindPwd (0x1), viewModel (0x20) and the full pass (0x40). For example,
        // a checkbox toggle sets only 0x1, and 0x1 & 0x61 is nonzero, so the checkbox value is
        // re-read.
        if ((dirtyFlags & 0x61L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isRemindPwd
                    viewModelIsRemindPwd = viewModel.isRemindPwd;
                }
                // Moves the observer for local field 0 to the current observable; a null value
                // drops any earlier registration.
                updateRegistration(0, viewModelIsRemindPwd);


                if (viewModelIsRemindPwd != null) {
                    // read viewModel.isRemindPwd.get()
                    viewModelIsRemindPwdGet = viewModelIsRemindPwd.get();
                }
        }
        // 0x62 combines clearBtnVisibility (0x2), viewModel and the full pass.
        if ((dirtyFlags & 0x62L) != 0) {



                if (viewModel != null) {
                    // read viewModel.clearBtnVisibility
                    viewModelClearBtnVisibility = viewModel.clearBtnVisibility;
                }
                updateRegistration(1, viewModelClearBtnVisibility);


                if (viewModelClearBtnVisibility != null) {
                    // read viewModel.clearBtnVisibility.get()
                    viewModelClearBtnVisibilityGet = viewModelClearBtnVisibility.get();
                }
        }
        // 0x70 combines password (0x10), viewModel and the full pass.
        if ((dirtyFlags & 0x70L) != 0) {



                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(4, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
        }
        // 0x64 combines phone (0x4), viewModel and the full pass.
        if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(2, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
        }
        // The four commands are plain fields without observers, so they are re-read only when the
        // view model is replaced or on a full pass.
        if ((dirtyFlags & 0x60L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onFocusChangeCommand
                    viewModelOnFocusChangeCommand = viewModel.onFocusChangeCommand;
                    // read viewModel.passwordShowSwitchOnClickCommand
                    viewModelPasswordShowSwitchOnClickCommand = viewModel.passwordShowSwitchOnClickCommand;
                    // read viewModel.clearUserNameOnClickCommand
                    viewModelClearUserNameOnClickCommand = viewModel.clearUserNameOnClickCommand;
                    // read viewModel.loginOnClickCommand
                    viewModelLoginOnClickCommand = viewModel.loginOnClickCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // When no view model is set, each command is null and is passed to the adapter as
            // null.
            ViewAdapter.onClickCommand(this.loginBtnSubmit, viewModelLoginOnClickCommand, false);
            ViewAdapter.onFocusChangeCommand(this.loginEtPhone, viewModelOnFocusChangeCommand);
            ViewAdapter.onClickCommand(this.loginIvClear, viewModelClearUserNameOnClickCommand, false);
            ViewAdapter.onClickCommand(this.loginIvEye, viewModelPasswordShowSwitchOnClickCommand, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // With no view model, the checkbox is set to the default false.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.loginCheckboxRemind, viewModelIsRemindPwdGet);
        }
        // Listeners are attached only on the full pass. They read mViewModel at event time, so
        // replacing the view model does not require attaching them again.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.loginCheckboxRemind, (android.widget.CompoundButton.OnCheckedChangeListener)null, loginCheckboxRemindandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginEtPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginEtPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginEtPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginEtPwdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // stops the write-back from the text watcher from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEtPhone, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEtPwd, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The raw int goes straight to setVisibility. With no view model it stays 0, which is
            // View.VISIBLE.
            this.loginIvClear.setVisibility(viewModelClearBtnVisibilityGet);
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(loginTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isRemindPwd
        flag 1 (0x2L): viewModel.clearBtnVisibility
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): loginTitle
        flag 4 (0x10L): viewModel.password
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
