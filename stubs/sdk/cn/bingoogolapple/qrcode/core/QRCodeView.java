// Stand-in for bga-qrcode's QRCodeView (the scanner library is not to be had here; the camera is a
// device and is not rebuilt): a plain frame. onPreviewFrame(String) is the camera's entry point: the
// host (or a test) hands it the text decoded from a frame, and it reaches the delegate's
// onScanQRCodeSuccess while recognition is on (between startSpot and stopSpot).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private Delegate delegate;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void showScanRect() {
    }

    public void startCamera() {
    }

    public void stopCamera() {
        spotting = false;
    }

    public void startSpot() {
        spotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        spotting = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** The camera's entry point: the text decoded from one preview frame. */
    public void onPreviewFrame(String decodedText) {
        if (spotting && delegate != null) {
            delegate.onScanQRCodeSuccess(decodedText);
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
