package com.dorvedor.onlinecasino.ui.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.dorvedor.onlinecasino.utils.LoadingDialog;

/**
 * Screen where the user enters player names and joins a match.
 */
public class JoiningMatch extends AppCompatActivity {
    public Resources resources;
    public RequestQueue requestQueue;
    public LoadingDialog loadingDialog;
    public TextView balanceText;
    public String matchId;
    public String matchName;
    public String memberId;
    public String joinStatus;
    public String position;
    public String team;
    public String pubgId;

    /** True when the amount text is a number with a fractional part, such as "10.50". */
    public boolean isDecimal(String value) {
        return value != null && value.matches("-?\\d*\\.\\d+");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
