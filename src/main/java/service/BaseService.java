/*
 * Pairs an endpoint path with the body string that DadaRequestClient signs and sends.
 */
package service;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** 达达接口服务基类 */
@Getter
@AllArgsConstructor
public class BaseService {

    private final String url;
    private final String params;
}
