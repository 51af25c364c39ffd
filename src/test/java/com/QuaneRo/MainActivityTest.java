/*
 * Drives MainActivity under Robolectric in two ways: through the splash against the local site
 * builder server, which yields the full com.QuaneRo config, or offline with a minimal config
 * passed straight to startWithConfig. The tests check the title, loaded URL and drawer entries,
 * the drawer and interstitial on navigation, the progress view during loads, and the banner and
 * options menu.
 */
package com.QuaneRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    HttpServer server;

    @After
    public void stopServer() {
        LocalSiteBuilder.stop(server);
    }

    // The main screen as the splash opens it with the local server's com.QuaneRo config
    MainActivity startMain() throws Exception {
        // serve also points the HTTP proxy properties at the server, so the splash's request
        // reaches it.
        server = LocalSiteBuilder.serve(LocalSiteBuilder.CONFIGS);
        SplashActivityTest.launch();
        // The intent that the splash started carries the "config" extra that MainActivity.onCreate
        // reads.
        return Robolectric.buildActivity(MainActivity.class, LocalSiteBuilder.awaitScreen()).setup().get();
    }

    // The main screen of a config with one page and nothing else configured
    MainActivity startPlainMain() {
        // Offline, the splash fetches nothing.
        SplashActivity splash = SplashActivityTest.launchOffline();
        String[] page = {"https://plain.example/"};
        // Only a name, one page and its URL are set; as startWithConfigRules shows, the null and
        // "0" arguments leave the banner, share, more apps and extra items off.
        splash.startWithConfig("Plain", page[0], new String[] {"Home"}, page, null, null, "0", null, "0", null, null, null, null, null, null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    static Menu drawer(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.navigation)).getMenu();
    }

    static String loadedUrl(MainActivity main) {
        return shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void showsTheTitleTheMainUrlAndTheDrawerEntries() throws Exception {
        MainActivity main = startMain();
        assertEquals("QuaneRo", main.getTitle().toString());
        assertEquals("https://quanero.sitebuilder.example/", loadedUrl(main));
        Menu menu = drawer(main);
        String titles = "";
        for (int i = 0; i < menu.size(); i++)
            titles += menu.getItem(i).getTitle() + ";";
        assertEquals("Home;Gallery;Contact;Facebook;Twitter;Blog;More apps;", titles);
        // The item at position 6 has id 6, from the seventh addMenuEntry call, so menuUrls index 6
        // holds the More apps URL.
        assertEquals("https://sitebuilder.example/apps", main.menuUrls.get(menu.getItem(6).getItemId()));
    }

    // Lets the drawer's slide end: time passes, then the frame that a device would draw
    static void settle(DrawerLayout drawerLayout) {
        // idleFor lets the slide's time pass, computeScroll applies the scroller's position, and
        // idle runs whatever that posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosingAnEntryLoadsItClosesTheDrawerAndShowsTheInterstitialEveryOtherTime() throws Exception {
        final MainActivity main = startMain();
        final int[] shown = {0};
        // The replacement listener counts closes and still calls onInterstitialClosed; the stub's
        // show unloads the ad and calls onAdClosed, so the ad is loaded again afterwards.
        main.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shown[0]++;
                main.onInterstitialClosed();
            }
        });
        DrawerLayout drawerLayout = (DrawerLayout) main.findViewById(R.id.drawer);
        // A menu item with the home id stands for the up arrow.
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle(drawerLayout);
        assertTrue(drawerLayout.isDrawerOpen(Gravity.START));

        // Id 1 is the second page, Gallery.
        drawer(main).performIdentifierAction(1, 0);
        assertEquals("https://quanero.sitebuilder.example/gallery", loadedUrl(main));
        settle(drawerLayout);
        assertFalse(drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals(1, shown[0]);
        assertTrue(main.interstitialAd.isLoaded());

        // Id 3 is Facebook, the first extra item; this second choice shows no interstitial, so the
        // count stays at 1.
        drawer(main).performIdentifierAction(3, 0);
        assertEquals("https://facebook.example/quanero", loadedUrl(main));
        assertEquals(1, shown[0]);
    }

    @Test
    public void progressViewShowsWhileAPageLoads() throws Exception {
        MainActivity main = startPlainMain();
        WebView webView = (WebView) main.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, "https://plain.example/", null);
        assertEquals(View.VISIBLE, main.progressView.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        client.onPageFinished(webView, "https://plain.example/");
        assertEquals(View.GONE, main.progressView.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        // true means the client took the URL and loaded it in the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://plain.example/next"));
        assertEquals("https://plain.example/next", loadedUrl(main));
    }

    /**
     * The banner is appended to the content layout, so it is found by type among its children;
     * null means none was added.
     */
    static AdView banner(MainActivity main) {
        ViewGroup content = (ViewGroup) main.findViewById(R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof AdView)
                return (AdView) content.getChildAt(i);
        }
        return null;
    }

    @Test
    public void bannerShareAndMailWhenConfigured() throws Exception {
        MainActivity main = startMain();
        assertEquals("banner-unit-quanero", banner(main).getAdUnitId());
        // RoboMenu collects what onCreateOptionsMenu adds, so the entries can be found by the
        // MENU_SHARE and MENU_MAIL ids.
        RoboMenu options = new RoboMenu(main);
        main.onCreateOptionsMenu(options);
        main.onOptionsItemSelected(options.findItem(MainActivity.MENU_SHARE));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.QuaneRo"));
        main.onOptionsItemSelected(options.findItem(MainActivity.MENU_MAIL));
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:hello@quanero.example", mail.getDataString());
    }

    @Test
    public void noBannerShareMailOrInterstitialWhenNotConfigured() throws Exception {
        MainActivity main = startPlainMain();
        assertNull(banner(main));
        assertNull(main.interstitialAd);
        RoboMenu options = new RoboMenu(main);
        main.onCreateOptionsMenu(options);
        // With no share flag and no email, the options menu is empty.
        assertEquals(0, options.size());
        // Id 0 is the only page, Home.
        drawer(main).performIdentifierAction(0, 0);
        assertEquals("https://plain.example/", loadedUrl(main));
    }
}
