/*
 * Holds a single int type for an anti-addiction notice. The type is 0 until setType is called.
 */
package com.misarel.hei.adapter.entity;

/**
 * 防沉迷通知
 */
public class AntiAddictInfo {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
