/*
 * Callback for a one-permission request: whether it was granted, and, when denied, whether the
 * user asked not to be asked again.
 */
package com.orange.payroll_vivowb.Permission;

/**
 * Result of PermissionActivity.requestPermission.
 */
public interface SinglePermissionCallback {

    void onPermissionResult(boolean isGranted, boolean neverAskAgain);
}
