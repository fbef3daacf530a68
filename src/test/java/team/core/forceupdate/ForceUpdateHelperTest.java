/*
 * Calls ForceUpdateHelper.checkForceUpdate directly with configs parsed by Gson, always as running
 * version 3, and inspects the Dialog left in helper.dialog. Together the tests pin the rules: an
 * inactive app always gets a blocking dialog; otherwise a versionCode equal to 3 shows nothing, 3
 * must be a whole entry of listForce and not of dontForce, and forceStatus 0 to 3 picks never,
 * once, once a day or always. Robolectric gives each test fresh preferences, so only checks within
 * one test see each other's stored state.
 */
package team.core.forceupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ForceUpdateHelperTest {
    /**
     * The default Locale is captured and restored after each test, because
     * dialogTextsComeFromOneLanguage changes it and the JVM-wide default would otherwise carry
     * into later tests.
     */
    private final Locale deviceLocale = Locale.getDefault();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        Locale.setDefault(deviceLocale);
    }

    /** Runs one check of the running version 3 against a config's JSON; returns the dialog it showed, or null. */
    private Dialog check(String config) {
        // A new helper on every call means only stored state links one check to the next; the
        // dialog field is read straight after the call.
        ForceUpdateHelper helper = new ForceUpdateHelper();
        helper.checkForceUpdate(activity, 3, new Gson().fromJson("{\"data\": {" + config + "}}", UpdateResponse.class), null);
        return helper.dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * A hidden later button is what marks a dialog as blocking in these tests.
     */
    private static boolean laterShown(Dialog dialog) {
        return dialog.findViewById(R.id.later).getVisibility() == View.VISIBLE;
    }

    @Test
    public void inactiveAppGetsABlockingDialogWhateverTheLists() {
        // isActive false wins over forceStatus 0 and an equal versionCode, each of which alone
        // shows nothing in later tests, and over a dontForce of all.
        Dialog dialog = check("\"isActive\": \"false\", \"forceStatus\": \"0\", \"versionCode\": \"3\", \"dontForce\": \"all\"");
        assertTrue(dialog.isShowing());
        assertFalse(laterShown(dialog));
    }

    @Test
    public void onceShowsAgainOnlyWhenTheTargetOrAListChanges() {
        // forceStatus 1 shows once with a later button, and the same config again gives null.
        // Changing versionCode to 6, then listForce, then adding dontForce each counts as new and
        // shows again, while repeating the last config does not.
        assertTrue(laterShown(check("\"forceStatus\": \"1\", \"versionCode\": \"5\", \"listForce\": \"all\"")));
        assertNull(check("\"forceStatus\": \"1\", \"versionCode\": \"5\", \"listForce\": \"all\""));
        assertNotNull(check("\"forceStatus\": \"1\", \"versionCode\": \"6\", \"listForce\": \"all\""));
        assertNotNull(check("\"forceStatus\": \"1\", \"versionCode\": \"6\", \"listForce\": \"2,3\""));
        assertNotNull(check("\"forceStatus\": \"1\", \"versionCode\": \"6\", \"listForce\": \"2,3\", \"dontForce\": \"4\""));
        assertNull(check("\"forceStatus\": \"1\", \"versionCode\": \"6\", \"listForce\": \"2,3\", \"dontForce\": \"4\""));
    }

    @Test
    public void onceADayShowsAgainOnAnotherDay() {
        assertTrue(laterShown(check("\"forceStatus\": \"2\", \"versionCode\": \"5\", \"listForce\": \"all\"")));
        assertNull(check("\"forceStatus\": \"2\", \"versionCode\": \"5\", \"listForce\": \"all\""));
        // Writing a different value under showFUpdateToday makes the next once-a-day check treat
        // the day as new.
        activity.getSharedPreferences("Library_ForceUpdate_SharedDB", Context.MODE_PRIVATE).edit()
                .putString("showFUpdateToday", "20001").apply();
        assertNotNull(check("\"forceStatus\": \"2\", \"versionCode\": \"5\", \"listForce\": \"all\""));
    }

    @Test
    public void alwaysShowsEveryTimeWithoutLaterAndNeverShowsNothing() {
        // forceStatus 3 hides later and shows on every check, while forceStatus 0 never shows even
        // for a newer forced version.
        assertFalse(laterShown(check("\"forceStatus\": \"3\", \"versionCode\": \"5\", \"listForce\": \"all\"")));
        assertNotNull(check("\"forceStatus\": \"3\", \"versionCode\": \"5\", \"listForce\": \"all\""));
        assertNull(check("\"forceStatus\": \"0\", \"versionCode\": \"5\", \"listForce\": \"all\""));
    }

    @Test
    public void onlyTheForcedRunningVersionIsShown() {
        // Version 3 must be a whole entry of listForce: both 1,2 and 13,23 miss it, just as a
        // dontForce of 13 at the next lines fails to exclude it.
        assertNull(check("\"forceStatus\": \"3\", \"versionCode\": \"5\", \"listForce\": \"1,2\""));
        assertNull(check("\"forceStatus\": \"3\", \"versionCode\": \"5\", \"listForce\": \"13,23\""));
        assertNotNull(check("\"forceStatus\": \"3\", \"versionCode\": \"5\", \"listForce\": \"all\", \"dontForce\": \"13\""));
        assertNull(check("\"forceStatus\": \"3\", \"versionCode\": \"5\", \"listForce\": \"all\", \"dontForce\": \"3\""));
        // A dontForce of ALL in capitals excludes the running version as well.
        assertNull(check("\"forceStatus\": \"3\", \"versionCode\": \"5\", \"listForce\": \"all\", \"dontForce\": \"ALL\""));
        // A versionCode equal to the running 3 is not treated as an update, and a config with no
        // listForce forces no version.
        assertNull(check("\"forceStatus\": \"3\", \"versionCode\": \"3\", \"listForce\": \"all\""));
        assertNull(check("\"forceStatus\": \"3\", \"versionCode\": \"5\""));
        assertNotNull(check("\"forceStatus\": \"3\", \"versionCode\": \"5\", \"listForce\": \"2,3\", \"dontForce\": \"4\""));
    }

    @Test
    public void dialogTextsComeFromOneLanguage() {
        // The English set lacks deny_en and the German set has only a title, so each assertion
        // shows which language supplied which string.
        String texts = "\"forceStatus\": \"3\", \"versionCode\": \"5\", \"listForce\": \"all\", \"title_en\": \"Update\","
                + " \"msg_en\": \"Please update\", \"accept_en\": \"OK\", \"title_fa\": \"بروزرسانی\", \"msg_fa\": \"لطفا\","
                + " \"accept_fa\": \"باشه\", \"deny_fa\": \"بعدا\", \"title_de\": \"Neu\"";
        // A def_lang of fa takes all four texts from the _fa keys.
        Dialog dialog = check(texts + ", \"def_lang\": \"fa\"");
        assertEquals("بروزرسانی", text(dialog, R.id.title));
        assertEquals("لطفا", text(dialog, R.id.text));
        assertEquals("باشه", text(dialog, R.id.accept));
        assertEquals("بعدا", text(dialog, R.id.later));

        // With def_lang given as the string null, the device Locale decides, so German picks
        // title_de.
        Locale.setDefault(Locale.GERMAN);
        assertEquals("Neu", text(check(texts + ", \"def_lang\": \"null\""), R.id.title));
        // For a language with no texts and no def_lang, the _en keys are used.
        Locale.setDefault(new Locale("xx"));
        dialog = check(texts);
        assertEquals("Update", text(dialog, R.id.title));
        assertEquals("Please update", text(dialog, R.id.text));
    }

    @Test
    public void coloursApplyFromHexAndNullKeepsTheLayouts() {
        // Colours are hex without a leading #, and eight digits carry alpha first, so 8000FF00
        // gives 0x8000FF00. color_background fills the drawable of R.id.background,
        // color_primary_text colours the title, color_second_text colours the message and later,
        // and color_other colours accept.
        Dialog dialog = check("\"forceStatus\": \"1\", \"versionCode\": \"5\", \"listForce\": \"all\", \"color_background\": \"FFEEDD\","
                + " \"color_primary_text\": \"FF0000\", \"color_second_text\": \"8000FF00\", \"color_other\": \"0000FF\"");
        GradientDrawable background = (GradientDrawable) dialog.findViewById(R.id.background).getBackground();
        assertEquals(Color.parseColor("#FFEEDD"), background.getColor().getDefaultColor());
        assertEquals(Color.RED, ((TextView) dialog.findViewById(R.id.title)).getCurrentTextColor());
        assertEquals(0x8000FF00, ((TextView) dialog.findViewById(R.id.text)).getCurrentTextColor());
        assertEquals(0x8000FF00, ((TextView) dialog.findViewById(R.id.later)).getCurrentTextColor());
        assertEquals(Color.BLUE, ((TextView) dialog.findViewById(R.id.accept)).getCurrentTextColor());

        // NULL and text that is not hex are both ignored, leaving title and accept in the colours
        // the layout gives them.
        dialog = check("\"forceStatus\": \"3\", \"versionCode\": \"5\", \"listForce\": \"all\", \"color_primary_text\": \"NULL\","
                + " \"color_other\": \"not a colour\"");
        assertEquals(0xFF212121, ((TextView) dialog.findViewById(R.id.title)).getCurrentTextColor());
        assertEquals(0xFF1976D2, ((TextView) dialog.findViewById(R.id.accept)).getCurrentTextColor());
    }

    /**
     * Shows an always-forced dialog with extra config keys, clicks accept and returns the Intent
     * the activity tried to start, or null when nothing was started.
     */
    private Intent accept(String config) {
        check("\"forceStatus\": \"3\", \"versionCode\": \"5\", \"listForce\": \"all\"" + config)
                .findViewById(R.id.accept).performClick();
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void acceptOpensTheUpdateUrlElseTheMarket() {
        // updateUrl wins over marketName. Otherwise each known marketName builds its own store URI
        // from packageName, one of them also setting the Intent's package; with no market, the
        // market details URI of the activity's own package is used. An unknown market starts
        // nothing, and for an active app accept never finishes the activity.
        assertEquals("https://example.com/app.apk", accept(", \"updateUrl\": \"https://example.com/app.apk\", \"marketName\": \"google\"").getDataString());
        Intent bazaar = accept(", \"marketName\": \"bazaar\", \"packageName\": \"com.example.app\"");
        assertEquals(Intent.ACTION_VIEW, bazaar.getAction());
        assertEquals("bazaar://details?id=com.example.app", bazaar.getDataString());
        assertEquals("com.farsitel.bazaar", bazaar.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", accept(", \"marketName\": \"google\", \"packageName\": \"com.example.app\"").getDataString());
        assertEquals("https://myket.ir/app/com.example.app", accept(", \"marketName\": \"myket\", \"packageName\": \"com.example.app\"").getDataString());
        assertEquals("market://details?id=" + activity.getPackageName(), accept("").getDataString());
        assertNull(accept(", \"marketName\": \"unknown\""));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void acceptFinishesAnInactiveAppAndLaterDismisses() {
        // For an inactive app, accept finishes the activity instead of opening updateUrl, and
        // nothing is started.
        Dialog dialog = check("\"isActive\": \"false\", \"updateUrl\": \"https://example.com/app.apk\"");
        dialog.findViewById(R.id.accept).performClick();
        assertTrue(activity.isFinishing());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        dialog = check("\"forceStatus\": \"1\", \"versionCode\": \"5\", \"listForce\": \"all\"");
        // later dismisses the once-only dialog.
        dialog.findViewById(R.id.later).performClick();
        assertFalse(dialog.isShowing());
    }
}
