/*
 * Holds a waiting screen open until a local broadcast with either of two actions arrives, then
 * closes it. The receiver is registered in onCreate and unregistered in onDestroy, so it lives
 * only as long as the activity. The base context is wrapped with the saved locale before anything
 * else runs.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.teldevan.romantic.photo.frames.love.photo.editor.R;

/**
 * Waits while the photo is generated; the push service's broadcast, finished or aborted, ends the wait.
 */
public class GenerateActivity extends AppCompatActivity {
    /**
     * Any matching broadcast ends the screen; nothing in the intent is read.
     */
    public final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocalHelper.wrapWithSavedLocale(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate);
        // Both actions share one filter, so either of them closes the screen.
        IntentFilter filter = new IntentFilter("com.example.ACTION_FINISH_PROCESSING");
        filter.addAction("aborted_notification");
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, filter);
    }

    @Override
    public final void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
