// Stand-in for the ypx image picker SDK: the presenter the app hands to the picker (thumbnails, tips).
package com.ypx.imagepicker.presenter;

import android.content.Context;
import android.view.View;

import com.ypx.imagepicker.bean.ImageItem;

public interface IPickerPresenter {

    /** Shows the picture (or the video's first frame) of item in view. */
    void displayImage(View view, ImageItem item, int size, boolean fromPreview);

    /** Tells the user something, e.g. that nothing could be picked. */
    void tip(Context context, String msg);
}
