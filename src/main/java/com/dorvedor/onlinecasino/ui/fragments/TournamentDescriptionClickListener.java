/*
 * Handles the buttons on the tournament description screen by action id. Action 0 copies the room
 * id and action 1 copies the room password to the system clipboard, each with a localized label
 * and a confirmation toast. Any other id asks the fragment to open the app named by its
 * packageName.
 */
package com.dorvedor.onlinecasino.ui.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dorvedor.onlinecasino.R;

public final class TournamentDescriptionClickListener implements View.OnClickListener {

    public final int actionId;
    public final FragmentSelectedTournamentDescription description;

    public TournamentDescriptionClickListener(FragmentSelectedTournamentDescription descriptionFragment, int action) {
        actionId = action;
        description = descriptionFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                ClipboardManager idClipboard = (ClipboardManager) description.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip text is read from the fragment's roomId on each tap, so a later change
                // to roomId is picked up without rebuilding the listener.
                ClipData roomIdClip = ClipData.newPlainText(description.resources.getString(R.string.room_id), description.roomId);
                idClipboard.setPrimaryClip(roomIdClip);
                Toast.makeText(description.getActivity(), description.resources.getString(R.string.room_id_copied_successfully), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                ClipboardManager passwordClipboard = (ClipboardManager) description.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is the localized "room password" string, and the clip text is the
                // fragment's roomPassword.
                ClipData roomPasswordClip = ClipData.newPlainText(description.resources.getString(R.string.room_password), description.roomPassword);
                passwordClipboard.setPrimaryClip(roomPasswordClip);
                Toast.makeText(description.getActivity(), description.resources.getString(R.string.room_password_copied_successfully), Toast.LENGTH_SHORT).show();
                break;
            // Any id other than 0 or 1 falls through to here, so a new copy action needs its own
            // case placed before default.
            default:
                description.openApplication(description.getActivity(), description.packageName);
                break;
        }
    }
}
