/*
 * Reads the device position from the platform LocationManager and turns it into an AddressBean
 * through Geocoder. init must run first to obtain the LocationManager; without it isGPSEnable
 * returns false and locate finds nothing. locate fills the cached location and addressBean fields.
 * getLocation and getAddress refresh through locate, then return a new Location or a new
 * AddressBean built from the cache, while hasLocation and hasAddress only inspect it. Separate
 * helpers check and request the location permissions and open the system location settings screen.
 */
package com.garvoto.homestead.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.login.registercommunity.AddressBean;

import java.util.List;

public class NativeLocator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fine and coarse location are requested together, and checkLocatePermission requires both.
     */
    public static final String[] LocatePermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    private static final String TAG = NativeLocator.class.getSimpleName();
    private AddressBean addressBean;
    private Context context;
    private Geocoder geocoder;
    private Location location;
    private LocationManager locationManager;

    public NativeLocator(Context context) {
        this.context = context;
    }

    public boolean init() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4184, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            // A failure while fetching the service becomes null, so init reports false instead of
            // throwing.
            this.locationManager = (LocationManager) this.context.getSystemService("location");
        } catch (Exception e) {
            this.locationManager = null;
        }
        if (this.locationManager != null) {
            return true;
        }
        return false;
    }

    public void release() {
    }

    public boolean isGPSEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4185, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (this.locationManager == null || !this.locationManager.isProviderEnabled("gps")) {
            return false;
        } else {
            return true;
        }
    }

    public boolean hasLocation() {
        return this.location != null;
    }

    public boolean hasAddress() {
        return this.addressBean != null;
    }

    public boolean checkLocatePermission() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4186, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Returns false at the first permission AppUtils reports as not granted.
        for (String permission : LocatePermissions) {
            if (!AppUtils.checkPermission(this.context, permission)) {
                return false;
            }
        }
        return true;
    }

    public void requestPermission(Activity activity, int requestCode) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode)}, this, changeQuickRedirect, false, 4187, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ActivityCompat.requestPermissions(activity, LocatePermissions, requestCode);
    }

    public void toGPSSetting(Activity activity, int requestCode) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode)}, this, changeQuickRedirect, false, 4188, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        // Without an activity, or with a request code of zero or less, the screen starts from the
        // stored context and no result comes back; otherwise the activity receives it under
        // requestCode.
        if (activity == null || requestCode <= 0) {
            this.context.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public Location getLocation(boolean forceRefresh) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(forceRefresh ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4189, new Class[]{Boolean.TYPE}, Location.class);
        if (result.isSupported) {
            return (Location) result.result;
        }
        // The returned Location is a new object built from the cache, so changes by the caller do
        // not alter it.
        locate(forceRefresh);
        if (this.location != null) {
            return new Location(this.location);
        }
        return null;
    }

    public AddressBean getAddress(boolean forceRefresh) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(forceRefresh ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4190, new Class[]{Boolean.TYPE}, AddressBean.class);
        if (result.isSupported) {
            return (AddressBean) result.result;
        }
        // Shares locate with getLocation, so a forced refresh here also replaces the cached
        // Location.
        locate(forceRefresh);
        if (this.addressBean != null) {
            return new AddressBean(this.addressBean);
        }
        return null;
    }

    /**
     * forceRefresh forces a refresh; otherwise a cached location is reused and nothing is queried. Only last
     * known fixes are read and no new fix is requested, so the result can be stale or null.
     * getLastKnownLocation throws SecurityException without the location permission, so check that
     * first.
     */
    public void locate(boolean forceRefresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(forceRefresh ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4191, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.location == null || forceRefresh) {
            // Both caches are cleared before querying, so if no provider has a fix they stay null
            // rather than keeping an older reading.
            this.location = null;
            this.addressBean = null;
            if (this.locationManager != null) {
                Location bestLocation = null;
                // getProviders(true) lists only enabled providers.
                for (String provider : this.locationManager.getProviders(true)) {
                    Location lastKnownLocation = this.locationManager.getLastKnownLocation(provider);
                    // Accuracy is an estimated radius in meters, so lower is better. With gps at
                    // 15 m and network at 40 m, gps is kept. A provider with no last fix is
                    // skipped.
                    if (lastKnownLocation != null && (bestLocation == null || lastKnownLocation.getAccuracy() < bestLocation.getAccuracy())) {
                        bestLocation = lastKnownLocation;
                    }
                }
                this.location = bestLocation;
                if (this.location != null) {
                    // addressBean is set only here, together with location, so it is always the
                    // address geocoded from the current cached location, or null.
                    this.addressBean = geocodeAddress(this.location);
                }
            }
        }
    }

    public AddressBean geocodeAddress(Location location) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 4192, new Class[]{Location.class}, AddressBean.class);
        if (result.isSupported) {
            return (AddressBean) result.result;
        }
        if (location == null) {
            return null;
        }
        // Built on first use and reused by later calls.
        if (this.geocoder == null) {
            this.geocoder = new Geocoder(this.context);
        }
        try {
            // Asks for at most one result. The call is synchronous and may go to the network, so
            // it can block the calling thread.
            List<Address> fromLocation = this.geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (fromLocation.size() > 0) {
                Address address = fromLocation.get(0);
                if (address == null) {
                    return null;
                }
                return AddressUtil.translateAddress(address);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
