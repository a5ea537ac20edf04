package com.orange.payroll_vivowb.MagicalCamera;

import android.app.Activity;

/**
 * Camera settings of a clocking screen: the activity, its permissions and the percentage the
 * photo is resized to. The capture itself goes through CameraActivity.
 */
public class MagicalCamera {

    private Activity activity;
    private int resizePhoto;
    private MagicalPermissions permissions;

    public MagicalCamera(Activity activity, int resizePhoto, MagicalPermissions permissions) {
        this.activity = activity;
        this.resizePhoto = resizePhoto;
        this.permissions = permissions;
    }

    public void setResizePhoto(int resizePhoto) {
        this.resizePhoto = resizePhoto;
    }
}
