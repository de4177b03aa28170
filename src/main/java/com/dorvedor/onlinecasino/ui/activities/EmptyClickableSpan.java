/*
 * Clickable span that ignores clicks and, through its empty updateDrawState, skips the default
 * link colour and underline.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class EmptyClickableSpan extends ClickableSpan {
    @Override
    public void onClick(View view) {
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
    }
}
