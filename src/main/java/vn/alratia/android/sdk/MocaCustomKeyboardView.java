/*
 * Renders the keypad by letting KeyboardView draw first and then painting over every key. Each key
 * gets its own background, chosen by its pressed state, and then its label or, if it has no label,
 * its icon, centred in the key's rectangle.
 */
package vn.alratia.android.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Keyboard view that draws each key with a custom background, then its label or icon.
 */
public class MocaCustomKeyboardView extends KeyboardView {

    public MocaCustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MocaCustomKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The standard drawing runs first, so everything drawn below covers it key by key.
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(42.0f);
        paint.setColor(ContextCompat.getColor(this.getContext(), R.color.moca_rs_greyish_brown));
        List<Keyboard.Key> keys = getKeyboard().getKeys();
        for (Keyboard.Key key : keys) {
            Drawable background;
            // Pressed keys get the active background and the rest get the normal one; each is
            // stretched to the key's own rectangle.
            if (key.pressed) {
                background = this.getContext().getResources().getDrawable(R.drawable.moca_rs_key_active_bg);
            } else {
                background = this.getContext().getResources().getDrawable(R.drawable.moca_rs_key_normal_bg);
            }
            background.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
            background.draw(canvas);
            if (key.label != null) {
                // The CENTER alignment centres the label horizontally, and its baseline sits 16
                // pixels below the key's middle.
                if (this.isShifted()) {
                    canvas.drawText(key.label.toString().toUpperCase(),
                            key.x + key.width / 2,
                            key.y + key.height / 2 + 16, paint);
                } else {
                    canvas.drawText(key.label.toString(),
                            key.x + key.width / 2,
                            key.y + key.height / 2 + 16, paint);
                }
            } else {
                // The offset centres the icon in the key: for a key at x 0 that is 100 wide with a
                // 40-wide icon, centerX is 0 + 50 - 20 = 30.
                int centerX = key.x + key.width / 2 - key.icon.getIntrinsicWidth() / 2;
                int centerY = key.y + key.height / 2 - key.icon.getIntrinsicHeight() / 2;
                // The canvas is moved so the icon can be bounded at the origin, then moved back
                // after drawing so later keys are not shifted.
                canvas.translate(centerX, centerY);
                key.icon.setBounds(0, 0,
                        key.icon.getIntrinsicWidth(), key.icon.getIntrinsicHeight());
                key.icon.draw(canvas);
                canvas.translate(-centerX, -centerY);
            }
        }
    }
}
