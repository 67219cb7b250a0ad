/*
 * Turns the Alipay authorisation answer map into status, memo and two codes. The constructor
 * copies the three raw entries, then scans result pair by pair and keeps only result_code and
 * auth_code; a repeated key overwrites the earlier value. A null map or an empty result leaves the
 * parsed codes null.
 */
package com.aw.citycommunity.entity.param;

import android.text.TextUtils;

import java.util.Map;

/**
 * The Alipay SDK's authV2 answer: resultStatus ("9000" = done) and a result string of
 * key="value" pairs joined by "&", of which result_code ("200" = granted) and auth_code are read.
 */
public class AuthResult {

    private String resultStatus;

    private String result;

    private String memo;

    private String resultCode;

    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (!TextUtils.isEmpty(result)) {
            for (String pair : result.split("&")) {
                int eq = pair.indexOf('=');
                // Only the first '=' splits a pair, so a value may itself contain '='. A piece
                // with no '=' is skipped.
                if (eq < 0) {
                    continue;
                }
                String key = pair.substring(0, eq);
                String value = pair.substring(eq + 1);
                // Strips one surrounding pair of quotes: "abc" in quotes gives abc. The length
                // check keeps a value that is a lone quote as it is.
                if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                if ("result_code".equals(key)) {
                    resultCode = value;
                } else if ("auth_code".equals(key)) {
                    authCode = value;
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
