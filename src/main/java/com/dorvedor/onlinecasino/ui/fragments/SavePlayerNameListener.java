/*
 * Checks the typed name, builds a JSON body from the player's current entry with the new name,
 * shows the description screen's loading dialog and sends one uncached PlayerNameRequest.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;
import com.cashfree.pg.image_caching.SharedCallback;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.ui.activities.ActivityErrorLogListener;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Save button of the edit-player-name dialog: sends the player's entry with the new name (POST
 * change_player_name). The reply goes to SharedCallback kind 12, which closes the dialog and
 * reloads the screen.
 */
public final class SavePlayerNameListener implements View.OnClickListener {
    public final EditPlayerNameClickListener editListener;
    public final EditText nameInput;
    public final Dialog dialog;

    public SavePlayerNameListener(EditPlayerNameClickListener editListener, EditText nameInput, Dialog dialog) {
        this.editListener = editListener;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        FragmentSelectedTournamentDescription description = editListener.description;
        // The input is trimmed first, so spaces alone count as empty; that case gets a toast and
        // nothing is sent.
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(description.getActivity(), description.resources.getString(R.string.please_enter_player_name), Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject body = new JSONObject();
        try {
            // The player's entry as the screen holds it, with the new name in place of the old.
            if (editListener.playerData != null) {
                // Keys are copied before pubg_id is written, so the new name overwrites any old
                // value. The entry {"pubg_id":"Old","slot":"3"} with input " Neo " becomes
                // {"pubg_id":"Neo","slot":"3","submit":"update"}.
                for (Iterator<String> keys = editListener.playerData.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    body.put(key, editListener.playerData.get(key));
                }
            }
            body.put("pubg_id", name);
            body.put("submit", "update");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        description.loadingDialog.show();
        String url = description.resources.getString(R.string.api) + "change_player_name";
        // The SharedCallback gets this listener and the edit dialog; failures go to
        // ActivityErrorLogListener kind 8.
        PlayerNameRequest request = new PlayerNameRequest(this, url, body, new SharedCallback(12, this, dialog), new ActivityErrorLogListener(8), new UserLocalStore(description.requireContext()));
        request.setShouldCache(false);
        Volley.newRequestQueue(description.requireContext()).add(request);
    }
}
