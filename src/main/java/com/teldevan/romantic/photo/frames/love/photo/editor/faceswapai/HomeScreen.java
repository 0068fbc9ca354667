/*
 * Shows the home layout in the saved locale and, on creation, requests an App Check token without
 * forcing a refresh, routing the result to CallbackRouter kind 3 with this screen.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.appcheck.FirebaseAppCheck;
import com.teldevan.romantic.photo.frames.love.photo.editor.R;

public class HomeScreen extends AppCompatActivity {
    /**
     * Points at the latest HomeScreen to run onCreate.
     */
    public static HomeScreen instance;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocalHelper.wrapWithSavedLocale(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_home);
        FirebaseAppCheck.getInstance().getAppCheckToken(false).addOnCompleteListener(new CallbackRouter(3, this));
    }
}
