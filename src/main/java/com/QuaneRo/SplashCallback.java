/*
 * Receives the result of the config request for the splash screen. On success it reads the raw
 * response body, caches it through storeData and applies it with handleConfig. On failure it
 * applies the cached copy from getData, or the default config when nothing usable is cached.
 */
package com.QuaneRo;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

class SplashCallback implements Callback {
    final SplashActivity activity;

    SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(JsonElement jsonElement, Response response) {
        // Casts the body to TypedByteArray to read its raw bytes, so the text stored and parsed is
        // the server's text rather than the parsed element.
        TypedByteArray body = (TypedByteArray) response.getBody();
        String jsonString = new String(body.getBytes());
        this.activity.storeData(jsonString);
        this.activity.handleConfig(jsonString);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        retrofitError.printStackTrace();
        String cachedData = this.activity.getData();
        // A null or empty cache counts as no cache and falls through to the default config.
        if (cachedData != null && !cachedData.isEmpty())
            activity.handleConfig(cachedData);
        else {
             this.activity.loadDefaultConfig();
        }
    }

    @Override
    public void success(Object o, Response response) {
        handleResponse((JsonElement) o, response);
    }
}
