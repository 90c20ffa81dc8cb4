/*
 * Reads the host, key and secret from dada.* system properties, with the host defaulting to the QA
 * address, and fixes the source id per instance.
 */
package config;

import lombok.Getter;

/** 达达开放平台配置 */
@Getter
public class AppConfig {

    /**
     * Initializers run on each construction, so a later System.setProperty reaches only configs
     * created after it.
     */
    private final String host = System.getProperty("dada.host", "http://newopen.qa.imdada.cn");
    private final String appKey = System.getProperty("dada.appKey");
    private final String appSecret = System.getProperty("dada.appSecret");
    private final String sourceId;

    public AppConfig() {
        this.sourceId = "";
    }

    public AppConfig(Integer sourceId) {
        this.sourceId = String.valueOf(sourceId);
    }
}
