/*
 * Holds a name for display. When the back command runs, it posts that name to the default RxBus
 * for other subscribers and then closes the screen; setName fills the field.
 */
package com.dorrotix.video.ui.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;

public class UserDetailViewModel extends BaseViewModel {
    public ObservableField<String> nameObservable = new ObservableField<>();
    //返回
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Null or empty names are not posted, but the screen still closes.
            if (!TextUtils.isEmpty(nameObservable.get())) {
                RxBus.getDefault().post(nameObservable.get());
            }
            finish();
        }
    });

    public UserDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void setName(String name){
        nameObservable.set(name);
    }
}
