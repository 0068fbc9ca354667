// Stand-in for the image cropper's screen: shows the picked image in its crop view.
package com.canhub.cropper;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import unnamed.ActivityResultHandler;

public class CropImageActivity extends Activity implements CropImageIntentChooser.ResultCallback {
    public enum Source { CAMERA, GALLERY }

    /** The image to crop. */
    public Uri p;
    /** The crop view. */
    public CropImageView r;
    /** Where the camera puts its picture. */
    public Uri t;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        r = new CropImageView(this);
        setContentView(r);
    }

    @Override
    public void a(Uri uri) {
        new ActivityResultHandler(this, 0).onActivityResult(uri);
    }

    @Override
    public void b() {
        new ActivityResultHandler(this, 0).onActivityResult(null);
    }
}
