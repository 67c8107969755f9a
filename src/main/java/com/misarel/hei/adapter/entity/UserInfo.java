/*
 * Mutable holder for a game role: its id, name, level, zone id, zone name and server id, all as
 * strings that stay null until set. HeSDKUserInfoManager keeps one instance, and instances are
 * passed to the account and pay adapters. Because the level is a string, a value like "12" is
 * neither checked nor converted in this class.
 */
package com.misarel.hei.adapter.entity;

/**
 * 游戏角色信息，由游戏填写
 */
public class UserInfo {

    private String userID;
    private String userName;
    private String level;
    private String gameZoneId;
    private String gameZoneName;
    private String gameServerId;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getGameZoneId() {
        return gameZoneId;
    }

    public void setGameZoneId(String gameZoneId) {
        this.gameZoneId = gameZoneId;
    }

    public String getGameZoneName() {
        return gameZoneName;
    }

    public void setGameZoneName(String gameZoneName) {
        this.gameZoneName = gameZoneName;
    }

    public String getGameServerId() {
        return gameServerId;
    }

    public void setGameServerId(String gameServerId) {
        this.gameServerId = gameServerId;
    }
}
