/*
 * Runs the sales-side stock screen. It binds the fragment_stock_dis layout to a StockDisViewModel,
 * sets up the shared title bar with a right-hand explanation button, and asks the view model for
 * its total amount in initData. The view model posts an integer code on uc.stockClick when a
 * market entry is clicked. The fragment observes that code and passes it to the
 * OnStockClickListener the host registered, so the host decides what each code opens.
 */
package com.dorrotix.stock.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.app.AppViewModelFactory;
import com.dorrotix.stock.databinding.FragmentStockDisBinding;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

public class StockDisFragment extends BaseFragment<FragmentStockDisBinding, StockDisViewModel> {

    /**
     * Set by the host through setOnStockClickListener. While it is null, codes from uc.stockClick
     * are dropped.
     */
    private OnStockClickListener onStockClickListener;

    private void onExplainClick(View view) {
        showTips();
    }

    private void dispatchStockClick(Integer type){
        // Reads the field once so that the null check and the call use the same reference.
        OnStockClickListener listener = this.onStockClickListener;
        if (listener != null) {
            listener.onStockClick(type);
        }
    }

    private void showTips() {
        // The dialog has no cancel option and its single positive button closes it. The message
        // comes from the stock_sale_tips string resource.
        MaterialDialogUtils.showBasicDialogNoCancel(getActivity(), "提示", getResources().getString(R.string.stock_sale_tips))
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_stock_dis;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        binding.stockInclude.titleTopTvName.setText("销货");
        binding.stockInclude.titleTopIvBack.setVisibility(View.GONE);
        binding.stockInclude.titleTopTvRight.setVisibility(View.VISIBLE);
        binding.stockInclude.titleTopTvRight.setText("说明");
        binding.stockInclude.titleTopTvRight.setCompoundDrawablePadding(3);
        // setCompoundDrawables draws a drawable inside its own bounds. Setting the bounds to the
        // drawable's minimum size first is what lets the question-mark icon appear.
        Drawable drawable = getResources().getDrawable(R.drawable.stock_question_mark);
        drawable.setBounds( 0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.stockInclude.titleTopTvRight.setCompoundDrawables(null, null, drawable, null);
        binding.stockInclude.titleTopTvRight.setOnClickListener(view -> {
            onExplainClick(view);
        });
        // The observer is tied to this fragment's lifecycle. Code 1 comes from the distribution
        // market command and code 0 from the stock market command.
        viewModel.uc.stockClick.observe(this, type -> {
            dispatchStockClick(type);
        });
    }

    public void setOnStockClickListener(OnStockClickListener onStockClickListener) {
        this.onStockClickListener = onStockClickListener;
    }

    @Override
    public StockDisViewModel initViewModel() {
        // The factory supplies the Application and StockRepository that the view model's
        // constructor needs. Scoping to this fragment keeps the same instance across configuration
        // changes.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(StockDisViewModel.class);
    }

    @Override
    public void initData() {
        viewModel.requestStockRebate();
    }

    /**
     * The host receives 0 for the stock market and 1 for the distribution market, as posted by
     * StockDisViewModel.
     */
    public interface OnStockClickListener{
        void onStockClick(int type);
    }
}
