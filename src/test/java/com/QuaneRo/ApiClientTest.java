/*
 * Checks ApiClient's JSON helpers: reading a string, reading an array item by key, and giving null
 * for a missing key or for text that isn't JSON.
 */
package com.QuaneRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void jsonHelpers() throws Exception {
        ApiClient client = new ApiClient();
        String json = "{\"main_name\": \"QuaneRo\", \"page_names\": [\"Home\", \"Contact\"]}";
        assertEquals("QuaneRo", client.getJsonString(json, "main_name"));
        assertEquals("Contact", client.getJsonArray(json, "page_names").getString(1));
        assertNull(client.getJsonString(json, "email"));
        assertTrue(client.isJson("[1, 2]"));
        // A hex string is not JSON, and the getters below return null for it instead of throwing.
        assertFalse(client.isJson("efd0730f"));
        assertNull(client.getJsonString("efd0730f", "main_name"));
        assertNull(client.getJsonArray("efd0730f", "page_names"));
    }
}
