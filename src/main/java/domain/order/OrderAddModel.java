/*
 * Order fields for adding an order; OrderQueryDeliverFeeModel extends it, so pricing and adding
 * share one shape.
 */
package domain.order;

import lombok.Data;

import utils.JSONUtil;

/** 订单参数 */
@Data
public class OrderAddModel {

    private String shopNo;
    private String originId;
    private String cityCode;
    private Double cargoPrice;
    private Integer isPrepay;
    private String receiverName;
    private String receiverAddress;
    private Double receiverLat;
    private Double receiverLng;
    private String receiverPhone;
    private String callback;

    /**
     * Goes through JSONUtil, so keys come out in snake_case, for example shopNo becomes shop_no
     * and isPrepay becomes is_prepay.
     */
    public String toJson() {
        return JSONUtil.toJson(this);
    }
}
