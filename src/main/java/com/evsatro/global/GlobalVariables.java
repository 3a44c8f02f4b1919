/*
 * Holds process-wide session state in a single enum instance: the signed-in user and phone, token,
 * location, push settings, tags and a few flags. init restores the user, phone, alias, push
 * config, token and swipe-button flag from SharedPreferenceUtil, and logout resets the in-memory
 * session fields without writing to preferences. ttsInitSuc and blackApps change only through
 * their setters; neither init nor logout touches them.
 */
package com.evsatro.global;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.center.model.Tag;
import com.evsatro.model.User;
import com.evsatro.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局变量
 */

public enum GlobalVariables {

	INSTANCE;

	// 用户信息
	private User user;
	// 用户手机号
	private String userTel;
	// 用户token
	private String token;

	// 纬度
	private double latitude;

	// 经度
	private double longitude;

	/**
	 * Kept as raw JSON text and parsed again on every getPushConfig call.
	 */
	private String pushConfig;

	// 标签
	private List<Tag> tags = new ArrayList<>();

	private String alias = "";

	private boolean isGoToCenter = false;

    private boolean grabSwipeButton;
    private boolean ttsInitSuc = false;
    private String blackApps = "";

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * Returns the live list, so changes made by callers and the clear in logout act on the same
	 * instance held here.
	 */
	public List<Tag> getTags() {
		return tags;
	}

	public void setTags(List<Tag> tags) {
		this.tags = tags;
	}

	public String getUserTel() {
		return userTel;
	}

	public void setUserTel(String userTel) {
		this.userTel = userTel;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public boolean isGoToCenter() {
		return isGoToCenter;
	}

	public void setGoToCenter(boolean isGoToCenter) {
		this.isGoToCenter = isGoToCenter;
	}

    public boolean isGrabSwipeButton() {
        return grabSwipeButton;
    }

    public void setGrabSwipeButton(boolean grabSwipeButton) {
        this.grabSwipeButton = grabSwipeButton;
    }

    public JSONObject getPushConfig() {
		// Null or empty text gives a fresh empty object, so callers need no null check; after
		// logout this branch is always taken.
		if (TextUtils.isEmpty(pushConfig))
			return new JSONObject();
		return JSON.parseObject(pushConfig);
	}

	public void setPushConfig(String pushConfig) {
		this.pushConfig = pushConfig;
	}

    public boolean isTtsInitSuc() {
        return ttsInitSuc;
    }

    public void setTtsInitSuc(boolean ttsInitSuc) {
        this.ttsInitSuc = ttsInitSuc;
    }

    /**
     * @description 初始化用户信息
     */
	public void init() {
		if (!TextUtils.isEmpty(SharedPreferenceUtil.getString("user"))) {
			INSTANCE.setUser(JSON.parseObject(SharedPreferenceUtil.getString("user"), User.class));
			// The phone number is copied from the restored user rather than read from its own
			// preference.
			INSTANCE.setUserTel(INSTANCE.getUser().getTel());
		}
		if (!TextUtils.isEmpty(SharedPreferenceUtil.getString("alias")))
			INSTANCE.setAlias(SharedPreferenceUtil.getString("alias"));
		if (!TextUtils.isEmpty(SharedPreferenceUtil.getString("pushConfig")))
			INSTANCE.setPushConfig(SharedPreferenceUtil.getString("pushConfig"));
		// Read without an emptiness check, so whatever the preference returns replaces the current
		// token, unlike alias and push config.
		INSTANCE.setToken(SharedPreferenceUtil.getString("token"));
        INSTANCE.setGrabSwipeButton(SharedPreferenceUtil.getBoolean("swipeButton", false));
	}

	/**
	 * 注销
	 */
	public void logout() {
		INSTANCE.setToken("");
		INSTANCE.setUser(null);
		INSTANCE.setUserTel("");
		INSTANCE.setLatitude(0);
		INSTANCE.setLongitude(0);
		INSTANCE.setAlias("");
		INSTANCE.setPushConfig("");
		// Clears the existing list in place rather than replacing it, so anyone holding the list
		// from getTags sees it empty.
		INSTANCE.getTags().clear();
		INSTANCE.setGoToCenter(false);

	}

    public String getBlackApps() {
        return blackApps;
    }

    public void setBlackApps(String blackApps) {
        this.blackApps = blackApps;
    }
}
