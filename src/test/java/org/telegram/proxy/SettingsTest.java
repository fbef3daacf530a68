/*
 * Pins the static Settings helpers, which keep values in the private preferences file telemember
 * and convert them on read. Numeric values are stored as strings under fixed keys, so text saved
 * with SaveSetting is parsed by the typed getters. A null Context falls back to
 * ApplicationLoader.applicationContext. Empty, afat and normal all read as unset, and time
 * restrictions are keyed by the phone number of the user logged in through UserConfig.
 */
package org.telegram.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.UserConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void logOut() {
        // UserConfig keeps its instances in a static map, so without this reset a user set in one
        // test would still be logged in for the next.
        UserConfig.getInstance(UserConfig.selectedAccount).setCurrentUser(null);
    }

    @Test
    public void nullContextReachesTheApplicationsPreferences() {
        // Shows that ApplicationLoader.applicationContext is the test application's context, which
        // the null-Context calls below rely on.
        assertSame(context, ApplicationLoader.applicationContext);
        Settings.SaveSetting(null, "Token", "abc");
        Settings.SaveBooleanSetting(null, "PlayAudio", true);

        assertEquals("abc", context.getSharedPreferences("telemember", Context.MODE_PRIVATE).getString("Token", null));
        assertEquals("abc", Settings.GetToken(null));
        assertTrue(Settings.GetPlayAudio(null));
        // A missing key reads as the text afat rather than null.
        assertEquals("afat", Settings.GetSetting(null, "missing"));
    }

    @Test
    public void accountValuesReadBackAndCoinsUpdate() {
        Settings.SaveToken(context, "abc");
        Settings.WriteCoins(context, 10);
        // UpdateCoins adds to the stored count: 10 written plus 5 gives 15.
        Settings.UpdateCoins(context, 5);
        Settings.WriteCoinMessageId(context, 42);
        Settings.SaveIsFirstJoin(context, "false");
        Settings.saveLastTime(context, 1234567890123L);
        Settings.SaveSetting(context, "LastTgChannelID", "77");
        Settings.SaveShopType(context, "global");

        assertEquals("abc", Settings.GetToken(context));
        assertEquals(15, Settings.GetCoins(context));
        assertEquals(42, Settings.GetCoinMessageId(context));
        // The string "false" saved by SaveIsFirstJoin reads back as the boolean false.
        assertFalse(Settings.GetIsFirstJoin(context));
        assertEquals(1234567890123L, Settings.getLastTime(context));
        // getTgChannelID parses the LastTgChannelID string, so "77" gives 77.
        assertEquals(77, Settings.getTgChannelID(context));
        // GetShopType gives iran here even though global was saved.
        assertEquals("iran", Settings.GetShopType(context));
    }

    @Test
    public void emptyAfatAndNormalReadAsUnset() {
        // Each of the three values counts as unset for every key, and each getter then falls back
        // to its own default: an empty string, 0 coins, -1 for the message id, true for first
        // join, 0 for the last time and -400 for the channel id.
        for (String unset : new String[] {"", "afat", "normal"}) {
            for (String key : new String[] {"Token", "coins", "coinjoin", "messageid", "Privacy", "FirstJoin", "LastTime", "LastTgChannelID"}) {
                Settings.SaveSetting(context, key, unset);
            }
            assertEquals("", Settings.GetToken(context));
            assertEquals(0, Settings.GetCoins(context));
            assertEquals("", Settings.GetCoinJoin(context));
            assertEquals(-1, Settings.GetCoinMessageId(context));
            assertEquals("", Settings.GetPrivacy(context));
            assertTrue(Settings.GetIsFirstJoin(context));
            assertEquals(0, Settings.getLastTime(context));
            assertEquals(-400, Settings.getTgChannelID(context));
        }
    }

    @Test
    public void nonNumericValuesReadAsUnset() {
        for (String key : new String[] {"coins", "messageid", "LastTime", "LastTgChannelID"}) {
            Settings.SaveSetting(context, key, "x1");
        }
        // Text that is not a number also falls back, though not always to the unset default:
        // LastTgChannelID gives 0 here against -400 when unset.
        assertEquals(0, Settings.GetCoins(context));
        assertEquals(-1, Settings.GetCoinMessageId(context));
        assertEquals(0, Settings.getLastTime(context));
        assertEquals(0, Settings.getTgChannelID(context));
        // UpdateCoins starts from the fallback 0, so adding 3 to the unparseable x1 stores 3.
        Settings.UpdateCoins(context, 3);
        assertEquals(3, Settings.GetCoins(context));
    }

    @Test
    public void timeRestrictionsAreKeptPerLoggedInAccount() {
        // With no user logged in, saving leaves nothing the getters can read, and both still give
        // 0.
        Settings.SaveTimeResteriction(context, "30");
        Settings.SaveCurrentTimeResteriction(context, 5000L);
        assertEquals(0, Settings.GetTimeResteriction(context));
        assertEquals(0, Settings.GetCurrentTimeResteriction(context));

        UserConfig.getInstance(UserConfig.selectedAccount).setCurrentUser(new UserConfig.User("989120000001"));
        // A newly logged-in account starts with no restriction.
        assertEquals(0, Settings.GetTimeResteriction(context));
        Settings.SaveTimeResteriction(context, "30");
        Settings.SaveCurrentTimeResteriction(context, 5000L);
        // GetTimeResteriction multiplies the stored 30 by 1000, while the current restriction
        // reads back unchanged.
        assertEquals(30000, Settings.GetTimeResteriction(context));
        assertEquals(5000L, Settings.GetCurrentTimeResteriction(context));
        // The raw value sits under the phone number followed by TimeResteriction, which gives each
        // account its own restriction.
        assertEquals("30", Settings.GetSetting(context, "989120000001TimeResteriction"));

        UserConfig.getInstance(UserConfig.selectedAccount).setCurrentUser(new UserConfig.User("989120000002"));
        // A second phone number sees neither value saved for the first.
        assertEquals(0, Settings.GetTimeResteriction(context));
        assertEquals(0, Settings.GetCurrentTimeResteriction(context));
    }

    @Test
    public void firstJoinStampsTheLastJoinTime() {
        long before = System.currentTimeMillis();
        // With no LastJoinTime stored, the first IncJoinCounter stamps the current time in
        // milliseconds, which must fall between the clock readings taken before and after.
        Settings.IncJoinCounter(context);
        long stamped = Long.parseLong(Settings.GetSetting(context, "LastJoinTime"));
        assertTrue(stamped >= before && stamped <= System.currentTimeMillis());

        // Once LastJoinTime exists it is left alone, and the second call only raises JoinCounter
        // to 2.
        Settings.SaveSetting(context, "LastJoinTime", "1");
        Settings.IncJoinCounter(context);
        assertEquals("2", Settings.GetSetting(context, "JoinCounter"));
        assertEquals("1", Settings.GetSetting(context, "LastJoinTime"));
    }
}
