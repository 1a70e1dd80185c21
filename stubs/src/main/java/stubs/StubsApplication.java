/*
 * Stand-in program, not part of the product. It replaces the six outside platforms that the
 * service calls (Yd insurance, Alipay gateway, Tencent insurance API, HIS front machine, cloud HIS,
 * prescription platform and its gateway), each under its own path prefix on 127.0.0.1:9090,
 * keeping its state in memory.
 */
package stubs;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class StubsApplication {

    public static void main(String[] args) {
        SpringApplication.run(StubsApplication.class, args);
    }

    /** A JSON answer built from alternating keys and values; null values are left out. */
    static Map<String, Object> answer(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                map.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return map;
    }
}
