package com.orange.payroll_vivowb.MagicalCamera;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * The permissions a clocking screen needs; after each permission request it tells which of them
 * are granted.
 */
public class MagicalPermissions {

    private Activity activity;
    private String[] permissions;

    public MagicalPermissions(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    /**
     * Maps each of this screen's permissions to whether it is granted now that the request
     * (requestCode, requested, grantResults) has been answered.
     */
    public Map<String, Boolean> permissionResult(int requestCode, String[] requested, int[] grantResults) {
        Map<String, Boolean> result = new HashMap<>();
        for (String permission : permissions) {
            result.put(permission, ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }
}
