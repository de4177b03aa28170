/*
 * Builds a pager of text pages from a string array, with a row of dots, one per page.
 * setCurrentPage marks the dot for a page index. A page-change listener is attached to the pager,
 * and the two buttons lead to account creation and to login.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvedor.onlinecasino.R;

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
        // Guards calls made before onCreate has found the dots layout.
        if (dotsLayout == null) {
            return;
        }
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            // Only the dot at the given index is selected. An index outside the range leaves every
            // dot unselected.
            dotsLayout.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indroduction);
        String[] pages = getResources().getStringArray(R.array.intro_pages);
        dotsLayout = findViewById(R.id.introdots);
        // The first matching state wins: a selected dot is newgreen, and the empty state set
        // matches every other dot as light gray. Swapping the order would make every dot gray.
        ColorStateList dotColours = new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}},
                new int[] {getResources().getColor(R.color.newgreen), Color.LTGRAY});
        for (int i = 0; i < pages.length; i++) {
            TextView dot = new TextView(this);
            dot.setText("\u25CF");
            dot.setTextSize(20);
            dot.setPadding(8, 0, 8, 0);
            dot.setTextColor(dotColours);
            dotsLayout.addView(dot);
        }
        ViewPager pager = findViewById(R.id.introviewpager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its own view, so an identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(IndroductionActivity.this);
                page.setText(pages[position]);
                page.setTextSize(22);
                page.setGravity(Gravity.CENTER);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new IntroPageChangeListener(this));
        // The pager starts at page 0 without a page-change callback, so the first dot is marked by
        // hand.
        setCurrentPage(0);
        findViewById(R.id.introcreateaccount).setOnClickListener(new IntroClickListener(this));
        findViewById(R.id.intrologin).setOnClickListener(new IntroToMainClickListener(this));
    }
}
