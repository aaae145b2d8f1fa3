/*
 * Declares the binding type for the seat details layout. It exposes the included title, the bottom
 * LinearLayout and the QR ImageView as final fields, and holds the view model in an observable
 * field. Static inflate and bind methods create instances through ViewDataBinding, using the
 * default DataBindingUtil component when none is given. A subclass has to supply setViewModel.
 */
package com.dorrotix.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.catering.R;
import com.dorrotix.catering.ui.seat.details.CateringSeatDetailsViewModel;

public abstract class CateringActivitySeatDetailsBinding extends ViewDataBinding {

    @Bindable
    public CateringSeatDetailsViewModel mViewModel;

    @NonNull
    public final CateringIncludeTitleBinding includeTitle;
    @NonNull
    public final LinearLayout seatDetailsBottom;
    @NonNull
    public final ImageView seatDetailsIvQr;
    /**
     * Stores the three views passed in by the subclass; the local field count goes unchanged to
     * ViewDataBinding.
     */
    public CateringActivitySeatDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, CateringIncludeTitleBinding includeTitle, LinearLayout seatDetailsBottom, ImageView seatDetailsIvQr) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.seatDetailsBottom = seatDetailsBottom;
        this.seatDetailsIvQr = seatDetailsIvQr;
    }

    @NonNull
    public static CateringActivitySeatDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CateringActivitySeatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CateringActivitySeatDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates catering_activity_seat_details and casts the result; the cast assumes that
        // layout maps to this binding type.
        return (CateringActivitySeatDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.catering_activity_seat_details, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CateringActivitySeatDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload, but with no parent and no attaching, so the caller
        // must add the root view itself.
        return (CateringActivitySeatDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.catering_activity_seat_details, null, false, component);
    }
    public static CateringActivitySeatDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CateringActivitySeatDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of catering_activity_seat_details instead of inflating a
        // new one.
        return (CateringActivitySeatDetailsBinding) ViewDataBinding.bind(component, view, R.layout.catering_activity_seat_details);
    }
    /**
     * Implementations are expected to store the view model in mViewModel, which getViewModel
     * returns.
     */
    public abstract void setViewModel(@Nullable CateringSeatDetailsViewModel viewModel);
    @Nullable
    public CateringSeatDetailsViewModel getViewModel() {
        return mViewModel;
    }
}
