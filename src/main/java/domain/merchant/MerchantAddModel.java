/*
 * Lombok data bean holding merchant registration fields, with generated accessors, equals and
 * toString.
 */
package domain.merchant;

import lombok.Data;

/** 商户注册参数 */
@Data
public class MerchantAddModel {

    private String mobile;
    private String cityName;
    private String enterpriseName;
    private String enterpriseAddress;
    private String contactName;
    private String contactPhone;
    private String email;
}
