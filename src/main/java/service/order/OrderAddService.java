/*
 * Fixes the path for adding an order; the caller supplies the JSON body.
 */
package service.order;

import service.BaseService;

/** 新增订单 */
public class OrderAddService extends BaseService {

    public OrderAddService(String params) {
        super("/api/order/addOrder", params);
    }
}
