/*
 * Implements PagerAdapter with plain views rather than fragments. instantiateItem builds an
 * ImageView for the banner at a position, attaches it to the container and returns that same view
 * as the page key. destroyItem removes that view, and isViewFromObject matches by identity. The
 * page count follows the list given at construction, and each image's tap goes through open with
 * its own banner.
 */
package com.dorvedor.onlinecasino.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.models.BanerData;
import com.dorvedor.onlinecasino.ui.activities.SelectedGameActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Pages of the home banner slider, one image per banner. A tap on a banner with link type "app"
 * opens the linked game (remembered in prefs "gameinfo" like a tap in the games grid); any other
 * banner with a link opens that link in the browser.
 */
public class BannerPagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;
    /**
     * Context for the image views, the prefs and both kinds of launch.
     */
    public final FragmentActivity activity;
    /**
     * Kept as given; getCount reads its size, so every position the pager asks for must index it.
     */
    private final ArrayList<BanerData> banners;

    public BannerPagerAdapter(FragmentManager fragmentManager, FragmentActivity activity, ArrayList<BanerData> banners) {
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        this.banners = banners;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BanerData banner = banners.get(position);
        ImageView image = new ImageView(activity);
        // FIT_XY stretches the image to fill the page, without keeping its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setContentDescription(banner.getTitle());
        // A null or empty image URL skips Picasso and shows the default drawable. Otherwise that
        // drawable is the placeholder while the image loads.
        if (!TextUtils.isEmpty(banner.getImage())) {
            Picasso.get().load(Uri.parse(banner.getImage())).placeholder(R.drawable.default_battlemania).into(image);
        } else {
            image.setImageResource(R.drawable.default_battlemania);
        }
        // The lambda captures this page's banner, so each tap opens the banner it was built for.
        image.setOnClickListener(v -> open(banner));
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return image;
    }

    private void open(BanerData banner) {
        if (TextUtils.equals(banner.getLinkType(), "app")) {
            // An app banner with no link id ignores the tap.
            if (TextUtils.isEmpty(banner.getLinkId())) {
                return;
            }
            // Written before the launch. apply updates the in-memory prefs at once, so a read in
            // the started screen already sees the new game.
            activity.getSharedPreferences("gameinfo", Context.MODE_PRIVATE).edit()
                    .putString("gameid", banner.getLinkId())
                    .putString("gamename", banner.getGameName())
                    .apply();
            activity.startActivity(new Intent(activity, SelectedGameActivity.class));
        } else if (!TextUtils.isEmpty(banner.getLink())) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getLink())));
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the view itself, so identity is the whole test.
        return view == object;
    }
}
