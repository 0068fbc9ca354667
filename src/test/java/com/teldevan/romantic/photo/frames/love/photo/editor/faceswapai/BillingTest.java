/*
 * Checks the billing flow against a stubbed BillingClient whose static catalogue supplies product
 * prices and whose static purchases list supplies owned subscriptions. Before each test both are
 * emptied, the prices and preferences cleared and configReset turned off. All of these are static
 * or shared, so without this they would carry over from one test to the next.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.teldevan.romantic.photo.frames.love.photo.editor.R;
import com.teldevan.romantic.photo.frames.love.photo.editor.utils.CommonMethods;
import com.teldevan.romantic.photo.frames.love.photo.editor.utils.RemoteConfigValues;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("my_shared_pref", 0);

    @Before
    public void unpaid() {
        preferences.edit().clear().commit();
        BillingClient.catalogue.clear();
        BillingClient.purchases.clear();
        ProductPrice.instance.weeklyPrice = null;
        ProductPrice.instance.yearlyPrice = null;
        CommonMethods.instance.configReset = false;
    }

    @Test
    public void startLoadsThePricesThatThePremiumScreenShows() {
        BillingClient.catalogue.put("weekly_subscription", new ProductDetails("weekly_subscription", "subs", "$1.99"));
        BillingClient.catalogue.put("yearly_subscription", new ProductDetails("yearly_subscription", "subs", "$29.99"));
        // Only the splash start runs the price query; the premium screen just reads what that
        // query left in ProductPrice.instance.
        Robolectric.setupActivity(SplashActivity.class);
        assertEquals("$1.99", ProductPrice.instance.weeklyPrice);
        assertEquals("$29.99", ProductPrice.instance.yearlyPrice);

        PremiumScreen screen = Robolectric.setupActivity(PremiumScreen.class);
        assertEquals("$1.99", ((TextView) screen.findViewById(R.id.weekly_price)).getText().toString());
        assertEquals("$29.99", ((TextView) screen.findViewById(R.id.yearly_price)).getText().toString());
    }

    @Test
    public void restoreRecordsWhetherASubscriptionWasFoundAndEndsTheConnection() {
        PremiumScreen screen = Robolectric.setupActivity(PremiumScreen.class);
        // With no purchases a restore records GO_PREMIUM as false, and the default of true in the
        // read proves that a write happened.
        screen.findViewById(R.id.restore).performClick();
        assertFalse(preferences.getBoolean("GO_PREMIUM", true));
        // The client's c() must answer 3 after each restore, whether a subscription was found or
        // not.
        assertEquals(3, screen.purchaseGateWay.billingClient.c());

        // Once a weekly subscription is owned, the same restore records true.
        BillingClient.purchases.add(new Purchase("weekly_subscription"));
        screen.findViewById(R.id.restore).performClick();
        assertTrue(preferences.getBoolean("GO_PREMIUM", false));
        assertEquals(3, screen.purchaseGateWay.billingClient.c());
    }

    @Test
    public void premiumScreenChecksForAPurchase() {
        // Opening the screen alone runs checkPurchase, so an owned yearly subscription is recorded
        // without a tap.
        BillingClient.purchases.add(new Purchase("yearly_subscription"));
        Robolectric.setupActivity(PremiumScreen.class);
        assertTrue(preferences.getBoolean("GO_PREMIUM", false));
    }

    @Test
    public void failedAnswersChangeNothing() {
        PurchaseGateWay gateWay = new PurchaseGateWay(RuntimeEnvironment.getApplication());
        List<Purchase> found = List.of(new Purchase("weekly_subscription"));
        // The routers are called directly with result codes -1 and 6 and a found purchase; neither
        // writes GO_PREMIUM.
        new CallbackRouter(0, new PurchaseGateWay$4(gateWay)).onQueryPurchasesResponse(new BillingResult(-1), found);
        new CallbackRouter(1, new PurchaseGateWay$6(gateWay)).onQueryPurchasesResponse(new BillingResult(6), found);
        assertFalse(preferences.contains("GO_PREMIUM"));

        // A price query that connects but finds nothing in the empty catalogue leaves weeklyPrice
        // null.
        ProductPrice.instance.billingClient = gateWay.billingClient;
        new ProductPrice.PriceQueryListener(ProductPrice.instance, new ArrayList<>(List.of("weekly_subscription"))).onBillingSetupFinished(new BillingResult(0));
        assertNull(ProductPrice.instance.weeklyPrice);
    }

    @Test
    public void recordedPremiumTurnsTheAdsOffAtTheNextStart() {
        // Premium recorded before the start makes the splash reset the config after reading it, so
        // the values seen afterwards are the reset ones.
        preferences.edit().putBoolean("GO_PREMIUM", true).commit();
        Robolectric.setupActivity(SplashActivity.class);
        RemoteConfigValues values = RemoteConfigValues.instance;
        assertEquals("false", values.secondsAdUrl);
        assertFalse(values.showPurchaseFlg);
        assertTrue(values.purchaseFlg);
        assertTrue(CommonMethods.instance.configReset);
    }
}
