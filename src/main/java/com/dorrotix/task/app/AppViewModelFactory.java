/*
 * Builds the two task screens' view models, giving each the application and one shared
 * TaskRepository. getInstance creates a single factory on first use, using double-checked locking
 * on the volatile INSTANCE and taking the repository from Injection. create matches the requested
 * class and constructs that view model. destroyInstance drops the singleton so the next
 * getInstance builds a fresh one.
 */
package com.dorrotix.task.app;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dorrotix.task.data.TaskRepository;
import com.dorrotix.task.ui.task.TaskListViewModel;
import com.dorrotix.task.ui.task.details.TaskDetailsViewModel;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

  @SuppressLint("StaticFieldLeak")
  private static volatile AppViewModelFactory INSTANCE;

  private final Application mApplication;
  private final TaskRepository mRepository;

  /**
   * Only the first call's application is kept; later calls return the existing instance and ignore
   * their argument.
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

  private AppViewModelFactory(Application application, TaskRepository repository) {
    this.mApplication = application;
    this.mRepository = repository;
  }

  @Override
  @NonNull
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    //创建ViewModel
    if (modelClass.isAssignableFrom(TaskListViewModel.class)) {
      return (T) new TaskListViewModel(mApplication, mRepository);
    }
    if (modelClass.isAssignableFrom(TaskDetailsViewModel.class)) {
      return (T) new TaskDetailsViewModel(mApplication, mRepository);
    }

    // Any other class reaches here, so a new view model type needs its own branch above.
    throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
  }

  @VisibleForTesting
  public static void destroyInstance() {
    INSTANCE = null;
  }
}
