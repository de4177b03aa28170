package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.view.View;

public final class IntroToMainClickListener implements View.OnClickListener {

    public final IndroductionActivity activity;

    public IntroToMainClickListener(IndroductionActivity indroductionActivity) {
        this.activity = indroductionActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        IndroductionActivity indroductionActivity = this.activity;
        indroductionActivity.startActivity(new Intent(indroductionActivity.getApplicationContext(), MainActivity.class));
    }
}
