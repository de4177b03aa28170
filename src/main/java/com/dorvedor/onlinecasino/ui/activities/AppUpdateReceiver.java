/*
 * Reacts to DownloadManager's completion broadcast by hiding the update screen's progress area.
 * When the finished download has a file, it also starts the package installer on it. Broadcasts
 * with any other action are ignored.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Waits for the new version's download to finish, then hides the progress and opens the
 * downloaded package for installing.
 */
public final class AppUpdateReceiver extends BroadcastReceiver {
    public final AppUpdateActivity activity;

    public AppUpdateReceiver(AppUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        // A value of -1 means the broadcast carried no download id; in that case, or with no
        // DownloadManager, apk stays null and no installer opens.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri apk = manager == null || id == -1L ? null : manager.getUriForDownloadedFile(id);
        // The progress area is hidden even when no file came back, and the null check covers a
        // screen whose views are not bound yet.
        if (activity.progressLayout != null) {
            activity.progressLayout.setVisibility(View.GONE);
        }
        if (apk == null) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(apk, "application/vnd.android.package-archive");
        // The installer gets read access to the content URI, and NEW_TASK lets it start as its own
        // task.
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(install);
    }
}
