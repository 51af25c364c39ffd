/*
 * Runs the app once as the launcher would, against the local server, and prints what the user
 * would first see: a dialog's message, or the main screen's title, its loaded URL and each drawer
 * entry with its URL.
 */
package com.QuaneRo;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

// The start example (README): the app launched as the launcher does, against the local server.
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        HttpServer server = LocalSiteBuilder.serve(LocalSiteBuilder.CONFIGS);
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Intent main = LocalSiteBuilder.awaitScreen();
        // stop also clears the proxy properties that serve set.
        LocalSiteBuilder.stop(server);
        // null means the splash showed a dialog instead of opening a screen.
        if (main == null) {
            System.out.println("Dialog: " + SplashActivityTest.dialogMessage());
            return;
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        System.out.println("Title: " + activity.getTitle());
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        System.out.println("Loaded URL: " + Shadows.shadowOf(webView).getLastLoadedUrl());
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation)).getMenu();
        for (int i = 0; i < menu.size(); i++)
            System.out.println("Drawer: " + menu.getItem(i).getTitle() + " -> " + activity.menuUrls.get(menu.getItem(i).getItemId()));
    }
}
