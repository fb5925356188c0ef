/*
 * Copies the fields of a Baidu location fix into an SpLocationEntity, but only for GPS, offline
 * and network fix types. For any other type, or a null fix, the entity passed in is returned
 * unchanged, even if it is null. Null strings become "", except the location description, which
 * keeps its previous value. The first POI name, when present, replaces the address.
 */
package com.sp.baselibrary.tools;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.sp.baselibrary.entity.SpLocationEntity;

import java.util.List;

public class LocationFactory {

    /**
     * Fills and returns the given entity, creating one only when the fix has a usable type and the
     * entity is null.
     */
    public static SpLocationEntity spLocationEntityFactory(BDLocation bdLocation, SpLocationEntity spLocationEntity) {
        if (bdLocation == null)
            return spLocationEntity;

        int locType = bdLocation.getLocType();

        // Other codes, such as failure or error codes, skip the copy, so an earlier valid position
        // stays in the entity.
        if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeOffLineLocation || locType == BDLocation.TypeNetWorkLocation) {
            // The entity is created here, so a null input with an unusable fix type still returns
            // null.
            if (spLocationEntity == null)
                spLocationEntity = new SpLocationEntity();

            //获取定位类型、定位错误返回码
            spLocationEntity.setLocType(bdLocation.getLocType());
            // Receives the same integer type code as setLocType.
            spLocationEntity.setLocTypeDescription(bdLocation.getLocType());
            //获取定位唯一ID
            spLocationEntity.setLocationId(bdLocation.getLocationID() == null ? "" : bdLocation.getLocationID());
            //获取经度信息
            spLocationEntity.setLongitude(bdLocation.getLongitude());
            //获取纬度信息
            spLocationEntity.setLatitude(bdLocation.getLatitude());
            //获取定位半径
            spLocationEntity.setRadius(bdLocation.getRadius());
            //获取方向信息
            spLocationEntity.setDirection(bdLocation.getDirection());
            //获取国家信息
            spLocationEntity.setCountry(bdLocation.getCountry() == null ? "" : bdLocation.getCountry());
            //获取国家码
            spLocationEntity.setCountryCode(bdLocation.getCountryCode() == null ? "" : bdLocation.getCountryCode());
            //获取省信息
            spLocationEntity.setProvince(bdLocation.getProvince() == null ? "" : bdLocation.getProvince());
            //获取城市信息
            spLocationEntity.setCity(bdLocation.getCity() == null ? "" : bdLocation.getCity());
            //获取区县信息
            spLocationEntity.setDistrict(bdLocation.getDistrict() == null ? "" : bdLocation.getDistrict());
            //获取城镇信息
            spLocationEntity.setTown(bdLocation.getTown() == null ? "" : bdLocation.getTown());
            //获取街道信息
            spLocationEntity.setStreet(bdLocation.getStreet() == null ? "" : bdLocation.getStreet());
            //获取街道号码信息
            spLocationEntity.setStreetNumber(bdLocation.getStreetNumber() == null ? "" : bdLocation.getStreetNumber());
            //获取地址信息
            spLocationEntity.setAddrStr(bdLocation.getAddrStr() == null ? "" : bdLocation.getAddrStr());
            //获取位置描述信息，为空时保留原值
            spLocationEntity.setLocationDescribe(bdLocation.getLocationDescribe() == null ? spLocationEntity.getLocationDescribe() : bdLocation.getLocationDescribe());
            //获取当前速度信息
            spLocationEntity.setSpeed(bdLocation.getSpeed());
            //获取当前时间信息
            spLocationEntity.setTime(bdLocation.getTime());
            // The POI step runs after the address copy, so a POI name takes precedence over the
            // address string.
            List<Poi> poiList = bdLocation.getPoiList();
            // 有POI时以第一个POI名称作为地址
            poiDesc: {
                // With a null or empty list, the address from getAddrStr stays.
                if (poiList != null && !poiList.isEmpty()) {
                    String locationDescribe = poiList.get(0).getName();
                    // A POI with a null name is skipped, and later POIs are not tried.
                    if (locationDescribe != null) {
                        spLocationEntity.setAddrStr(locationDescribe);
                    }
                }
            }
        }

        // The same object that was passed in comes back whenever it was non-null.
        return spLocationEntity;
    }

}
