/*
 * Fills the price labels from ProductPrice.instance, which the price query started by
 * SplashActivity filled earlier, as BillingTest shows. Each opening builds a new PurchaseGateWay
 * and starts a purchase check at once, so an owned subscription is recorded without a tap. The
 * restore button opens a second connection on that same gateway.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teldevan.romantic.photo.frames.love.photo.editor.R;

/**
 * The premium offer: shows the subscription prices, checks for a purchase on opening, and restores on
 * request.
 */
public class PremiumScreen extends AppCompatActivity {
    /** The screen that opened this one, such as "fcmService". */
    public String fromScreen;
    /**
     * Kept in a field so the restore click, and tests, reach the same billing client.
     */
    public PurchaseGateWay purchaseGateWay;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocalHelper.wrapWithSavedLocale(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        // Null when the intent carries no fromScreen extra.
        fromScreen = getIntent().getStringExtra("fromScreen");
        ((TextView) findViewById(R.id.weekly_price)).setText(ProductPrice.instance.weeklyPrice);
        ((TextView) findViewById(R.id.yearly_price)).setText(ProductPrice.instance.yearlyPrice);

        purchaseGateWay = new PurchaseGateWay(this);
        purchaseGateWay.checkPurchase();
        findViewById(R.id.restore).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                purchaseGateWay.restorePurchases();
            }
        });
    }
}
