/*
 * Builds the ViewModels for the stock screens from one process-wide factory that holds the
 * Application and a single StockRepository. getInstance creates the factory lazily on its first
 * call and fetches the repository from Injection. Later calls return that same factory whatever
 * Application they pass. ViewModelProvider then calls create with the class it needs, and create
 * tests that class against a fixed chain of ViewModel types and builds the first match with the
 * shared Application and repository, so all ViewModels built here talk to the same repository.
 * destroyInstance clears the cached factory so the next getInstance builds a new one.
 */
package com.dorrotix.stock.app;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.ui.MarketMainViewModel;
import com.dorrotix.stock.ui.dis.goods.details.StockDisDetailsViewModel;
import com.dorrotix.stock.ui.dis.order.StockDisOrderViewModel;
import com.dorrotix.stock.ui.dis.order.details.StockDisOrderDetailsViewModel;
import com.dorrotix.stock.ui.dis.sale.goods.StockMyDisGoodsSaleViewModel;
import com.dorrotix.stock.ui.dis.sale.goods.details.StockMyDisGoodsDetailsSaleViewModel;
import com.dorrotix.stock.ui.dis.supply.goods.StockMyDisGoodsViewModel;
import com.dorrotix.stock.ui.dis.supply.goods.details.StockMyDisGoodsDetailsViewModel;
import com.dorrotix.stock.ui.fragment.StockDisViewModel;
import com.dorrotix.stock.ui.fragment.StockSupplyViewModel;
import com.dorrotix.stock.ui.fragment.market.dis.StockMarketDisViewModel;
import com.dorrotix.stock.ui.fragment.market.stock.StockMarketStockViewModel;
import com.dorrotix.stock.ui.stock.sale.applyrecord.StockApplyRecordSaleViewModel;
import com.dorrotix.stock.ui.stock.sale.goods.StockMyGoodsSaleViewModel;
import com.dorrotix.stock.ui.stock.sale.goods.details.StockMyGoodsDetailsSaleViewModel;
import com.dorrotix.stock.ui.stock.sale.goods.details.lock.StockLockDetailsSaleViewModel;
import com.dorrotix.stock.ui.stock.sale.order.StockLogisticsViewModel;
import com.dorrotix.stock.ui.stock.sale.order.page.StockOrderSaleViewModel;
import com.dorrotix.stock.ui.stock.sale.saleorder.page.StockSalesOrderViewModel;
import com.dorrotix.stock.ui.stock.sale.shop.StockShopListSaleViewModel;
import com.dorrotix.stock.ui.stock.sale.shop.goods.StockGoodsInShopSaleViewModel;
import com.dorrotix.stock.ui.stock.supply.apply.StockShopKindApplySuccViewModel;
import com.dorrotix.stock.ui.stock.supply.apply.StockShopKindApplyViewModel;
import com.dorrotix.stock.ui.stock.supply.applyrecord.StockApplyRecordViewModel;
import com.dorrotix.stock.ui.stock.supply.goods.StockMyGoodsViewModel;
import com.dorrotix.stock.ui.stock.supply.order.StockOrderViewModel;
import com.dorrotix.stock.ui.stock.supply.order.details.StockOrderDetailsViewModel;
import com.dorrotix.stock.ui.stock.supply.shop.StockShopListViewModel;
import com.dorrotix.stock.ui.stock.supply.shop.goods.StockGoodsInShopViewModel;
import com.dorrotix.stock.ui.stock.supply.shop.goods.details.StockGoodsInShopDetailsViewModel;
import com.dorrotix.stock.ui.stock.supply.shop.goods.details.lock.StockLockDetailsViewModel;

/**
 * Overrides create completely, so the parent's reflective no-argument construction is never
 * reached; a class missing from create fails instead of being built reflectively.
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Lint flags this field because, through mApplication, it keeps a Context for the life of the
     * process; volatile lets a thread that reads it outside the lock in getInstance see a fully
     * constructed factory.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;

    /**
     * Handed to every ViewModel constructor; it is the Application from the first getInstance
     * call, even if later calls pass another.
     */
    private final Application mApplication;
    /**
     * Shared by every ViewModel this factory builds, so their calls all go through one
     * StockRepository.
     */
    private final StockRepository mRepository;

    /**
     * Private so instances come only from getInstance.
     */
    private AppViewModelFactory(Application application, StockRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    /**
     * Drops the cached factory so a test can get a fresh one; the repository that factory then
     * receives is still the cached StockRepository unless StockRepository.destroyInstance was
     * called too.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the factory exists, and the
     * inner check stops two threads that both saw null from each building a factory. The
     * application argument is used only on the call that builds the instance.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    // Building the factory is what first calls Injection, which creates the
                    // Retrofit services and the repository.
                    INSTANCE = new AppViewModelFactory(application,
                            Injection.provideDemoRepository());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Every call returns a new ViewModel; keeping it across configuration changes is the
     * ViewModelStore's job. isAssignableFrom is true when modelClass is the listed type or a
     * supertype of it, so the first fitting branch wins: StockOrderViewModel.class fails every
     * earlier test and gets a new StockOrderViewModel from its own branch, while a request for
     * ViewModel.class itself matches the first branch and gets a MarketMainViewModel. The
     * unchecked cast holds because the object built is always of a type modelClass can be assigned
     * from.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(MarketMainViewModel.class)) {
            return (T) new MarketMainViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockShopKindApplyViewModel.class)) {
            return (T) new StockShopKindApplyViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockShopKindApplySuccViewModel.class)) {
            return (T) new StockShopKindApplySuccViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockMyGoodsViewModel.class)) {
            return (T) new StockMyGoodsViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockSupplyViewModel.class)) {
            return (T) new StockSupplyViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockDisViewModel.class)) {
            return (T) new StockDisViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockMarketStockViewModel.class)) {
            return (T) new StockMarketStockViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockMarketDisViewModel.class)) {
            return (T) new StockMarketDisViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockDisDetailsViewModel.class)) {
            return (T) new StockDisDetailsViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockMyDisGoodsViewModel.class)) {
            return (T) new StockMyDisGoodsViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockMyDisGoodsDetailsViewModel.class)) {
            return (T) new StockMyDisGoodsDetailsViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockMyGoodsSaleViewModel.class)) {
            return (T) new StockMyGoodsSaleViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockMyGoodsDetailsSaleViewModel.class)) {
            return (T) new StockMyGoodsDetailsSaleViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockOrderSaleViewModel.class)) {
            return (T) new StockOrderSaleViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockLockDetailsSaleViewModel.class)) {
            return (T) new StockLockDetailsSaleViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockLogisticsViewModel.class)) {
            return (T) new StockLogisticsViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockMyDisGoodsSaleViewModel.class)) {
            return (T) new StockMyDisGoodsSaleViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockMyDisGoodsDetailsSaleViewModel.class)) {
            return (T) new StockMyDisGoodsDetailsSaleViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockOrderViewModel.class)) {
            return (T) new StockOrderViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockOrderDetailsViewModel.class)) {
            return (T) new StockOrderDetailsViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockShopListViewModel.class)) {
            return (T) new StockShopListViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockGoodsInShopViewModel.class)) {
            return (T) new StockGoodsInShopViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockGoodsInShopDetailsViewModel.class)) {
            return (T) new StockGoodsInShopDetailsViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockLockDetailsViewModel.class)) {
            return (T) new StockLockDetailsViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockApplyRecordViewModel.class)) {
            return (T) new StockApplyRecordViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockShopListSaleViewModel.class)) {
            return (T) new StockShopListSaleViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockDisOrderViewModel.class)) {
            return (T) new StockDisOrderViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockGoodsInShopSaleViewModel.class)) {
            return (T) new StockGoodsInShopSaleViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockDisOrderDetailsViewModel.class)) {
            return (T) new StockDisOrderDetailsViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockSalesOrderViewModel.class)) {
            return (T) new StockSalesOrderViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(StockApplyRecordSaleViewModel.class)) {
            return (T) new StockApplyRecordSaleViewModel(mApplication, mRepository);
        }
        // Reached for any ViewModel class not listed above, so a new ViewModel needs its own
        // branch before a screen can obtain it through this factory.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
