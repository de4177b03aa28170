package com.dorvedor.onlinecasino.ui.activities;

/** The login screen as the reply to a send-code request reaches it (SharedCallback kind 7). */
public final class SendOtpListener {
    public final MainActivity mainActivity;

    /**
     * Only keeps the screen. The class handles no reply itself.
     */
    public SendOtpListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
