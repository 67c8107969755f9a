/*
 * Reads channel strings from the installed APK by asking PayloadReader for the string stored under
 * one of four fixed block IDs. The Context-taking methods resolve the APK path from
 * ApplicationInfo.sourceDir, hand it to a File-taking reader, and turn any Throwable into null.
 * getByteDanceRaw differs from the others: it tries three IDs in turn and parses each string it
 * finds as JSON.
 */
package com.misarel.gsp.android.dc.utils.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从apk文件里读取渠道信息
 */
@SuppressWarnings("unused")
public final class ChannelReader {

    public static final int APK_CHANNEL_BLOCK_ID = 1903654776;
    public static final int APK_CHANNEL_BLOCK_ID_MT = 1903654775;
    public static final int APK_CHANNEL_BLOCK_ID_TX = -2012129793;
    public static final int APK_CHANNEL_BLOCK_ID_TT = -1721342362;

    /**
     * 获取v2签名块里渠道id的原始字符串
     */
    public static String getApkV2ChannelInfo(Context context) {
        try {
			ApplicationInfo ai = context.getApplicationInfo();
			// A null ApplicationInfo returns null early, so no File is built from a missing
			// sourceDir.
			if (null == ai) return null;
            String sourceDir = ai.sourceDir;
            return getRaw(new File(sourceDir));
        } catch (Throwable ignored) {
        }
        return null;
    }
	
    public static String getRaw(File apkFile) {
		return PayloadReader.getString(apkFile, APK_CHANNEL_BLOCK_ID_MT);
	}

    /**
     * 获取头条渠道id
     */
	public static String getTTChannelID(Context context)
	{
		try {
			ApplicationInfo ai = context.getApplicationInfo();
			if (null == ai) return null;
			String sourceDir = ai.sourceDir;
			return getByteDanceRaw(new File(sourceDir));
		} catch (Throwable ignored) {
		}
		return null;
	}
	
	public static File getBaseFile(Context context){
		try {
			ApplicationInfo ai = context.getApplicationInfo();
			if (null == ai) return null;
			String sourceDir = ai.sourceDir;
			return new File(sourceDir);
		} catch (Throwable ignored) {
		}
		return null;
	}

    public static String getByteDanceRaw(File apkFile) {
		// The array order sets the priority. The first block whose JSON holds a non-empty
		// hume_channel_id wins, so if the TT block is absent but the MT block has the key, the MT
		// value is returned.
		int[] blockIds = {APK_CHANNEL_BLOCK_ID_TT, APK_CHANNEL_BLOCK_ID_MT, APK_CHANNEL_BLOCK_ID};
		String channelId = "";
		for (int blockId : blockIds) {
			String blockInfo = PayloadReader.getString(apkFile, blockId);
			if (!TextUtils.isEmpty(blockInfo)) {
				try {
					JSONObject object = new JSONObject(blockInfo);
					// optString yields "" when the key is missing, so a block that parses but
					// lacks the key lets the loop move on to the next ID.
					channelId = object.optString("hume_channel_id");
				} catch (JSONException e) {
					// A malformed block leaves channelId unchanged. It is still empty at this
					// point, because any earlier non-empty value would already have been returned.
					e.printStackTrace();
				}
				if (!TextUtils.isEmpty(channelId)) {
					//如果拿到的不为""，直接返回，否则继续读取下一个块
					return channelId;
				}
			}
		}
		//如果都没读到，返回最后一次的结果
		return channelId;
	}
	
	/**
	 * 获取腾讯渠道
	 */
	public static String getTencentRaw(File apkFile){
		return PayloadReader.getString(apkFile, APK_CHANNEL_BLOCK_ID_TX);
	}

    private ChannelReader() {
    }
}
