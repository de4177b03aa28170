/*
 * Builds the earn tab and, on each view creation, queues two uncached requests on a new queue:
 * web_config and my_balance. Both replies go to EarnResponseListener, which acts on whichever of
 * the web_config or member keys a reply holds. It writes shareText and balanceText, so those
 * fields are set before the requests are queued. Share and wallet taps go to
 * EarnActionClickListener with kinds 0 and 1; refer and watch open their screens directly.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.ui.activities.ActivityErrorLogListener;
import com.dorvedor.onlinecasino.ui.activities.ReferandEarnActivity;
import com.dorvedor.onlinecasino.ui.activities.WatchAndEarnActivity;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

/**
 * Earn tab: referral sharing, the wallet shortcut with the balance, refer and watch to earn.
 */
public class EarnFragment extends Fragment {
    /**
     * This is the result of LocaleHelper.setLocale, and every button label below is read from its
     * resources.
     */
    public Context context;
    public UserLocalStore userLocalStore;
    public CurrentUser user;
    // The referral text shared with the user's referral code.
    public String shareText;
    /**
     * Written by the balance reply, so it is assigned before that request is queued.
     */
    public TextView balanceText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_earn, container, false);
        context = LocaleHelper.setLocale(requireContext());
        userLocalStore = new UserLocalStore(requireContext());
        user = userLocalStore.getLoggedInUser();
        ((TextView) layout.findViewById(R.id.earnreferralcode)).setText(user.getUsername());
        balanceText = layout.findViewById(R.id.earnbalance);
        TextView share = layout.findViewById(R.id.earnshare);
        share.setText(context.getResources().getString(R.string.share));
        // Kind 0 handles sharing; kind 1, used for the wallet below, handles the wallet shortcut.
        share.setOnClickListener(new EarnActionClickListener(this, 0));
        TextView wallet = layout.findViewById(R.id.earnwallet);
        wallet.setText(context.getResources().getString(R.string.my_wallet));
        wallet.setOnClickListener(new EarnActionClickListener(this, 1));
        TextView refer = layout.findViewById(R.id.earnrefer);
        refer.setText(context.getResources().getString(R.string.refer_and_earn));
        refer.setOnClickListener(v -> startActivity(new Intent(requireContext(), ReferandEarnActivity.class)));
        TextView watch = layout.findViewById(R.id.earnwatch);
        watch.setText(context.getResources().getString(R.string.watch_and_earn));
        watch.setOnClickListener(v -> startActivity(new Intent(requireContext(), WatchAndEarnActivity.class)));

        RequestQueue queue = Volley.newRequestQueue(requireContext());
        String api = context.getResources().getString(R.string.api);
        EarnTokenRequest config = new EarnTokenRequest(this, api + "web_config", new EarnResponseListener(this, 0), new ActivityErrorLogListener(0));
        // Turning off the cache makes each view creation fetch the current config and balance
        // instead of a stored reply.
        config.setShouldCache(false);
        queue.add(config);
        // Unlike the config request, this one is also handed the user store.
        EarnStoreRequest balance = new EarnStoreRequest(this, api + "my_balance", new EarnResponseListener(this, 1), new ActivityErrorLogListener(0), userLocalStore);
        balance.setShouldCache(false);
        queue.add(balance);
        return layout;
    }
}
