/*
 * Fixes the path for adding a shop; the caller supplies the JSON body.
 */
package service.merchant;

import service.BaseService;

/** 新增门店 */
public class ShopAddService extends BaseService {

    public ShopAddService(String params) {
        super("/api/shop/add", params);
    }
}
