package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

/**
 * Ludo game screen with the challenge tabs, search and the follow button.
 */
public class LudoActivity extends AppCompatActivity {
    public UserLocalStore userLocalStore;
    public CurrentUser userDetails;
    public Context context;
    public Context appContext;
    public RequestQueue requestQueue;
    // The follow request last sent, kept so a timed-out one can be sent again.
    public Request<?> pendingRequest;
    public LoadingDialog loadingDialog;
    public LoadingDialog progressDialog;
    public String gameId;
    public TextView followView;
    public TextView followButton;
    public View searchLayout;
    public EditText searchEditText;
    public EditText searchInput;
    public ImageView searchIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
