/*
 * Configuration hook through which an HttpDns implementation receives an account id, an encryption
 * type and a key.
 */
package com.misarel.gsp.android.httpdns;

/**
 * DC 使用的 HttpDns
 */
public interface IHttpDns {

    void config(String id, String encryptType, String key);
}
