package com.dorrotix.main.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signs a request map in place: "sign" becomes the MD5 of its other entries as key=value pairs in
 * key order, joined by '&'.
 */
public class HttpUtils {
    public static void signForObject(Map<String, Object> map) {
        map.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(map).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        map.put("sign", new MD5Hash().getMD5ofStr(sb.toString()));
    }
}
