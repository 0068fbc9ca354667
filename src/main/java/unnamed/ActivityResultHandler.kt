package unnamed

import android.app.Activity
import android.net.Uri

import androidx.activity.result.ActivityResultCallback

import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView

/**
 * With kind 0 the result is read as a picked Uri. Any other kind reads it as a Boolean
 * capture-success flag.
 */
class ActivityResultHandler(
    private val activity: CropImageActivity,
    private val kind: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(value: Any?) {
        when (kind) {
            0 -> {
                val pickedImageUri = value as Uri?
                if (pickedImageUri == null) {
                    // User failed to pick images, setResult as cropping cancelled and finish the activity
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                } else {
                    // Once we have the image URI continue normal cropping flow
                    activity.cropImageUri = pickedImageUri
                    // Without a crop view the Uri is still stored, but nothing is loaded.
                    activity.cropImageView?.setImageUriAsync(pickedImageUri)
                }
            }
            else -> {
                // value must be a non-null Boolean here, otherwise the cast throws.
                val result = value as Boolean
                // The camera's Uri is used only when the capture reported true. A false result
                // becomes null and goes down the cancel path.
                val capturedImageUri = activity.latestTmpUri.takeIf{ result }

                if (capturedImageUri == null) {
                    // Failed to capture image, return result as cancelled and finish the activity
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                } else {
                    // Once we have the image URI continue normal cropping flow
                    activity.cropImageUri = capturedImageUri
                    activity.cropImageView?.setImageUriAsync(capturedImageUri)
                }
            }
        }
    }
}
