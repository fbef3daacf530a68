/*
 * Checks that IranSansTextView and IranSansBoldTextView load their typefaces from the font assets,
 * both when inflated from dialog_force and when built in code. Both paths matter because inflation
 * calls the constructor that takes an AttributeSet, while code calls the one taking only a
 * Context.
 */
package team.pnx.forceupdate.fonts;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import team.core.forceupdate.R;

@RunWith(RobolectricTestRunner.class)
public class IranSansTextViewTest {

    @Test
    public void viewsCarryTheirFontsFromAssets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The text and title views of dialog_force are declared as these classes, so the casts
        // fail if the layout changes their types.
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_force, null);
        Typeface regular = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSans.ttf");
        Typeface bold = Typeface.createFromAsset(activity.getAssets(), "fonts/IRANSansMobile_Bold.ttf");

        assertEquals(regular, ((IranSansTextView) layout.findViewById(R.id.text)).getTypeface());
        assertEquals(bold, ((IranSansBoldTextView) layout.findViewById(R.id.title)).getTypeface());
        assertEquals(regular, new IranSansTextView(activity).getTypeface());
        assertEquals(bold, new IranSansBoldTextView(activity).getTypeface());
    }
}
