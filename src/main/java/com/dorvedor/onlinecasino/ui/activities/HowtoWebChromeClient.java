/*
 * Concrete subclass of the activity's inner MyCrome class; the qualified super call binds it to
 * the given activity.
 */
package com.dorvedor.onlinecasino.ui.activities;

public final class HowtoWebChromeClient extends HowtoActivity.MyCrome {

    public HowtoWebChromeClient(HowtoActivity howtoActivity) {
        howtoActivity.super();
    }
}
