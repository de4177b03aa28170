package com.dorvedor.onlinecasino.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.io.IOException;

/**
 * Screen of one of the user's Ludo challenges: room code, result and cancel.
 */
public class SelectedMyContestActivity extends AppCompatActivity {
    public static final int mode = 0;
    public static final int counter = 0;
    public static final int initMarker = 0;
    public UserLocalStore userLocalStore;
    public LoadingDialog loadingDialog;
    public View progressLayout;
    public View contentLayout;
    public View noDataLayout;
    public String selectedReason = "";
    public String otherReason = "";
    public String existingRoomCode;
    public String roomCode;
    public TextView roomButtonText;
    public TextView roomCodeTitle;
    public View roomCodeLayout;

    /** Reports a won challenge; the upload comes later. */
    public void updateWonResult(String contestId, String gameId, String userId) throws IOException {
    }

    /** Reports a lost challenge; the request comes later. */
    public void updateLostResult(String contestId, String gameId, String userId) {
    }

    /** Asks why the challenge went wrong; the dialog comes with the layout. */
    public void openErrorDialog(String contestId, String gameId, String userId) {
    }

    /** Reports a challenge that went wrong, with the reason; the upload comes later. */
    public void updateErrorResult(String contestId, String gameId, String userId, String reason) throws IOException {
    }

    /** Sends the room code of the challenge; the request comes later. */
    public void addRoomCode(String contestId, String roomCode) {
    }

    /** Cancels the challenge; the request comes later. */
    public void cancelChallenge(String contestId, String userId) {
    }

    /** Tells the user the room code was saved; the dialog comes with the layout. */
    public void openSuccessRoomCodeUpdateDialog() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
