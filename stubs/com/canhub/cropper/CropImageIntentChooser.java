// Stand-in for the image cropper's source chooser: hands the chosen image back.
package com.canhub.cropper;

import android.net.Uri;

public final class CropImageIntentChooser {
    public interface ResultCallback {
        void onSuccess(Uri uri);

        void onCancelled();
    }

    public final ResultCallback callback;
    /** Where the camera puts its picture. */
    public Uri cameraUri;

    public CropImageIntentChooser(ResultCallback callback, Uri cameraUri) {
        this.callback = callback;
        this.cameraUri = cameraUri;
    }
}
