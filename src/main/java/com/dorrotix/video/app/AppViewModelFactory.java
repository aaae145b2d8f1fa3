/*
 * Creates this module's ViewModels, handing each one the same Application and VideoRepository.
 * getInstance builds one shared factory on first use and takes its repository from Injection;
 * create then picks which of three ViewModel types to build.
 */
package com.dorrotix.video.app;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dorrotix.video.data.VideoRepository;
import com.dorrotix.video.ui.goods.page.VideoGoodsPageViewModel;
import com.dorrotix.video.ui.video.VideoPageViewModel;
import com.dorrotix.video.ui.video.add.VideoAddViewModel;

@SuppressLint("StaticFieldLeak")
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private static volatile AppViewModelFactory INSTANCE;

    private final Application mApplication;
    private final VideoRepository mRepository;

    private AppViewModelFactory(Application application, VideoRepository repository) {
        mApplication = application;
        mRepository = repository;
    }


    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Double-checked locking with the volatile field: the lock is taken only while no instance
     * exists. The application argument is used only by the call that creates the factory; later
     * calls return the existing one unchanged.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application, Injection.provideDemoRepository());
                }
            }
        }
        return INSTANCE;
    }


    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The checks run in order and the first match wins. isAssignableFrom also accepts
        // supertypes, so a request for ViewModel.class yields a VideoPageViewModel. A class that
        // matches none of the three throws instead of returning null.
        if (modelClass.isAssignableFrom(VideoPageViewModel.class))
            return (T) new VideoPageViewModel(mApplication, mRepository);
        else if (modelClass.isAssignableFrom(VideoAddViewModel.class))
            return (T) new VideoAddViewModel(mApplication, mRepository);
        else if (modelClass.isAssignableFrom(VideoGoodsPageViewModel.class))
            return (T) new VideoGoodsPageViewModel(mApplication, mRepository);
        else
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
