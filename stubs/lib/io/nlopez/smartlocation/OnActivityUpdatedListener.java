// Stand-in for smartlocation's OnActivityUpdatedListener: receives recognised user activities.
package io.nlopez.smartlocation;

import com.google.android.gms.location.DetectedActivity;

public interface OnActivityUpdatedListener {
    void onActivityUpdated(DetectedActivity detectedActivity);
}
