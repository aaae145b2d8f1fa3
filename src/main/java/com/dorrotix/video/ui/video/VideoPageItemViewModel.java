/*
 * Wraps one VideoPageEntity as an observable field for a single row in the video list.
 */
package com.dorrotix.video.ui.video;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.video.entity.video.VideoPageEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class VideoPageItemViewModel extends ItemViewModel<VideoPageViewModel> {

    public ObservableField<VideoPageEntity> entity = new ObservableField<>();

    /**
     * Both the row click command and the goods click command have empty bodies, so taps on them
     * currently do nothing.
     */
    public BindingCommand onItemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public BindingCommand onGoodsClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    /**
     * The entity is stored as given, without a null check.
     */
    public VideoPageItemViewModel(@NonNull VideoPageViewModel viewModel, VideoPageEntity entity) {
        super(viewModel);
        this.entity.set(entity);
    }
}
