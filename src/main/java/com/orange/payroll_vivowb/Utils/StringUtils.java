/*
 * Boolean checks on form input strings. The methods named "InValid" return true for bad input, and
 * the other methods return true when the wanted property is present. Every method that takes a
 * String treats null as empty or invalid instead of throwing.
 */
package com.orange.payroll_vivowb.Utils;

import android.util.Patterns;
import android.widget.EditText;

/**
 * Form validation checks.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmailInValid(String s) {
        return s == null || !Patterns.EMAIL_ADDRESS.matcher(s.trim()).matches();
    }

    /**
     * A password shorter than 5 characters is not accepted.
     */
    public static boolean isPasswordInValid(String s) {
        // Length is counted in UTF-16 chars, so "abcd" (4) is invalid and "abcde" (5) is accepted.
        return s == null || s.length() < 5;
    }

    public static boolean isContentSpace(EditText field) {
        // Reads the field's current text, so a leading or trailing space also gives true.
        return field.getText().toString().contains(" ");
    }

    public static boolean isAtleastNumChars(String s, int min) {
        return s != null && s.length() >= min;
    }

    public static boolean isUpperCase(String s) {
        // The null test sits in the loop condition, so null and "" both skip the loop and give
        // false; the three scans below work the same way.
        for (int i = 0; s != null && i < s.length(); i++) {
            if (Character.isUpperCase(s.charAt(i))) return true;
        }
        return false;
    }

    public static boolean isLowerCase(String s) {
        for (int i = 0; s != null && i < s.length(); i++) {
            if (Character.isLowerCase(s.charAt(i))) return true;
        }
        return false;
    }

    public static boolean isDigit(String s) {
        for (int i = 0; s != null && i < s.length(); i++) {
            if (Character.isDigit(s.charAt(i))) return true;
        }
        return false;
    }

    /**
     * true when some character is neither a letter, a digit nor white space, e.g. "@" or "#".
     */
    public static boolean hasSpecialChars(String s) {
        for (int i = 0; s != null && i < s.length(); i++) {
            char c = s.charAt(i);
            if (!Character.isLetterOrDigit(c) && !Character.isWhitespace(c)) return true;
        }
        return false;
    }
}
