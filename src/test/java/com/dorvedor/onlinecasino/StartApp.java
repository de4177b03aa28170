package com.dorvedor.onlinecasino;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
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
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import standin.AppServer;
import standin.PaymentServer;

/**
 * The start command (README): starts the manifest's launcher activity the way Android would,
 * under Robolectric, with the stand-in servers running, then takes the steps of -Dsteps
 * (separated by ";"): click:ID, type:ID=TEXT ({sms} in TEXT is the code last sent by text message),
 * account:ID,EMAIL,GIVEN,FAMILY (a Google account on the device), tap:TEXT (the view showing TEXT), back, wait,
 * later:SECONDS (the app's clock runs on), allow (grants the permissions the shown screen asked for last), pick:PATH
 * (an app outside this one, started for a result, answers with that file); ID#N names the N-th view with that id.
 * A screen started for a result (also one that recreated itself) hands its result to the screen that started it when
 * it finishes; while an outside app started for a result is open, back leaves it (RESULT_CANCELED). After the start
 * and after each step it prints the screens and outside apps opened, the activity shown and its visible texts, and
 * saves target/screens/step-N.png.
 * Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private final Deque<ActivityController<? extends Activity>> shown = new ArrayDeque<>();
    /** How each shown screen (its controller, which a recreated activity keeps) was started: by which screen, for which result. */
    private final Map<ActivityController<?>, IntentForResult> startedFor = new HashMap<>();
    private final Map<ActivityController<?>, ActivityController<?>> startedBy = new HashMap<>();
    private final List<String> opened = new ArrayList<>();
    /** An app outside this one (gallery, browser) started for a result and still open, and the screen that started it. */
    private IntentForResult outside;
    private ActivityController<?> outsideFor;
    private AppServer server;
    private String lastCode = "";
    private int phoneMessages;
    private int serverMessages;

    @Test
    public void start() throws Exception {
        server = new AppServer().start();
        PaymentServer payments = new PaymentServer().start();
        // The servers are stopped even when a step throws.
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launch, 0);
            if (launchers.isEmpty()) {
                System.out.println("The manifest has no launcher activity yet.");
                return;
            }
            // Only the first launcher is used. Naming its class makes the intent explicit, which
            // open() needs to load the class.
            launch.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
            // Request code -1 marks a screen not started for a result, so its finishing hands
            // nothing on.
            open(new IntentForResult(launch, -1), null);
            report(0, "start");
            String steps = System.getProperty("steps", "");
            int n = 0;
            // Blank pieces are skipped, so ";;" and a trailing ";" are harmless. Step numbers
            // count only real steps.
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
    private void open(IntentForResult start, ActivityController<?> caller) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(start.intent.getComponent().getClassName());
        opened.add(type.getSimpleName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, start.intent);
        startedFor.put(controller, start);
        startedBy.put(controller, caller);
        shown.push(controller.setup());
        // The new screen may start another or finish while being set up, so settle runs at once.
        settle();
    }

    private void act(String step) throws Exception {
        Activity activity = shown.peek().get();
        // While an outside app started for a result is open, back answers it instead of reaching
        // the shown screen.
        if (step.equals("back") && outside != null) {
            answerOutside(Activity.RESULT_CANCELED, null);
        } else if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.startsWith("pick:")) {
            answerOutside(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(step.substring(5)))));
        } else if (step.equals("allow")) {
            // as the system's permission dialog (an outside app here) does on Allow: grants what was asked and hands the grant on
            PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] grants = new int[asked.requestedPermissions.length];
            Arrays.fill(grants, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, grants);
            outside = null;
        } else if (step.equals("wait")) {
            StandInServer.waitForNetwork();
        } else if (step.startsWith("later:")) {
            // Seconds may be fractional: later:1.5 runs the clock 1500 ms, and any part of a
            // millisecond is dropped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(step.substring(6)) * 1000)));
        } else if (step.startsWith("click:") || step.startsWith("tap:")) {
            View view = step.startsWith("tap:") ? findText(activity, step.substring(4)) : find(activity, step.substring(6));
            // a tap reaches the nearest clickable view, as a list row's
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        } else if (step.startsWith("type:")) {
            // The limit of 2 lets the text hold "=": type:note=a=b sets "a=b". A step without "="
            // throws.
            String[] idAndText = step.substring(5).split("=", 2);
            ((TextView) find(activity, idAndText[0])).setText(idAndText[1].replace("{sms}", lastCode));
        } else if (step.startsWith("account:")) {
            // a Google account put on the device, as its settings would: account:ID,EMAIL,GIVEN,FAMILY
            String[] fields = step.substring(8).split(",", 4);
            AccountManager accounts = AccountManager.get(activity);
            Account account = new Account(fields[1], "com.google");
            shadowOf(accounts).addAccount(account);
            accounts.setUserData(account, "id", fields[0]);
            accounts.setUserData(account, "given_name", fields[2]);
            accounts.setUserData(account, "family_name", fields[3]);
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
        settle();
    }

    private void answerOutside(int resultCode, Intent data) {
        shadowOf(outsideFor.get()).receiveResult(outside.intent, resultCode, data);
        outside = null;
    }

    /** Keeps the code of the newest text message: sent by phone sign-in (its log) or by the server. */
    private void readTextMessages() {
        List<ShadowLog.LogItem> phone = ShadowLog.getLogsForTag("PhoneAuthProvider");
        // The log keeps every message, so comparing its size with the count already read picks up
        // only newer ones.
        if (phone.size() > phoneMessages) {
            phoneMessages = phone.size();
            lastCode = lastSixCharacters(phone.get(phone.size() - 1).msg);
        }
        if (server.sent.size() > serverMessages) {
            serverMessages = server.sent.size();
            lastCode = lastSixCharacters(server.sent.get(serverMessages - 1));
        }
    }

    private static String lastSixCharacters(String message) {
        // A message shorter than six characters is kept whole ("abc" stays "abc"). "Code: 123456"
        // gives "123456".
        return message.substring(Math.max(0, message.length() - 6));
    }

    /**
     * Idles the main looper, opens what was started, in order, and drops what finished; a screen
     * started for a result hands its result code and data to the one that started it, as Android does.
     */
    private void settle() throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idle();
        readTextMessages();
        if (shown.isEmpty()) {
            return;
        }
        // Robolectric hands the newest start first: pushing them restores the order they were started in
        Deque<IntentForResult> started = new ArrayDeque<>();
        // Only the top screen's starts are drained, until Robolectric returns null.
        for (IntentForResult next; (next = shadowOf(shown.peek().get()).getNextStartedActivityForResult()) != null; ) {
            started.push(next);
        }
        // The caller is taken before any open(), because open pushes the new screens. Everything
        // started in this round belongs to the screen that was on top.
        ActivityController<?> caller = shown.peek();
        for (IntentForResult next : started) {
            // Intents naming a component are this app's screens. The rest are listed as outside
            // apps by action plus data or, failing that, type.
            if (next.intent.getComponent() != null) {
                open(next, caller);
            } else {
                Uri data = next.intent.getData();
                String type = next.intent.getType();
                opened.add(next.intent.getAction() + (data != null ? " " + data : type != null ? " " + type : ""));
                // Only starts for a result are kept as the open outside app. A later one replaces
                // an earlier one, and plain starts are only listed.
                if (next.requestCode >= 0) {
                    outside = next;
                    outsideFor = caller;
                }
            }
        }
        // Finished screens are popped from the top only. A live screen on top stops the loop, even
        // if screens under it have finished.
        while (!shown.isEmpty() && shown.peek().get().isFinishing()) {
            ActivityController<?> finished = shown.pop();
            ActivityController<?> by = startedBy.get(finished);
            Activity to = by == null ? null : by.get();
            // A result is handed on only if the screen was started for one (request code 0 or
            // more) and its starter exists and is not finishing. The launcher screen has no
            // starter and code -1.
            if (startedFor.get(finished).requestCode >= 0 && to != null && !to.isFinishing()) {
                shadowOf(to).receiveResult(startedFor.get(finished).intent, shadowOf(finished.get()).getResultCode(), shadowOf(finished.get()).getResultIntent());
                // Handing a result on can start or finish more screens, so settle runs again. The
                // loop rechecks for an empty stack because that inner call may already have popped
                // screens.
                settle();
            }
        }
    }

    /** The view with that id name; "ID#N" is the N-th of them (rows of a list), from 1. */
    private static View find(Activity activity, String idName) {
        String[] idAndIndex = idName.split("#", 2);
        // An id not in the app's package is looked up among the platform's ids; getIdentifier
        // gives 0 when it is not found.
        int id = activity.getResources().getIdentifier(idAndIndex[0], "id", activity.getPackageName());
        if (id == 0) {
            id = activity.getResources().getIdentifier(idAndIndex[0], "id", "android");
        }
        int viewId = id;
        List<View> views = views(activity, view -> view.getId() == viewId);
        // N counts from 1, so list#2 is index 1.
        int index = idAndIndex.length > 1 ? Integer.parseInt(idAndIndex[1]) - 1 : 0;
        View view = index < views.size() ? views.get(index) : null;
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on " + activity.getClass().getSimpleName());
        }
        return view;
    }

    /** The first shown view whose text is that text (a tab, a button without an id). */
    private static View findText(Activity activity, String text) {
        // contentEquals compares characters, so styled text matches too.
        List<View> views = views(activity, view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
        if (views.isEmpty()) {
            throw new IllegalArgumentException("no view shows " + text + " on " + activity.getClass().getSimpleName());
        }
        return views.get(0);
    }

    private void report(int n, String step) throws Exception {
        if (shown.isEmpty()) {
            System.out.println("[" + n + "] " + step + " -> the app has closed");
            return;
        }
        Activity activity = shown.peek().get();
        List<View> roots = roots(activity);
        // roots() puts the activity's window last, so the screenshot is of the activity, never a
        // dialog.
        View root = roots.get(roots.size() - 1);
        List<String> texts = new ArrayList<>();
        for (View view : views(activity, view -> view instanceof TextView && ((TextView) view).getText().length() > 0)) {
            texts.add(((TextView) view).getText().toString());
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        System.out.println("[" + n + "] " + step + " -> " + (opened.isEmpty() ? "" : "opened " + String.join(", ", opened) + "; ")
                + activity.getClass().getSimpleName() + ": " + texts
                + (roots.size() > 1 ? " (dialog shown)" : "") + (toast != null ? " toast: " + toast : ""));
        // Toasts and opened screens are cleared so the next report shows only what its own step
        // caused.
        ShadowToast.reset();
        opened.clear();
        File dir = new File("target/screens");
        dir.mkdirs();
        // Bitmaps cannot be 0 wide or high, and a view not yet laid out measures 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "step-" + n + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The windows shown: open dialogs, the latest first, then the activity's. */
    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walked backwards so the newest dialog comes first; only dialogs still showing count.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /** The shown views of the open windows, dialogs first, that match. */
    private static List<View> views(Activity activity, Predicate<View> which) {
        List<View> views = new ArrayList<>();
        for (View root : roots(activity)) {
            collect(root, which, views);
        }
        return views;
    }

    private static void collect(View view, Predicate<View> which, List<View> views) {
        // isShown needs the view and all its ancestors visible. Hidden subtrees are still walked,
        // but nothing in them matches.
        if (view.isShown() && which.test(view)) {
            views.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), which, views);
            }
        }
    }
}
