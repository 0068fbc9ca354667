/*
 * Turns a dialog choice into a crop source: position 0 opens the camera, and any other position
 * opens the gallery.
 */
package unnamed

import android.content.DialogInterface

import com.canhub.cropper.CropImageActivity

class SourcePickerListener(
    private val openSource: (CropImageActivity.Source) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, pos: Int) {
        openSource(
            if (pos == 0) CropImageActivity.Source.CAMERA else CropImageActivity.Source.GALLERY
        )
    }
}
