/*
 * Maps the layout's views into an array, connects them to LoginCustomerViewModel, and refreshes
 * them lazily. Each change is recorded as a bit in mDirtyFlags: the title binding,
 * clearBtnVisibility, phone, the viewModel reference, and an initial-setup bit. setViewModel,
 * onFieldChange and invalidateAll set these bits and, apart from onFieldChange, request a rebind;
 * executeBindings then takes and clears the bits and updates only the affected views. Text typed
 * into the phone EditText flows back into viewModel.phone through an inverse listener, so phone is
 * bound both ways. The included title binding receives the same invalidation, lifecycle owner and
 * execution.
 */
package com.dorrotix.sign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrotix.sign.BR;
import com.dorrotix.sign.R;
import com.dorrotix.sign.ui.account.login.customer.LoginCustomerViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityLoginCustomerBindingImpl extends ActivityLoginCustomerBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Sized for the 9 binding slots; the root at slot 0 contains the include_title_c layout,
		// whose binding is stored in slot 4.
		sIncludes = new ViewDataBinding.IncludedLayouts(9);
		sIncludes.setIncludes(0, 
			new String[] {"include_title_c"},
			new int[] {4},
			new int[] {R.layout.include_title_c});
		// Views that carry an id but no expressions get fixed slots 5 to 8; slots 0 to 3 come from
		// the views' tags, which the constructor clears afterwards.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.login_customer_sms1_tv1, 5);
		sViewsWithIds.put(R.id.login_customer_sms1_checkbox_agree, 6);
		sViewsWithIds.put(R.id.login_customer_sms1_agree, 7);
		sViewsWithIds.put(R.id.login_customer_sms1_iv_we_chat, 8);
	}
	@NonNull
	private final LinearLayout mboundView0;
	// Inverse Binding Event Handlers
	private InverseBindingListener loginCustomerSms1EtPhoneandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of viewModel.phone.get()
			//         is viewModel.phone.set((java.lang.String) callbackArg_0)
			String callbackArg_0 = TextViewBindingAdapter.getTextString(loginCustomerSms1EtPhone);
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// viewModel.phone != null
			boolean viewModelPhoneJavaLangObjectNull = false;
			// viewModel
			LoginCustomerViewModel viewModel = ActivityLoginCustomerBindingImpl.this.viewModel;
			// viewModel.phone
			ObservableField<String> viewModelPhone = null;

			// If no view model is set, or its phone field is null, typed text is dropped rather
			// than stored.
			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {
				viewModelPhone = viewModel.phone;
				viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
				if (viewModelPhoneJavaLangObjectNull) {
					viewModelPhone.set(((java.lang.String) (callbackArg_0)));
				}
			}
		}
	};
	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces this value with
	 * 0x10.
	 */
	private long mDirtyFlags = -1L;
	public ActivityLoginCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the root view and fills the 9-slot array used by the private
		// constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private ActivityLoginCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 3 local observable slots are 0 for the title binding, 1 for clearBtnVisibility and 2
		// for phone, matching the cases in onFieldChange.
		super(bindingComponent, root, 3
			, (android.widget.TextView) bindings[7]
			, (android.widget.Button) bindings[3]
			, (android.widget.CheckBox) bindings[6]
			, (android.widget.EditText) bindings[2]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.ImageView) bindings[8]
			, (android.widget.TextView) bindings[5]
			, (com.dorrotix.sign.databinding.IncludeTitleCBinding) bindings[4]
			);
		// Clears the tags used only to locate these views.
		this.loginCustomerSms1BtnNext.setTag(null);
		this.loginCustomerSms1EtPhone.setTag(null);
		this.loginCustomerSms1IvClear.setTag(null);
		this.setContainedBinding(loginCustomerTitle);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.setRootTag(root);
		// Schedules the first full binding pass.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs, leaving only the 0x10 setup bit; because the masks
				// 0x1e, 0x18, 0x1a and 0x1c all contain 0x10, every branch of executeBindings
				// runs, e.g. 0x10 & 0x18 = 0x10.
				mDirtyFlags = 0x10L;
		}
		loginCustomerTitle.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Pending work exists if this binding or the contained title binding has unset flags.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (loginCustomerTitle.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only the viewModel id is accepted; any other id returns false so the caller knows it was
		// not applied.
		if (BR.viewModel == variableId) {
			setViewModel((LoginCustomerViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable LoginCustomerViewModel ViewModel) {
		// The field is assigned before bit 0x8 is set, so the next pass reads the new view model.
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		loginCustomerTitle.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot index given to updateRegistration, and returning true marks a
		// rebind as needed.
		switch (localFieldId) {
			case 0 :
				return onChangeLoginCustomerTitle((com.dorrotix.sign.databinding.IncludeTitleCBinding) object, fieldId);
			case 1 :
				return onChangeViewModelClearBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
			case 2 :
				return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeLoginCustomerTitle(com.dorrotix.sign.databinding.IncludeTitleCBinding LoginCustomerTitle, int fieldId) {
		// Only a BR._all notification marks the flag; any other fieldId returns false and causes
		// no rebind.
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

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// The flags are taken and cleared under the lock, so a change arriving during this pass
		// sets fresh bits for the next one.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// viewModel.clearBtnVisibility
		ObservableInt viewModelClearBtnVisibility = null;
		// viewModel.phone
		ObservableField<String> viewModelPhone = null;
		// viewModel.phone.get()
		java.lang.String viewModelPhoneGet = null;
		// viewModel.clearBtnVisibility.get()
		int viewModelClearBtnVisibilityGet = 0;
		// viewModel
		LoginCustomerViewModel viewModel = this.viewModel;
		// viewModel.onFocusChangeCommand
		BindingCommand<java.lang.Boolean> viewModelOnFocusChangeCommand = null;
		// viewModel.submitOnClickCommand
		BindingCommand viewModelSubmitOnClickCommand = null;
		// viewModel.clearUserNameOnClickCommand
		BindingCommand viewModelClearUserNameOnClickCommand = null;

		// 0x1e covers bits 1 to 4; if only the title bit 0x1 is set, e.g. 0x1 & 0x1e = 0, no
		// view-model values are read.
		if ((dirtyFlags & 0x1eL) != 0) {
			// The three commands depend only on the viewModel reference and the setup bit, not on
			// observable values.
			if ((dirtyFlags & 0x18L) != 0) {

					if (viewModel != null) {
						// read viewModel.onFocusChangeCommand
						viewModelOnFocusChangeCommand = viewModel.onFocusChangeCommand;
						// read viewModel.submitOnClickCommand
						viewModelSubmitOnClickCommand = viewModel.submitOnClickCommand;
						// read viewModel.clearUserNameOnClickCommand
						viewModelClearUserNameOnClickCommand = viewModel.clearUserNameOnClickCommand;
					}
			}
			if ((dirtyFlags & 0x1aL) != 0) {

					if (viewModel != null) {
						// read viewModel.clearBtnVisibility
						viewModelClearBtnVisibility = viewModel.clearBtnVisibility;
					}
				// Points slot 1 at the current ObservableInt, or at null, so later set() calls
				// reach onFieldChange case 1.
				updateRegistration(1, viewModelClearBtnVisibility);

					// With no view model or a null field, the value stays 0, which is
					// View.VISIBLE, so the clear icon is shown.
					if (viewModelClearBtnVisibility != null) {
						// read viewModel.clearBtnVisibility.get()
						viewModelClearBtnVisibilityGet = viewModelClearBtnVisibility.get();
					}
			}
			if ((dirtyFlags & 0x1cL) != 0) {

					if (viewModel != null) {
						// read viewModel.phone
						viewModelPhone = viewModel.phone;
					}
				// Points slot 2 at the current phone field; if it is missing, the EditText text is
				// set to null.
				updateRegistration(2, viewModelPhone);

					if (viewModelPhone != null) {
						// read viewModel.phone.get()
						viewModelPhoneGet = viewModelPhone.get();
					}
			}
		}
		if ((dirtyFlags & 0x18L) != 0) {
			ViewAdapter.onClickCommand(this.loginCustomerSms1BtnNext, viewModelSubmitOnClickCommand, false);
			ViewAdapter.onFocusChangeCommand(this.loginCustomerSms1EtPhone, viewModelOnFocusChangeCommand);
			ViewAdapter.onClickCommand(this.loginCustomerSms1IvClear, viewModelClearUserNameOnClickCommand, false);
		}
		if ((dirtyFlags & 0x1cL) != 0) {
			TextViewBindingAdapter.setText(this.loginCustomerSms1EtPhone, viewModelPhoneGet);
		}
		if ((dirtyFlags & 0x10L) != 0) {
			// The inverse listener never changes, so it is attached only on the setup pass marked
			// by bit 0x10.
			TextViewBindingAdapter.setTextWatcher(this.loginCustomerSms1EtPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginCustomerSms1EtPhoneandroidTextAttrChanged);
		}
		if ((dirtyFlags & 0x1aL) != 0) {
			// The int is passed directly to setVisibility, so clearBtnVisibility must hold View
			// visibility constants.
			this.loginCustomerSms1IvClear.setVisibility(viewModelClearBtnVisibilityGet);
		}
		// Runs any pending bindings of the included title bar after this binding's own updates.
		executeBindingsOn(loginCustomerTitle);
	}
	/* flag mapping
		flag 0 (0x1L): loginCustomerTitle
		flag 1 (0x2L): viewModel.clearBtnVisibility
		flag 2 (0x4L): viewModel.phone
		flag 3 (0x8L): viewModel
		flag 4 (0x10L): null
	flag mapping end*/
}
