/*
 * Input filter that accepts an edit only if the whole resulting text is a decimal with a limited
 * number of digits before and after the dot.
 */
package com.evsatro.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 限制小数点前后的位数
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final Pattern pattern;

    public DecimalDigitsInputFilter(int digitsBeforeDot, int digitsAfterDot) {
        // Both parts may be empty: with (5, 2), the empty text, ".", "12." and "123.45" pass,
        // while "123456" and "1.234" fail.
        pattern = Pattern.compile("[0-9]{0," + digitsBeforeDot + "}(\\.[0-9]{0," + digitsAfterDot + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would look after the edit: the part before dstart, the inserted
        // source range, then the part after dend.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // Returning null accepts the edit unchanged; returning "" rejects the whole insertion, so
        // a paste that breaks the limit adds nothing.
        return pattern.matcher(result).matches() ? null : "";
    }
}
