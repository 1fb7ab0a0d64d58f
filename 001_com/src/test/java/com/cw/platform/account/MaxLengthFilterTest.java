/*
 * Checks the 11-character filter's return values: null keeps the typed text whole, a shorter
 * sequence is the part that fits, and an empty one drops everything typed.
 */
package com.cw.platform.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaxLengthFilterTest {

    private final MaxLengthFilter filter = new MaxLengthFilter(11);

    @Test
    public void keepsWhatFitsAndCutsTheRest() {
        SpannedString nine = new SpannedString("138001380");
        // 9 kept plus 2 typed makes 11, so all of it fits and null is returned.
        assertNull(filter.filter("12", 0, 2, nine, 9, 9));
        // After 9 characters, only 2 of the 5 typed fit.
        assertEquals("12", filter.filter("12345", 0, 5, nine, 9, 9).toString());
        assertEquals("", filter.filter("1", 0, 1, new SpannedString("13800138000"), 11, 11));
        // replacing a range frees its room
        assertNull(filter.filter("123", 0, 3, new SpannedString("13800138000"), 0, 3));
    }

    @Test
    public void neverSplitsASurrogatePair() {
        SpannedString ten = new SpannedString("1380013800");
        String emoji = "\uD83D\uDE00";
        // One slot is left but the emoji needs two chars, so nothing is kept rather than half a
        // pair.
        assertEquals("", filter.filter(emoji, 0, 2, ten, 10, 10));
        // Two slots: "a" fits and the emoji's first half would be cut, so only "a" is kept.
        assertEquals("a", filter.filter("a" + emoji, 0, 3, new SpannedString("138001380"), 9, 9).toString());
    }
}
