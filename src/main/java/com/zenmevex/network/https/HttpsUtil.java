package com.zenmevex.network.https;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * Client certificate for pages that ask for one. The app ships no client certificate, so
 * loadCertificateAndPrivateKey() answers false and the page's request is not answered with one.
 */
public class HttpsUtil {

    private static final HttpsUtil INSTANCE = new HttpsUtil();

    public static HttpsUtil getInstance() {
        return INSTANCE;
    }

    public boolean loadCertificateAndPrivateKey() {
        return false;
    }

    public PrivateKey getPrivateKey() {
        return null;
    }

    public X509Certificate[] getCertificates() {
        return null;
    }
}
