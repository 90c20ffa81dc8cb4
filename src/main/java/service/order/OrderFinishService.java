/*
 * Fixes the path that simulates finishing an order; the caller supplies the body.
 */
package service.order;

import service.BaseService;

/** 模拟完成 */
public class OrderFinishService extends BaseService {

    public OrderFinishService(String params) {
        super("/api/order/finish", params);
    }
}
