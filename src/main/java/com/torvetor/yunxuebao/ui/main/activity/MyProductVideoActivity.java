/*
 * Plays a course's broadcast videos with the Aliyun VOD player above an expandable list of them,
 * grouped by BroadcastManager. The list, the starting broadcast and the course arrive as intent
 * extras written by startAction. Each playback passes through the presenter: mPresenter.querySTS
 * is called to obtain an Sts, and bindSTS, the view callback that receives one, resolves the
 * broadcast with getDefBroadcast and hands both to videoPlay, while the player itself starts only
 * in its prepared listener. The broadcast field is the shared cursor: list taps and the completion
 * listener overwrite it before querying, so bindSTS works from the newest choice. Rotation
 * switches the player between a full-width 16:9 strip and full screen.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.base.listener.OnChildItemClickListener;
import com.torvetor.yunxuebao.bean.Broadcast;
import com.torvetor.yunxuebao.bean.BroadcastManager;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.bean.Sts;
import com.torvetor.yunxuebao.ui.course.adapter.CourseBroadcastAdapter;
import com.torvetor.yunxuebao.ui.main.contract.VideoContract;
import com.torvetor.yunxuebao.ui.main.model.VideoModel;
import com.torvetor.yunxuebao.ui.main.presenter.VideoPresenter;
import com.torvetor.yunxuebao.widget.MExpandableListView;

import java.util.ArrayList;

public class MyProductVideoActivity extends BaseActivity<VideoPresenter,VideoModel> implements VideoContract.View {
    /**
     * Groups of broadcasts from the intent; the adapter renders them, and the presenter walks them
     * to pick the default and the next broadcast.
     */
    ArrayList<BroadcastManager> broadcastManagers = null;

    @BindView(R.id.elv_play)
    MExpandableListView playElv;
    @BindView(R.id.video_view)
    AliyunVodPlayerView playerView;

    CourseBroadcastAdapter courseBroadcastAdapter;

    /**
     * The broadcast selected for playback; list taps and the completion listener overwrite it, and
     * bindSTS replaces it with getDefBroadcast's result.
     */
    Broadcast broadcast = null;
    com.torvetor.yunxuebao.bean.Course course = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_product_video;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        // These keys must match the ones written by startAction; a missing extra leaves its field
        // null.
        broadcastManagers = getIntent().getParcelableArrayListExtra("broadcastManagers");
        broadcast = getIntent().getParcelableExtra("broadcast");
        course = getIntent().getParcelableExtra("course");

        courseBroadcastAdapter = new CourseBroadcastAdapter(this, broadcastManagers, new OnChildItemClickListener() {
            @Override
            public void onItemClick(View parentView, int groupPosition, int childPosition) {
                // The tapped child becomes the current broadcast before anything is requested, so
                // bindSTS later resolves from it; a locked one also stays current after the dialog
                // closes.
                broadcast = (Broadcast) courseBroadcastAdapter.getChild(groupPosition, childPosition);
                // Only enabled broadcasts are requested; a disabled one opens a dialog whose
                // positive button sends the course, converted by toGoods, to OrderPayActivity.
                if (broadcast.isEnabled()) {
                    mPresenter.querySTS(loginUser);
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(MyProductVideoActivity.this);
                    builder.setTitle("亲，您还没有购买相关试题哦")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .setPositiveButton("去购买", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    OrderPayActivity.startAction(MyProductVideoActivity.this, course.toGoods());
                                }
                            })
                            .create().show();

                }
            }
        });
        playElv.setAdapter(courseBroadcastAdapter);

        // The bound is read once before the loop, so expansions made inside it do not change how
        // many group positions are visited.
        int groupCount = playElv.getCount();
        for ( int i = 0; i < groupCount; i++ ){
            playElv.expandGroup( i );
        }

        playerView.setKeepScreenOn(true);
        // The playing cache sits under the external storage root; 60 * 60 = 3600 and 300L are
        // passed as the cache limits.
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yunxuebao/video/save_cache";
        playerView.setPlayingCache(true, sdDir, 60 * 60, 300L);
        playerView.setTheme(AliyunVodPlayerView.Theme.Green);
        // Playback begins only here, once the player reports it is prepared, which is why
        // videoPlay sets the source without calling start.
        playerView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                playerView.start();
            }
        });

        playerView.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // move on to the next broadcast and request new credentials for it
                broadcast = mPresenter.getNextBroadcast(broadcastManagers, broadcast);
                // A null result, or a broadcast not bought, ends automatic playback, because
                // nothing more is requested.
                if (broadcast != null && broadcast.isEnabled()) {
                    mPresenter.querySTS(loginUser);
                }
            }
        });

        playerView.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {

            }
        });

        playerView.setOnChangeQualityListener(new IAliyunVodPlayer.OnChangeQualityListener() {
            @Override
            public void onChangeQualitySuccess(String finalQuality) {

            }

            @Override
            public void onChangeQualityFail(int code, String msg) {

            }
        });

        playerView.setOnStoppedListner(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {

            }
        });

        playerView.setOnCircleStartListener(new IAliyunVodPlayer.OnCircleStartListener() {
            @Override
            public void onCircleStart() {

            }
        });

        // First request on opening; its result plays the broadcast from the intent as resolved by
        // getDefBroadcast.
        mPresenter.querySTS(getLoginUser());
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    /**
     * Builds the player source from the broadcast's video ID plus the Sts key ID, secret and
     * security token; a null broadcast leaves the current source untouched.
     */
    public void videoPlay(Broadcast broadcast, Sts sts) {
        if (broadcast != null) {
            String videoId = broadcast.getVideoId();
            AliyunVidSts aliyunVidSts = new AliyunVidSts();
            aliyunVidSts.setVid(videoId);
            aliyunVidSts.setAcId(sts.getAccessKeyId());
            aliyunVidSts.setAkSceret(sts.getAccessKeySecret());
            aliyunVidSts.setSecurityToken(sts.getSecurityToken());
            playerView.setVidSts(aliyunVidSts);
        }
    }

    @Override
    public void bindSTS(Sts sts) {
        // The default is resolved from the current broadcast on every arrival, so the initial
        // extra, a tap and the completion step all end up here.
        broadcast = mPresenter.getDefBroadcast(broadcastManagers, broadcast);
        videoPlay(broadcast, sts);
    }

    /**
     * Matches Build.DEVICE, and for V4 and m1metal also Build.MANUFACTURER, ignoring case; a match
     * makes landscape skip the full-screen window and immersive UI flags.
     */
    private boolean isStrangePhone() {
        return Build.DEVICE.equalsIgnoreCase("mx5") || Build.DEVICE.equalsIgnoreCase("Redmi Note2")
                || Build.DEVICE.equalsIgnoreCase("Z00A_1") || Build.DEVICE.equalsIgnoreCase("hwH60-L02")
                || Build.DEVICE.equalsIgnoreCase("hermes")
                || (Build.DEVICE.equalsIgnoreCase("V4") && Build.MANUFACTURER.equalsIgnoreCase("Meitu"))
                || (Build.DEVICE.equalsIgnoreCase("m1metal") && Build.MANUFACTURER.equalsIgnoreCase("Meizu"));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // updatePlayerViewMode reads the orientation back from the resources rather than from
        // newConfig.
        updatePlayerViewMode();
    }

    private void updatePlayerViewMode() {
        if (playerView != null) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //转成竖屏了。
                //显示非全屏
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                //设置view的布局，宽高
                LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) playerView
                        .getLayoutParams();
                // Portrait keeps a 16:9 box across the full width: a width of 1080 from
                // ScreenUtils.getWidth gives 1080 * 9 / 16 = 607.5, truncated to 607.
                aliVcVideoViewLayoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                aliVcVideoViewLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //转到横屏了。
                //隐藏非全屏
                if (!isStrangePhone()) {
                    // Devices matched by isStrangePhone keep the status and navigation bars in
                    // landscape, but the player is still stretched to fill its parent below.
                    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    // Sticky immersive mode hides both bars and lays the content out behind them;
                    // a swipe shows them only for a while.
                    playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                //设置view的布局，宽高
                LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) playerView
                        .getLayoutParams();
                aliVcVideoViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Forwards the activity's stop to the player view; onDestroy does the same for
        // destruction.
        playerView.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playerView.onDestroy();
    }

    /**
     * Writes the three extras that initView reads back under the same keys; the list must hold
     * Parcelable BroadcastManager items to travel in the intent.
     */
    public static void startAction(Activity activity, ArrayList<BroadcastManager> broadcastManagers, Broadcast broadcast, Course course) {
        Intent intent = new Intent(activity, MyProductVideoActivity.class);
        intent.putParcelableArrayListExtra("broadcastManagers", broadcastManagers);
        intent.putExtra("broadcast", broadcast);
        intent.putExtra("course", course);
        activity.startActivity(intent);
    }
}
