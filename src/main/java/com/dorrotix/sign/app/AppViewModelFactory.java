/*
 * A single process-wide factory builds the three login view models, each given the Application and
 * one shared LoginRepository. getInstance creates it once with double-checked locking, and the
 * volatile field makes the fully built instance visible to other threads. create tests the
 * requested class against each view model in turn and throws for any other class.
 */
package com.dorrotix.sign.app;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dorrotix.sign.data.LoginRepository;
import com.dorrotix.sign.ui.account.login.LoginCViewModel;
import com.dorrotix.sign.ui.account.login.customer.LoginCustomer2ViewModel;
import com.dorrotix.sign.ui.account.login.customer.LoginCustomerViewModel;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The static field holds the Application, which lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;

    private final Application mApplication;

    private final LoginRepository mRepository;

    private AppViewModelFactory(Application application, LoginRepository repository) {
        mApplication = application;
        mRepository = repository;
    }

    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    // The Application from the first call is kept, and later calls ignore their
                    // argument.
                    INSTANCE = new AppViewModelFactory(application, Injection.provideDemoRepository());
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so asking for ViewModel itself matches this first branch and returns a LoginCViewModel.
        if (modelClass.isAssignableFrom(LoginCViewModel.class)) {
            // The unchecked cast holds because the check above proved modelClass is a supertype of
            // the created class.
            return (T) new LoginCViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(LoginCustomerViewModel.class)) {
            return (T) new LoginCustomerViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(LoginCustomer2ViewModel.class)) {
            return (T) new LoginCustomer2ViewModel(mApplication, mRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
