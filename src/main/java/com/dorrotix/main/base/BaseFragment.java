package com.dorrotix.main.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Base of the main app's fragments: inflates getResourceId(), then calls initView(view) once the
 * view is attached, so Kotlin synthetic views resolve there.
 */
public abstract class BaseFragment extends Fragment {

    protected SPUtils spUtils = SPUtils.getInstance();

    /** Shown and dismissed by subclasses around their requests. */
    protected Dialog mLoading_view;

    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = requireContext();
        mLoading_view = new Dialog(requireContext());
        mLoading_view.setContentView(new ProgressBar(requireContext()));
        return inflater.inflate(getResourceId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public abstract int getResourceId();

    public abstract void initView(View view);

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
