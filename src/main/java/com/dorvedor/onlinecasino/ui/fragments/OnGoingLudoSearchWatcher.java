/*
 * Filters the fragment's ongoing Ludo challenges as the user types. Each text change clears
 * ludoList and rebuilds it from the raw challengeArray, keeping entries whose auto id contains the
 * query, ignoring case. When nothing matches, the recycler view is swapped for the empty layout.
 * The watcher reads and writes the fragment's fields directly, so challengeArray must be filled
 * before typing starts. Only onTextChanged does any work.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorvedor.onlinecasino.models.LudoLivematchData;
import com.dorvedor.onlinecasino.ui.adapters.LudoLivematchAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class OnGoingLudoSearchWatcher implements TextWatcher {
    public final OnGoingLudoFragment ludoFragment;

    public OnGoingLudoSearchWatcher(OnGoingLudoFragment ludoFragment) {
        this.ludoFragment = ludoFragment;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing first keeps the results of one keystroke from piling onto those of the one
        // before.
        ludoFragment.ludoList.clear();
        ludoFragment.recyclerView.removeAllViews();
        // The query comes from the search field, not from the s argument.
        ludoFragment.searchQuery = ludoFragment.searchText.getText().toString();
        // The list is shown again before filtering so a new query can recover from an earlier
        // empty result.
        if (ludoFragment.emptyLayout.getVisibility() == View.VISIBLE) {
            ludoFragment.emptyLayout.setVisibility(View.GONE);
            ludoFragment.recyclerView.setVisibility(View.VISIBLE);
        }
        try {
            if (ludoFragment.challengeArray.length() > 0) {
                for (int i = 0; i < ludoFragment.challengeArray.length(); i++) {
                    try {
                        // Every field is read with getString, so an entry missing any key throws
                        // here and is skipped by the catch below, while later entries are still
                        // processed.
                        JSONObject ludoObject = ludoFragment.challengeArray.getJSONObject(i);
                        LudoLivematchData livematch = new LudoLivematchData(ludoObject.getString("ludo_challenge_id"), ludoObject.getString("auto_id"), ludoObject.getString("member_id"), ludoObject.getString("accepted_member_id"), ludoObject.getString("ludo_king_username"), ludoObject.getString("accepted_ludo_king_username"), ludoObject.getString("coin"), ludoObject.getString("winning_price"), ludoObject.getString("room_code"), ludoObject.getString("accept_status"), ludoObject.getString("challenge_status"), ludoObject.getString("canceled_by"), ludoObject.getString("winner_id"), ludoObject.getString("date_created"), ludoObject.getString("first_name"), ludoObject.getString("last_name"), ludoObject.getString("profile_image"), ludoObject.getString("accepted_member_name"), ludoObject.getString("accepted_profile_image"), ludoObject.getString("added_result"), ludoObject.getString("accepted_result"), ludoObject.getString("player_id"), ludoObject.getString("accepted_player_id"), ludoObject.getString("with_password"), ludoObject.getString("challenge_password"), ludoObject.getString("notification_status"));
                        // When the query contains this literal, the entry is added without any
                        // matching.
                        if (ludoFragment.searchQuery.contains("***********")) {
                            ludoFragment.ludoList.add(livematch);
                            // A fresh adapter is built and set after each entry is added, so the
                            // view always shows the list built so far.
                            ludoFragment.ludoAdapter = new LudoLivematchAdapter(ludoFragment.getContext(), ludoFragment.ludoList, ludoFragment.getActivity());
                            ludoFragment.ludoAdapter.notifyDataSetChanged();
                            ludoFragment.recyclerView.setAdapter(ludoFragment.ludoAdapter);
                        } else if (livematch.getAutoId().toUpperCase().startsWith(ludoFragment.searchQuery.toUpperCase()) || livematch.getAutoId().toUpperCase().contains(ludoFragment.searchQuery.toUpperCase())) {
                            ludoFragment.ludoList.add(livematch);
                            ludoFragment.ludoAdapter = new LudoLivematchAdapter(ludoFragment.getContext(), ludoFragment.ludoList, ludoFragment.getActivity());
                            ludoFragment.ludoAdapter.notifyDataSetChanged();
                            ludoFragment.recyclerView.setAdapter(ludoFragment.ludoAdapter);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // This also runs when challengeArray is empty, so no data shows the empty layout as
            // well.
            if (ludoFragment.ludoList.isEmpty()) {
                ludoFragment.emptyLayout.setVisibility(View.VISIBLE);
                ludoFragment.recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }
}
