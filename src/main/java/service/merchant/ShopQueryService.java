/*
 * Fixes the shop detail path; the caller supplies the JSON body.
 */
package service.merchant;

import service.BaseService;

/** 门店详情 */
public class ShopQueryService extends BaseService {

    public ShopQueryService(String params) {
        super("/api/shop/detail", params);
    }
}
