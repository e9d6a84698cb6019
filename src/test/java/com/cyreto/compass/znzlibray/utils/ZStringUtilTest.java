/*
 * Checks two ZStringUtil validators by example. isMobile accepts eleven digits starting with 1 and
 * rejects ten digits, a leading 2, a letter and null. isPsdLetterDigit needs both letters and
 * digits and rejects a space.
 */
package com.cyreto.compass.znzlibray.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ZStringUtilTest {
    @Test
    public void mobileIsElevenDigitsStartingWithOne() {
        assertTrue(ZStringUtil.isMobile("13812345678"));
        assertFalse(ZStringUtil.isMobile("1381234567"));
        assertFalse(ZStringUtil.isMobile("23812345678"));
        assertFalse(ZStringUtil.isMobile("1381234567a"));
        assertFalse(ZStringUtil.isMobile(null));
    }

    @Test
    public void passwordNeedsLettersAndDigits() {
        assertTrue(ZStringUtil.isPsdLetterDigit("abc123"));
        assertFalse(ZStringUtil.isPsdLetterDigit("abcdef"));
        assertFalse(ZStringUtil.isPsdLetterDigit("123456"));
        assertFalse(ZStringUtil.isPsdLetterDigit("abc 123"));
    }
}
