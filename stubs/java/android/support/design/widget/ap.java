// Stand-in for the design library's obfuscated NavigationView.OnNavigationItemSelectedListener.
package android.support.design.widget;

import android.view.MenuItem;

public interface ap {
    boolean a(MenuItem item);
}
