// Stand-in for smartlocation's LocationParams: how often and after what distance fixes are delivered.
package io.nlopez.smartlocation.location.config;

public class LocationParams {

    private final long interval;
    private final float distance;

    private LocationParams(long interval, float distance) {
        this.interval = interval;
        this.distance = distance;
    }

    public long getInterval() {
        return interval;
    }

    public float getDistance() {
        return distance;
    }

    public static class Builder {

        private long interval;
        private float distance;

        /** HIGH, the only accuracy asked for, is served by the GPS provider. */
        public Builder setAccuracy(LocationAccuracy accuracy) {
            return this;
        }

        public Builder setDistance(float distance) {
            this.distance = distance;
            return this;
        }

        public Builder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public LocationParams build() {
            return new LocationParams(interval, distance);
        }
    }
}
