/*
 * Keeps the last prompt's CryptoObject, executor and callback in statics shared by every
 * BiometricPrompt of a test; authenticate only records them, and isOpen reports whether a callback
 * is waiting. confirm and cancel both go through answer, which clears the prompt before handing
 * the outcome to the callback on the recorded executor. Robolectric calls reset between tests.
 */
package testsupport;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stands in for the device's biometric prompt and sensor (android.hardware.biometrics.BiometricPrompt,
 * which androidx.biometric shows on SDK 35). authenticate leaves the prompt open with the CryptoObject
 * it was given until the user answers: confirm() (a finger on the sensor) tells the callback of the
 * success with that CryptoObject, whose cipher the key's authentication unlocks; cancel() tells it
 * the user cancelled. Robolectric's own shadow answers without the CryptoObject. Registered for every
 * test in robolectric.properties.
 */
@Implements(BiometricPrompt.class)
public class ShadowBiometricPrompt {
    /**
     * Static, so only one prompt is open at a time; a second authenticate replaces the first
     * prompt's callback without answering it.
     */
    private static BiometricPrompt.CryptoObject crypto;
    private static Executor executor;
    private static BiometricPrompt.AuthenticationCallback callback;

    @Implementation
    protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor,
            BiometricPrompt.AuthenticationCallback callback) {
        // The CancellationSignal is not kept, so cancelling it never reaches the callback.
        ShadowBiometricPrompt.crypto = crypto;
        ShadowBiometricPrompt.executor = executor;
        ShadowBiometricPrompt.callback = callback;
    }

    public static boolean isOpen() {
        return callback != null;
    }

    /** The user confirms the open prompt. */
    public static void confirm() {
        // AuthenticationResult has no public constructor, so it is built by reflection from the
        // recorded CryptoObject and the biometric result type.
        BiometricPrompt.AuthenticationResult result = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                ClassParameter.from(BiometricPrompt.CryptoObject.class, crypto),
                ClassParameter.from(int.class, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        answer(it -> it.onAuthenticationSucceeded(result));
    }

    /** The user cancels the open prompt. */
    public static void cancel() {
        answer(it -> it.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled"));
    }

    private static void answer(Consumer<BiometricPrompt.AuthenticationCallback> answer) {
        BiometricPrompt.AuthenticationCallback open = callback;
        if (open == null) throw new AssertionError("no biometric prompt is open");
        // Cleared before dispatch, so a callback that calls authenticate again opens a new prompt
        // that nothing wipes afterwards, and a second confirm fails.
        reset();
        executor.execute(() -> answer.accept(open));
    }

    @Resetter
    public static void reset() {
        callback = null;
        crypto = null;
    }
}
