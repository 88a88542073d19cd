package com.zenmevex.network.https;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

/**
 * Client certificate for pages that ask for one. The key and chain are read from a PKCS#12 file
 * shipped as the class-path resource {@value #CLIENT_CERT}; without that file there is no client
 * certificate and loadCertificateAndPrivateKey() answers false.
 */
public class HttpsUtil {

    static final String CLIENT_CERT = "/client.p12";

    private static HttpsUtil instance;

    private PrivateKey privateKey;
    private X509Certificate[] certificates;

    private HttpsUtil() {
    }

    public static synchronized HttpsUtil getInstance() {
        if (instance == null) {
            instance = new HttpsUtil();
        }
        return instance;
    }

    /**
     * Loads the first key entry of the file once; true when a key and its chain are there.
     */
    public synchronized boolean loadCertificateAndPrivateKey() {
        if (privateKey != null && certificates != null) {
            return true;
        }
        try (InputStream in = HttpsUtil.class.getResourceAsStream(CLIENT_CERT)) {
            if (in == null) {
                return false;
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, new char[0]);
            Enumeration<String> aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                if (!keyStore.isKeyEntry(alias)) {
                    continue;
                }
                Certificate[] chain = keyStore.getCertificateChain(alias);
                X509Certificate[] x509 = new X509Certificate[chain.length];
                for (int i = 0; i < chain.length; i++) {
                    x509[i] = (X509Certificate) chain[i];
                }
                privateKey = (PrivateKey) keyStore.getKey(alias, new char[0]);
                certificates = x509;
                return true;
            }
        } catch (Exception e) {
            privateKey = null;
            certificates = null;
        }
        return false;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public X509Certificate[] getCertificates() {
        return certificates;
    }
}
