// Stand-in for smartlocation's SmartLocation: starts and stops location fixes and reverse geocoding for a context.
package io.nlopez.smartlocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import io.nlopez.smartlocation.location.config.LocationParams;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider;

public class SmartLocation {

    /** Providers started for each context, so that a later location().stop() ends them. */
    private static final Map<Context, List<LocationGooglePlayServicesProvider>> STARTED = new WeakHashMap<>();
    /** How often geocoding().stop() was called for each context; answers to older requests are dropped. */
    private static final Map<Context, Integer> GEOCODING_STOPS = new WeakHashMap<>();

    private final Context context;

    private SmartLocation(Context context) {
        this.context = context;
    }

    public static SmartLocation with(Context context) {
        return new Builder(context).build();
    }

    public LocationControl location() {
        return location(new LocationGooglePlayServicesProvider());
    }

    /**
     * Accepts only this provider type, whereas smartlocation's location(provider) takes any
     * LocationProvider.
     */
    public LocationControl location(LocationGooglePlayServicesProvider provider) {
        return new LocationControl(provider);
    }

    public GeocodingControl geocoding() {
        return new GeocodingControl();
    }

    public ActivityRecognitionControl activity() {
        return new ActivityRecognitionControl();
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The flag is ignored here, whereas smartlocation's Builder turns its logging on or off
         * with it.
         */
        public Builder logging(boolean logging) {
            return this;
        }

        public SmartLocation build() {
            return new SmartLocation(context);
        }
    }

    public class LocationControl {

        private final LocationGooglePlayServicesProvider provider;
        private LocationParams params = new LocationParams.Builder().build();
        private boolean oneFix;

        LocationControl(LocationGooglePlayServicesProvider provider) {
            this.provider = provider;
        }

        public LocationControl oneFix() {
            oneFix = true;
            return this;
        }

        public LocationControl continuous() {
            oneFix = false;
            return this;
        }

        public LocationControl config(LocationParams params) {
            this.params = params;
            return this;
        }

        public void start(OnLocationUpdatedListener listener) {
            provider.start(context, params, oneFix, listener);
            synchronized (STARTED) {
                List<LocationGooglePlayServicesProvider> providers = STARTED.get(context);
                if (providers == null) {
                    providers = new ArrayList<>();
                    STARTED.put(context, providers);
                }
                providers.add(provider);
            }
        }

        /** Stops every provider started for this context. */
        public void stop() {
            synchronized (STARTED) {
                List<LocationGooglePlayServicesProvider> providers = STARTED.remove(context);
                for (int i = 0; providers != null && i < providers.size(); i++) {
                    providers.get(i).stop();
                }
            }
        }
    }

    public class GeocodingControl {

        /** Looks the location up with Android's Geocoder off the main thread and answers on it. */
        public void reverse(final Location location, final OnReverseGeocodingListener listener) {
            final int stops = stops();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> found = null;
                    try {
                        found = new Geocoder(context, Locale.getDefault())
                                .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    } catch (IOException e) {
                        // no answer: reported as no address
                    }
                    final List<Address> results = found == null ? new ArrayList<Address>() : found;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (stops() == stops) {
                                listener.onAddressResolved(location, results);
                            }
                        }
                    });
                }
            }).start();
        }

        public void stop() {
            synchronized (GEOCODING_STOPS) {
                GEOCODING_STOPS.put(context, stops() + 1);
            }
        }

        private int stops() {
            synchronized (GEOCODING_STOPS) {
                Integer count = GEOCODING_STOPS.get(context);
                return count == null ? 0 : count;
            }
        }
    }

    /** Activity recognition needs Play services, which this device does not have: no updates come. */
    public class ActivityRecognitionControl {

        public void start(OnActivityUpdatedListener listener) {
        }

        public void stop() {
        }
    }
}
