/*
 * Concrete binding for the catering_activity_config layout that pushes values from
 * CateringConfigViewModel into the views and writes edited text back. Each observable it watches
 * occupies a local field slot, and a change reported through onFieldChange sets one bit in
 * mDirtyFlags; setViewModel and invalidateAll set the bits for a full refresh. Each rebind is
 * scheduled with requestRebind. executeBindings takes and clears the flags under the lock, reads
 * only the view-model fields whose bits are set, re-registers listeners on them and applies the
 * values. The included title binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package com.dorrotix.catering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.catering.BR;
import com.dorrotix.catering.R;

public class CateringActivityConfigBindingImpl extends CateringActivityConfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 is the total number of binding slots. Indexes 0 to 7 hold the root and the views
        // bound from the layout, 8 holds the included title, and 9 to 11 hold views known only by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The title layout is included under the root view at slot 0, and its binding lands in
        // slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"catering_include_title"},
            new int[] {8},
            new int[] {R.layout.catering_include_title});
        // Maps the id-only views to their slots so that mapBindings can place them; they receive
        // field references in the base class but no bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seat_details_bottom, 9);
        sViewsWithIds.put(R.id.config_btn1, 10);
        sViewsWithIds.put(R.id.config_btn2, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Switch mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.RadioGroup mboundView4;
    @NonNull
    private final view.CustomView mboundView5;
    @NonNull
    private final view.CustomView mboundView6;
    @NonNull
    private final view.CustomView mboundView7;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText's text changes and copies that text into viewModel.tips; nothing
        // is written when the view model or its tips field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.tips
            //         is viewModel.tips.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            com.dorrotix.catering.ui.config.CateringConfigViewModel viewModel = mViewModel;
            // viewModel.tips != null
            boolean viewModelTipsJavaLangObjectNull = false;
            // viewModel
            viewModelTipsJavaLangObjectNull = (viewModel) != (null);
            // viewModel.tips
            androidx.databinding.ObservableField<java.lang.String> viewModelTips = null;
            if (viewModelTipsJavaLangObjectNull) {
                viewModelTipsJavaLangObjectNull = (viewModel.tips) != (null);
                if (viewModelTipsJavaLangObjectNull) {
                    viewModelTips = viewModel.tips;

                    // Setting tips notifies the observable, which marks flag 0x4 and later pushes
                    // the same text back to the EditText. TextViewBindingAdapter.setText leaves
                    // the view alone when the text is unchanged, so this does not loop.
                    viewModelTips.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * -1 sets every bit, so any check made before the constructor's invalidateAll sees pending
     * work; the bit meanings are listed at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public CateringActivityConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a 12-element array indexed by the
        // slots declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CateringActivityConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, ids 0 to 4 as dispatched in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (com.dorrotix.catering.databinding.CateringIncludeTitleBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Registers the included binding so that its rebinds follow this one.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags the layout stored on each bound view, now that the views have
        // been collected.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Switch) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RadioGroup) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (view.CustomView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (view.CustomView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (view.CustomView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x40 bit is set, yet every mask tested in executeBindings includes it.
                // For example, 0x40 & 0x61, 0x40 & 0x64 and 0x40 & 0x60 are all non-zero, so one
                // full pass reads and applies every field. 0x40 is also the only bit that installs
                // the text watcher.
                mDirtyFlags = 0x40L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts, since that binding is executed from this
        // one.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // seatVisibility, 1 includeTitle, 2 tips, 3 btnVisibility, 4 showGoods. A true result
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSeatVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeIncludeTitle((com.dorrotix.catering.databinding.CateringIncludeTitleBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelShowGoods((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSeatVisibility(androidx.databinding.ObservableInt ViewModelSeatVisibility, int fieldId) {
        // Only a whole-object change (BR._all) is handled, which is what a set on an ObservableInt
        // reports.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.dorrotix.catering.databinding.CateringIncludeTitleBinding IncludeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTips(androidx.databinding.ObservableField<java.lang.String> ViewModelTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnVisibility(androidx.databinding.ObservableInt ViewModelBtnVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowGoods(androidx.databinding.ObservableBoolean ViewModelShowGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included title observes with the same lifecycle owner.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, so callers can tell that the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.catering.ui.config.CateringConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.catering.ui.config.CateringConfigViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings, so a new view model re-reads all
            // fields, rebinds the commands and moves the listener registrations to the new
            // observables.
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of the @Bindable viewModel property know that it changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelBtnVisibility = null;
        int viewModelBtnVisibilityInt = 0;
        com.dorrotix.catering.ui.config.CateringConfigViewModel viewModel = mViewModel;
        int viewModelSeatVisibilityGet2 = 0;
        androidx.databinding.ObservableInt viewModelSeatVisibility = null;
        java.lang.String viewModelTipsGet = null;
        androidx.databinding.ObservableBoolean viewModelShowGoods = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTips = null;
        boolean viewModelShowGoodsGet = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSubmitClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.String> viewModelOnRadioGroupClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSeatClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSeatSizeClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSeatTypeClick = null;

        // 0x7d is every bit except 0x2, the title bit, so any view-model or field change requires
        // reading from the view model.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seatVisibility
                        viewModelSeatVisibility = viewModel.seatVisibility;
                    }
                    // Called even when the field is null, so a view model without seatVisibility
                    // drops the listener on the old one; the same holds for the registrations
                    // below.
                    updateRegistration(0, viewModelSeatVisibility);


                    // A null field leaves viewModelSeatVisibilityGet2 at 0, which is View.VISIBLE
                    // when applied to the three custom views below.
                    if (viewModelSeatVisibility != null) {
                        // read viewModel.seatVisibility.get()
                        viewModelSeatVisibilityGet2 = viewModelSeatVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.tips
                        viewModelTips = viewModel.tips;
                    }
                    updateRegistration(2, viewModelTips);


                    if (viewModelTips != null) {
                        // read viewModel.tips.get()
                        viewModelTipsGet = viewModelTips.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.btnVisibility
                        viewModelBtnVisibility = viewModel.btnVisibility;
                    }
                    updateRegistration(3, viewModelBtnVisibility);


                    // The default stays 0 here too, so a missing btnVisibility leaves the button
                    // visible.
                    if (viewModelBtnVisibility != null) {
                        // read viewModel.btnVisibility.get()
                        viewModelBtnVisibilityInt = viewModelBtnVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showGoods
                        viewModelShowGoods = viewModel.showGoods;
                    }
                    updateRegistration(4, viewModelShowGoods);


                    // A null showGoods leaves the value false, which unchecks the switch.
                    if (viewModelShowGoods != null) {
                        // read viewModel.showGoods.get()
                        viewModelShowGoodsGet = viewModelShowGoods.get();
                    }
            }
            // The commands are plain fields, not observables, so they are re-read only when the
            // view model itself changes (0x20) or on a full invalidation (0x40).
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onSeatClick
                    viewModelOnSeatClick = viewModel.onSeatClick;
                    // read viewModel.onSubmitClick
                    viewModelOnSubmitClick = viewModel.onSubmitClick;
                    // read viewModel.onSeatSizeClick
                    viewModelOnSeatSizeClick = viewModel.onSeatSizeClick;
                    // read viewModel.onRadioGroupClick
                    viewModelOnRadioGroupClick = viewModel.onRadioGroupClick;
                    // read viewModel.onSeatTypeClick
                    viewModelOnSeatTypeClick = viewModel.onSeatTypeClick;
                }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTipsGet);
        }
        // The commands are null when the view model is null, and they are handed to the mvvmhabit
        // adapters as they are.
        if ((dirtyFlags & 0x60L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOnSubmitClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.radiogroup.ViewAdapter.onCheckedChangedCommand(this.mboundView4, viewModelOnRadioGroupClick);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelOnSeatClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelOnSeatSizeClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelOnSeatTypeClick, false);
        }
        // Tested only against 0x40, so the watcher that feeds tips back is installed on a full
        // invalidation, such as the constructor's, and not on each view-model change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelShowGoodsGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView1.setVisibility(viewModelBtnVisibilityInt);
        }
        // The three custom views share one visibility value, so seatVisibility shows or hides them
        // together.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView5.setVisibility(viewModelSeatVisibilityGet2);
            this.mboundView6.setVisibility(viewModelSeatVisibilityGet2);
            this.mboundView7.setVisibility(viewModelSeatVisibilityGet2);
        }
        // Runs the title's pending bindings in the same pass.
        executeBindingsOn(includeTitle);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.seatVisibility
        flag 1 (0x2L): includeTitle
        flag 2 (0x4L): viewModel.tips
        flag 3 (0x8L): viewModel.btnVisibility
        flag 4 (0x10L): viewModel.showGoods
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
