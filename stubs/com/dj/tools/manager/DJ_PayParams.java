// Stand-in for the DJ channel SDK's order: it keeps what is set, in order, for the log.
package com.dj.tools.manager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Setting a key twice overwrites its value but keeps its first position in toString.
 */
public class DJ_PayParams {

    private final Map<String, Object> params = new LinkedHashMap<>();

    public void setAmount(int amount) {
        params.put("amount", amount);
    }

    public void setProductId(String productId) {
        params.put("productId", productId);
    }

    public void setProductName(String productName) {
        params.put("productName", productName);
    }

    public void setBody(String body) {
        params.put("body", body);
    }

    public void setCallBackUrl(String callBackUrl) {
        params.put("callBackUrl", callBackUrl);
    }

    public void setAppOrderId(String appOrderId) {
        params.put("appOrderId", appOrderId);
    }

    public void setAppExtInfo(String appExtInfo) {
        params.put("appExtInfo", appExtInfo);
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
