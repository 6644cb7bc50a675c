/*
 * Holds the patterns for an 11-digit mobile number starting with 1 and a six-digit captcha, and
 * checks a whole string against a given pattern.
 */
package com.torvetor.yunxuebao.utils;

import java.util.regex.Pattern;

public class RegexUtils {
    public static final String REGEX_MOBILE = "^1\\d{10}$";
    public static final String REGEX_CAPTCHA = "^\\d{6}$";

    private RegexUtils() {
    }

    public static boolean valid(String value, String regex) {
        // Pattern.matches compiles the regex on every call and needs the entire value to match; a
        // null value throws instead of returning false.
        return Pattern.matches(regex, value);
    }
}
