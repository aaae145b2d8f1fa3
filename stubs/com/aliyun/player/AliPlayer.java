// Stand-in for the Aliyun player: it takes a source and, when prepared, reports the states a player
// goes through up to rendering start. It decodes and draws nothing, so the events of playback
// itself (size, info, loading, seek, subtitles, tracks, errors, completion) never come.
package com.aliyun.player;

import android.view.SurfaceHolder;

import com.aliyun.player.source.VidAuth;

public class AliPlayer {
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STARTED = 3;

    private VidAuth source;
    private IPlayer.OnPreparedListener preparedListener;
    private IPlayer.OnRenderingStartListener renderingStartListener;
    private IPlayer.OnStateChangedListener stateChangedListener;

    AliPlayer() {
    }

    public void setDataSource(VidAuth source) {
        this.source = source;
    }

    public void prepare() {
        if (source == null) return;
        if (stateChangedListener != null) stateChangedListener.onStateChanged(STATE_PREPARED);
        if (preparedListener != null) preparedListener.onPrepared();
        if (stateChangedListener != null) stateChangedListener.onStateChanged(STATE_STARTED);
        if (renderingStartListener != null) renderingStartListener.onRenderingStart();
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener l) { preparedListener = l; }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener l) { renderingStartListener = l; }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener l) { stateChangedListener = l; }

    public void setOnCompletionListener(IPlayer.OnCompletionListener l) { }

    public void setOnErrorListener(IPlayer.OnErrorListener l) { }

    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener l) { }

    public void setOnInfoListener(IPlayer.OnInfoListener l) { }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener l) { }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener l) { }

    public void setOnSubtitleDisplayListener(IPlayer.OnSubtitleDisplayListener l) { }

    public void setOnTrackChangedListener(IPlayer.OnTrackChangedListener l) { }

    public void setOnSnapShotListener(IPlayer.OnSnapShotListener l) { }

    public void setDisplay(SurfaceHolder holder) { }

    public void redraw() { }
}
