package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.utils.LoadingDialog;

/**
 * Screen of one tournament match with its description and joined members.
 */
public class SelectedTournamentActivity extends AppCompatActivity {
    public Context context;
    public Resources localeResources;
    public LoadingDialog loadingDialog;
    public TextView matchTitle;
    public Button joinButton;
    public String link;
    public String matchId;
    public String matchName;
    public String matchType;
    public String matchUrl;
    public String total;
    public String noOfPlayer;
    public String numberOfPosition;
    public String joinStatus;
    public String gameName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
