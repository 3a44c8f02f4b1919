// Stand-in for the AMap search SDK (com.amap.api:search), whose answers come from AMap's servers, which
// can't be reached here: an address to look up.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
