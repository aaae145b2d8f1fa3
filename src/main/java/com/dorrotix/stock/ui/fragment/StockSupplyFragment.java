/*
 * Runs the supply-side stock screen. It binds fragment_stock_supply to StockSupplyViewModel and
 * gives the title bar the same explanation button as the sales screen, but uses the
 * stock_supply_tips text. It exposes no host listener. Every action is handled inside the view
 * model, and initData only starts the amount request.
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
import com.dorrotix.stock.databinding.FragmentStockSupplyBinding;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

public class StockSupplyFragment extends BaseFragment<FragmentStockSupplyBinding, StockSupplyViewModel> {

    private void onExplainClick(View view) {
        showTips();
    }

    private void showTips() {
        // The dialog cannot be cancelled, and its only positive button closes it.
        MaterialDialogUtils.showBasicDialogNoCancel(getActivity(), "提示", getResources().getString(R.string.stock_supply_tips))
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_stock_supply;
    }

    @Override
    public void initData() {
        // The result is written into the view model's stockAmount field, which the layout
        // displays.
        viewModel.requestStockRebate();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        binding.stockInclude.titleTopTvName.setText("供货");
        binding.stockInclude.titleTopIvBack.setVisibility(View.GONE);
        binding.stockInclude.titleTopTvRight.setVisibility(View.VISIBLE);
        binding.stockInclude.titleTopTvRight.setText("说明");
        binding.stockInclude.titleTopTvRight.setCompoundDrawablePadding(3);
        // The bounds must be set before setCompoundDrawables, because that call draws the icon
        // inside the drawable's existing bounds.
        Drawable drawable = getResources().getDrawable(R.drawable.stock_question_mark);
        drawable.setBounds( 0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.stockInclude.titleTopTvRight.setCompoundDrawables(null, null, drawable, null);
        binding.stockInclude.titleTopTvRight.setOnClickListener(view -> {
            onExplainClick(view);
        });
    }

    @Override
    public StockSupplyViewModel initViewModel() {
        // The factory supplies the constructor arguments for StockSupplyViewModel, and the
        // instance is scoped to this fragment.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(StockSupplyViewModel.class);
    }
}
