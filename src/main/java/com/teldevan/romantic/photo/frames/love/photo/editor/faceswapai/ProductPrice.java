package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class ProductPrice implements PurchasesUpdatedListener {
    public static ProductPrice instance = new ProductPrice();
    public BillingClient billingClient;
    public String weeklyPrice;
    public String yearlyPrice;

    public ProductPrice() {
    }

    public ProductPrice(int i) {
    }

    @Override
    public final void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
    }
}
