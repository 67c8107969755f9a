// Stand-in for the OPPO game-center SDK (not rebuilt here): the role data of a role report.
package com.nearme.game.sdk.common.model.biz;

import java.util.Map;

public class ReportUserGameInfoParam {

    public final String roleId, roleName, realmId, realmName, vipLevel;
    public final int roleLevel;
    public final Map<String, Number> extra;

    public ReportUserGameInfoParam(String roleId, String roleName, int roleLevel, String realmId, String realmName,
                                   String vipLevel, Map<String, Number> extra) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.realmId = realmId;
        this.realmName = realmName;
        this.vipLevel = vipLevel;
        this.extra = extra;
    }
}
