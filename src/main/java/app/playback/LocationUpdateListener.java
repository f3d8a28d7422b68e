package app.playback;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import app.base.BaseConstants;
import app.files.util.BridgeResponse;
import app.files.util.LocationTask;
import app.files.util.RequestBuilder;

import codec.ResourceStrings;
import kotlin.jvm.internal.Intrinsics;
import runtime.ResultHolder;
import services.SystemServices;

import org.json.JSONObject;

/**
 * Sends the first received location to the bridge callback, then stops listening.
 */
public final class LocationUpdateListener implements LocationListener {
    public final LocationTask task;

    public LocationUpdateListener(LocationTask webCallHandler) {
        this.task = webCallHandler;
    }

    @Override
    public final void onLocationChanged(Location location) {
        try {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            float accuracy = location.getAccuracy();
            JSONObject result = new JSONObject();
            result.put(ResourceStrings.decode(""), latitude);
            result.put(ResourceStrings.decode(""), longitude);
            result.put(ResourceStrings.decode(""), Float.valueOf(accuracy));

            LocationTask locationTask = this.task;
            ResourceStrings.decode("");
            RequestBuilder request = (RequestBuilder) locationTask.request;
            String status = ResourceStrings.decode("");
            String message = ResourceStrings.decode("");
            String locationJson = BridgeResponse.buildResponse(status, true, result, message);
            ((ResultHolder) locationTask.result).value = locationJson;
            Integer code = 100;
            String callbackId = (String) locationTask.callbackId;
            ((BridgeResponse) request.callbackBridge).sendResponse(callbackId, locationJson, code);
            int logLevel = BaseConstants.logLevel;
            ResourceStrings.decode("");
            ResourceStrings.decode("");
            LocationManager locationManager = SystemServices.locationManager;
            if (locationManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ResourceStrings.decode(""));
                throw null;
            }
            locationManager.removeUpdates(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        int logLevel = BaseConstants.logLevel;
        ResourceStrings.decode("");
    }

    @Override
    public final void onProviderEnabled(String provider) {
        int logLevel = BaseConstants.logLevel;
        ResourceStrings.decode("");
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        int logLevel = BaseConstants.logLevel;
        ResourceStrings.decode("");
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
