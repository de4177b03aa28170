package com.dorvedor.onlinecasino.ui.activities;

/** The add-money screen as its gateway requests and replies reach it (headers, dialogs, amount). */
public final class AddMoneyHolder {
    /**
     * Lets request and reply classes reach the add-money screen without being inner classes of it.
     */
    public final AddMoneyActivity activity;

    public AddMoneyHolder(AddMoneyActivity activity) {
        this.activity = activity;
    }
}
