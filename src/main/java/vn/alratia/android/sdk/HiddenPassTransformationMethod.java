/*
 * Masks a password field completely, with no delay. getTransformation wraps the text in a sequence
 * that keeps its length but returns a bullet at every position, so the last typed character is
 * never shown briefly. getInstance hands out one shared instance, created on first use.
 */
package vn.alratia.android.sdk;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows every character of a secret as a dot at once, without revealing the last one typed.
 */
public class HiddenPassTransformationMethod extends PasswordTransformationMethod {
    private static HiddenPassTransformationMethod sInstance;

    public static HiddenPassTransformationMethod getInstance() {
        if (sInstance == null) {
            sInstance = new HiddenPassTransformationMethod();
        }
        return sInstance;
    }

    @Override
    public CharSequence getTransformation(final CharSequence source, View view) {
        return new CharSequence() {
            @Override
            public int length() {
                return source.length();
            }

            @Override
            public char charAt(int index) {
                return '\u2022';
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                // "(?s)" lets the dot match line breaks too, so every character becomes a bullet
                // and the length stays end minus start.
                return source.subSequence(start, end).toString().replaceAll("(?s).", "\u2022");
            }

            @Override
            public String toString() {
                return subSequence(0, length()).toString();
            }
        };
    }
}
