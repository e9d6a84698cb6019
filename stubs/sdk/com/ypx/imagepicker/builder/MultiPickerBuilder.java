// Stand-in for the ypx image picker SDK: instead of a picker screen, pick() takes the newest
// matching files from the device's public DCIM, Pictures and Movies folders.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class MultiPickerBuilder {
    private static final String[] FOLDERS = {Environment.DIRECTORY_DCIM,
            Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES};

    private final IPickerPresenter presenter;
    private Set<MimeType> mimeTypes = MimeType.ofImage();
    private int maxCount = 9;
    private long minVideoDuration = 0;
    private long maxVideoDuration = Long.MAX_VALUE;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public MultiPickerBuilder setMaxVideoDuration(long duration) {
        this.maxVideoDuration = duration;
        return this;
    }

    public MultiPickerBuilder setMinVideoDuration(long duration) {
        this.minVideoDuration = duration;
        return this;
    }

    // Options of the picker screen, which is not rebuilt: accepted and without effect.
    public MultiPickerBuilder setColumnCount(int columnCount) {
        return this;
    }

    public MultiPickerBuilder setSelectMode(int selectMode) {
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean preview) {
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean singlePick) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        return this;
    }

    /** Hands the newest matching files (at most maxCount) to listener on the main thread. */
    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        List<File> files = new ArrayList<>();
        // Only these three public folders are searched, and hidden entries are skipped, so media
        // kept anywhere else never shows up; the library's picker screen lists the device's media
        // store instead.
        for (String folder : FOLDERS) {
            collect(Environment.getExternalStoragePublicDirectory(folder), files);
        }
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File file : files) {
            if (items.size() >= maxCount) {
                break;
            }
            MimeType type = typeOf(file);
            if (type.getMimeTypeName().startsWith("video") && !durationFits(file)) {
                continue;
            }
            items.add(new ImageItem(file.getAbsolutePath(), type.getMimeTypeName(), file.lastModified()));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (items.isEmpty() && presenter != null) {
                presenter.tip(activity, "没有找到可选的文件");
            }
            if (items.isEmpty() && listener instanceof OnImagePickCompleteListener2) {
                ((OnImagePickCompleteListener2) listener).onPickFailed(PickerError.MEDIA_NOT_FOUND);
            } else {
                listener.onImagePickComplete(items);
            }
        });
    }

    private void collect(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue; // hidden, e.g. DCIM/.thumbnails
            }
            if (child.isDirectory()) {
                collect(child, out);
            } else if (typeOf(child) != null) {
                out.add(child);
            }
        }
    }

    private MimeType typeOf(File file) {
        for (MimeType type : mimeTypes) {
            if (type.matches(file.getName())) {
                return type;
            }
        }
        return null;
    }

    /** A video whose length can't be read is let through. */
    private boolean durationFits(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value == null) {
                return true;
            }
            long duration = Long.parseLong(value);
            return duration >= minVideoDuration && duration <= maxVideoDuration;
        } catch (RuntimeException e) {
            return true;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
