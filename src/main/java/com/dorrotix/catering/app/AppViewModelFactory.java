/*
 * Builds every catering screen ViewModel through one process-wide factory, so each ViewModel
 * receives the same Application and the same CateringRepository. getInstance creates the factory
 * lazily with double-checked locking and fetches the repository from Injection. create then
 * matches the requested class against a fixed chain and builds the ViewModel with those two shared
 * objects. destroyInstance clears the cached factory so the next getInstance builds a new one.
 */
package com.dorrotix.catering.app;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dorrotix.catering.data.CateringRepository;
import com.dorrotix.catering.ui.config.CateringConfigViewModel;
import com.dorrotix.catering.ui.order.CateringOrderViewModel;
import com.dorrotix.catering.ui.order.details.CateringOrderDetailsViewModel;
import com.dorrotix.catering.ui.seat.CateringSeatViewModel;
import com.dorrotix.catering.ui.seat.details.CateringSeatDetailsViewModel;
import com.dorrotix.catering.ui.seat.size.CateringSeatSizeViewModel;
import com.dorrotix.catering.ui.seat.type.CateringSeatTypeViewModel;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * volatile makes a fully constructed factory visible to threads that read the field outside
     * the lock in getInstance.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;

    private final Application mApplication;

    private final CateringRepository mRepository;

    private AppViewModelFactory(Application application, CateringRepository repository) {
        mApplication = application;
        mRepository = repository;
    }


    /**
     * Only the factory is reset; the repository keeps its own cached instance, so a rebuilt
     * factory still gets the same CateringRepository unless that is reset too.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * The application argument is used only by the call that creates the factory; later calls
     * return the cached factory and ignore it.
     */
    public static AppViewModelFactory getInstance(Application application) {

        if (INSTANCE == null) {//同步锁前，看看是否同步锁之前，已经初始化好单例了
            synchronized (AppViewModelFactory.class) {//加锁，以防其他线程也执行（if (INSTANCE == null)）判断
                if (INSTANCE == null) {//查看是否有前面的线程初始化好了单例，没有的话就拿到线程控制权的首个线程（this线程），来初始化单例
                    INSTANCE = new AppViewModelFactory(application, Injection.provideDemoRepository());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * isAssignableFrom is true when modelClass equals the listed class or is one of its
     * supertypes, so a request for a shared supertype gets the first branch that matches, and the
     * order of branches decides which one that is; a class that matches no branch ends in the
     * IllegalArgumentException.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(CateringSeatViewModel.class)) {
            return (T) new CateringSeatViewModel(mApplication, mRepository);
        } else if(modelClass.isAssignableFrom(CateringSeatDetailsViewModel.class)) {
            return (T) new CateringSeatDetailsViewModel(mApplication, mRepository);
        } else if(modelClass.isAssignableFrom(CateringSeatSizeViewModel.class)) {
            return (T) new CateringSeatSizeViewModel(mApplication, mRepository);
        } else if(modelClass.isAssignableFrom(CateringSeatTypeViewModel.class)) {
            return (T) new CateringSeatTypeViewModel(mApplication, mRepository);
        } else if(modelClass.isAssignableFrom(CateringOrderViewModel.class)) {
            return (T) new CateringOrderViewModel(mApplication, mRepository);
        } else if(modelClass.isAssignableFrom(CateringOrderDetailsViewModel.class)) {
            return (T) new CateringOrderDetailsViewModel(mApplication, mRepository);
        } else if(modelClass.isAssignableFrom(CateringConfigViewModel.class)) {
            return (T) new CateringConfigViewModel(mApplication, mRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
