/*
 * Retrofit interface declaring one asynchronous POST that sends package name and country code as
 * query parameters.
 */
package com.QuaneRo;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.POST;
import retrofit.http.Query;

public interface HelloService
{
    @POST("/api/v1/hello")
    public void fetch(@Query("pkg") String packageName, @Query("cc") String countryIso, Callback<JsonElement> callback);
}
