/*
 * Declares a lookup that turns a province and city name pair into an integer city code.
 */
package com.dalberex.ssds.skeleton.db;

public interface CityFacade {
    /**
     * @param province 省
     * @param city     市
     * @return cityCode
     */
    public int cityCode(String province, String city);
}
