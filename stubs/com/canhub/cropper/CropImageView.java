// Stand-in for the image cropper's view: keeps the image to crop; it draws no crop frame.
package com.canhub.cropper;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public Uri imageUri;

    public CropImageView(Context context) {
        super(context);
    }

    public void setImageUriAsync(Uri uri) {
        // Stored only; no image is loaded.
        imageUri = uri;
    }
}
