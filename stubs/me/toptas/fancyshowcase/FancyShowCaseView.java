// Stand-in for FancyShowCaseView (not served): me.toptas.fancyshowcase.FancyShowCaseView and its Builder. Draws no spotlight:
// show() counts the hint as seen (once per showOnce id, kept in preferences) and reports it dismissed, or skipped when already seen.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import me.toptas.fancyshowcase.listener.DismissListener;

public class FancyShowCaseView {
    private static final String PREFS = "PrefShowCaseView";

    public final Activity activity;
    public final View focusView;
    public final String title;
    public final String showOnceId;
    public final DismissListener dismissListener;
    Runnable onDone;

    FancyShowCaseView(Builder builder) {
        activity = builder.activity;
        focusView = builder.focusView;
        title = builder.title;
        showOnceId = builder.showOnceId;
        dismissListener = builder.dismissListener;
    }

    /**
     * The library draws an overlay and calls onDismiss only once the user closes it. This stub
     * draws nothing and reports the hint as dismissed, or as skipped, straight away.
     */
    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        if (showOnceId != null && prefs.getBoolean(showOnceId, false)) {
            if (dismissListener != null)
                dismissListener.onSkipped(showOnceId);
        } else {
            if (showOnceId != null)
                prefs.edit().putBoolean(showOnceId, true).apply();
            if (dismissListener != null)
                dismissListener.onDismiss(showOnceId);
        }
        if (onDone != null)
            onDone.run();
    }

    public static class Builder {
        final Activity activity;
        View focusView;
        String title;
        String showOnceId;
        DismissListener dismissListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            focusView = view;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * This setter and the shape, position, radius and border setters below return the builder
         * unchanged here, while the library uses their values to draw the spotlight.
         */
        public Builder titleSize(int size, int unit) {
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            return this;
        }

        public Builder enableAutoTextPosition() {
            return this;
        }

        public Builder roundRectRadius(int radius) {
            return this;
        }

        public Builder focusBorderSize(int size) {
            return this;
        }

        public Builder focusBorderColor(int color) {
            return this;
        }

        public Builder showOnce(String id) {
            showOnceId = id;
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
