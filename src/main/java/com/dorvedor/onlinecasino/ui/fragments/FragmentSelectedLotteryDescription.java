/*
 * Fills one text view from the hosting activity's intent extras when the view is created, without
 * fetching anything. A non-empty WONBY extra puts a winner line above the description; a missing
 * or empty one leaves only the description.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

/**
 * Description tab of a lottery: draw time, entry fee, prize, joined members, winner and rules,
 * from the extras the lottery row sent to SelectedLotteryActivity.
 */
public class FragmentSelectedLotteryDescription extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selected_lottery_description, container, false);
        // Strings come from the context returned by LocaleHelper, so the templates follow the
        // chosen language.
        Resources resources = LocaleHelper.setLocale(getContext()).getResources();
        Intent i = requireActivity().getIntent();
        // A missing extra is null, and the template prints it as the text "null".
        String text = resources.getString(R.string.lottery_description, i.getStringExtra("TIME"), i.getStringExtra("ENTRYFEE"),
                i.getStringExtra("PRIZE"), i.getStringExtra("JOINMEMBER"), i.getStringExtra("ABOUT"));
        String wonBy = i.getStringExtra("WONBY");
        if (wonBy != null && !wonBy.isEmpty()) {
            text = resources.getString(R.string.lottery_won_by, wonBy) + "\n" + text;
        }
        ((TextView) view.findViewById(R.id.lotterydescription)).setText(text);
        return view;
    }
}
