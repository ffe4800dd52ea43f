// Stands in for RxPermissions (com.tbruyelle.rxpermissions2): a headless fragment that asks the platform for permissions and emits its answers.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

/**
 * Unlike RxPermissions, this stub ignores grantResults and reads each permission's current state,
 * and it replays answers to late subscribers where the library's subjects do not.
 */
public class RxPermissionsFragment extends Fragment {

    private final SparseArray<String[]> pendingNames = new SparseArray<>();
    private final SparseArray<ReplaySubject<Permission>> pendingResults = new SparseArray<>();
    private int nextRequestCode;

    Observable<Permission> request(String[] permissions) {
        int requestCode = nextRequestCode++ & 0xff;
        ReplaySubject<Permission> result = ReplaySubject.create();
        pendingNames.put(requestCode, permissions);
        pendingResults.put(requestCode, result);
        requestPermissions(permissions, requestCode);
        return result;
    }

    /** Emits the state of every permission asked (also when the request was cancelled) and completes. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String[] names = pendingNames.get(requestCode);
        ReplaySubject<Permission> result = pendingResults.get(requestCode);
        if (result == null) {
            return;
        }
        pendingNames.remove(requestCode);
        pendingResults.remove(requestCode);
        for (String name : names) {
            boolean granted = ContextCompat.checkSelfPermission(requireContext(), name) == PackageManager.PERMISSION_GRANTED;
            result.onNext(new Permission(name, granted, !granted && shouldShowRequestPermissionRationale(name)));
        }
        result.onComplete();
    }
}
