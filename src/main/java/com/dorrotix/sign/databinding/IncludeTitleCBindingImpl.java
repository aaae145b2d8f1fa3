/*
 * Resolves the title bar's views into five slots, with slot 0 as the LinearLayout root, and passes
 * them to the base class. It has no variables or observable fields, so its dirty-flag cycle only
 * sets and clears a single setup bit, and executeBindings updates no views.
 */
package com.dorrotix.sign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.sign.R;

public class IncludeTitleCBindingImpl extends IncludeTitleCBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// A null value means this layout contains no nested includes.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The four id-bearing views take slots 1 to 4, matching the casts in the private
		// constructor.
		sViewsWithIds.put(R.id.title_top_rl, 1);
		sViewsWithIds.put(R.id.title_top_iv_back, 2);
		sViewsWithIds.put(R.id.title_top_tv_name, 3);
		sViewsWithIds.put(R.id.title_top_tv_right, 4);
	}
	@NonNull
	private final LinearLayout mboundView0;
	private long mDirtyFlags = -1L;
	public IncludeTitleCBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private IncludeTitleCBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[2]
			, (android.widget.RelativeLayout) bindings[1]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[4]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.setRootTag(root);
		// Schedules an initial pass that only clears the setup bit.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x1 is the only flag this binding uses.
				mDirtyFlags = 0x1L;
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
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for any id while storing nothing, so a caller setting a variable here sees
		// no failure.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so a change report never leads to a rebind.
		return false;
	}

	@Override
	public void executeBindings() {
		// Only clears the flags, because the layout has no bound expressions to apply.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/
}
