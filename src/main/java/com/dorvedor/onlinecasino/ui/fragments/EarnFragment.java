package com.dorvedor.onlinecasino.ui.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

/**
 * Earn tab: referral sharing and the wallet shortcut.
 */
public class EarnFragment extends Fragment {
    public Context context;
    public UserLocalStore userLocalStore;
    public CurrentUser user;
    // The referral text shared with the user's referral code.
    public String shareText;
}
