/*
 * Serializes any object to a JSON string whose keys are in snake_case.
 */
package utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.PropertyNamingStrategy;
import com.alibaba.fastjson.serializer.SerializeConfig;

/** JSON工具类：下划线命名 */
public class JSONUtil {

    private static final SerializeConfig CONFIG = new SerializeConfig();

    static {
        // The shared config is set once in this static block, so every toJson call maps camelCase
        // fields, for example cityCode to city_code.
        CONFIG.propertyNamingStrategy = PropertyNamingStrategy.SnakeCase;
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object, CONFIG);
    }
}
