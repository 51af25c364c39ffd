/*
 * Handles drawer menu selections: it may show an interstitial, advances the navigation counter
 * held in MainActivity, toggles the item's checked state, loads the URL that MainActivity.menuUrls
 * gives for the item id, and closes the drawer.
 */
package com.QuaneRo;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.webkit.WebView;

class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;
    final WebView webView;
    final DrawerLayout drawerLayout;

    NavigationListener(MainActivity activity, WebView webView, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.webView = webView;
        this.drawerLayout = drawerLayout;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The interstitial is offered on every other selection
        if ((this.activity.navigationCount % 2) == 0) {
            // Shown only when enabled in settings and already loaded; otherwise this selection
            // passes without an ad. Example: counts 0, 2 and 4 qualify, while 1 and 3 do not.
            if (activity.settings.interstitialEnabled && activity.interstitialAd.isLoaded()) {
                this.activity.interstitialAd.show();

            }
                // The counter is incremented on every selection, in both branches.
                this.activity.navigationCount = this.activity.navigationCount + 1;
            } else {
                this.activity.navigationCount = this.activity.navigationCount + 1;
            }
            if (item.isChecked()) item.setChecked(false);
            else item.setChecked(true);
            // The menu item id is the lookup key into menuUrls, so the menu ids and that
            // collection must line up.
            this.webView.loadUrl(this.activity.menuUrls.get(item.getItemId()));
            this.drawerLayout.closeDrawers();
            return true;

    }
}
