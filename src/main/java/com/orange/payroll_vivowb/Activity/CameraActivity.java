/*
 * Starts the system camera once per fresh launch and turns the returned Bitmap into JPEG bytes
 * held in the static mCameraData. It finishes with RESULT_OK only when those bytes exist. If no
 * app can handle the capture intent, the activity ends at once and the result stays unset.
 */
package com.orange.payroll_vivowb.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;

/**
 * Takes the attendance selfie with the device camera app and leaves it, JPEG-encoded, in
 * mCameraData for the clocking screen that started it; mCameraData stays null when no photo was
 * taken.
 */
public class CameraActivity extends BaseActivity {

    private static final int REQUEST_TAKE_PHOTO = 1;

    /**
     * Static so the launching screen can read the bytes after this activity has finished; it is
     * reset to null on each fresh launch so an earlier photo is not reported as this run's.
     */
    public static byte[] mCameraData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start, because after a recreation such as a rotation the capture request
        // is already pending, and relaunching it would open a second camera and wipe the bytes.
        if (savedInstanceState == null) {
            mCameraData = null;
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
            } catch (ActivityNotFoundException e) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            if (photo != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Quality 100 keeps the JPEG as close as possible to the "data" extra, which is
                // the small preview bitmap the camera app returns.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                mCameraData = stream.toByteArray();
            }
        }
        // A cancelled capture, missing extras and a null bitmap all leave mCameraData null, so the
        // caller gets RESULT_CANCELED.
        setResult(mCameraData != null ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
