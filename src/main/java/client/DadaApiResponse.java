/*
 * Holds a parsed reply: status text, numeric code, message and an untyped result.
 */
package client;

import lombok.Data;

/** 达达接口返回结果 */
@Data
public class DadaApiResponse {

    private String status;
    private Integer code;
    private String msg;
    private Object result;
}
