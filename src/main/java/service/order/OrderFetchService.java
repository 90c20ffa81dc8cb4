/*
 * Fixes the path that simulates fetching an order; the caller supplies the body.
 */
package service.order;

import service.BaseService;

/** 模拟取货 */
public class OrderFetchService extends BaseService {

    public OrderFetchService(String params) {
        super("/api/order/fetch", params);
    }
}
