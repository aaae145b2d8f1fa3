/*
 * Declares the data-binding class for the catering_activity_config layout. It holds typed
 * references to the views that have ids and to the included title binding. Its static bind and
 * inflate factories obtain an instance through ViewDataBinding for that layout, which yields the
 * concrete subclass. Setting a CateringConfigViewModel through the abstract setViewModel is what
 * drives the bound views.
 */
package com.dorrotix.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.catering.R;
import com.dorrotix.catering.ui.config.CateringConfigViewModel;

public abstract class CateringActivityConfigBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton configBtn1;
    @NonNull
    public final RadioButton configBtn2;
    @NonNull
    public final CateringIncludeTitleBinding includeTitle;
    @NonNull
    public final LinearLayout seatDetailsBottom;
    @Bindable
    public CateringConfigViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the view arguments
     * are taken from the mapped bindings array built for the layout.
     */
    public CateringActivityConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton configBtn1, RadioButton configBtn2, CateringIncludeTitleBinding includeTitle, LinearLayout seatDetailsBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.configBtn1 = configBtn1;
        this.configBtn2 = configBtn2;
        this.includeTitle = includeTitle;
        this.seatDetailsBottom = seatDetailsBottom;
    }

    public static CateringActivityConfigBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CateringActivityConfigBinding bind(@NonNull View view, @Nullable Object component) {
        return (CateringActivityConfigBinding) ViewDataBinding.bind(component, view, R.layout.catering_activity_config);
    }

    @NonNull
    public static CateringActivityConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CateringActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CateringActivityConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the root view receives no layout params
        // from a parent.
        return (CateringActivityConfigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.catering_activity_config, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CateringActivityConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CateringActivityConfigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.catering_activity_config, root, attachToRoot, component);
    }

    /**
     * Implemented in the subclass, which also marks the bindings dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable CateringConfigViewModel viewModel);

    @Nullable
    public CateringConfigViewModel getViewModel() {
        return mViewModel;
    }
}
