/*
 * An IHttpDns that keeps the id, encryption type and key from its most recent config call in
 * private fields.
 */
package com.misarel.gsp.android;

import com.misarel.gsp.android.httpdns.IHttpDns;

/**
 * 保存 HttpDns 的账号 id、加密方式和密钥
 */
public class HeHttpDns implements IHttpDns {

    private String id;
    private String encryptType;
    private String key;

    @Override
    public void config(String id, String encryptType, String key) {
        this.id = id;
        this.encryptType = encryptType;
        this.key = key;
    }
}
