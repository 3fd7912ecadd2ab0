/*
 * Scans a string for any character that Character.isWhitespace accepts, returning false at once
 * for null or empty text and stopping at the first whitespace found; "a b" gives true and "ab"
 * gives false.
 */
package vn.alratia.android.sdk;

/**
 * Text checks used when validating request fields.
 */
public class MocaStringUtilities {

    /**
     * @return true when the text is not empty and has at least one whitespace character
     */
    public static boolean isNotEmptyAndContainWhiteSpace(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.isWhitespace(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
