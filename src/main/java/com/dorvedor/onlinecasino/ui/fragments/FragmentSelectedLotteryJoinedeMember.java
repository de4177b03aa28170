package com.dorvedor.onlinecasino.ui.fragments;

import androidx.fragment.app.Fragment;

/**
 * Joined-members tab of a lottery.
 */
public class FragmentSelectedLotteryJoinedeMember extends Fragment {
}
