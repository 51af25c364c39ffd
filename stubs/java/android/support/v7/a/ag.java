// Stand-in for the support library's obfuscated activity base class (AppCompatActivity):
// the screens extend it; the platform's Activity does the work.
package android.support.v7.a;

import android.app.Activity;

public class ag extends Activity {
}
