// Stand-in for smartlocation's OnLocationUpdatedListener: receives location fixes.
package io.nlopez.smartlocation;

import android.location.Location;

public interface OnLocationUpdatedListener {
    void onLocationUpdated(Location location);
}
