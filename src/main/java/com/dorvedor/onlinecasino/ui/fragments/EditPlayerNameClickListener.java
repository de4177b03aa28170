/*
 * Opens a dialog to rename a player on the tournament description screen. On a tap it inflates the
 * add-player layout, retitles it and its confirm button for editing, and hides the add-player
 * section. It then prefills the field with the name currently shown. Saving is handed to
 * SavePlayerNameListener, which gets this listener, the field and the dialog. Cancel is handled by
 * DialogDismissListener.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.ui.activities.DialogDismissListener;

import org.json.JSONObject;

public final class EditPlayerNameClickListener implements View.OnClickListener {
    public final FragmentSelectedTournamentDescription description;
    public final TextView nameView;
    public final JSONObject playerData;

    public EditPlayerNameClickListener(FragmentSelectedTournamentDescription descriptionFragment, TextView playerNameView, JSONObject playerDetails) {
        description = descriptionFragment;
        nameView = playerNameView;
        playerData = playerDetails;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(description.getActivity());
        // The shared add-player layout is reused, and the lines below adapt it for editing.
        dialog.setContentView(R.layout.add_player_details_data);

        TextView mainTitle = dialog.findViewById(R.id.main_title);
        final EditText nameEditText = dialog.findViewById(R.id.newplayername);
        LinearLayout addPlayerLayout = dialog.findViewById(R.id.add_player_ll);
        Button doneButton = dialog.findViewById(R.id.newok);
        Button cancelButton = dialog.findViewById(R.id.newcancel);

        mainTitle.setText(description.resources.getString(R.string.edit_playername));
        doneButton.setText(description.resources.getString(R.string.save));
        // Hiding add_player_ll removes the add-player part of the shared layout, which an edit
        // does not use.
        addPlayerLayout.setVisibility(View.GONE);

        // The prefill comes from the displayed TextView, not from playerData, so the dialog starts
        // from whatever name the screen shows.
        nameEditText.setText(nameView.getText().toString());
        doneButton.setOnClickListener(new SavePlayerNameListener(this, nameEditText, dialog));
        cancelButton.setOnClickListener(new DialogDismissListener(dialog, 18));
        dialog.show();
    }
}
