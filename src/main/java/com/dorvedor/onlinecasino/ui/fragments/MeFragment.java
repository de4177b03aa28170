/*
 * Builds the Me tab: it shows the logged-in user's name, sets the push switch from the
 * "Notification" preference, wires each menu row to its screen and makes the logout row clear the
 * stored user. onCreateView fills the public fields appContext, userDetails and requestQueue.
 * MeFragmentJsonRequest reads appContext and userDetails when it builds its headers, so those
 * requests rely on onCreateView having run first. The private menu helper labels a row and ties
 * its click to one intent made up front.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CheckedChangeListener;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.ui.activities.AboutUsActivity;
import com.dorvedor.onlinecasino.ui.activities.ChooseLanguageActivity;
import com.dorvedor.onlinecasino.ui.activities.HowtoActivity;
import com.dorvedor.onlinecasino.ui.activities.LeaderboardActivity;
import com.dorvedor.onlinecasino.ui.activities.LotteryActivity;
import com.dorvedor.onlinecasino.ui.activities.MainActivity;
import com.dorvedor.onlinecasino.ui.activities.MyOrderActivity;
import com.dorvedor.onlinecasino.ui.activities.MyProfileActivity;
import com.dorvedor.onlinecasino.ui.activities.MyStatisticsActivity;
import com.dorvedor.onlinecasino.ui.activities.MyWalletActivity;
import com.dorvedor.onlinecasino.ui.activities.ProductActivity;
import com.dorvedor.onlinecasino.ui.activities.ReferandEarnActivity;
import com.dorvedor.onlinecasino.ui.activities.TermsAndConditionActivity;
import com.dorvedor.onlinecasino.ui.activities.TopPlayerActivity;
import com.dorvedor.onlinecasino.ui.activities.WatchAndEarnActivity;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

/**
 * Me tab: the user's name, the push notification switch, the menu of the account screens and
 * logout.
 */
public class MeFragment extends Fragment {
    public Context appContext;
    public RequestQueue requestQueue;
    public CurrentUser userDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_me, container, false);
        // A context set to the saved language; every label on this tab is read from its resources.
        appContext = LocaleHelper.setLocale(requireContext());
        Resources resources = appContext.getResources();
        UserLocalStore userLocalStore = new UserLocalStore(requireContext());
        userDetails = userLocalStore.getLoggedInUser();
        requestQueue = Volley.newRequestQueue(requireContext());
        ((TextView) layout.findViewById(R.id.meusername)).setText(userDetails.getUsername());

        CompoundButton pushSwitch = layout.findViewById(R.id.pushswitch);
        pushSwitch.setText(resources.getString(R.string.push_notification));
        // The switch shows the saved choice before its listener is attached, so no request goes out.
        pushSwitch.setChecked(!TextUtils.equals(requireActivity().getSharedPreferences("Notification", Context.MODE_PRIVATE).getString("switch", "on"), "off"));
        // From here on each toggle goes to the listener of kind 5. The line above reads a saved
        // "off" as unchecked and anything else, including no saved value, as checked.
        pushSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 5));

        menu(layout, R.id.memyprofile, R.string.my_profile, MyProfileActivity.class);
        // menu returns the same intent object its click listener holds, so this extra reaches the
        // wallet screen, which sees FROM = ME.
        menu(layout, R.id.memywallet, R.string.my_wallet, MyWalletActivity.class).putExtra("FROM", "ME");
        menu(layout, R.id.mestore, R.string.store, ProductActivity.class);
        menu(layout, R.id.memyorders, R.string.my_orders, MyOrderActivity.class);
        menu(layout, R.id.memystatistics, R.string.my_statistics, MyStatisticsActivity.class);
        menu(layout, R.id.metopplayers, R.string.top_players, TopPlayerActivity.class);
        menu(layout, R.id.meleaderboard, R.string.leaderboard, LeaderboardActivity.class);
        menu(layout, R.id.melottery, R.string.lottery, LotteryActivity.class);
        menu(layout, R.id.mereferandearn, R.string.refer_and_earn, ReferandEarnActivity.class);
        menu(layout, R.id.mewatchandearn, R.string.watch_and_earn, WatchAndEarnActivity.class);
        menu(layout, R.id.meterms, R.string.terms_and_conditions, TermsAndConditionActivity.class);
        menu(layout, R.id.meaboutus, R.string.about_us, AboutUsActivity.class);
        menu(layout, R.id.mehowto, R.string.how_to_play, HowtoActivity.class);
        menu(layout, R.id.melanguage, R.string.change_language, ChooseLanguageActivity.class);
        TextView logout = layout.findViewById(R.id.melogout);
        logout.setText(resources.getString(R.string.logout));
        // The user data is cleared before MainActivity starts. NEW_TASK together with CLEAR_TASK
        // drops every screen of the old task, so back cannot return to the account screens.
        logout.setOnClickListener(v -> {
            userLocalStore.clearUserData();
            startActivity(new Intent(requireContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            requireActivity().finish();
        });
        return layout;
    }

    /** A menu row with its label that opens the given screen; the returned intent takes extras. */
    private Intent menu(View layout, int id, int label, Class<?> screen) {
        Intent intent = new Intent(requireContext(), screen);
        TextView row = layout.findViewById(id);
        row.setText(appContext.getResources().getString(label));
        row.setOnClickListener(v -> startActivity(intent));
        return intent;
    }
}
