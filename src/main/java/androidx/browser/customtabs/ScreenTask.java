package androidx.browser.customtabs;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

import com.dorlera.cashfreesdk.ui.web_checkout.ShowCustomerIdTask;
import com.dorvedor.onlinecasino.ui.activities.ProgressUpdater;

/**
 * Work for a screen, chosen by kind; c is the screen, b the value handed along.
 * 20: the Cashfree web checkout shows its customer-id form on the UI thread (b = the page's config).
 * Any other kind: the app-update download watcher, run on a worker thread (c = AppUpdateActivity,
 * b = the DownloadManager id as a Long); it shows the progress until the download ends.
 */
public final class ScreenTask implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public ScreenTask(int kind, Object screen, Object value) {
        this.a = kind;
        this.c = screen;
        this.b = value;
    }

    @Override
    public final void run() {
        // Kind 20 only hands the work to the UI thread and returns at once; the download loop
        // below never runs for it.
        if (this.a == 20) {
            ((Activity) this.c).runOnUiThread(new ShowCustomerIdTask(this));
            return;
        }
        Activity activity = (Activity) this.c;
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // b must be a Long; a null b throws when it is unboxed.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById((Long) this.b);
        boolean downloading = true;
        while (downloading) {
            Cursor cursor = manager.query(query);
            // a download removed from the manager has no row left
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }
            // The byte counts are read as int, so a file larger than Integer.MAX_VALUE bytes
            // overflows these values.
            int downloaded = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int total = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            cursor.close();
            // Pending, running and paused all keep polling; only success or failure ends the loop.
            downloading = status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED;
            // the size is -1 until the server has answered
            if (total > 0) {
                // Progress is still posted on the pass that sees success, so the last update shows
                // the finished count.
                activity.runOnUiThread(new ProgressUpdater(this, downloaded, total));
            }
            if (downloading) {
                try {
                    // Polls every 500 ms on the calling thread, which therefore must not be the UI
                    // thread.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupt ends the watcher without a final progress update.
                    return;
                }
            }
        }
    }
}
