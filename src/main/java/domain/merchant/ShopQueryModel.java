/*
 * Holds only the caller's own shop id, used to look up a shop.
 */
package domain.merchant;

import lombok.Data;

/** 门店查询参数 */
@Data
public class ShopQueryModel {

    private String originShopId;
}
