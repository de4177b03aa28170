package com.dorvedor.onlinecasino.ui.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.dorvedor.onlinecasino.models.CurrentUser;

/**
 * Me tab: the user's profile and account links.
 */
public class MeFragment extends Fragment {
    public Context appContext;
    public RequestQueue requestQueue;
    public CurrentUser userDetails;
}
