package com.teldevan.romantic.photo.frames.love.photo.editor.utils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad listener whose callbacks all do nothing.
 */
class CommonMethods$1 extends AdListener {
    @Override
    public final void f(@NonNull LoadAdError loadAdError) {
    }

    @Override
    public final void g() {
    }

    @Override
    public final void h() {
    }
}
