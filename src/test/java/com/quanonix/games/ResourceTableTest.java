/*
 * Checks that the app's own layout, view and string ID tables match the generated resource class
 * and resolve to real resources when run with a plain Application.
 */
package com.quanonix.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.ViewIds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceTableTest {

    @Test
    public void appLayoutInflatesWithTheTableIds() {
        Application app = RuntimeEnvironment.getApplication();
        // The table's layout ID must equal the generated one, or inflating through it would pick
        // another layout.
        assertEquals(R.layout.activity_privacy_policy, LayoutIds.activity_privacy_policy);
        View root = LayoutInflater.from(app).inflate(LayoutIds.activity_privacy_policy, null);
        assertTrue(root.findViewById(ViewIds.txt_termsofservice) instanceof TextView);
        // Reads the name through the string table, so a wrong ID would yield other text or fail to
        // resolve.
        assertEquals("Quanonix Games", app.getString(StringIds.app_name));
    }
}
