package com.QuaneRo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sitebuilder.server.SiteBuilderServer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// Starts the site builder's stand-in server on a free port and points the app's HTTP at it.
final class LocalSiteBuilder {
    static final File CONFIGS = new File("stubs/sitebuilder/configs");

    static HttpServer serve(File configs) throws Exception {
        // Port 0 lets the system pick a free port. The chosen one is read back below.
        HttpServer server = SiteBuilderServer.start(0, configs);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    static void stop(HttpServer server) {
        if (server != null)
            server.stop(0);
        // Cleared so that later tests do not reach for a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    // Runs the main looper until the splash opens the next screen (returned) or shows a dialog (null)
    static Intent awaitScreen() throws InterruptedException {
        // Each round idles 50 ms of looper time and sleeps 10 ms of real time for background work.
        // After 1000 rounds (about 10 s of sleeping) the test fails.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null)
                return next;
            // A started screen is checked first, so it wins over a dialog shown in the same round.
            if (ShadowDialog.getLatestDialog() != null)
                return null;
            Thread.sleep(10);
        }
        fail("The splash screen opened nothing");
        // fail throws. This return only satisfies the method's type.
        return null;
    }
}
