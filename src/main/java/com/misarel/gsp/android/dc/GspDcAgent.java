/*
 * A single agent that, once initDcSDK runs, captures the current BasicEnvironment and logs its app
 * id, server node and platform. getEnvironment returns that captured object, or null before
 * initDcSDK.
 */
package com.misarel.gsp.android.dc;

import com.misarel.gsp.android.BasicEnvironment;
import com.misarel.hei.android.utils.HeLog;

/**
 * DC 数据上报入口
 */
public class GspDcAgent {

    private static final GspDcAgent INSTANCE = new GspDcAgent();

    private BasicEnvironment environment;

    public static GspDcAgent getInstance() {
        return INSTANCE;
    }

    /**
     * 在 BasicEnvironment.create 之后调用
     */
    public void initDcSDK() {
        // The instance is captured at call time, so a later BasicEnvironment.create is not seen
        // until initDcSDK runs again.
        environment = BasicEnvironment.getInstance();
        HeLog.i("DC start appId=" + environment.dcAppId + " node=" + environment.serverNode + " platform=" + environment.platform);
    }

    public BasicEnvironment getEnvironment() {
        return environment;
    }
}
