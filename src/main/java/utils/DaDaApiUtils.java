/*
 * Static entry points for calls to the Dada delivery platform: each method turns its arguments
 * into a JSON body, wraps that body in the operation's service object and passes it with an
 * AppConfig to a new DadaRequestClient, whose callRpc result is returned unchanged. Every call
 * builds its own config and client, so the methods share no state and can be called in any order.
 * getCityCodeMap reshapes the output of queryCityCode into a lookup table. checkSign works on
 * incoming callback parameters and makes no network call.
 */
package utils;

import client.DadaApiResponse;
import client.DadaRequestClient;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import config.AppConfig;

import domain.merchant.MerchantAddModel;
import domain.merchant.ShopAddModel;
import domain.merchant.ShopQueryModel;
import domain.merchant.ShopUpdateModel;
import domain.order.OrderAddModel;
import domain.order.OrderModel;
import domain.order.OrderQueryDeliverFeeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import service.CityCodeService;
import service.merchant.MerchantAddService;
import service.merchant.ShopAddService;
import service.merchant.ShopQueryService;
import service.merchant.ShopUpdateService;
import service.order.OrderAcceptService;
import service.order.OrderAddService;
import service.order.OrderFetchService;
import service.order.OrderFinishService;
import service.order.OrderQueryDeliverFeeService;
import service.order.OrderQueryService;
import service.order.OrderReAddService;

/**
 * @类名称 DaDaApiUtils
 */
public class DaDaApiUtils {

    /**
     * 注册商户信息
     * @param registerModel
     * @return
     */
    public static DadaApiResponse registerMerchant(MerchantAddModel registerModel) {
        // Unlike every other method here, the config is built with the no-argument constructor, so
        // merchant registration does not depend on a sourceId.
        AppConfig config = new AppConfig();
        MerchantAddService service = new MerchantAddService(JSONUtil.toJson(registerModel));

        DadaRequestClient dadaClient = new DadaRequestClient(service, config);
        return dadaClient.callRpc();
    }

    /**
     * 查询城市编码信息
     * @param sourceId
     * @return
     */
    public static DadaApiResponse queryCityCode(Integer sourceId) {
        // The sourceId only selects the config; the city-code service is given no request fields.
        AppConfig config = new AppConfig(sourceId);
        CityCodeService service = new CityCodeService("");

        DadaRequestClient dadaClient = new DadaRequestClient(service, config);
        return dadaClient.callRpc();
    }

    /**
     * 获取城市编码信息Map集合
     * @param sourceId
     * @return
     */
    public static Map<String, String> getCityCodeMap(Integer sourceId) {
        Map<String, String> cityCodeMap = new HashMap<>();

        DadaApiResponse response = queryCityCode(sourceId);
        // The cast requires the response result to be a JSONArray, whose entries are read as
        // objects with cityName and cityCode fields.
        JSONArray result = (JSONArray) response.getResult();

        String name, code;
        for (int i = 0; i < result.size(); i++) {
            JSONObject jsonObj = result.getJSONObject(i);
            name = jsonObj.getString("cityName");
            code = jsonObj.getString("cityCode");

            // Keys are city names; if two entries share a cityName, the later code replaces the
            // earlier one, so the map can hold fewer entries than the array.
            cityCodeMap.put(name, code);
        }

        return cityCodeMap;
    }

    /**
     * 新增一个门店信息
     * @param sourceId
     * @param shopAddModel
     * @return
     */
    public static DadaApiResponse addShop(Integer sourceId, ShopAddModel shopAddModel) {
        AppConfig config = new AppConfig(sourceId);

        // The shop model is wrapped in a one-element list, so the service receives a JSON array
        // such as [{...}] rather than a single object, unlike updateShop, which serializes its
        // model directly.
        List<ShopAddModel> shopAddList = new ArrayList<>();
        shopAddList.add(shopAddModel);

        ShopAddService service = new ShopAddService(JSONUtil.toJson(shopAddList));

        DadaRequestClient dadaClient = new DadaRequestClient(service, config);
        return dadaClient.callRpc();
    }

    /**
     * 修改门店信息
     * @param sourceId
     * @param shopUpdateModel
     * @return
     */
    public static DadaApiResponse updateShop(Integer sourceId, ShopUpdateModel shopUpdateModel) {
        AppConfig config = new AppConfig(sourceId);
        ShopUpdateService service = new ShopUpdateService(JSONUtil.toJson(shopUpdateModel));

        DadaRequestClient dadaClient = new DadaRequestClient(service, config);
        return dadaClient.callRpc();
    }

    /**
     * 查询门店信息
     * @param sourceId
     * @param originShopId
     * @return
     */
    public static DadaApiResponse queryShop(Integer sourceId, String originShopId) {
        AppConfig config = new AppConfig(sourceId);

        ShopQueryModel model = new ShopQueryModel();
        model.setOriginShopId(originShopId);
        // Only originShopId is set on the query model, so it is the single lookup key sent.
        ShopQueryService service = new ShopQueryService(JSONUtil.toJson(model));

        DadaRequestClient dadaClient = new DadaRequestClient(service, config);
        return dadaClient.callRpc();
    }

    /**
     * 添加订单新建订单到达达平台
     * @param sourceId
     * @param order
     * @return
     */
    public static DadaApiResponse addOrder(Integer sourceId, OrderAddModel order) {
        AppConfig config = new AppConfig(sourceId);
        // The body comes from the model's own toJson rather than JSONUtil, so its field format is
        // whatever OrderAddModel produces; reAddOrder sends the same model shape to a different
        // service.
        OrderAddService service = new OrderAddService(order.toJson());

        DadaRequestClient dadaClient = new DadaRequestClient(service, config);
        return dadaClient.callRpc();
    }

    /**
     * 重新发布订单到达达平台
     * @param sourceId
     * @param order
     * @return
     */
    public static DadaApiResponse reAddOrder(Integer sourceId, OrderAddModel order) {
        AppConfig config = new AppConfig(sourceId);
        OrderReAddService service = new OrderReAddService(order.toJson());

        DadaRequestClient dadaClient = new DadaRequestClient(service, config);
        return dadaClient.callRpc();
    }

    /**
     * 预发布订单或计算订单运费
     * @param sourceId
     * @param queryModel
     * @return
     */
    public static DadaApiResponse queryDeliverFee(Integer sourceId, OrderQueryDeliverFeeModel queryModel) {
        AppConfig config = new AppConfig(sourceId);
        OrderQueryDeliverFeeService service = new OrderQueryDeliverFeeService(queryModel.toJson());

        DadaRequestClient dadaClient = new DadaRequestClient(service, config);
        return dadaClient.callRpc();
    }

    /**
     * 模拟订单接单
     * @param sourceId
     * @param orderId
     * @return
     */
    public static DadaApiResponse acceptOrder(Integer sourceId, String orderId) {
        AppConfig config = new AppConfig(sourceId);

        // The accept, fetch, finish and query methods differ only in the service class; each sends
        // an OrderModel carrying just the orderId.
        OrderModel orderModel = new OrderModel();
        orderModel.setOrderId(orderId);

        OrderAcceptService acceptService = new OrderAcceptService(orderModel.toJson());

        DadaRequestClient dadaClient = new DadaRequestClient(acceptService, config);
        return dadaClient.callRpc();
    }

    /**
     * 模拟骑手取货
     * @param sourceId
     * @param orderId
     * @return
     */
    public static DadaApiResponse fetchOrder(Integer sourceId, String orderId) {
        AppConfig config = new AppConfig(sourceId);

        OrderModel orderModel = new OrderModel();
        orderModel.setOrderId(orderId);

        OrderFetchService fetchService = new OrderFetchService(orderModel.toJson());

        DadaRequestClient dadaClient = new DadaRequestClient(fetchService, config);
        return dadaClient.callRpc();
    }

    /**
     * 模拟配送完成
     * @param sourceId
     * @param orderId
     * @return
     */
    public static DadaApiResponse finishOrder(Integer sourceId, String orderId) {
        AppConfig config = new AppConfig(sourceId);

        OrderModel orderModel = new OrderModel();
        orderModel.setOrderId(orderId);

        OrderFinishService finishService = new OrderFinishService(orderModel.toJson());

        DadaRequestClient dadaClient = new DadaRequestClient(finishService, config);
        return dadaClient.callRpc();
    }

    /**
     * 查询订单状态
     * @param sourceId
     * @param orderId
     * @return
     */
    public static DadaApiResponse queryOrder(Integer sourceId, String orderId) {
        AppConfig config = new AppConfig(sourceId);

        OrderModel orderModel = new OrderModel();
        orderModel.setOrderId(orderId);

        OrderQueryService service = new OrderQueryService(orderModel.toJson());

        DadaRequestClient dadaClient = new DadaRequestClient(service, config);
        return dadaClient.callRpc();
    }

    // 校验达达请求参数的签名
    public static boolean checkSign(JSONObject params) {

        /**
         * post过来的数据中取出client_id、order_id、update_time，数据以此按照ASCII码排序
         */
        List<String> list=new ArrayList<>();
        // JSONObject.getString returns null for an absent key, so a missing field puts a null into
        // the list.
        list.add(params.getString("client_id"));
        list.add(params.getString("order_id"));
        list.add(params.getString("update_time"));
        // Any missing field rejects the request before sorting, which also keeps Collections.sort
        // from hitting a null element.
        if(list.contains(null)) return false;
        // Strings sort by UTF-16 code unit, which matches ASCII order for ASCII values. Example:
        // client_id "b7", order_id "a1", update_time "1600" sort to "1600", "a1", "b7".
        Collections.sort(list);

        StringBuffer sb=new StringBuffer();
        for(String s:list){
            // The sorted values are joined with no separator; in the example above the joined
            // string is "1600a1b7".
            sb.append(s);
        }
        // The joined string is passed to Md5.encrypt, and its result is compared with the
        // signature that came with the request.
        String md5str= Md5.encrypt(sb.toString());
        // The comparison ignores case, so an upper-case or lower-case hex digest both match; if
        // signature is absent, equalsIgnoreCase(null) returns false and the check fails.
        if(md5str.equalsIgnoreCase(params.getString("signature"))){
            return true;
        }else {
            return false;
        }

    }
}
