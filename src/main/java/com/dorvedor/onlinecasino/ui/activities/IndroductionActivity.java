package com.dorvedor.onlinecasino.ui.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Introduction pages shown before sign-in, with the create-account and login buttons.
 */
public class IndroductionActivity extends AppCompatActivity {
    public int currentPage;
    // Holds one dot view per introduction page.
    public LinearLayout dotsLayout;

    /** Marks the dot of the page shown. */
    public void setCurrentPage(int position) {
        currentPage = position;
        if (dotsLayout == null) {
            return;
        }
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            dotsLayout.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
