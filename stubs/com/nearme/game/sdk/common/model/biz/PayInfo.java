// Stand-in for the OPPO game-center SDK (not rebuilt here): one payment order, amount in cents.
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {

    public final String order, attach;
    public final int amount;
    public String productDesc, productName, callbackUrl;
    public boolean showCpSmsChannel, useCachedChannel;

    public PayInfo(String order, String attach, int amount) {
        this.order = order;
        this.attach = attach;
        this.amount = amount;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setShowCpSmsChannel(boolean showCpSmsChannel) {
        this.showCpSmsChannel = showCpSmsChannel;
    }

    public void setUseCachedChannel(boolean useCachedChannel) {
        this.useCachedChannel = useCachedChannel;
    }
}
