package com.syrelio.driver.data.entity;

/**
 * Parses the text PayTask.pay returns, "resultStatus={9000};memo={...};result={...}".
 * resultStatus 9000 paid, 8000 being confirmed, 6001 cancelled, 6004 unknown; anything else failed.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null)
            return;
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        int end = part.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length())
            return null;
        return part.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
