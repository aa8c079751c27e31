// Stand-in for AMap's map controller, without a renderer or GPS: the camera keeps its position; each
// move is reported later on the main thread to the OnCameraChangeListener as a finished move (moves made
// before the report are merged into one). With my-location enabled the camera goes to the device
// location, which the setting palmcarteam.location ("lat,lng") gives.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera;
    private OnCameraChangeListener cameraListener;
    private OnMyLocationChangeListener locationListener;
    private boolean reportPending;

    AMap() {
        camera = new CameraPosition(myLocation(), 10f, 0f, 0f);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera);
        if (reportPending) return;
        reportPending = true;
        handler.post(() -> {
            reportPending = false;
            if (cameraListener != null) {
                cameraListener.onCameraChange(camera);
                cameraListener.onCameraChangeFinish(camera);
            }
        });
    }

    /** No dot is drawn, so the style changes nothing. */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled) return;
        LatLng here = myLocation();
        moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(here, camera.zoom, camera.tilt, camera.bearing)));
        handler.post(() -> {
            if (locationListener == null) return;
            Location location = new Location("gps");
            location.setLatitude(here.latitude);
            location.setLongitude(here.longitude);
            locationListener.onMyLocationChange(location);
        });
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        locationListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        cameraListener = null;
        locationListener = null;
    }

    private static LatLng myLocation() {
        String[] parts = System.getProperty("palmcarteam.location", "30.274150,120.155150").split(",");
        return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }
}
