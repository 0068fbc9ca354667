// Stand-in for the image cropper's screen: shows the picked image in its crop view.
package com.canhub.cropper;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import unnamed.ActivityResultHandler;

public class CropImageActivity extends Activity implements CropImageIntentChooser.ResultCallback {
    public enum Source { CAMERA, GALLERY }

    /** The image to crop. */
    public Uri cropImageUri;
    public CropImageView cropImageView;
    /** Where the camera puts its picture. */
    public Uri latestTmpUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cropImageView = new CropImageView(this);
        setContentView(cropImageView);
    }

    @Override
    public void onSuccess(Uri uri) {
        new ActivityResultHandler(this, 0).onActivityResult(uri);
    }

    @Override
    public void onCancelled() {
        new ActivityResultHandler(this, 0).onActivityResult(null);
    }
}
