/*
 * Shows in its image view the bitmap held in CommonMethods.instance.decodedImage, read once in
 * onCreate, so a later change to that field does not reach a screen already open. NotifyResult
 * inherits all of this.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.teldevan.romantic.photo.frames.love.photo.editor.R;
import com.teldevan.romantic.photo.frames.love.photo.editor.utils.CommonMethods;

/**
 * Shows the downloaded image.
 */
public class ResultScreen extends AppCompatActivity {
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocalHelper.wrapWithSavedLocale(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ((ImageView) findViewById(R.id.result_image)).setImageBitmap(CommonMethods.instance.decodedImage);
    }
}
