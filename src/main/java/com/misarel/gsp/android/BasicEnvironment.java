/*
 * Holds the DC settings as one process-wide object. create builds a new immutable BasicEnvironment
 * and stores it in a static field. getInstance returns whatever create stored last, so callers
 * such as GspDcAgent.initDcSDK get null until create has run.
 */
package com.misarel.gsp.android;

import android.content.Context;

import com.misarel.gsp.android.httpdns.IHttpDns;

/**
 * DC 的运行环境，由 Application 创建一次
 */
public class BasicEnvironment {

    /**
     * Overwritten by every create call. getInstance returns null before the first one.
     */
    private static BasicEnvironment instance;

    public final String dcAppId, serverNode, platform, subPlatform, zoneId, serverId, serverName;
    public final IHttpDns httpDns;

    private BasicEnvironment(String dcAppId, String serverNode, String platform, String subPlatform,
                             String zoneId, String serverId, String serverName, IHttpDns httpDns) {
        this.dcAppId = dcAppId;
        this.serverNode = serverNode;
        this.platform = platform;
        this.subPlatform = subPlatform;
        this.zoneId = zoneId;
        this.serverId = serverId;
        this.serverName = serverName;
        this.httpDns = httpDns;
    }

    public static BasicEnvironment create(Context context, String dcAppId, String serverNode, String platform, String subPlatform,
                                          String zoneId, String serverId, String serverName, IHttpDns httpDns) {
        // Each call builds a fresh object, so references taken after an earlier call keep that
        // call's values.
        instance = new BasicEnvironment(dcAppId, serverNode, platform, subPlatform,
                zoneId, serverId, serverName, httpDns);
        return instance;
    }

    public static BasicEnvironment getInstance() {
        return instance;
    }
}
