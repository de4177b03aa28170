package com.dorvedor.onlinecasino.ui.activities;

/** One create-challenge submission of the Ludo screen, as its reply (ApiResponseHandler mode 1) reaches it. */
public final class CreateChallengeTask {
    /**
     * The helper through which the reply reaches the Ludo screen.
     */
    public final ChallengeHelper helper;

    public CreateChallengeTask(ChallengeHelper helper) {
        this.helper = helper;
    }
}
