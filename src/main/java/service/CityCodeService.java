/*
 * Fixes the path to the city code list; the caller supplies the body.
 */
package service;

/** 城市编码列表 */
public class CityCodeService extends BaseService {

    public CityCodeService(String params) {
        super("/api/cityCode/list", params);
    }
}
