/*
 * Builds a signing string from request parameters and returns its MD5 hex digest. sign has
 * urlParamsFormat join the map as "k=v&k=v", append a "sign" pair holding the URL-encoded
 * BaseInfo.MD5Key, and then hashes the result with EncryptUtils.md5.
 */
package com.melteno.app.base.tools.encryption;

import com.melteno.app.base.log.LocalLogUtils;
import com.melteno.app.driver.base.BaseInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class Md5Utils {
    private static final String PARAMETER_SEPARATOR = "&";
    private static final String NAME_VALUE_SEPARATOR = "=";

    public static String sign(Map<String, String> params) {
        String query = null;
        try {
            query = urlParamsFormat(params, "UTF-8");
            LocalLogUtils.d("urlParamsFormat="+query);
        } catch (UnsupportedEncodingException e) {
            LocalLogUtils.e("Sign error,e="+e);
        }

        // If encoding fails, query stays null and md5 returns null, so the signature is null.
        return EncryptUtils.md5(query);
    }

    public static String urlParamsFormat(Map<String, String> map, String charset) throws UnsupportedEncodingException {

        StringBuilder sb = new StringBuilder();

        // Pairs follow the map's own iteration order, and keys and values are not encoded, so the
        // digest depends on the map type and its order. For example {a=1,b=2} gives
        // "a=1&b=2&sign=...". A null value is written as "null".
        for (String p : map.keySet()) {
            String value = map.get(p);

            if (sb.length() > 0) {
                sb.append(PARAMETER_SEPARATOR);
            }

            sb.append(p);
            sb.append(NAME_VALUE_SEPARATOR);
            sb.append(value);
        }

        String p = URLEncoder.encode("sign", charset);
        String v = URLEncoder.encode(BaseInfo.MD5Key, charset);

        // This separator is added even for an empty map, which gives "&sign=..." with a leading
        // ampersand.
        sb.append(PARAMETER_SEPARATOR);
        sb.append(p);
        sb.append(NAME_VALUE_SEPARATOR);
        sb.append(v);

        return sb.toString();
    }
}
