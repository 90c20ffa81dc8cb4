/*
 * Fixes the order status query path; the caller supplies the JSON body.
 */
package service.order;

import service.BaseService;

/** 查询订单状态 */
public class OrderQueryService extends BaseService {

    public OrderQueryService(String params) {
        super("/api/order/status/query", params);
    }
}
