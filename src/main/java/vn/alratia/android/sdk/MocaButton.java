/*
 * Button that loads its typeface from an asset font file. The path comes from the fontButton
 * attribute or, when that is unset (as with null attrs), from a default string resource. Every
 * constructor runs the same init.
 */
package vn.alratia.android.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class MocaButton extends Button {

    public MocaButton(Context context) {
        super(context);
        init(context, null);
    }

    public MocaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MocaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MocaButton);
        String style = typedArray.getString(R.styleable.MocaButton_fontButton);
        if (style == null) {
            style = getResources().getString(R.string.MOCA_RS_SF_UI_DISPLAY_MEDIUM);
        }
        // Typeface.createFromAsset throws if no font exists at that path. The typed array is
        // recycled only after its value has been read.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), style);
        setTypeface(typeface);
        typedArray.recycle();
    }

}
