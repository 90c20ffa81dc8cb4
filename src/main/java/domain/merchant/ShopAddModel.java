/*
 * Shop fields used to add a shop; ShopUpdateModel reuses them by extending this class. Coordinates
 * are boxed, so unset values stay null.
 */
package domain.merchant;

import lombok.Data;

/** 门店参数 */
@Data
public class ShopAddModel {

    private String originShopId;
    private String stationName;
    private Integer business;
    private String cityName;
    private String areaName;
    private String stationAddress;
    private Double lng;
    private Double lat;
    private String contactName;
    private String phone;
}
