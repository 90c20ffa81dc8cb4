/*
 * Runs the DaDaApiUtils calls end to end against a local Python stub server. startServer launches
 * the stub, points dada.host at the port it prints, sets test credentials and adds shop s1, which
 * the shop and order tests rely on. Most replies pass through result, which requires a success
 * status and returns the result object.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import client.DadaApiResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import domain.merchant.MerchantAddModel;
import domain.merchant.ShopAddModel;
import domain.merchant.ShopUpdateModel;
import domain.order.OrderQueryDeliverFeeModel;

import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DaDaApiUtilsTest {

    private static final Integer SOURCE_ID = 73753;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ProcessBuilder("python3", "stubs/dada_server.py").start();
        // The stub's first stdout line is taken as its port; nextLine blocks until the stub prints
        // it.
        System.setProperty("dada.host", "http://127.0.0.1:" + new Scanner(server.getInputStream()).nextLine());
        System.setProperty("dada.appKey", "test-key");
        System.setProperty("dada.appSecret", "test-secret");
        String shop = "{'originShopId':'s1','lat':31.2,'lng':121.4}";
        // Adds shop s1 once for the whole class; the update, query and order tests all use it.
        result(DaDaApiUtils.addShop(SOURCE_ID, JSON.parseObject(shop, ShopAddModel.class)));
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static JSONObject result(DadaApiResponse response) {
        // Given this argument order, msg is the failure message and status must equal success.
        // fastjson leaves an object result as a JSONObject, hence the cast.
        assertEquals(response.getMsg(), "success", response.getStatus());
        return (JSONObject) response.getResult();
    }

    @Test
    public void checkSign() {
        JSONObject callback = JSON.parseObject("{'client_id':'c9','order_id':'o1','update_time':'1700000000',"
                + "'signature':'e41b954e0512f82481e3180e529629a8'}");
        assertTrue(DaDaApiUtils.checkSign(callback));
        // Changing order_id after signing must make the check fail, which shows the signature
        // covers that field.
        callback.put("order_id", "o2");
        assertTrue(!DaDaApiUtils.checkSign(callback));
    }

    @Test
    public void merchantAndCityCodes() {
        assertTrue(DaDaApiUtils.registerMerchant(new MerchantAddModel()).getResult() instanceof Integer);
        assertEquals("021", DaDaApiUtils.getCityCodeMap(SOURCE_ID).get("上海"));
    }

    @Test
    public void shopIsUpdatedAndQueried() {
        String update = "{'originShopId':'s1','phone':'021-1234'}";
        result(DaDaApiUtils.updateShop(SOURCE_ID, JSON.parseObject(update, ShopUpdateModel.class)));
        assertEquals("021-1234", result(DaDaApiUtils.queryShop(SOURCE_ID, "s1")).getString("phone"));
    }

    @Test
    public void orderIsPricedAddedDeliveredAndReAdded() {
        OrderQueryDeliverFeeModel order = JSON.parseObject("{'shopNo':'s1','originId':'o1','receiverLat':31.2,"
                + "'receiverLng':121.5}", OrderQueryDeliverFeeModel.class);
        // One model is reused for pricing, adding and re-adding, since OrderQueryDeliverFeeModel
        // extends OrderAddModel. A delta of 0 demands an exact fee.
        assertEquals(14.51, result(DaDaApiUtils.queryDeliverFee(SOURCE_ID, order)).getDoubleValue("fee"), 0);
        result(DaDaApiUtils.addOrder(SOURCE_ID, order));
        // Fetching before the order is accepted is expected to fail, so the calls must run in the
        // order accept, fetch, finish.
        assertEquals("fail", DaDaApiUtils.fetchOrder(SOURCE_ID, "o1").getStatus());
        result(DaDaApiUtils.acceptOrder(SOURCE_ID, "o1"));
        result(DaDaApiUtils.fetchOrder(SOURCE_ID, "o1"));
        result(DaDaApiUtils.finishOrder(SOURCE_ID, "o1"));
        assertEquals(4, result(DaDaApiUtils.queryOrder(SOURCE_ID, "o1")).getIntValue("statusCode"));
        result(DaDaApiUtils.reAddOrder(SOURCE_ID, order));
        assertEquals(1, result(DaDaApiUtils.queryOrder(SOURCE_ID, "o1")).getIntValue("statusCode"));
    }

    @Test
    public void wrongSecretAndUnknownShopFail() {
        assertEquals("fail", DaDaApiUtils.queryShop(SOURCE_ID, "none").getStatus());
        // A wrong secret must make even the existing shop fail, so the stub checks signatures. The
        // secret is restored afterwards for the other tests.
        System.setProperty("dada.appSecret", "wrong");
        assertEquals("fail", DaDaApiUtils.queryShop(SOURCE_ID, "s1").getStatus());
        System.setProperty("dada.appSecret", "test-secret");
    }
}
