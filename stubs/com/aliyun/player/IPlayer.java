// Stand-in for the Aliyun player's IPlayer: its listener interfaces.
package com.aliyun.player;

import android.graphics.Bitmap;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.TrackInfo;

public interface IPlayer {
    interface OnCompletionListener { void onCompletion(); }

    interface OnErrorListener { void onError(ErrorInfo info); }

    interface OnPreparedListener { void onPrepared(); }

    interface OnVideoSizeChangedListener { void onVideoSizeChanged(int width, int height); }

    interface OnRenderingStartListener { void onRenderingStart(); }

    interface OnInfoListener { void onInfo(InfoBean bean); }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float kbps);

        void onLoadingEnd();
    }

    interface OnSeekCompleteListener { void onSeekComplete(); }

    interface OnSubtitleDisplayListener {
        void onSubtitleShow(long id, String data);

        void onSubtitleHide(long id);
    }

    interface OnTrackChangedListener {
        void onChangedSuccess(TrackInfo trackInfo);

        void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo);
    }

    interface OnStateChangedListener { void onStateChanged(int state); }

    interface OnSnapShotListener { void onSnapShot(Bitmap bitmap, int width, int height); }
}
