package com.cyreto.compass.petapp.ui.state;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Carries UploadVideoService's progress and result back to the screen that started it. Results
 * arrive on the Handler's thread and go to the registered Receiver, if any.
 */
public class UploadResultReceiver extends ResultReceiver {
    private Receiver mReceiver;

    public UploadResultReceiver(Handler handler) {
        super(handler);
    }

    public void setReceiver(Receiver receiver) {
        mReceiver = receiver;
    }

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (mReceiver != null) {
            mReceiver.onReceiveResult(resultCode, resultData);
        }
    }
}
