// Stand-in for Instamojo Android SDK (not served): com.instamojo.android.fragments.CardFragment, the card form (R8 member e0 = host activity).
package com.instamojo.android.fragments;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class CardFragment extends Fragment {
    public Activity e0;
}
