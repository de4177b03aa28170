package com.dorvedor.onlinecasino.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/** Draws a span of text in a given Typeface (one loaded from a font file, not a family name). */
public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface newType;

    public CustomTypefaceSpan(String family, Typeface type) {
        // family goes only to the superclass. Drawing and measuring use newType, because neither
        // override calls super.
        super(family);
        newType = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, newType);
    }

    /**
     * Measuring must set the same font as drawing, or the measured widths won't match the drawn
     * text.
     */
    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, newType);
    }

    private static void applyCustomTypeFace(Paint paint, Typeface tf) {
        // With no typeface the paint keeps the surrounding text's font.
        if (tf == null) {
            return;
        }
        Typeface old = paint.getTypeface();
        // A paint with no typeface counts as normal style, so nothing is faked.
        int oldStyle = old == null ? 0 : old.getStyle();
        // Styles the font lacks are faked: bold by a heavier stroke, italic by a skew.
        int fake = oldStyle & ~tf.getStyle();
        // Example: BOLD_ITALIC text in a font that is only BOLD gives fake ITALIC, so the text is
        // skewed but not thickened.
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }
}
