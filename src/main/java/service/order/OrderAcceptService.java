/*
 * Fixes the path that simulates accepting an order; the caller supplies the body.
 */
package service.order;

import service.BaseService;

/** 模拟接单 */
public class OrderAcceptService extends BaseService {

    public OrderAcceptService(String params) {
        super("/api/order/accept", params);
    }
}
