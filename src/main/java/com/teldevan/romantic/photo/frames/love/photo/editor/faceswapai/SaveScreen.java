/*
 * Only wraps its base context with the saved locale; it sets no layout of its own here.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Where a photo is saved; while it is in front, push messages open nothing.
 */
public class SaveScreen extends AppCompatActivity {
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocalHelper.wrapWithSavedLocale(base));
    }
}
