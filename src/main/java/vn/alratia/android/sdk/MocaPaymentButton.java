/*
 * Inflates a fixed layout into this LinearLayout and restyles it from two XML attributes.
 * typeButton chooses how the content block and chevron are arranged, and whiteBackground chooses
 * the light or dark drawables and text color. Every constructor calls init after the superclass
 * constructor, and nothing changes the look afterwards. convertDpToPixel turns the margins given
 * in dp into pixels for the current display.
 */
package vn.alratia.android.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

public class MocaPaymentButton extends LinearLayout {
    public static final String SCHEMA = "http://schemas.android.com/apk/res/android";


    /**
     * Child views of the inflated layout, looked up in init; they stay null until inflation has
     * run.
     */
    RelativeLayout buttonLayout;
    RelativeLayout mContentLayout;
    MocaTextView mPaymentTv;
    ImageView mocaIv;
    ImageView nextIv;

    public MocaPaymentButton(Context context) {
        super(context);
        init(context, null);
    }
    public MocaPaymentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    public MocaPaymentButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }
    /**
     * Inflating with attachToRoot true makes this view the parent, so the findViewById calls below
     * search the new children. attrs is null from the one-argument constructor, and
     * obtainStyledAttributes then gives only defaults.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.moca_button,this,true);

        buttonLayout = (RelativeLayout) findViewById(R.id.buttonLayout);
        mContentLayout = (RelativeLayout) findViewById(R.id.mContentLayout);
        mocaIv=(ImageView)findViewById(R.id.mocaIv);
        nextIv=(ImageView)findViewById(R.id.nextIv);
        mPaymentTv=(MocaTextView)findViewById(R.id.mPaymentTv);
        // One LayoutParams object is created here, and each branch adds its own rules before
        // giving it to mContentLayout, so the chosen branch alone decides where the content block
        // sits.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MocaPaymentButton);
        // A missing typeButton falls back to 1, and any value other than 2, 3 or 4 also reaches
        // the final else branch. A missing whiteBackground counts as true, which picks the light
        // drawables and dark text.
        int typeButton = a.getInt(R.styleable.MocaPaymentButton_typeButton , 1);
        boolean colorButton = a.getBoolean(R.styleable.MocaPaymentButton_whiteBackground , true);
        // Type 2 uses the variant 2 backgrounds, shows the chevron, and pins the content left,
        // vertically centred, with a 20 dp left margin.
        if( typeButton== 2) {

            if (colorButton) {
                buttonLayout.setBackgroundResource(R.drawable.moca_rs_bg_button_white_2);
                nextIv.setImageResource(R.drawable.moca_rs_chevron_left);
                mocaIv.setImageResource(R.drawable.moca_rs_small_moca);

                mPaymentTv.setTextColor(ContextCompat.getColor(getContext(),R.color.moca_rs_black_two));


            } else {
                mocaIv.setImageResource(R.drawable.moca_rs_logo_moca_white);
                mPaymentTv.setTextColor(ContextCompat.getColor(getContext(),R.color.moca_rs_white));
                buttonLayout.setBackgroundResource(R.drawable.moca_rs_bg_button_blue_2);
                nextIv.setImageResource(R.drawable.moca_rs_chevron_left_copy_7);
            }

            nextIv.setVisibility(View.VISIBLE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.setMargins(convertDpToPixel(20),0,0,0);
            mContentLayout.setLayoutParams(layoutParams);

        }else if( typeButton== 3) {

            if (colorButton) {
                mocaIv.setImageResource(R.drawable.moca_rs_small_moca);
                mPaymentTv.setTextColor(ContextCompat.getColor(getContext(),R.color.moca_rs_black_two));
                buttonLayout.setBackgroundResource(R.drawable.moca_rs_bg_button_white_1);

            } else {
                mocaIv.setImageResource(R.drawable.moca_rs_logo_moca_white);
                mPaymentTv.setTextColor(ContextCompat.getColor(getContext(),R.color.moca_rs_white));
                buttonLayout.setBackgroundResource(R.drawable.moca_rs_bg_button_blue_1);
            }

            nextIv.setVisibility(View.GONE);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mContentLayout.setLayoutParams(layoutParams);

        }
        else if( typeButton== 4) {
            if (colorButton) {
                mocaIv.setImageResource(R.drawable.moca_rs_small_moca);
                mPaymentTv.setTextColor(ContextCompat.getColor(getContext(),R.color.moca_rs_black_two));
                buttonLayout.setBackgroundResource(R.drawable.moca_rs_bg_button_white_2);

            } else {
                mocaIv.setImageResource(R.drawable.moca_rs_logo_moca_white);
                mPaymentTv.setTextColor(ContextCompat.getColor(getContext(),R.color.moca_rs_white));
                buttonLayout.setBackgroundResource(R.drawable.moca_rs_bg_button_blue_2);
            }

            nextIv.setVisibility(View.GONE);

            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mContentLayout.setLayoutParams(layoutParams);

        }else{
            if (colorButton) {
                mocaIv.setImageResource(R.drawable.moca_rs_small_moca);
                nextIv.setImageResource(R.drawable.moca_rs_chevron_left);
                mPaymentTv.setTextColor(ContextCompat.getColor(getContext(),R.color.moca_rs_black_two));
                buttonLayout.setBackgroundResource(R.drawable.moca_rs_bg_button_white_1);

            } else {
                mocaIv.setImageResource(R.drawable.moca_rs_logo_moca_white);
                mPaymentTv.setTextColor(ContextCompat.getColor(getContext(),R.color.moca_rs_white));
                buttonLayout.setBackgroundResource(R.drawable.moca_rs_bg_button_blue_1);
                nextIv.setImageResource(R.drawable.moca_rs_chevron_left_copy_7);
            }

            nextIv.setVisibility(View.VISIBLE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.setMargins(convertDpToPixel(15),0,0,0);
           mContentLayout.setLayoutParams(layoutParams);
        }

        // Hands the TypedArray back to the system pool after the last read; it must not be read
        // after this.
        a.recycle();

    }
    /**
     * Multiplies dp by the display density and the int cast truncates toward zero: for example, 15
     * dp at density 2.625 gives 39.375, returned as 39.
     */
    public int convertDpToPixel(float dp) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

}
