/*
 * Image-picker presenter: the picker calls displayImage for each thumbnail or preview and tip for
 * messages, and this class renders them with Glide and a short Toast.
 */
package com.cyreto.compass.petapp.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * The picker presenter of the video picker (StatePublishAct): thumbnails through Glide, tips as toasts.
 */
public class WeChatPresenter implements IPickerPresenter {

    @Override
    public void displayImage(View view, ImageItem item, int size, boolean fromPreview) {
        if (view instanceof ImageView) {
            // Previews load with default options, while grid thumbnails are resized to size by
            // size pixels and centre-cropped; a view that is not an ImageView is left untouched.
            RequestOptions options = fromPreview ? new RequestOptions() : new RequestOptions().override(size).centerCrop();
            Glide.with(view.getContext()).load(item.getPath()).apply(options).into((ImageView) view);
        }
    }

    @Override
    public void tip(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
