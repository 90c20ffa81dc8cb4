/*
 * Wraps a single order id; toJson emits it under the key order_id.
 */
package domain.order;

import lombok.Data;

import utils.JSONUtil;

/** 订单号参数 */
@Data
public class OrderModel {

    private String orderId;

    public String toJson() {
        return JSONUtil.toJson(this);
    }
}
