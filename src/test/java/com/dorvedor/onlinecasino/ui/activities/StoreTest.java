/*
 * Walks the store flow for user 1 against StandInServer: product list, product detail, order form,
 * success screen and order history. Each screen is built from the intent the previous one started,
 * so the extras pass along as they would on a device. The tests also check that the server's
 * wallet_balance changes only on an accepted order, that empty fields and orders above the balance
 * are refused, what the screens show when the server is stopped, and how the shown balance is
 * formed.
 */
package com.dorvedor.onlinecasino.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.StandInServer;
import com.dorvedor.onlinecasino.models.CurrentUser;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Runs before each test, so every screen loads member 1's data.
     */
    @Before
    public void signIn() {
        new UserLocalStore(RuntimeEnvironment.getApplication()).storeUserData(new CurrentUser("1", "player1", "secret1",
                "asha@example.com", "9876543210", "token-1", "Asha", "Rao"));
    }

    /**
     * Package-visible so other tests can reuse it. Runs the full setup lifecycle, then waits for
     * the requests started during setup.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        StandInServer.waitForNetwork();
        return activity;
    }

    /**
     * The id selects the product; these tests never read back the name or price extras.
     */
    private ProductOrderActivity orderForm(String id) throws InterruptedException {
        return open(ProductOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProductOrderActivity.class)
                .putExtra("id", id).putExtra("name", "x").putExtra("price", "0"));
    }

    @Test
    public void productToOrderLowersTheBalanceAndListsTheOrder() throws Exception {
        // The list holds 2 products. Clicking the first records the detail intent, which becomes
        // the next screen's intent.
        ProductActivity products = open(ProductActivity.class, new Intent());
        LinearLayout list = products.findViewById(R.id.productll);
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(products).getNextStartedActivity();

        SingleProductActivity product = open(SingleProductActivity.class, detail);
        assertEquals("Gaming headset", product.nameView.getText().toString());
        product.findViewById(R.id.ordernow).performClick();
        Intent order = shadowOf(product).getNextStartedActivity();
        // The detail screen forwards the price as the string "60".
        assertEquals("60", order.getStringExtra("price"));

        ProductOrderActivity form = open(ProductOrderActivity.class, order);
        // Before the order, the balance text ends in "200". After the order, the server's
        // wallet_balance for member 1 reads "140".
        assertTrue(form.balanceText.getText().toString().endsWith("200"));
        ((EditText) form.findViewById(R.id.ordername)).setText("Asha Rao");
        ((EditText) form.findViewById(R.id.orderaddress)).setText("1 Main Road");
        form.findViewById(R.id.placeorder).performClick();
        StandInServer.waitForNetwork();
        assertEquals(SuccessOrderActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals("140", server.app.state.getAsJsonObject("members").getAsJsonObject("1").get("wallet_balance").getAsString());

        // The history then lists the single order placed above.
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent());
        LinearLayout rows = orders.findViewById(R.id.myorderll);
        assertEquals(1, rows.getChildCount());
        assertEquals("Gaming headset", ((TextView) rows.getChildAt(0).findViewById(R.id.orderproductname)).getText().toString());
    }

    @Test
    public void emptyFieldAndOrderAboveTheBalanceAreRefused() throws Exception {
        // With empty fields the form refuses locally, before any network wait. Once filled, the
        // server refuses product 2 with "Insufficient balance", nothing is started, and
        // wallet_balance stays "150.0".
        ProductOrderActivity form = orderForm("2");
        form.findViewById(R.id.placeorder).performClick();
        assertEquals("Please enter name and address", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.ordername)).setText("Asha Rao");
        ((EditText) form.findViewById(R.id.orderaddress)).setText("1 Main Road");
        form.findViewById(R.id.placeorder).performClick();
        StandInServer.waitForNetwork();
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("150.0", server.app.state.getAsJsonObject("members").getAsJsonObject("1").get("wallet_balance").getAsString());
    }

    @Test
    public void failedRequestLeavesTheScreensEmpty() throws Exception {
        // Stopping the server app before opening leaves the product list empty with its
        // loadingDialog still showing, and the order form's balance text empty.
        server.app.stop();
        ProductActivity products = open(ProductActivity.class, new Intent());
        assertEquals(0, ((LinearLayout) products.findViewById(R.id.productll)).getChildCount());
        assertTrue(products.loadingDialog.isShowing());
        assertEquals("", orderForm("1").balanceText.getText().toString());
    }

    @Test
    public void balanceBelowOneIsCounted() throws Exception {
        // A wallet_balance of 0.5 and a join_money of 5 must show as " 5.50": the two values are
        // summed and printed with two decimals, so an amount below one still counts.
        server.app.state.getAsJsonObject("members").getAsJsonObject("1").addProperty("wallet_balance", 0.5);
        server.app.state.getAsJsonObject("members").getAsJsonObject("1").addProperty("join_money", 5);
        assertTrue(orderForm("1").balanceText.getText().toString().endsWith(" 5.50"));
    }
}
