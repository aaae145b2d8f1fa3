/*
 * Describes the seat layout's binding: it exposes the refresh container, the button and the
 * included title binding as fields, and holds a bindable view model whose setter a subclass
 * supplies. Every inflate and bind factory resolves to the catering_activity_seat layout, and uses
 * DataBindingUtil's default component when none is given.
 */
package com.dorrotix.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.catering.R;
import com.dorrotix.catering.ui.seat.CateringSeatViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CateringActivitySeatBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final Button seatSizeBtn;
    @NonNull
    public final CateringIncludeTitleBinding seatSizeTitle;
    /**
     * getViewModel returns this field as is, and setting it is left to a subclass.
     */
    @Bindable
    public CateringSeatViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    public CateringActivitySeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          SmartRefreshLayout refresh, Button seatSizeBtn,
                                          CateringIncludeTitleBinding seatSizeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.seatSizeBtn = seatSizeBtn;
        this.seatSizeTitle = seatSizeTitle;
    }

    @NonNull
    public static CateringActivitySeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CateringActivitySeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.catering_activity_seat, parent,
                attachToParent, component);
    }

    @NonNull
    public static CateringActivitySeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CateringActivitySeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.catering_activity_seat, null, false,
                component);
    }

    public static CateringActivitySeatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CateringActivitySeatBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from catering_activity_seat.
        return (CateringActivitySeatBinding) ViewDataBinding.bind(component, view, R.layout.catering_activity_seat);
    }

    @Nullable
    public CateringSeatViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CateringSeatViewModel viewModel);

}
