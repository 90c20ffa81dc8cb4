/*
 * Signs one request and posts it as JSON to the configured host, then parses the reply into
 * DadaApiResponse. The service supplies the path and the body string, and the config supplies the
 * host, key, secret and source id. Any I/O failure is rethrown as IllegalStateException.
 */
package client;

import com.alibaba.fastjson.JSON;

import config.AppConfig;

import java.io.IOException;
import java.net.URL;
import java.util.TreeMap;

import lombok.AllArgsConstructor;

import service.BaseService;

import utils.Md5;

/** 达达接口请求客户端 */
@AllArgsConstructor
public class DadaRequestClient {

    private final BaseService service;
    private final AppConfig config;

    public DadaApiResponse callRpc() {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("app_key", config.getAppKey());
        params.put("body", service.getParams());
        params.put("format", "json");
        params.put("source_id", config.getSourceId());
        // Seconds since the epoch, not milliseconds.
        params.put("timestamp", System.currentTimeMillis() / 1000);
        params.put("v", "1.0");

        // The TreeMap keeps the keys sorted, and the signature is the upper-cased MD5 of the
        // secret, then each name followed by its value, then the secret again. For example, with
        // secret s, key k, body {}, source id 1 and timestamp 9, the signed text is
        // sapp_keykbody{}formatjsonsource_id1timestamp9v1.0s. The signature entry is added only
        // after this text is built, so it never signs itself. dada.appSecret must be set, because
        // new StringBuilder(null) throws.
        StringBuilder sb = new StringBuilder(config.getAppSecret());
        params.forEach((name, value) -> sb.append(name).append(value));
        params.put("signature", Md5.encrypt(sb.append(config.getAppSecret()).toString()).toUpperCase());

        try {
            var conn = new URL(config.getHost() + service.getUrl()).openConnection();
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoOutput(true);
            conn.getOutputStream().write(JSON.toJSONBytes(params));
            return JSON.parseObject(conn.getInputStream(), DadaApiResponse.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
