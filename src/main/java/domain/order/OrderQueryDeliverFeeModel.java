package domain.order;

/** 查询运费参数 */
public class OrderQueryDeliverFeeModel extends OrderAddModel {
}
