/*
 * Starts the system camera or an image picker from a ComponentActivity and returns local file
 * paths through a callback. Each request registers a one-shot launcher on the activity's
 * ActivityResultRegistry under a fresh key, launches it and unregisters it when the result
 * arrives. The camera writes straight into a new file in cache/pick_image through a FileProvider
 * uri, while picked content uris are copied into new files in that folder. The result callback
 * runs only when at least one path was produced.
 */
package com.hl.uikit.image.pictureselector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Picks images with the system camera or picker and hands the local file paths to the caller.
 * Camera output goes through the FileProvider "<package>.fileprovider" (cache dir).
 */
object PickImageUtil {
    /**
     * Gives each registration a distinct key, e.g. "PickImageUtil#0" then "PickImageUtil#1", so
     * overlapping requests do not collide.
     */
    private val nextKey = AtomicInteger()

    fun startTakePhoto(activity: ComponentActivity, cameraBlock: (Intent) -> Unit, result: (List<String>) -> Unit) {
        val file = newImageFile(activity, 0)
        val intent = cameraIntent(activity, file)
        // Lets the caller adjust the camera intent before it is launched.
        cameraBlock(intent)
        launch(activity, intent) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK && file.length() > 0) {
                result(listOf(file.absolutePath))
            }
        }
    }

    fun startPictureSelect(
        activity: ComponentActivity,
        block: (PictureSelectionModel) -> Unit,
        result: (List<String>) -> Unit
    ) {
        val model = PictureSelectionModel().also(block)
        val pick = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, model.maxCount > 1)
        val cameraFile = if (model.showCamera) newImageFile(activity, 0) else null
        val intent = if (cameraFile != null) {
            // The camera intent goes in as an extra initial choice of the chooser, beside the
            // content picker.
            Intent.createChooser(pick, null)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent(activity, cameraFile)))
        } else {
            pick
        }
        launch(activity, intent) { resultCode, data ->
            if (resultCode != Activity.RESULT_OK) return@launch
            val clipData = data?.clipData
            val uris: List<Uri> = if (clipData != null) {
                (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
            } else {
                listOfNotNull(data?.data)
            }
            // No uris means either the camera was used, which wrote to cameraFile, or nothing was
            // chosen; the camera file counts only if it has content.
            val paths = if (uris.isEmpty()) {
                listOfNotNull(cameraFile?.takeIf { it.length() > 0 }?.absolutePath)
            } else {
                // Picks beyond maxCount are dropped. The index keeps names apart within the same
                // millisecond, e.g. IMG_<ms>_0.jpg and IMG_<ms>_1.jpg.
                uris.take(model.maxCount).mapIndexed { index, uri -> copyToFile(activity, uri, index).absolutePath }
            }
            if (paths.isNotEmpty()) {
                result(paths)
            }
        }
    }

    private fun launch(activity: ComponentActivity, intent: Intent, onResult: (Int, Intent?) -> Unit) {
        // lateinit lets the result callback refer to the launcher it belongs to.
        lateinit var launcher: ActivityResultLauncher<Intent>
        // This register overload takes no LifecycleOwner, so it can be called at any time, but it
        // stays registered until unregistered; the callback does that first.
        launcher = activity.activityResultRegistry.register(
            "PickImageUtil#${nextKey.getAndIncrement()}",
            ActivityResultContracts.StartActivityForResult()
        ) {
            launcher.unregister()
            onResult(it.resultCode, it.data)
        }
        launcher.launch(intent)
    }

    private fun cameraIntent(context: Context, file: File): Intent {
        // A FileProvider with this authority must expose the cache pick_image folder, or
        // getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    private fun newImageFile(context: Context, index: Int): File {
        // mkdirs on every call, so the folder exists even after the cache was cleared.
        val dir = File(context.cacheDir, "pick_image").apply { mkdirs() }
        return File(dir, "IMG_${System.currentTimeMillis()}_$index.jpg")
    }

    private fun copyToFile(context: Context, uri: Uri, index: Int): File {
        val file = newImageFile(context, index)
        // use closes both streams even when the copy throws.
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}
