/*
 * Generic command envelope that Gson serializes with the keys cmd, userId, token, version and
 * data, where data carries a request body of any type T. Callers fill the envelope through the
 * setters or the data constructor, and the body is read and replaced through getCmdData and
 * setCmdData.
 */
package com.alnevio.rpapi.model.cmd;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class CmdRequestEntity<T> extends BaseEntity {

    @SerializedName("cmd")
    private String cmd;

    @SerializedName("userId")
    private String userId;

    @SerializedName("token")
    private String token;

    /**
     * Starts as 1.0.0 for every instance, whichever constructor is used, until setVersion replaces
     * it.
     */
    @SerializedName("version")
    private String version = "1.0.0";

    @SerializedName("data")
    private T data;

    public CmdRequestEntity() {
    	
    }
    
    public CmdRequestEntity(T data) {
		this.data = data;
	}

	public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCmd() {
        return cmd;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Reads the field that Gson writes under the key data, even though the accessor is named
     * getCmdData.
     */
    public T getCmdData() {
        return data;
    }

    public void setCmdData(T data) {
        this.data = data;
    }
}
