/*
 * Registers Tink's AEAD key types through AeadConfig.register. A GeneralSecurityException is
 * logged and swallowed, so callers never see it.
 */
package com.misarel.hei.android.utils;

import com.google.crypto.tink.aead.AeadConfig;

import java.security.GeneralSecurityException;

public class TinkUtil {

    /**
     * 注册 Tink 的 AEAD 原语
     */
    public static void init() {
        try {
            AeadConfig.register();
        } catch (GeneralSecurityException e) {
            HeLog.e("[TinkUtil] ", e.getMessage(), e);
        }
    }
}
