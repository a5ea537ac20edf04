/*
 * Checks a set of runtime permissions and, when any is missing, adds a headless RequestFragment.
 * That fragment asks in onCreate and sorts the answer into granted, denied and permanently denied
 * lists. It then removes itself and calls the callback once. Permissions already granted are
 * answered synchronously, and no fragment is added. requestPermission adapts the list callback to
 * a single yes/no result, and the activity must be a FragmentActivity.
 */
package com.orange.payroll_vivowb.Permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions on behalf of an activity and reports the answer to a callback. The
 * request runs through a view-less fragment, so the activity need not forward its results.
 */
public class PermissionActivity {

    /**
     * Tag under which the headless request fragment is added.
     */
    private static final String TAG = "PermissionRequest";
    private final Activity activity;

    public PermissionActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * With a single permission, granted gives (true, false) and a denial gives (false, true) only
     * when it was permanently denied.
     */
    public void requestPermission(Permission permission, final SinglePermissionCallback callback) {
        requestPermissions(new Permission[]{permission}, new MultiplePermissionCallback() {
            @Override
            public void onPermissionGranted(boolean allGranted, List<Permission> grantedPermissions) {
                callback.onPermissionResult(true, false);
            }

            @Override
            public void onPermissionDenied(List<Permission> deniedPermissions, List<Permission> permanentlyDeniedPermissions) {
                callback.onPermissionResult(false, !permanentlyDeniedPermissions.isEmpty());
            }
        });
    }

    /**
     * Answers at once when every permission is already granted; otherwise asks the user.
     */
    public void requestPermissions(Permission[] permissions, MultiplePermissionCallback callback) {
        // &= checks every permission; one missing one is enough to send the request.
        boolean allGranted = true;
        for (Permission permission : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(activity, permission.getName()) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            // Already granted: the callback runs immediately on the calling thread, with every
            // permission listed as granted.
            callback.onPermissionGranted(true, Arrays.asList(permissions));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // Handed over in fields rather than arguments, so a fragment the system re-creates has
        // none; onCreate handles that case.
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        /**
         * Lets onRequestPermissionsResult ignore answers to other requests.
         */
        private static final int REQUEST_CODE = 77;
        Permission[] permissions;
        MultiplePermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Re-created by the system without its request: nothing to ask or answer.
                remove();
                return;
            }
            String[] names = new String[permissions.length];
            for (int i = 0; i < permissions.length; i++) names[i] = permissions[i].getName();
            // The system dialog's answer comes back to this fragment's onRequestPermissionsResult.
            requestPermissions(names, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            // A result for another code, or one arriving after the callback was used, is ignored.
            if (requestCode != REQUEST_CODE || callback == null) return;
            List<Permission> granted = new ArrayList<>();
            List<Permission> denied = new ArrayList<>();
            List<Permission> permanentlyDenied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                Permission permission = permissions[i];
                // A cancelled request can return fewer results; permissions with no result count
                // as denied.
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    // No rationale to show after a real denial means the user chose not to be
                    // asked again; e.g. CAMERA denied with that box ticked goes to both lists.
                    if (i < grantResults.length && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission.getName())) {
                        permanentlyDenied.add(permission);
                    }
                }
            }
            // The callback is cleared before removal and reporting, so a second result cannot
            // answer twice.
            MultiplePermissionCallback answer = callback;
            callback = null;
            remove();
            // Any grant wins: e.g. CAMERA granted and FINE_LOCATION denied gives
            // onPermissionGranted(false, [CAMERA]), and the denied list is not passed on.
            if (!granted.isEmpty()) {
                answer.onPermissionGranted(denied.isEmpty(), granted);
            } else {
                answer.onPermissionDenied(denied, permanentlyDenied);
            }
        }

        private void remove() {
            // Allowing state loss lets removal work even after the activity saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
