/*
 * Binds a customer login screen's password box, visibility toggle and submit button to a
 * LoginCustomer2ViewModel. Dirty bits in mDirtyFlags are set by invalidateAll, setViewModel and
 * onFieldChange. executeBindings then takes and clears those bits and refreshes the command
 * bindings, the password text, or the text watcher accordingly. Typed text flows back through one
 * InverseBindingListener into viewModel.password, which fires this binding's registration again.
 * The included title binding receives the same invalidation, pending check, lifecycle owner and
 * execution pass.
 */
package com.dorrotix.sign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dorrotix.sign.BR;
import com.dorrotix.sign.R;
import com.dorrotix.sign.ui.account.login.customer.LoginCustomer2ViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityLoginCustomer2BindingImpl extends ActivityLoginCustomer2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; the root (slot 0) includes include_title_c, whose binding is placed
        // in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_c"},
            new int[] {4},
            new int[] {R.layout.include_title_c});
        // Views with ids but no binding expression fill slots 5 to 9 so they can be passed to the
        // superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_tv1, 5);
        sViewsWithIds.put(R.id.login_checkbox_agree, 6);
        sViewsWithIds.put(R.id.login_agree, 7);
        sViewsWithIds.put(R.id.login_tv_register, 8);
        sViewsWithIds.put(R.id.login_tv_find_pwd, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener loginEtPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the entered text back to viewModel.password
            String text = TextViewBindingAdapter.getTextString(loginEtPwd);
            LoginCustomer2ViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(text);
                }
            }
        }
    };

    public ActivityLoginCustomer2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[10] by slot from the inflated tree, using the include and id
        // tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginCustomer2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, 0 for the title and 1 for the password,
        // as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.dorrotix.sign.databinding.IncludeTitleCBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags used to find these views during mapping.
        this.loginBtnSubmit.setTag(null);
        this.loginEtPwd.setTag(null);
        this.loginIvEye.setTag(null);
        setContainedBinding(this.loginTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 (flag 3) is part of every mask in executeBindings, so this assignment alone
                // forces a full pass that also attaches the text watcher.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.dorrotix.sign.ui.account.login.customer.LoginCustomer2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.sign.ui.account.login.customer.LoginCustomer2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in the command mask 0xc and the password mask 0xe, so a new view model
            // refreshes both the commands and the password registration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loginTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginTitle((com.dorrotix.sign.databinding.IncludeTitleCBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 appears in no mask of executeBindings. It only keeps hasPendingBindings true until
     * the next pass resets the flags.
     */
    private boolean onChangeLoginTitle(com.dorrotix.sign.databinding.IncludeTitleCBinding LoginTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a BR._all notification marks the password dirty; other property ids are ignored.
     */
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and zeroed under the lock, so changes made during the pass set
        // bits for the following one. The title binding is executed at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordGet = null;
        com.dorrotix.sign.ui.account.login.customer.LoginCustomer2ViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSubmitOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPasswordShowSwitchOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;

        // 0xc combines viewModel (0x4) and the full pass (0x8). The commands are plain fields, so
        // a password change alone (0x2) never re-reads them.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.submitOnClickCommand
                    viewModelSubmitOnClickCommand = viewModel.submitOnClickCommand;
                    // read viewModel.passwordShowSwitchOnClickCommand
                    viewModelPasswordShowSwitchOnClickCommand = viewModel.passwordShowSwitchOnClickCommand;
                }
        }
        // 0xe adds the password bit to 0xc. For example, typing sets 0x2, and 0x2 & 0xe is
        // nonzero, so only the password is re-read and re-applied.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                // Moves the observer for local field 1 to the current password observable, or
                // drops it when the value is null.
                updateRegistration(1, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // With no view model, both commands are null when passed to the adapter.
            ViewAdapter.onClickCommand(this.loginBtnSubmit, viewModelSubmitOnClickCommand, false);
            ViewAdapter.onClickCommand(this.loginIvEye, viewModelPasswordShowSwitchOnClickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // setText leaves the box alone when the text already matches, so the write-back from
            // the watcher does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEtPwd, viewModelPasswordGet);
        }
        // The watcher is attached only on a full pass. It reads mViewModel when it fires, so a new
        // view model needs no new watcher.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginEtPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginEtPwdandroidTextAttrChanged);
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(loginTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginTitle
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
