/*
 * Builds a Retrofit REST client for a fixed endpoint and offers helpers that pull a string or an
 * array out of JSON object text. Every request passes through one shared static interceptor that
 * reads the static cookie field, so setting ApiClient.cookie affects all instances at once. The
 * parse helpers log and return null instead of throwing when the text is not JSON or the key is
 * absent.
 */
package com.QuaneRo;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.android.AndroidLog;

public class ApiClient implements Serializable{

    RestAdapter adapter;
    HelloService service;
    private static final RequestInterceptor interceptor = new CookieInterceptor();
    /**
     * Read by CookieInterceptor on each request; null or empty means no Cookie header is added.
     */
    static String cookie = null;

    public ApiClient()
    {
        adapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setLog(new AndroidLog("Retrofit Tag"))
                .setEndpoint("http://api.sitebuilder.example/")
                .setRequestInterceptor(interceptor)
                .build();
        service = adapter.create(HelloService.class);
    }

    public String getJsonString(String json, String key)
    {
        String value = null;
        JSONObject jsonObject;

        // isJson also accepts array text such as "[1,2]"; that passes this check, then fails in
        // new JSONObject, is logged, and the method returns null.
        if (isJson(json)) {
            try {
                jsonObject = new JSONObject(json);
                value = jsonObject.getString(key);
            } catch (JSONException ex)
            {
                Log.e("Yparser Error", ex.getMessage());
                ex.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Tries the object form first and falls back to the array form, so true means the text parses
     * as either one.
     */
    public boolean isJson(String json)
    {
        try {
            new JSONObject(json);
        } catch (JSONException ex1)
        {
            try {
                new JSONArray(json);
            } catch (JSONException ex2)
            {
                return false;
            }
        }
        return true;
    }

    public JSONArray getJsonArray(String json, String key)
    {
        JSONArray valueJSONArray = null ;

        JSONObject jsonObject;

        // Same flow as getJsonString: a missing key or a key holding a non-array value is logged
        // and gives null.
        if (isJson(json)) {
            try {
                jsonObject = new JSONObject(json);
                valueJSONArray = jsonObject.getJSONArray(key);
            } catch (JSONException ex)
            {
                Log.e("Yparser Error", ex.getMessage());
                ex.printStackTrace();
            }
        }

       return valueJSONArray;
    }
}
