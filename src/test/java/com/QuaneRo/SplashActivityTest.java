/*
 * Tests SplashActivity: the no-network dialog, fetching and storing the server's encrypted config
 * and opening MainActivity with it, falling back to the stored answer and then to a default
 * config, the maintenance dialog for unusable configs, and startWithConfig's rules.
 * MainActivityTest reuses its launch and dialog helpers.
 */
package com.QuaneRo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.sitebuilder.server.SiteBuilderServer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    HttpServer server;

    @After
    public void stopServer() {
        LocalSiteBuilder.stop(server);
    }

    static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    static AppSettings settingsOf(Intent main) {
        // Fails unless the intent targets MainActivity, then returns the settings under the same
        // "config" key that MainActivity reads.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return (AppSettings) main.getSerializableExtra("config");
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String dialogMessage() {
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void pressOkay() {
        // Idling the main looper runs anything the click posted, so isFinishing can be checked
        // right after.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SplashActivity launchOffline() {
        Application app = RuntimeEnvironment.getApplication();
        // With no active network, the splash treats the device as offline and shows its dialog
        // instead of fetching.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        return launch();
    }

    @Test
    public void appStartsThePushServiceAndLaunchesTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof UILApplication);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
    }

    @Test
    public void noNetworkShowsTheDialogAndOkayCloses() {
        SplashActivity splash = launchOffline();
        assertTrue(dialogMessage().contains("not connected to the internet"));
        pressOkay();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void serverConfigIsStoredAndOpensTheMainScreen() throws Exception {
        server = LocalSiteBuilder.serve(LocalSiteBuilder.CONFIGS);
        SplashActivity splash = launch();
        AppSettings settings = settingsOf(LocalSiteBuilder.awaitScreen());
        assertEquals("QuaneRo", settings.name);
        assertEquals("https://quanero.sitebuilder.example/", settings.mainUrl);
        assertArrayEquals(new String[] {"Home", "Gallery", "Contact"}, settings.pageNames);
        assertEquals("https://quanero.sitebuilder.example/gallery", settings.pageUrls[1]);
        assertEquals("banner-unit-quanero", settings.bannerAdUnit);
        assertEquals("interstitial-unit-quanero", settings.interstitialAdUnit);
        assertEquals("hello@quanero.example", settings.email);
        String answer = new String(Files.readAllBytes(new File(LocalSiteBuilder.CONFIGS, "com.QuaneRo.json").toPath()), "UTF-8");
        // The splash keeps the answer as it was received, still encrypted hex, equal to what the
        // server's encrypt produces for the same file.
        assertEquals(SiteBuilderServer.encrypt(answer), splash.getData());
        assertEquals("interstitial-unit-quanero", splash.getBkpad());
    }

    @Test
    public void serverDownUsesTheStoredAnswer() throws Exception {
        server = LocalSiteBuilder.serve(LocalSiteBuilder.CONFIGS);
        launch();
        LocalSiteBuilder.awaitScreen();
        // With the server stopped, the second launch can only get its three pages from the answer
        // stored by the first.
        server.stop(0);
        launch();
        assertArrayEquals(new String[] {"Home", "Gallery", "Contact"}, settingsOf(LocalSiteBuilder.awaitScreen()).pageNames);
    }

    @Test
    public void serverDownWithNothingStoredUsesTheDefaultConfig() throws Exception {
        server = LocalSiteBuilder.serve(LocalSiteBuilder.CONFIGS);
        // The server is stopped before any launch, and Robolectric gives each test empty app
        // storage, so no answer exists.
        server.stop(0);
        launch();
        AppSettings settings = settingsOf(LocalSiteBuilder.awaitScreen());
        assertArrayEquals(new String[] {"Home", "Contact"}, settings.pageNames);
        assertTrue(settings.shareEnabled);
        assertTrue(Arrays.asList("banner-unit-default", "banner-unit-alternate").contains(settings.bannerAdUnit));
        // The interstitial unit matches the banner's variant, so banner-unit-alternate goes with
        // interstitial-unit-alternate.
        assertEquals(settings.bannerAdUnit.replace("banner", "interstitial"), settings.interstitialAdUnit);
    }

    @Test
    public void configWithoutPagesOrNotDecryptableShowsMaintenanceAndOkayExits() throws Exception {
        // A config with no pages is unusable; awaitScreen returns null because a dialog appeared
        // instead of a screen.
        Files.write(folder.newFile("com.QuaneRo.json").toPath(), "{\"main_name\": \"QuaneRo\", \"page_names\": []}".getBytes("UTF-8"));
        server = LocalSiteBuilder.serve(folder.getRoot());
        SplashActivity splash = launch();
        assertNull(LocalSiteBuilder.awaitScreen());
        assertTrue(dialogMessage().contains("down for maintenance"));
        pressOkay();
        assertTrue(splash.isFinishing());

        // "zz" has no hex digits, "abc" has an odd length, and "0123456789abcdef" is 8 bytes, not
        // a whole 16-byte AES block, so each one fails to decrypt.
        for (String bad : new String[] {"zz", "abc", "0123456789abcdef"}) {
            AlertDialog previous = latestDialog();
            assertNull(splash.decryptPayload(bad));
            splash.handleConfig(bad);
            // handleConfig shows a new maintenance dialog each time rather than leaving the old
            // one up.
            assertFalse(previous == latestDialog());
            assertTrue(dialogMessage().contains("down for maintenance"));
        }
    }

    @Test
    public void interstitialStoredByOneStartIsShownAtTheNext() throws Exception {
        server = LocalSiteBuilder.serve(LocalSiteBuilder.CONFIGS);
        SplashActivity first = launch();
        // Nothing is stored yet, so the first start has no interstitial unit to load.
        assertFalse(first.interstitialAd.isLoaded());
        assertNotNull(LocalSiteBuilder.awaitScreen());

        SplashActivity second = launch();
        // The unit stored by the first start lets the second start load its ad at once.
        assertTrue(second.interstitialAd.isLoaded());
        settingsOf(LocalSiteBuilder.awaitScreen());
        // isLoaded turning false fits the stub's show, which unloads the ad on the way to the main
        // screen.
        assertFalse(second.interstitialAd.isLoaded());
    }

    @Test
    public void startWithConfigRules() {
        SplashActivity splash = launchOffline();
        String[] pages = {"Home"};
        // Item 1 has text but no URL and item 3 has a URL but no text, so both drop out, and only
        // Blog with URL b stays; the empty banner unit and the "0" arguments turn their features
        // off.
        splash.startWithConfig("N", "u", pages, pages, "", null, "0", null, "0", "Shop", "Blog", null, null, "b", "r");
        AppSettings off = settingsOf(shadowOf(splash).getNextStartedActivity());
        assertFalse(off.bannerEnabled);
        assertFalse(off.interstitialEnabled);
        assertFalse(off.shareEnabled);
        assertFalse(off.moreAppsEnabled);
        assertNull(off.item1Text);
        assertEquals("Blog", off.item2Text);
        assertEquals("b", off.item2Url);
        assertNull(off.item3Text);

        // A non-empty banner unit, "1", and a URL in place of "0" turn the banner, share and more
        // apps on, and the URL is kept as moreAppsUrl.
        splash.startWithConfig("N", "u", pages, pages, "ban", null, "1", null, "http://more", null, null, null, null, null, null);
        AppSettings on = settingsOf(shadowOf(splash).getNextStartedActivity());
        assertTrue(on.bannerEnabled);
        assertEquals("ban", on.bannerAdUnit);
        assertTrue(on.shareEnabled);
        assertTrue(on.moreAppsEnabled);
        assertEquals("http://more", on.moreAppsUrl);
    }
}
