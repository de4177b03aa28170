/*
 * Checks UpiAppListAdapter on its own: fed one resolved app through its context and resolveList
 * fields, it builds a row showing the app's label and returns that same row when it is passed back
 * for reuse.
 */
package com.dorlera.cashfreesdk.ui.upi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorlera.cashfreesdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UpiAppListAdapterTest {

    @Test
    public void rowShowsTheUpiAppLabelAndIsReused() {
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "in.example.pay";
        app.activityInfo.applicationInfo = new ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = "in.example.pay";
        app.activityInfo.applicationInfo.nonLocalizedLabel = "Example Pay";
        // The adapter is built with no arguments and its fields are set directly, so getCount and
        // getView read exactly this one-entry list.
        UpiAppListAdapter adapter = new UpiAppListAdapter();
        adapter.context = context;
        adapter.resolveList = Collections.singletonList(app);

        FrameLayout parent = new FrameLayout(context);
        View row = adapter.getView(0, null, parent);

        assertEquals(1, adapter.getCount());
        // The row text is expected as the label with seven leading spaces.
        assertEquals("       Example Pay", ((TextView) row.findViewById(R.id.appName)).getText().toString());
        // Passing the row back as convertView must return that instance instead of building a new
        // one.
        assertSame(row, adapter.getView(0, row, parent));
    }
}
