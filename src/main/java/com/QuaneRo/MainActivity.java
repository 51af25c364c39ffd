/*
 * Shows the main screen from the AppSettings that the launching intent carries under "config". A
 * WebView opens the main URL, and a navigation drawer lists the pages, the optional extra items
 * and More apps. Each drawer item's id indexes menuUrls, which addMenuEntry fills in step, so an
 * id finds its URL. A banner and an interstitial are set up only when enabled. The options menu
 * offers Share and Contact us when configured, and the up button opens the drawer.
 */
package com.QuaneRo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Ids for the options menu entries; they sit in a different menu from the drawer's index ids,
     * so equal numbers do not clash.
     */
    static final int MENU_SHARE = 1;
    static final int MENU_MAIL = 2;

    View progressView;
    int navigationCount = 0;
    AppSettings settings;
    InterstitialAd interstitialAd;
    /**
     * Holds the URL of each drawer entry at the index equal to that entry's item id.
     */
    List<String> menuUrls = new ArrayList<String>();
    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The extra must be present: without it settings is null and the next line throws.
        settings = (AppSettings) getIntent().getSerializableExtra("config");
        setTitle(settings.name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressView = findViewById(R.id.progressView);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        WebView webView = (WebView) findViewById(R.id.webView);
        // The client is set before loadUrl, so the first page load already goes through it.
        webView.setWebViewClient(new MainWebViewClient(this));
        webView.loadUrl(settings.mainUrl);

        // The drawer: the pages, then the additional app details and More apps
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation);
        Menu menu = navigationView.getMenu();
        // pageUrls is read at the same indexes, so it needs at least as many entries as pageNames.
        for (int i = 0; i < settings.pageNames.length; i++) {
            addMenuEntry(menu, settings.pageNames[i], settings.pageUrls[i]);
        }
        if (settings.item1Text != null) {
            addMenuEntry(menu, settings.item1Text, settings.item1Url);
        }
        if (settings.item2Text != null) {
            addMenuEntry(menu, settings.item2Text, settings.item2Url);
        }
        if (settings.item3Text != null) {
            addMenuEntry(menu, settings.item3Text, settings.item3Url);
        }
        if (settings.moreAppsEnabled) {
            addMenuEntry(menu, "More apps", settings.moreAppsUrl);
        }
        navigationView.setNavigationItemSelectedListener(new NavigationListener(this, webView, drawerLayout));

        // When this is disabled, interstitialAd stays null, so onInterstitialClosed must only be
        // reached through the listener set here.
        if (settings.interstitialEnabled) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(settings.interstitialAdUnit);
            interstitialAd.setAdListener(new AdCloseListener(this));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        if (settings.bannerEnabled) {
            AdView banner = new AdView(this);
            banner.setAdSize(AdSize.BANNER);
            banner.setAdUnitId(settings.bannerAdUnit);
            ((LinearLayout) findViewById(R.id.content)).addView(banner);
            banner.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * The id is the list size before the add, so ids run 0, 1, 2 in call order; with three pages,
     * three extra items and More apps, More apps gets id 6.
     */
    void addMenuEntry(Menu menu, String title, String url) {
        menu.add(Menu.NONE, menuUrls.size(), Menu.NONE, title);
        menuUrls.add(url);
    }

    /**
     * Loads the next ad after one closes, so a later show has one ready.
     */
    public void onInterstitialClosed() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (settings.shareEnabled) {
            menu.add(Menu.NONE, MENU_SHARE, Menu.NONE, "Share");
        }
        // An email that is null or "" gives no Contact us entry.
        if (settings.email != null && !settings.email.isEmpty()) {
            menu.add(Menu.NONE, MENU_MAIL, Menu.NONE, "Contact us");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(Gravity.START);
                return true;
            case MENU_SHARE:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(share);
                return true;
            case MENU_MAIL:
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + settings.email)));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
