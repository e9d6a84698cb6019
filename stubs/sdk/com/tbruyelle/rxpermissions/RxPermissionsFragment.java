// Stand-in for RxPermissions (com.tbruyelle.rxpermissions): the headless fragment that makes the
// permission requests and hands each answer to the subject waiting for it.
package com.tbruyelle.rxpermissions;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import rx.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    /**
     * Keyed by request code; the real library keys subjects by permission name and uses request
     * code 42.
     */
    private final SparseArray<PublishSubject<Boolean>> pending = new SparseArray<>();
    private int nextRequestCode = 1;

    void ask(String[] permissions, PublishSubject<Boolean> result) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, result);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PublishSubject<Boolean> result = pending.get(requestCode);
        if (result == null) {
            return;
        }
        pending.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int grant : grantResults) {
            granted &= grant == PackageManager.PERMISSION_GRANTED;
        }
        result.onNext(granted);
        result.onCompleted();
    }
}
