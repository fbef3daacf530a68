/*
 * Checks the static CCodes helpers under Robolectric: strings and booleans go into and come back
 * from the private preferences file SharedDB, and the list readers split an @-separated string
 * into pieces.
 */
package org.telegram.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CCodesTest {

    @Test
    public void sharedDbStoresStringsAndBooleans() {
        Context context = RuntimeEnvironment.getApplication();
        // With nothing stored yet, a missing string reads as null and a missing boolean as false.
        assertNull(CCodes.getStringSHP(context, "channels"));
        assertFalse(CCodes.getBooleanSHP(context, "joined"));

        CCodes.setStringSHP(context, "channels", "a@b@");
        CCodes.setBooleanSHP(context, "joined", true);

        assertEquals("a@b@", CCodes.getStringSHP(context, "channels"));
        assertTrue(CCodes.getBooleanSHP(context, "joined"));
        // Reading the file directly shows that setStringSHP writes into SharedDB under the key it
        // is given.
        assertEquals("a@b@", context.getSharedPreferences("SharedDB", Context.MODE_PRIVATE).getString("channels", null));
    }

    @Test
    public void listsSplitOnAt() {
        // A trailing @ adds no piece, an inner empty piece is kept, and an empty string gives one
        // empty piece.
        assertEquals(Arrays.asList("a", "b"), CCodes.getChannels("a@b@"));
        assertEquals(Arrays.asList("1", "", "0"), CCodes.getChannelState("1@@0"));
        assertEquals(Arrays.asList(""), CCodes.getChannels(""));
    }
}
