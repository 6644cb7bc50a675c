/*
 * Stand-in for com.aliyun.vodplayerview.widget.AliyunVodPlayerView (the Aliyun VOD player view,
 * which no registry serves). It renders no video: it shows the player's state as text. A source
 * set with setVidSts is reported prepared on the main thread; start() plays it, and after
 * PLAY_TIME_MS of playing it is reported complete. onStop() pauses, onDestroy() releases.
 */
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

public class AliyunVodPlayerView extends RelativeLayout {
    /** How long a video of the stand-in plays before it completes. */
    public static final long PLAY_TIME_MS = 5000;

    private final TextView stateView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AliyunVidSts vidSts;
    private IAliyunVodPlayer.OnPreparedListener onPreparedListener;
    private IAliyunVodPlayer.OnCompletionListener onCompletionListener;
    private IAliyunVodPlayer.OnFirstFrameStartListener onFirstFrameStartListener;
    private IAliyunVodPlayer.OnStoppedListener onStoppedListener;

    private final Runnable prepared = new Runnable() {
        @Override
        public void run() {
            stateView.setText("视频已就绪");
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        }
    };

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            stateView.setText("播放完成");
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        }
    };

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        stateView.setGravity(Gravity.CENTER);
        stateView.setText("暂无视频");
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(stateView, params);
    }

    /**
     * The stand-in keeps no cache.
     */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    /**
     * The stand-in draws no controls, so the theme changes nothing.
     */
    public void setTheme(Theme theme) {
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnFirstFrameStartListener(IAliyunVodPlayer.OnFirstFrameStartListener listener) {
        onFirstFrameStartListener = listener;
    }

    /**
     * The stand-in has a single quality, so this listener is never called.
     */
    public void setOnChangeQualityListener(IAliyunVodPlayer.OnChangeQualityListener listener) {
    }

    public void setOnStoppedListner(IAliyunVodPlayer.OnStoppedListener listener) {
        onStoppedListener = listener;
    }

    /**
     * The stand-in does not loop, so this listener is never called.
     */
    public void setOnCircleStartListener(IAliyunVodPlayer.OnCircleStartListener listener) {
    }

    /**
     * Replaces whatever is loaded or playing with this source and reports it prepared.
     */
    public void setVidSts(AliyunVidSts vidSts) {
        handler.removeCallbacks(prepared);
        handler.removeCallbacks(completion);
        this.vidSts = vidSts;
        stateView.setText("视频加载中");
        handler.post(prepared);
    }

    public void start() {
        handler.removeCallbacks(completion);
        stateView.setText("正在播放：" + vidSts.getVid());
        if (onFirstFrameStartListener != null) {
            onFirstFrameStartListener.onFirstFrameStart();
        }
        handler.postDelayed(completion, PLAY_TIME_MS);
    }

    /**
     * Stops playback; nothing is reported prepared or complete after this.
     */
    public void onStop() {
        handler.removeCallbacks(prepared);
        handler.removeCallbacks(completion);
        stateView.setText("已停止");
        if (onStoppedListener != null) {
            onStoppedListener.onStopped();
        }
    }

    public void onDestroy() {
        handler.removeCallbacks(prepared);
        handler.removeCallbacks(completion);
    }

    public enum Theme {
        Green
    }
}
