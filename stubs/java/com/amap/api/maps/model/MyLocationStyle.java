// Stand-in for AMap's MyLocationStyle: how the "my location" dot is drawn; the stand-in draws no dot,
// so the options are accepted and change nothing.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
