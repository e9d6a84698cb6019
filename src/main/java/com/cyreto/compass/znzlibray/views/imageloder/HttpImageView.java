package com.cyreto.compass.znzlibray.views.imageloder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

/**
 * ImageView that loads a URL, a local file path or a video's first frame with Glide.
 */
public class HttpImageView extends AppCompatImageView {

    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".3gp", ".mov", ".avi", ".mkv", ".webm"};

    /** The remote video whose frame is being read; a later load replaces it. */
    private String frameUrl;

    public HttpImageView(Context context) {
        super(context);
    }

    public HttpImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Round avatar.
     */
    public void loadHeaderImage(String url) {
        load(url, RequestOptions.circleCropTransform());
    }

    /**
     * Centre-cropped with rounded corners of 4 dp.
     */
    public void loadRoundImage(String url) {
        loadRoundImage(url, 4);
    }

    /**
     * Centre-cropped with rounded corners of radiusDp.
     */
    public void loadRoundImage(String url, int radiusDp) {
        int px = Math.max(1, Math.round(radiusDp * getResources().getDisplayMetrics().density));
        load(url, new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(px)));
    }

    /**
     * Centre-cropped with square corners.
     */
    public void loadRectImage(String url) {
        load(url, RequestOptions.centerCropTransform());
    }

    /**
     * The whole image fitted inside the view, nothing cropped (QR codes, licences, icons).
     */
    public void loadSquareImage(String url) {
        load(url, RequestOptions.fitCenterTransform());
    }

    private void load(String url, RequestOptions options) {
        final RequestOptions o = options.placeholder(new ColorDrawable(Color.LTGRAY)).error(new ColorDrawable(Color.LTGRAY));
        final Context app = getContext().getApplicationContext();
        if (url != null && url.startsWith("http") && isVideo(url)) {
            // Glide decodes frames of local videos only; a remote video's frame is read here.
            frameUrl = url;
            Glide.with(app).clear(this);
            setImageDrawable(new ColorDrawable(Color.LTGRAY));
            new Thread(() -> {
                Bitmap frame = null;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(url, new HashMap<>());
                    frame = retriever.getFrameAtTime();
                } catch (Exception ignored) {
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                final Bitmap bitmap = frame;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (bitmap != null && url.equals(frameUrl)) {
                        Glide.with(app).load(bitmap).apply(o).into(this);
                    }
                });
            }).start();
            return;
        }
        frameUrl = null;
        Glide.with(app).load(url).apply(o).into(this);
    }

    private static boolean isVideo(String url) {
        String path = url.toLowerCase();
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        for (String ext : VIDEO_EXTENSIONS) {
            if (path.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }
}
