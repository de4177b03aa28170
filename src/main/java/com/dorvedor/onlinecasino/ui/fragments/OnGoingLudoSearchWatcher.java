package com.dorvedor.onlinecasino.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvedor.onlinecasino.models.LudoLivematchData;
import com.dorvedor.onlinecasino.ui.adapters.LudoLivematchAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Filters the fragment's challengeArray by auto id as the search text changes, rebuilding ludoList
 * from scratch on every keystroke.
 */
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
        OnGoingLudoFragment onGoingLudoFragment = this.ludoFragment;
        // Clearing first means each change starts from an empty list, so earlier matches never
        // linger when the query narrows or widens.
        onGoingLudoFragment.ludoList.clear();
        onGoingLudoFragment.recyclerView.removeAllViews();
        onGoingLudoFragment.placeholder = onGoingLudoFragment.searchText.getText().toString();
        // 0 is View.VISIBLE and 8 is View.GONE; the list is shown again before filtering so a new
        // query can recover from an earlier empty result.
        if (onGoingLudoFragment.emptyLayout.getVisibility() == 0) {
            onGoingLudoFragment.emptyLayout.setVisibility(8);
            onGoingLudoFragment.recyclerView.setVisibility(0);
        }
        try {
            if (onGoingLudoFragment.challengeArray.length() > 0) {
                for (int i = 0; i < onGoingLudoFragment.challengeArray.length(); i++) {
                    try {
                        JSONObject ludoObject = onGoingLudoFragment.challengeArray.getJSONObject(i);
                        // getString throws JSONException if any of these keys is missing, which
                        // skips only this entry through the inner catch.
                        LudoLivematchData livematch = new LudoLivematchData(ludoObject.getString("ludo_challenge_id"), ludoObject.getString("auto_id"), ludoObject.getString("member_id"), ludoObject.getString("accepted_member_id"), ludoObject.getString("ludo_king_username"), ludoObject.getString("accepted_ludo_king_username"), ludoObject.getString("coin"), ludoObject.getString("winning_price"), ludoObject.getString("room_code"), ludoObject.getString("accept_status"), ludoObject.getString("challenge_status"), ludoObject.getString("canceled_by"), ludoObject.getString("winner_id"), ludoObject.getString("date_created"), ludoObject.getString("first_name"), ludoObject.getString("last_name"), ludoObject.getString("profile_image"), ludoObject.getString("accepted_member_name"), ludoObject.getString("accepted_profile_image"), ludoObject.getString("added_result"), ludoObject.getString("accepted_result"), ludoObject.getString("player_id"), ludoObject.getString("accepted_player_id"), ludoObject.getString("with_password"), ludoObject.getString("challenge_password"), ludoObject.getString("notification_status"));
                        // Text containing this run of asterisks matches every entry, so the whole
                        // array is listed.
                        if (onGoingLudoFragment.placeholder.contains("***********")) {
                            onGoingLudoFragment.ludoList.add(livematch);
                            // A new adapter is built and attached for each match, so the list on
                            // screen tracks ludoList after every added entry.
                            onGoingLudoFragment.ludoAdapter = new LudoLivematchAdapter(onGoingLudoFragment.getContext(), onGoingLudoFragment.ludoList, onGoingLudoFragment.getActivity());
                            onGoingLudoFragment.ludoAdapter.notifyDataSetChanged();
                            onGoingLudoFragment.recyclerView.setAdapter(onGoingLudoFragment.ludoAdapter);
                        } else if (livematch.getAutoId().toUpperCase().startsWith(onGoingLudoFragment.placeholder.toUpperCase()) || livematch.getAutoId().toUpperCase().contains(onGoingLudoFragment.placeholder.toUpperCase())) {
                            onGoingLudoFragment.ludoList.add(livematch);
                            onGoingLudoFragment.ludoAdapter = new LudoLivematchAdapter(onGoingLudoFragment.getContext(), onGoingLudoFragment.ludoList, onGoingLudoFragment.getActivity());
                            onGoingLudoFragment.ludoAdapter.notifyDataSetChanged();
                            onGoingLudoFragment.recyclerView.setAdapter(onGoingLudoFragment.ludoAdapter);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // If nothing matched, or the array was empty, the empty layout replaces the list.
            if (onGoingLudoFragment.ludoList.isEmpty()) {
                onGoingLudoFragment.emptyLayout.setVisibility(0);
                onGoingLudoFragment.recyclerView.setVisibility(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }
}
