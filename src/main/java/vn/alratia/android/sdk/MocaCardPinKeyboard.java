/*
 * Drives an on-screen PIN keypad, drawn by a KeyboardView, that stands in for the system input
 * method. The constructor loads the key layout and listens for key presses. registerEditText makes
 * a field show the keypad when it gains focus or is tapped, and hide it when focus leaves. Every
 * showing reshuffles which digit sits on which key. Key presses go to whichever view has focus in
 * the host activity's window, and only when that view is a MocaEditText, so one keypad serves
 * every registered field.
 */
package vn.alratia.android.sdk;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MocaCardPinKeyboard {
    private Activity mHostActivity;
    private KeyboardView mKeyboardView;

    private Callback mCallBack;
    /**
     * When true, showCustomKeyboard still reshuffles the keys but leaves the view's visibility and
     * enabled state unchanged.
     */
    private boolean isDisableKeyboard;

    /**
     * Receives only the next key (code -6); when no callback is set, that key hides the keypad
     * instead.
     */
    public interface Callback {
        void onKey(int primaryCode, int[] keyCodes);
    }

    /**
     * Attaches the card pin keyboard layout to the given keyboard view
     *
     * @param activity The host activity
     * @param kv       The keyboard view to render the keys
     */
    public MocaCardPinKeyboard(Activity activity, KeyboardView kv) {

        mHostActivity = activity;
        mKeyboardView = kv;

        Keyboard mKeyboard = new Keyboard(mHostActivity, R.xml.moca_rs_card_pin_keyboard);
        mKeyboardView.setKeyboard(mKeyboard);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);

        // Hide the standard keyboard initially
        mHostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private KeyboardView.OnKeyboardActionListener mOnKeyboardActionListener = new KeyboardView.OnKeyboardActionListener() {

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {

            View focusCurrent = mHostActivity.getWindow().getCurrentFocus();
            // The class is compared exactly, so a subclass of MocaEditText, or any other focused
            // view, gets no input and the key is dropped.
            if (focusCurrent == null || focusCurrent.getClass() != MocaEditText.class) {
                return;
            }
            EditText edittext = (MocaEditText) focusCurrent;
            Editable editable = edittext.getText();
            // Every edit works at the selection start only: a selected range is never replaced,
            // text is inserted or the cursor moves from there.
            int start = edittext.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                hideCustomKeyboard();
            } else if (primaryCode == 55006) { // delete
                // Removes the character before the cursor; at position 0 nothing happens.
                if (editable != null && start > 0)
                    editable.delete(start - 1, start);
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // ignored
            } else if (primaryCode == 55002) { // left
                if (start > 0) {
                    edittext.setSelection(start - 1);
                }
            } else if (primaryCode == 55003) { // right
                if (start < edittext.length()) {
                    edittext.setSelection(start + 1);
                }
            } else if (primaryCode == 55001) { // home
                edittext.setSelection(0);
            } else if (primaryCode == 55004) { // end
                edittext.setSelection(edittext.length());
            } else if (primaryCode == -6) { // next
                if (mCallBack != null) {
                    mCallBack.onKey(primaryCode, keyCodes);
                } else {
                    hideCustomKeyboard();
                }
            } else { // insert character
                // Any other code is taken as a character code, e.g. 55 inserts "7" at the cursor.
                editable.insert(start, Character.toString((char) primaryCode));
            }
        }

        @Override
        public void onPress(int arg0) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * Permutes the digit keys in place. Keys whose first code is 48 to 57 (the characters 0 to 9)
     * are collected with their codes and labels in layout order. Only the key list is shuffled,
     * and the i-th shuffled key then takes the i-th original code and label. Example: keys A, B, C
     * holding 1, 2, 3, shuffled to C, A, B, end up with C=1, A=2, B=3. Key positions stay fixed,
     * and non-digit keys are untouched.
     */
    public void shuffleKeyboard(List<Keyboard.Key> keys) {
        List keyList = new ArrayList();
        ArrayList codeList = new ArrayList();
        ArrayList labelList = new ArrayList();
        for (Keyboard.Key key : keys) {
            int code = key.codes[0];
            if (code >= 48 && code <= 57) {
                keyList.add(key);
                codeList.add(Integer.valueOf(code));
                labelList.add(key.label.toString());
            }
        }
        Collections.shuffle(keyList);
        for (int i = 0, size = keyList.size(); i < size; i++) {
            Keyboard.Key key = (Keyboard.Key) keyList.get(i);
            key.codes = new int[]{((Integer) codeList.get(i)).intValue()};
            key.label = (CharSequence) labelList.get(i);
        }
    }

    public void showCustomKeyboard(View v) {

        // A new arrangement is made on every call, including each focus gain and tap;
        // invalidateAllKeys makes the view redraw the new labels.
        shuffleKeyboard(mKeyboardView.getKeyboard().getKeys());
        mKeyboardView.invalidateAllKeys();
        if (!isDisableKeyboard) {
            mKeyboardView.setVisibility(View.VISIBLE);
            mKeyboardView.setEnabled(true);
        }
        // Closes any system soft keyboard open on the window holding v; when v is null this step
        // is skipped.
        if (v != null) {
            ((InputMethodManager) mHostActivity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void hideCustomKeyboard() {
        mKeyboardView.setVisibility(View.GONE);
        mKeyboardView.setEnabled(false);
    }

    /**
     * Installs focus, click and touch listeners, replacing any of those kinds already on the
     * field.
     */
    public void registerEditText(EditText editText, boolean useTransformationMethod) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCustomKeyboard(v);
                } else {
                    hideCustomKeyboard();
                }
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomKeyboard(v);
            }
        });
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText edittext = (EditText) v;
                int inType = edittext.getInputType();
                // The touch is handled while the input type is TYPE_NULL, so moving focus and the
                // cursor does not bring up the system input method; the original type is restored
                // right after.
                edittext.setInputType(InputType.TYPE_NULL);
                edittext.onTouchEvent(event);
                edittext.setInputType(inType);
                // Restoring the input type can reset the transformation method, so the hiding one
                // is applied again.
                if (useTransformationMethod) {
                    edittext.setTransformationMethod(HiddenPassTransformationMethod.getInstance());
                }
                // The cursor is forced to the end whatever point was touched, and returning true
                // consumes the event.
                edittext.setSelection(edittext.length());
                return true;
            }
        });
        // Adds the no-suggestions flag and keeps the field's existing input type bits.
        editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        if (useTransformationMethod) {
            editText.setTransformationMethod(HiddenPassTransformationMethod.getInstance());
        }
    }
}
