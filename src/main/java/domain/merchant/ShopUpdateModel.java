package domain.merchant;

/** 修改门店参数：只改非空字段 */
public class ShopUpdateModel extends ShopAddModel {
}
