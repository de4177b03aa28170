// Stand-in for androidx.dynamicanimation:dynamicanimation (published ViewProperty has a private constructor): called members only.
package androidx.dynamicanimation.animation;

public abstract class DynamicAnimation {
    /** A float property of a view that an animation drives. */
    public abstract static class ViewProperty {
        public final String a;

        public ViewProperty(String name) {
            this.a = name;
        }

        public abstract float getValue(Object object);

        public abstract void setValue(Object object, float value);
    }
}
