/*
 * Adds the static ApiClient.cookie as a Cookie header to every outgoing Retrofit request, skipping
 * it when null or empty.
 */
package com.QuaneRo;

import retrofit.RequestInterceptor;
import retrofit.RequestInterceptor.RequestFacade;

final class CookieInterceptor implements RequestInterceptor {
    @Override public void intercept(RequestFacade request) {
        if (ApiClient.cookie != null && ApiClient.cookie.length() > 0)
            request.addHeader("Cookie", ApiClient.cookie);
    }
}
