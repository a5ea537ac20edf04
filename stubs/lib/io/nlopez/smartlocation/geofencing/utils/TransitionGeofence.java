// Stand-in for smartlocation's TransitionGeofence: the geofence transition type the listener names.
package io.nlopez.smartlocation.geofencing.utils;

public class TransitionGeofence {
}
