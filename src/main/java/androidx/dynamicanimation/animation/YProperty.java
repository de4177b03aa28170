/*
 * Animatable property that reads and writes a View's Y position, casting the target object to View
 * in both getValue and setValue.
 */
package androidx.dynamicanimation.animation;

import android.view.View;

public final class YProperty extends DynamicAnimation.ViewProperty {
    @Override
    public final float getValue(Object object) {
        return ((View) object).getY();
    }

    @Override
    public final void setValue(Object object, float value) {
        ((View) object).setY(value);
    }

    public YProperty(String name) {
        super(name);
    }
}
