/*
 * An EditText whose typeface is loaded from an asset font named by the fontEditText attribute,
 * with a string resource as the fallback font name, and which keeps text suggestions turned off.
 */
package vn.alratia.android.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class MocaEditText extends EditText {
    public MocaEditText(Context context) {
        super(context);
        init(context, null);
    }

    public MocaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MocaEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With the one-argument constructor attrs is null, so the attribute is never found and the
        // fallback font name from resources is used.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MocaEditText);
        String fontName = ta.getString(R.styleable.MocaEditText_fontEditText);
        if (fontName == null)
            fontName = getResources().getString(R.string.MOCA_RS_SF_UI_DISPLAY_REGULAR);
        // fontName is treated as a path inside the app's assets folder; a name with no matching
        // asset makes createFromAsset fail.
        setTypeface(Typeface.createFromAsset(context.getAssets(), fontName));
        ta.recycle();
    }

    /**
     * Returning false switches off TextView's text suggestions for this field whatever its input
     * type.
     */
    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }
}
