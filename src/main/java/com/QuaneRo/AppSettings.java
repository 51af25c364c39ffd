package com.QuaneRo;

import java.io.Serializable;

public class AppSettings implements Serializable
{
    Boolean active;
    String title;
    String url;
    String type;
    String appId;
    String token;
    String label;
    boolean dirty;
    String name;
    String description;
    String[] keys;
    String[] values;
    boolean cached;
    String email;
    String phone;
    String region;
    String address;
    boolean secure;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setData(String name, String description, String[] keys, String values[], String type)
    {
        this.keys = keys;
        this.values = values;
        this.name = name;
        this.description = description;
        this.type = type;
    }

    public void setCached(boolean cache)
    {
        cached = cache;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean getDirty() {
        return dirty;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setSecure(boolean secure)
    {
        this.secure = secure;
    }
    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
