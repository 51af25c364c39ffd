/*
 * Checks that EncryptedPrefs round-trips a value, stores neither the key nor the value in plain
 * text, and removes the entry when null is put.
 */
package com.QuaneRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EncryptedPrefsTest {

    @Test
    public void putGetRemoveWithEncryptedKeysAndValues() {
        Context context = RuntimeEnvironment.getApplication();
        EncryptedPrefs prefs = new EncryptedPrefs(context, "preferences", "AOIFDc8795ZD5", true);
        prefs.put("bkpad", "unit-1");
        // A fresh instance with the same file and key reads the value, so it comes from storage,
        // not from the first object.
        assertEquals("unit-1", new EncryptedPrefs(context, "preferences", "AOIFDc8795ZD5", true).get("bkpad"));

        SharedPreferences raw = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        assertEquals(1, raw.getAll().size());
        assertFalse(raw.contains("bkpad"));
        assertFalse(raw.getAll().containsValue("unit-1"));

        prefs.put("bkpad", null);
        assertNull(prefs.get("bkpad"));
        // Putting null removed the one stored entry rather than storing a null.
        assertEquals(0, raw.getAll().size());
    }
}
