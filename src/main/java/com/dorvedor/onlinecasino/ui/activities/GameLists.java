package com.dorvedor.onlinecasino.ui.activities;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvedor.onlinecasino.R;

/** The list screens of the game area (layout activity_game_list): title, back, rows, empty text. */
public final class GameLists {
    private GameLists() {
    }

    /**
     * Must run before show, which finds its list views in this layout.
     */
    public static void open(Activity activity, String title) {
        activity.setContentView(R.layout.activity_game_list);
        ((TextView) activity.findViewById(R.id.listtitle)).setText(title);
        activity.findViewById(R.id.backfromlist).setOnClickListener(v -> activity.onBackPressed());
    }

    /** Replaces the rows with these (HTML) texts; none shows the empty text. */
    public static void show(Activity activity, java.util.List<String> rows) {
        LinearLayout list = activity.findViewById(R.id.listll);
        // Clearing first makes a second call replace the rows instead of adding to them.
        list.removeAllViews();
        for (String text : rows) {
            TextView row = new TextView(activity);
            row.setText(Html.fromHtml(text));
            // Lets links inside the HTML rows be tapped.
            row.setMovementMethod(LinkMovementMethod.getInstance());
            row.setPadding(24, 24, 24, 24);
            list.addView(row);
        }
        activity.findViewById(R.id.listempty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
