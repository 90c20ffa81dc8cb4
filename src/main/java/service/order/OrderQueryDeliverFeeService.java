/*
 * Fixes the path for querying a delivery fee; the caller supplies the JSON body.
 */
package service.order;

import service.BaseService;

/** 查询运费 */
public class OrderQueryDeliverFeeService extends BaseService {

    public OrderQueryDeliverFeeService(String params) {
        super("/api/order/queryDeliverFee", params);
    }
}
