/*
 * Lists the runtime permissions the app requests and pairs each with its Android manifest
 * permission string. PermissionActivity uses that string to check and request the permission.
 */
package com.orange.payroll_vivowb.Permission;

import android.Manifest;

/**
 * The runtime permissions the app asks for.
 */
public enum Permission {
    CAMERA(Manifest.permission.CAMERA),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE);

    private final String manifestName;

    Permission(String manifestName) {
        this.manifestName = manifestName;
    }

    /**
     * Returns the manifest string such as android.permission.CAMERA, not the enum constant's
     * name().
     */
    public String getName() {
        return manifestName;
    }
}
