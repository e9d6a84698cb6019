/*
 * One state field drives the player. startPlayLogic and the MediaPlayer listeners move it, clicks
 * and the host's pause/resume read it, and updateViews redraws the buttons and thumbnail from it
 * after each change. The TextureView's Surface and the MediaPlayer can appear in either order, and
 * whichever arrives second binds them. When the view is moved for fullscreen, its texture is
 * destroyed and recreated, and the new surface is bound to the same player. Starting playback
 * registers this view as the base class's current player, which releases any other one.
 */
package com.cyreto.libvideo.videoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyreto.libvideo.videoplayer.listener.LockClickListener;
import com.cyreto.libvideo.videoplayer.listener.StandardVideoAllCallBack;
import com.cyreto.libvideo.videoplayer.utils.OrientationUtils;
import com.cyreto.libvideo.videoplayer.video.base.GSYVideoPlayer;

/**
 * Video player view: a MediaPlayer drawing into a TextureView, the thumbnail on top until
 * playback starts, a start/pause button, a fullscreen button and, in fullscreen, back and lock
 * buttons. Fullscreen moves this view onto the activity's content; the MediaPlayer keeps playing
 * and only its surface is rebound. Callbacks get (url, title, this).
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer implements TextureView.SurfaceTextureListener {

    /**
     * NORMAL is before any start or after release. PREPARING runs from prepareAsync until
     * prepared. PLAYING and PAUSE always have a live mediaPlayer. COMPLETE follows the end of the
     * video. ERROR follows a missing url or a failure.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    private static final int STATE_COMPLETE = 4;
    private static final int STATE_ERROR = 5;

    private final TextureView textureView;
    private final FrameLayout thumbContainer;
    private final TextView startButton;
    private final TextView fullscreenButton;
    private final TextView backButton;
    private final TextView lockButton;

    /**
     * Null until startPlayLogic runs and again after releasePlayer; in COMPLETE it still holds the
     * finished player.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Exists only between onSurfaceTextureAvailable and onSurfaceTextureDestroyed.
     */
    private Surface surface;
    private String url;
    private int state = STATE_NORMAL;
    /** Set when the host pauses while the video is preparing: it then stays paused once prepared. */
    private boolean pauseWhenPrepared;
    /**
     * Reported by the player and 0 until known; fitVideo does nothing while either size is 0.
     */
    private int videoWidth;
    private int videoHeight;

    private boolean touchWiget = true;
    private boolean needLockFull;
    private float seekRatio = 1;
    private StandardVideoAllCallBack callBack;
    private LockClickListener lockClickListener;

    private boolean fullscreen;
    private boolean locked;
    /**
     * These two record what startWindowFullscreen itself changed, so quitFullscreen undoes only
     * that and leaves flags or an action bar the activity had already set alone.
     */
    private boolean hidActionBar;
    private boolean setFullscreenFlag;
    /**
     * The fullscreen button's visibility before entering fullscreen, restored on quit so a host
     * that hid it keeps it hidden.
     */
    private int fullscreenButtonVisibility;
    /**
     * Where the view sat before fullscreen: its parent, its index there and its layout params.
     */
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    /**
     * State of one drag gesture: the start x, the playback position at that moment and whether the
     * drag has gone far enough to seek.
     */
    private float downX;
    private int downPosition;
    private boolean seeking;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Black shows around a video that fitVideo letterboxes.
        setBackgroundColor(0xFF000000);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        // Touches on the video go to the seek gesture.
        textureView.setOnTouchListener((v, event) -> onVideoTouch(event));
        // Centre gravity keeps the texture centred when fitVideo shrinks it to the video's aspect
        // ratio.
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        thumbContainer = new FrameLayout(context);
        // Tapping the thumbnail acts like the start button.
        thumbContainer.setOnClickListener(v -> onStartClick());
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Views are drawn in the order they are added, so every button sits above the texture and
        // the thumbnail.
        startButton = addButton("播放", Gravity.CENTER);
        startButton.setOnClickListener(v -> onStartClick());
        // No click listener is set here; the host attaches one through getFullscreenButton.
        fullscreenButton = addButton("全屏", Gravity.BOTTOM | Gravity.END);
        backButton = addButton("返回", Gravity.TOP | Gravity.START);
        backButton.setOnClickListener(v -> quitFullscreen());
        lockButton = addButton("锁定", Gravity.CENTER_VERTICAL | Gravity.START);
        // The listener is called after the flip, so it receives the new lock state.
        lockButton.setOnClickListener(v -> {
            locked = !locked;
            updateViews();
            if (lockClickListener != null) {
                lockClickListener.onClick(v, locked);
            }
        });
        // Runs once so the back and lock buttons start hidden outside fullscreen.
        updateViews();
    }

    private TextView addButton(String text, int gravity) {
        TextView button = new TextView(getContext());
        // Example: at density 2, pad is 16 px, giving 32 px of horizontal padding on each side.
        int pad = dp(8);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        button.setText(text);
        button.setTextSize(14);
        button.setTextColor(0xFFFFFFFF);
        button.setBackgroundColor(0x99000000);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
        params.setMargins(pad, pad, pad, pad);
        addView(button, params);
        return button;
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 is 4.5 + 0.5 = 5 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setThumbImageView(View view) {
        // Only one thumbnail is kept at a time.
        thumbContainer.removeAllViews();
        // A view can have only one parent, so it is detached from any previous one first; addView
        // would otherwise throw.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setIsTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        // Redraws at once, because the lock button's visibility depends on this flag.
        updateViews();
    }

    public void setSeekRatio(float seekRatio) {
        // Zero or negative ratios become 1, which keeps the seek formula from dividing by zero.
        // With 1, a drag across the full width moves by the whole duration.
        this.seekRatio = seekRatio <= 0 ? 1 : seekRatio;
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    /**
     * Sets the video to play; a player already playing another video is released.
     */
    public void setUp(String url) {
        // Setting the same url again keeps the current player. A different url, or null after a
        // url, releases it and resets the state to NORMAL.
        if (mediaPlayer != null && !TextUtils.equals(url, this.url)) {
            release();
        }
        this.url = url;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * Opens the url and starts playing as soon as it is prepared, unless the host has paused
     * (onVideoPause) in the meantime: then it waits for onVideoResume. Without a url the player
     * shows the error state, in which the start button reports onClickStartError.
     */
    public void startPlayLogic() {
        // Frees any earlier player of this view, so each view holds at most one MediaPlayer.
        releasePlayer();
        // A null or empty url never reaches the MediaPlayer.
        if (TextUtils.isEmpty(url)) {
            state = STATE_ERROR;
            updateViews();
            return;
        }
        // Releases whichever other player was playing before this one.
        becomeCurrent();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            // The host paused during preparation, so the video stays paused until onVideoResume
            // starts it.
            if (pauseWhenPrepared) {
                state = STATE_PAUSE;
            } else {
                mp.start();
                state = STATE_PLAYING;
            }
            updateViews();
            if (callBack != null) {
                // An empty title is passed, with this view as the second extra argument.
                callBack.onPrepared(url, "", this);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            state = STATE_COMPLETE;
            updateViews();
            if (callBack != null) {
                callBack.onAutoComplete(url, "", this);
            }
        });
        // Returning true marks the error as handled, so the completion listener is not called as
        // well.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            releasePlayer();
            state = STATE_ERROR;
            updateViews();
            return true;
        });
        // The video's size can arrive or change at any time, and the texture is refitted on each
        // report.
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            fitVideo();
        });
        // Set before preparing, so a click during preparation is ignored rather than starting a
        // second player.
        state = STATE_PREPARING;
        updateViews();
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url));
            // Without a surface yet, onSurfaceTextureAvailable binds it once the texture exists.
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            state = STATE_ERROR;
            updateViews();
        }
    }

    /**
     * Moves between the states on a tap of the start button or the thumbnail.
     */
    private void onStartClick() {
        switch (state) {
            case STATE_PLAYING:
                mediaPlayer.pause();
                state = STATE_PAUSE;
                break;
            case STATE_PAUSE:
                mediaPlayer.start();
                state = STATE_PLAYING;
                break;
            // Taps while preparing are ignored.
            case STATE_PREPARING:
                return;
            // The error is reported to the callback first, and then playback is retried from
            // scratch.
            case STATE_ERROR:
                if (callBack != null) {
                    callBack.onClickStartError(url, "", this);
                }
                startPlayLogic();
                return;
            // NORMAL and COMPLETE both start a fresh player.
            default:
                startPlayLogic();
                return;
        }
        // Only the pause and resume branches reach this point; the others update the views through
        // startPlayLogic.
        updateViews();
    }

    public void onVideoPause() {
        // True only when the pause arrives during preparation. A pause in any other state clears
        // the flag, so a stale flag cannot hold back a later start.
        pauseWhenPrepared = state == STATE_PREPARING;
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            state = STATE_PAUSE;
            updateViews();
        }
    }

    public void onVideoResume() {
        // Cleared, so a player that is still preparing will start once it is ready.
        pauseWhenPrepared = false;
        if (state == STATE_PAUSE) {
            mediaPlayer.start();
            state = STATE_PLAYING;
            updateViews();
        }
    }

    /**
     * Shows this player over the whole activity, hiding the action bar and/or status bar when
     * asked to. Back (button or key) returns it to its place.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        // Nothing happens if the view is already fullscreen, has no activity, or is not inside a
        // ViewGroup.
        if (fullscreen || activity == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        // The view is added as the last child of the activity's content frame, so it covers the
        // rest of the content.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Saved before removal so quitFullscreen can return the view to the same slot with the
        // same params.
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        content.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The flag is added only if the window lacks it, and that is recorded so quitFullscreen
        // clears only a flag added here.
        if (statusBar && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setFullscreenFlag = true;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            // The action bar is hidden, and recorded, only when it is showing.
            if (bar != null && bar.isShowing()) {
                bar.hide();
                hidActionBar = true;
            }
        }
        fullscreen = true;
        fullscreenButtonVisibility = fullscreenButton.getVisibility();
        fullscreenButton.setVisibility(GONE);
        // Focus is taken so dispatchKeyEvent receives the Back key.
        setFocusableInTouchMode(true);
        requestFocus();
        updateViews();
        if (callBack != null) {
            callBack.onEnterFullscreen(url, "", this);
        }
    }

    private void quitFullscreen() {
        if (!fullscreen) {
            return;
        }
        Activity activity = findActivity(getContext());
        ((ViewGroup) getParent()).removeView(this);
        // The index is clamped in case the old parent lost children in the meantime. For example,
        // index 3 with 2 remaining children appends the view at 2.
        normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
        if (activity != null && setFullscreenFlag) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (activity instanceof AppCompatActivity && hidActionBar) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        }
        fullscreen = false;
        fullscreenButton.setVisibility(fullscreenButtonVisibility);
        // Leaving fullscreen always unlocks, so the next fullscreen starts unlocked.
        locked = false;
        setFullscreenFlag = false;
        hidActionBar = false;
        setFocusableInTouchMode(false);
        updateViews();
        if (callBack != null) {
            callBack.onQuitFullscreen(url, "", this);
        }
    }

    /**
     * Landscape opens fullscreen; portrait leaves it and lets the sensor turn the screen again.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        // A landscape configuration opens fullscreen, which does nothing if it is already open.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, true, true);
        } else if (fullscreen) {
            quitFullscreen();
            if (orientationUtils != null) {
                orientationUtils.setEnable(true);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on both key-down and key-up while in fullscreen. It exits only on
        // key-up and only when unlocked, so a locked player swallows Back.
        if (fullscreen && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && !locked) {
                quitFullscreen();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * A horizontal drag over the playing video seeks; a drag across the whole width moves by
     * duration / seekRatio.
     */
    private boolean onVideoTouch(MotionEvent event) {
        // Returning false lets the touch pass on. A seek needs the option on, no lock, and a
        // loaded video, which PLAYING and PAUSE guarantee.
        if (!touchWiget || locked || (state != STATE_PLAYING && state != STATE_PAUSE)) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = mediaPlayer.getCurrentPosition();
                seeking = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag counts once the finger has moved more than 10 dp horizontally from where
                // it went down, and it stays counted even if the finger moves back.
                seeking |= Math.abs(event.getX() - downX) > dp(10);
                return true;
            case MotionEvent.ACTION_UP:
                if (seeking && getWidth() > 0) {
                    int duration = mediaPlayer.getDuration();
                    // Example: width 1000 px, duration 60000 ms, start 10000 ms and a drag of +250
                    // px give 10000 + 0.25 × 60000 = 25000. With seekRatio 2 they give 17500.
                    int target = (int) (downPosition + (event.getX() - downX) / getWidth() * duration / seekRatio);
                    // The target is clamped to 0 to duration, so a long drag left seeks to the
                    // start.
                    mediaPlayer.seekTo(Math.max(0, Math.min(duration, target)));
                }
                return true;
            default:
                // Other actions are consumed without seeking; the next ACTION_DOWN resets the
                // gesture.
                return true;
        }
    }

    @Override
    protected void release() {
        // Called by the base class when another player becomes current or on releaseAllVideos.
        // NORMAL brings the thumbnail and start button back.
        releasePlayer();
        state = STATE_NORMAL;
        updateViews();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void updateViews() {
        // The thumbnail is hidden only while a video is loaded. COMPLETE and ERROR show it again.
        boolean playing = state == STATE_PLAYING || state == STATE_PAUSE;
        thumbContainer.setVisibility(playing ? GONE : VISIBLE);
        // The label follows the state, with one text each for playing, preparing and error, and
        // the start text for everything else.
        startButton.setText(state == STATE_PLAYING ? "暂停" : state == STATE_PREPARING ? "加载中" : state == STATE_ERROR ? "重试" : "播放");
        startButton.setVisibility(locked ? GONE : VISIBLE);
        backButton.setVisibility(fullscreen && !locked ? VISIBLE : GONE);
        lockButton.setVisibility(fullscreen && needLockFull ? VISIBLE : GONE);
        lockButton.setText(locked ? "解锁" : "锁定");
    }

    /**
     * Compares aspect ratios by cross-multiplying, which avoids division. Example: view 1080×1920
     * and video 1920×1080 give 1920×1920 > 1080×1080, so the video is wider; the width becomes
     * 1080 and the height 1080×1080/1920 = 607.
     */
    private void fitVideo() {
        int width = getWidth();
        int height = getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) {
            return;
        }
        LayoutParams params = (LayoutParams) textureView.getLayoutParams();
        if (videoWidth * height > width * videoHeight) {
            params.width = width;
            params.height = width * videoHeight / videoWidth;
        } else {
            params.width = height * videoWidth / videoHeight;
            params.height = height;
        }
        textureView.setLayoutParams(params);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the texture is resized after the current layout pass rather than during it.
        post(this::fitVideo);
    }

    private static Activity findActivity(Context context) {
        // Unwraps nested ContextWrappers until an Activity is found. It returns null for a context
        // with none, such as the application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Also runs again after a fullscreen move recreates the texture, which binds the running
        // player to the new surface.
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null) {
            // The player is detached before the surface is released. Returning true lets the
            // TextureView release its SurfaceTexture.
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
