/*
 * Checks two small helpers: EmptyClickableSpan must keep the paint's color and add no underline,
 * and SimpleTextWatcher must leave typed text as entered.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.TextPaint;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextHelpersTest {

    @Test
    public void spanLeavesTheTextPlainAndWatcherChangesNothing() {
        TextPaint paint = new TextPaint();
        paint.setColor(0xff123456);
        // A plain ClickableSpan switches the paint to the link color and turns on underline. This
        // span must leave the color at 0xff123456 with underline off.
        new EmptyClickableSpan().updateDrawState(paint);
        assertEquals(0xff123456, paint.getColor());
        assertFalse(paint.isUnderlineText());

        EditText input = new EditText(RuntimeEnvironment.getApplication());
        input.addTextChangedListener(new SimpleTextWatcher());
        // setText replaces the text and append inserts into it, so both edit paths run; "2500"
        // shows that neither was altered.
        input.setText("250");
        input.append("0");
        assertEquals("2500", input.getText().toString());
    }
}
