/*
 * Robolectric tests for the profile screen. One test loads the signed-in member's fields, rejects
 * a blank user name, saves an edit, then walks through the image permission prompt and the picker
 * result before saving again. The other changes the phone number through the code dialog. Before
 * each test the local store is seeded and the splash flow is started. Results are checked on the
 * server's members entry and on the locally stored user, so a save must update both, and
 * main-looper work is flushed with idle before dialogs, toasts or permission requests are read.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Shared by setup and assertions, so the locally saved user can be compared with the server
     * record after a save.
     */
    private final UserLocalStore store = new UserLocalStore(RuntimeEnvironment.getApplication());

    @Before
    public void signIn() throws Exception {
        store.storeUserData(new CurrentUser("1", "player1", "secret1", "asha@example.com", "9876543210", "token-1", "Asha", "Rao"));
        // Runs the splash flow from FirstActivityTest after the user is stored, so that flow sees
        // a signed-in member.
        FirstActivityTest.startSplash();
    }

    private JsonObject member() {
        // Reads member 1 from the server state on each call, so assertions see the values written
        // by the latest save.
        return server.app.state.getAsJsonObject("members").getAsJsonObject("1");
    }

    @Test
    public void profileLoadsAndSavesAsJsonAndWithAnImage() throws Exception {
        MyProfileActivity profile = StoreTest.open(MyProfileActivity.class, new Intent());
        assertEquals("Asha", profile.firstNameInput.getText().toString());
        // The female choice and the +91 code are expected from member 1's seeded server record,
        // because the local user object holds neither field.
        assertTrue(profile.femaleButton.isChecked());
        assertEquals("+91", profile.countryCodeText.getText().toString());
        // Verify stays disabled while the phone number matches the stored one;
        // phoneChangeNeedsTheCodeSent shows it becoming enabled after a change.
        assertFalse(profile.verifyButton.isEnabled());

        // An empty user name must be rejected before any request is made, so this toast is checked
        // without a network wait.
        profile.userNameInput.setText("");
        profile.findViewById(R.id.saveprofile).performClick();
        assertEquals("Please enter user name and email", ShadowToast.getTextOfLatestToast());

        profile.userNameInput.setText("asha_r");
        profile.findViewById(R.id.saveprofile).performClick();
        StandInServer.waitForNetwork();
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("asha_r", member().get("user_name").getAsString());
        // The new name must reach both the server record and the local store.
        assertEquals("asha_r", store.getLoggedInUser().getUsername());

        profile.profileImage.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Flushes the main looper so the permission request started by the dialog's positive
        // button is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{"android.permission.READ_MEDIA_IMAGES"},
                shadowOf(profile).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // Grants the permission in the shadow and then calls the result callback directly with
        // request code 1, which is expected to start the image picker that the next line reads.
        profile.onRequestPermissionsResult(1, new String[]{"android.permission.READ_MEDIA_IMAGES"}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent picker = shadowOf(profile).getNextStartedActivity();
        Uri image = Uri.parse("content://com.example.files/face.png");
        // Registers content for the URI, so the screen can open a stream on it when it handles the
        // picker result.
        shadowOf(profile.getContentResolver()).registerInputStreamSupplier(image, () -> new ByteArrayInputStream("image bytes, 100%".getBytes()));
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
        profile.lastNameInput.setText("Rao Kumar");
        profile.findViewById(R.id.saveprofile).performClick();
        StandInServer.waitForNetwork();
        // The stored file name matches the last path segment of the picked URI, and the second
        // save also carries the changed last name and the unchanged +91 code.
        assertEquals("face.png", member().get("profile_image_file").getAsString());
        assertEquals("Rao Kumar", member().get("last_name").getAsString());
        assertEquals("+91", member().get("country_code").getAsString());
    }

    @Test
    public void phoneChangeNeedsTheCodeSent() throws Exception {
        MyProfileActivity profile = StoreTest.open(MyProfileActivity.class, new Intent());
        profile.mobileInput.setText("9123456789");
        assertTrue(profile.verifyButton.isEnabled());
        profile.verifyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Verify opens the code dialog with the resend button disabled at first.
        assertTrue(profile.otpDialog.isShowing());
        assertFalse(profile.resendButton.isEnabled());

        // A seven-character value containing a letter is rejected locally with the Wrong otp
        // toast.
        profile.otpInput.setText("000000x");
        profile.otpDialog.findViewById(R.id.submitotp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wrong otp", ShadowToast.getTextOfLatestToast());

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        // The sent code is taken from the last PhoneAuthProvider log line as its final six
        // characters, so the test depends on that message ending with the code.
        String message = logs.get(logs.size() - 1).msg;
        profile.otpInput.setText(message.substring(message.length() - 6));
        profile.otpDialog.findViewById(R.id.submitotp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StandInServer.waitForNetwork();
        // After the correct code is entered, the new number is saved both on the server and in the
        // local user.
        assertEquals("9123456789", member().get("mobile_no").getAsString());
        assertEquals("9123456789", store.getLoggedInUser().getPhone());
    }
}
