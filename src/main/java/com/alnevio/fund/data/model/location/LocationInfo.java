/*
 * Holds a device's location result: a locType code, longitude and latitude as strings, province,
 * city, address and a device token, defaulting to 0 or empty strings. The province, city and
 * address setters skip null, so those fields cannot be set to null; the other setters accept null.
 * Two objects are equal when longitude and latitude match as strings, whatever the other fields
 * hold. The static helpers classify locType: locationSuccess is true only for codes 61, 65, 66 and
 * 161. getLocationInfo maps those four to a success text, a second listed set to a failure text,
 * and anything else to an empty string.
 */
package com.alnevio.fund.data.model.location;

import com.alnevio.fund.util.Logger;

import java.io.Serializable;

/**
 * 地址信息
 */
public class LocationInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    // 定位错误代码
    int                       locType          = 0;

    // 地理位置经度
    String                    longitude        = "";

    // 地理位置纬度
    String                    latitude         = "";

    // 所在省份
    String                    province         = "";

    // 所在城市
    String                    city             = "";

    // 当前的地址
    String                    addr             = "";

    // 设备标识
    String                    deviceToken      = "";

    public int getLocType()
    {
        return locType;
    }

    public void setLocType(int locType)
    {
        this.locType = locType;
    }

    public String getLongitude()
    {
        return longitude;
    }

    public void setLongitude(String longitude)
    {
        this.longitude = longitude;
    }

    public String getLatitude()
    {
        return latitude;
    }

    public void setLatitude(String latitude)
    {
        this.latitude = latitude;
    }

    public String getProvince()
    {
        return province;
    }

    public void setProvince(String province)
    {
        // A null argument is ignored rather than stored, so the previous value, initially an empty
        // string, is kept; city and addr follow the same rule.
        if (province != null)
        {
            this.province = province;
        }
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        if (city != null)
        {
            this.city = city;
        }
    }

    public String getAddr()
    {
        return addr;
    }

    public void setAddr(String addr)
    {
        if (addr != null)
        {
            this.addr = addr;
        }
    }

    public String getDeviceToken()
    {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken)
    {
        this.deviceToken = deviceToken;
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean r = false;
        if (obj instanceof LocationInfo)
        {
            LocationInfo item = (LocationInfo) obj;
            // Compares text, not numbers, so "30.5" and "30.50" differ; this side's longitude is
            // dereferenced, so it must not be null.
            if (longitude.equals(item.longitude) && latitude.equals(item.latitude))
            {
                r = true;
            }
        }
        return r;
    }

    @Override
    public String toString()
    {
        // Example: longitude "120.1", latitude "30.2", addr "X" and locType 61 give [120.1,
        // 30.2]X(61).
        return "[" + longitude + ", " + latitude + "]" + addr + "(" + locType + ")";
    }

    /**
     * locationSuccess:(定位是否成功)
     * 
     * @param info
     *            地址信息
     * @return 返回是否定位成功
     */
    public static boolean locationSuccess(LocationInfo info)
    {
        boolean locationSuccess = false;
        // A null info counts as failure, as does any code outside the four success codes; the
        // listed failure codes change nothing here because they fall through to default.
        if (info != null)
        {
            int locType = info.locType;
            switch (locType)
            {
                case 61:
                case 65:
                case 66:
                case 161:
                    locationSuccess = true;
                    break;
                case 167:
                case 62:
                case 63:
                case 67:
                case 68:
                case 162:
                default:
                    break;
            }
        }
        return locationSuccess;
    }

    /**
     * getLocationInfo:(定位返回信息)
     * 
     * @param info地址信息
     */
    public static String getLocationInfo(LocationInfo info)
    {
        String locationInfo = "";
        if (info != null)
        {
            int locType = info.getLocType();
            switch (locType)
            {
                case 61:
                case 65:
                case 66:
                case 161:
                    locationInfo = "定位成功";
                    break;
                case 167:
                case 62:
                case 63:
                case 67:
                case 68:
                case 162:
                    locationInfo = "定位失败";
                    break;
                default:
                    break;
            }
            new StringBuilder("getLocationInfo:").append(locType).append("-->").append(locationInfo);
            Logger.debug();
        }
        return locationInfo;
    }
}
