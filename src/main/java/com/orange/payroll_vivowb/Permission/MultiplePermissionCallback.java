package com.orange.payroll_vivowb.Permission;

import java.util.List;

/**
 * Result of PermissionActivity.requestPermissions: onPermissionGranted when at least one was
 * granted (allGranted tells whether every one was), otherwise onPermissionDenied.
 */
public interface MultiplePermissionCallback {

    void onPermissionGranted(boolean allGranted, List<Permission> grantedPermissions);

    void onPermissionDenied(List<Permission> deniedPermissions, List<Permission> permanentlyDeniedPermissions);
}
