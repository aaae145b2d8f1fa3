/*
 * Connects the activity_user_detail views to a UserDetailViewModel: a text view shows the view
 * model's nameObservable, and a button runs its backOnClickCommand. Changes are tracked in a bit
 * mask where 0x1 means the name field changed, 0x2 means the view model was replaced, and 0x4
 * means everything is invalid. Setters and field listeners set bits and request a rebind.
 * executeBindings then takes and clears the mask and refreshes only the views those bits touch.
 */
package com.dorrotix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.video.BR;

public class ActivityUserDetailBindingImpl extends ActivityUserDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text view that displays the value of nameObservable.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Button whose click runs backOnClickCommand.
     */
    @NonNull
    private final android.widget.Button mboundView2;

    public ActivityUserDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the three tagged views under the root, indexed 0 to 2, with no included layouts
        // and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, used to observe nameObservable.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The lookup tags are cleared once the views are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It falls inside both the 0x7 and 0x6 masks checked
                // in executeBindings, so both views update.
                mDirtyFlags = 0x4L;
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
        // Only viewModel is accepted; any other id returns false, telling the caller the variable
        // was not set.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.video.ui.viewmodel.UserDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.video.ui.viewmodel.UserDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model as replaced, which refreshes both the text and the click
            // command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is nameObservable, registered in executeBindings.
                return onChangeViewModelNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNameObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelNameObservable, int fieldId) {
        // A change to the field arrives as BR._all; only then is the name bit set and true
        // returned, which tells the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotix.video.ui.viewmodel.UserDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameObservable = null;
        java.lang.String viewModelNameObservableGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        viewModelNameObservable = viewModel.nameObservable;
                    }
                    // Re-registers slot 0 on the current field, so swapping the view model moves
                    // the listener to the new field; a null field removes it.
                    updateRegistration(0, viewModelNameObservable);
                    if (viewModelNameObservable != null) {
                        viewModelNameObservableGet = viewModelNameObservable.get();
                    }
            }
            // The command changes only with the view model (0x2) or a full refresh (0x4), not with
            // a name change (0x1). Example: a mask of 0x1 passes the 0x7 check but fails 0x6, so
            // only the text is set.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameObservableGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelBackOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
