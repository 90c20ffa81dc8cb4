/*
 * Fixes the shop update path; the caller supplies the JSON body.
 */
package service.merchant;

import service.BaseService;

/** 修改门店 */
public class ShopUpdateService extends BaseService {

    public ShopUpdateService(String params) {
        super("/api/shop/update", params);
    }
}
