// Stand-in for MaterialEditText (com.rengwuxian.materialedittext:library:2.1.4 is served but lacks the R8 names the tree calls
// and needs the support library): MaterialEditText on AndroidX, with R8 members k = floatingLabelEnabled, l = highlightFloatingLabel,
// U = validateOnFocusLost, q0 = outer focus listener, static b = the label focus animator.
package com.rengwuxian.materialedittext;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {
    /**
     * Unlike the library's view, nothing here reads these flags or calls the listener.
     */
    public boolean k;
    public boolean l;
    public boolean U;
    public View.OnFocusChangeListener q0;
    private ObjectAnimator labelFocusAnimator;
    private float floatingLabelFraction;

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static ObjectAnimator b(MaterialEditText view) {
        if (view.labelFocusAnimator == null)
            view.labelFocusAnimator = ObjectAnimator.ofFloat(view, "floatingLabelFraction", 0f, 1f);
        return view.labelFocusAnimator;
    }

    public float getFloatingLabelFraction() {
        return floatingLabelFraction;
    }

    public void setFloatingLabelFraction(float fraction) {
        floatingLabelFraction = fraction;
        invalidate();
    }

    /** No validators are set on the stand-in, so the text is always valid. */
    public boolean validate() {
        return true;
    }
}
