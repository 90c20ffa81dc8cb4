/*
 * Fixes the merchant registration path; the caller supplies the JSON body.
 */
package service.merchant;

import service.BaseService;

/** 注册商户 */
public class MerchantAddService extends BaseService {

    public MerchantAddService(String params) {
        super("/merchantApi/merchant/add", params);
    }
}
