/*
 * Click handler that closes the Ludo screen's search bar. It hides the bar, empties the text,
 * restores the search icon, records the closed state in shared preferences and dismisses the soft
 * keyboard.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorvedor.onlinecasino.R;

public final class SearchCloseListener implements View.OnClickListener {
    public final LudoActivity activity;
    public final SharedPreferences.Editor editor;
    
    public SearchCloseListener(final LudoActivity activity, final SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }
    
    @Override
    public void onClick(final View view) {
        activity.searchLayout.setVisibility(View.GONE);
        activity.searchEditText.setText("");
        activity.searchIcon.setImageResource(R.drawable.ic_baseline_search_24);
        // Both values go to the shared editor and are written together by apply, which saves them
        // asynchronously without blocking the click.
        editor.putString("searchdata", "***********");
        editor.putString("btnstatus", "off");
        editor.apply();
        ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);
    }
}
