// Stand-in for the image cropper's source chooser: hands the chosen image back.
package com.canhub.cropper;

import android.net.Uri;

public final class CropImageIntentChooser {
    public interface ResultCallback {
        void a(Uri uri);

        void b();
    }

    public final ResultCallback b;
    /** Where the camera puts its picture. */
    public Uri e;

    public CropImageIntentChooser(ResultCallback callback, Uri cameraUri) {
        this.b = callback;
        this.e = cameraUri;
    }
}
