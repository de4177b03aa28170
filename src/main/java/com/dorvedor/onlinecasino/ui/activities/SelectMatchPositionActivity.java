package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.utils.LoadingDialog;

import org.json.JSONArray;

/**
 * Screen where the user picks a team position before joining a match.
 */
public class SelectMatchPositionActivity extends AppCompatActivity {
    public static final int initMarker = 0;
    public static final int stateFlag = 0;
    public Context context;
    public LoadingDialog loadingDialog;
    public LoadingDialog progressDialog;
    public TextView matchNameText;
    public String selectedPosition;

    /** Shows the free and taken team positions of the match; the grid comes with the layout. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(String gameType, JSONArray result, String matchId, String entryFee,
                                              String matchType, String selectedPosition, String pubgId) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
