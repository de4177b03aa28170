package com.dorvedor.onlinecasino;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import standin.AppServer;
import standin.PaymentServer;

/**
 * The start command (README): starts the manifest's launcher activity the way Android would,
 * under Robolectric, with the stand-in servers running, then takes the steps of -Dsteps
 * (separated by ";"): click:ID, type:ID=TEXT, back, wait; ID#N names the N-th view with that id. After the start and after each step
 * it prints the activity shown and its visible texts and saves target/screens/step-N.png.
 * Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private final Deque<ActivityController<? extends Activity>> shown = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        AppServer server = new AppServer().start();
        PaymentServer payments = new PaymentServer().start();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launch, 0);
            if (launchers.isEmpty()) {
                System.out.println("The manifest has no launcher activity yet.");
                return;
            }
            launch.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
            open(launch);
            report(0, "start");
            String steps = System.getProperty("steps", "");
            int n = 0;
            for (String step : steps.split(";")) {
                if (!step.trim().isEmpty()) {
                    act(step.trim());
                    report(++n, step.trim());
                }
            }
        } finally {
            server.stop();
            payments.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        shown.push(Robolectric.buildActivity(type, intent).setup());
        settle();
    }

    private void act(String step) throws Exception {
        Activity activity = shown.peek().get();
        if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.equals("wait")) {
            StandInServer.waitForNetwork();
        } else if (step.startsWith("click:")) {
            View view = find(activity, step.substring(6));
            // a tap reaches the nearest clickable view, as a list row's
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        } else if (step.startsWith("type:")) {
            String[] idAndText = step.substring(5).split("=", 2);
            ((TextView) find(activity, idAndText[0])).setText(idAndText[1]);
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
        settle();
    }

    /** Idles the main looper, opens what was started and drops what finished. */
    private void settle() throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            open(next);
        }
        while (!shown.isEmpty() && shown.peek().get().isFinishing()) {
            shown.pop();
        }
    }

    /** The view with that id name; "ID#N" is the N-th of them (rows of a list), from 1. */
    private static View find(Activity activity, String idName) {
        String[] idAndIndex = idName.split("#", 2);
        int id = activity.getResources().getIdentifier(idAndIndex[0], "id", activity.getPackageName());
        List<View> views = new ArrayList<>();
        collectById(activity.getWindow().getDecorView(), id, views);
        int index = idAndIndex.length > 1 ? Integer.parseInt(idAndIndex[1]) - 1 : 0;
        View view = index < views.size() ? views.get(index) : null;
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on " + activity.getClass().getSimpleName());
        }
        return view;
    }

    private void report(int n, String step) throws Exception {
        if (shown.isEmpty()) {
            System.out.println("[" + n + "] " + step + " -> the app has closed");
            return;
        }
        Activity activity = shown.peek().get();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[" + n + "] " + step + " -> " + activity.getClass().getSimpleName() + ": " + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "step-" + n + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectById(View view, int id, List<View> views) {
        if (view.getId() == id) {
            views.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectById(((ViewGroup) view).getChildAt(i), id, views);
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
