// Stand-in for Baidu location's BDLocation (com.baidu.location), not served by any registry: a network
// fix naming a province, city and district (see LocationClient for where they come from).
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Only the type, time, province, city and district come from the fix. With location.city unset,
 * the type stays TypeServerError and the address getters return null.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    private String time;
    private String province;
    private String city;
    private String district;

    static BDLocation fromSettings() {
        BDLocation location = new BDLocation();
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        location.city = System.getProperty("location.city");
        if (location.city != null) {
            location.locType = TypeNetWorkLocation;
            location.province = System.getProperty("location.province");
            location.district = System.getProperty("location.district");
        }
        return location;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locType == TypeNetWorkLocation ? "network location successful" : "location server unreachable";
    }

    public String getTime() {
        return time;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return city == null ? null : (province == null ? "" : province) + city + (district == null ? "" : district);
    }

    public String getCountry() {
        return city == null ? null : "中国";
    }

    public String getCountryCode() {
        return city == null ? null : "0";
    }

    public String getCityCode() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getLocationDescribe() {
        return null;
    }

    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }

    /**
     * Latitude, longitude and the other numeric readings below are fixed at zero here, unlike the
     * real SDK, which reports them from the fix.
     */
    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public float getRadius() {
        return 0;
    }

    public int getUserIndoorState() {
        return 0;
    }

    public float getDirection() {
        return 0;
    }

    public float getSpeed() {
        return 0;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public double getAltitude() {
        return 0;
    }

    public boolean hasAltitude() {
        return false;
    }

    public int getGpsAccuracyStatus() {
        return 0;
    }

    public int getOperators() {
        return 0;
    }
}
