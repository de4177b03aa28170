package com.dorvedor.onlinecasino.ui.fragments;

import androidx.fragment.app.Fragment;

/**
 * Description tab of a lottery.
 */
public class FragmentSelectedLotteryDescription extends Fragment {
}
