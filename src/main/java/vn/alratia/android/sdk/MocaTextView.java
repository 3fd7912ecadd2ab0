/*
 * A TextView that sets its typeface from a font file in the app's assets. The asset name comes
 * from the fontText XML attribute, or from a string resource when that attribute is absent.
 */
package vn.alratia.android.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MocaTextView extends TextView {

    public MocaTextView(Context context) {
        super(context);
        init(context, null);
    }

    public MocaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MocaTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With null attrs, from the one-argument constructor, no attribute is found, so getString
        // returns null and the default name is used.
        TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.MocaTextView);
        String fontAssetName = styledAttrs.getString(R.styleable.MocaTextView_fontText);
        if (fontAssetName == null) {
            fontAssetName = getResources().getString(R.string.MOCA_RS_SF_UI_DISPLAY_MEDIUM);
        }

        // If the name doesn't match an asset, createFromAsset throws, so construction of the view
        // fails.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        this.setTypeface(typeface);

        // The TypedArray is recycled only after its value has been read.
        styledAttrs.recycle();
    }
}
