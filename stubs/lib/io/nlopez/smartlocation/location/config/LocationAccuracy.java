// Stand-in for smartlocation's LocationAccuracy: the accuracy asked of a location request.
package io.nlopez.smartlocation.location.config;

public enum LocationAccuracy {
    HIGH
}
