/*
 * Looks up the server's Android version entry and lets the user download and install the newer
 * package. onCreate binds the progress views and queues an uncached GET of "version/android",
 * whose reply goes to AppUpdateListener. The download button hands the url and version fields to
 * DownloadManager. The install button queries the same endpoint again and lets its listener act on
 * the reply. The url and version fields are shared state: download does nothing while url is still
 * null, so a tap before anything sets it is ignored.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.app.DownloadManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

/**
 * Screen offering the newest app version and showing its download progress.
 */
public class AppUpdateActivity extends AppCompatActivity {
    public Context context;
    public Resources resources;
    public String version;
    public String url;
    public TextView descriptionText;
    public View progressLayout;
    public ProgressBar progressBar;
    public TextView progressText;
    public RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);
        // context carries the saved language; the resources taken from it give localized strings
        // and the api base.
        context = LocaleHelper.setLocale(this);
        resources = context.getResources();
        descriptionText = findViewById(R.id.updatedescription);
        progressLayout = findViewById(R.id.updateprogresslayout);
        progressBar = findViewById(R.id.updateprogressbar);
        progressText = findViewById(R.id.updateprogresstext);
        // The queue uses the application context, so it is not tied to this activity's lifetime.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        String versionUrl = resources.getString(R.string.api) + "version/android";
        AppUpdateRequest request = new AppUpdateRequest(this, versionUrl, new AppUpdateListener(this), new androidx.constraintlayout.core.state.VolleyErrorLogger(0));
        // Caching is off, so each visit sees the server's current version entry rather than a
        // stored reply.
        request.setShouldCache(false);
        requestQueue.add(request);
        findViewById(R.id.updatedownload).setOnClickListener(v -> download());
        // install: the newest version's file in Downloads opens in the installer only when signed like this app
        findViewById(R.id.updateinstall).setOnClickListener(v -> {
            // This is a second, uncached lookup of the same endpoint, made on every tap; its reply
            // goes to a listener built with this screen.
            JsonObjectRequest check = new JsonObjectRequest(versionUrl, null, new androidx.browser.trusted.a(this, 13), new androidx.constraintlayout.core.state.VolleyErrorLogger(0));
            check.setShouldCache(false);
            requestQueue.add(check);
        });
    }

    /** Downloads the new version into Downloads under the name the install step looks for; a worker shows the progress. */
    private void download() {
        // url is null until something sets it, and until then a tap on download returns without
        // queuing anything.
        if (url == null) {
            return;
        }
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, resources.getString(R.string.app_name) + "-" + version + ".apk");
        // enqueue returns the id that DownloadManager later reports in its completion broadcast.
        long id = manager.enqueue(request);
        progressLayout.setVisibility(View.VISIBLE);
        // Progress is polled on its own thread, which is given this screen and the download id.
        new Thread(new androidx.browser.customtabs.ScreenTask(0, this, id)).start();
    }
}
