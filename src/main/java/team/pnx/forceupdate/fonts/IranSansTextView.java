/*
 * A text view that swaps in a regular typeface loaded from the app's font assets. Each of its
 * three constructors sets it, so it applies when created in code or inflated from XML.
 */
package team.pnx.forceupdate.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class IranSansTextView extends AppCompatTextView {
    public IranSansTextView(Context context) {
        super(context);

        // Each instance loads the asset again rather than sharing one Typeface object.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans.ttf"));
    }

    public IranSansTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans.ttf"));
    }

    public IranSansTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans.ttf"));

    }
}
