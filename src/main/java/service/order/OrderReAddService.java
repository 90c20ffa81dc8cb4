/*
 * Fixes the path for re-adding an order; the caller supplies the JSON body.
 */
package service.order;

import service.BaseService;

/** 重新发布订单 */
public class OrderReAddService extends BaseService {

    public OrderReAddService(String params) {
        super("/api/order/reAddOrder", params);
    }
}
