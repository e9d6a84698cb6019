package com.cyreto.compass.znzlibray.views.gallery.inter;

import java.util.List;

/**
 * Receives the outcome of a photo pick (DataManager.openPhotoSelectSingle).
 */
public interface IPhotoSelectCallback {

    void onStart();

    void onSuccess(List<String> photoList, boolean isOriginal);

    void onCancel();

    void onError();

    void onFinish();
}
