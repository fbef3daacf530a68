/*
 * A text view that swaps in a bold typeface loaded from the app's font assets. Each of its three
 * constructors sets it, so the font applies whether the view is created in code or inflated from
 * XML.
 */
package team.pnx.forceupdate.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class IranSansBoldTextView extends AppCompatTextView {

    public IranSansBoldTextView(Context context) {
        super(context);

        // This is set after super so it replaces any typeface that XML attributes or a style
        // applied.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile_Bold.ttf"));
    }

    public IranSansBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile_Bold.ttf"));
    }

    public IranSansBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile_Bold.ttf"));

    }
}
