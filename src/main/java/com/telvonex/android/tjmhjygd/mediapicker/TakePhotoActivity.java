/*
 * Takes one photo through the system camera app and returns it in PickerActivity's result format.
 * onCreate creates an empty MediaStore image entry as the camera's output target and starts the
 * camera. onActivityResult copies that entry into a cache file through copyToCache, then either
 * returns the file or deletes the entry and cancels. outputUri and fileName are saved across
 * recreation because the camera result can arrive in a new instance.
 */
package com.telvonex.android.tjmhjygd.mediapicker;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.telvonex.android.tjmhjygd.mediapicker.entity.Media;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Takes one photo with the device's camera app and answers like PickerActivity: RESULT_CODE with a
 * one-item media list whose path is a file in the app's cache.
 */
public class TakePhotoActivity extends AppCompatActivity {
    private static final int REQUEST_CAMERA = 1;
    private static final String KEY_OUTPUT = "output_uri";
    private static final String KEY_NAME = "file_name";

    private Uri outputUri;
    private String fileName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance is already waiting for the camera, so it only recovers its state and
        // does not start a second capture.
        if (savedInstanceState != null) {
            outputUri = savedInstanceState.getParcelable(KEY_OUTPUT);
            fileName = savedInstanceState.getString(KEY_NAME);
            return;
        }
        // A millisecond timestamp followed by .jpg; it serves as both the MediaStore display name
        // and the cache file name.
        fileName = System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert can return null; the camera is then started without an output target, and
        // onActivityResult skips the copy.
        outputUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            // When no camera app exists, the empty entry is removed and the activity closes
            // without setting a result.
            if (outputUri != null) {
                getContentResolver().delete(outputUri, null, null);
            }
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_OUTPUT, outputUri);
        outState.putString(KEY_NAME, fileName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // The copy runs only for RESULT_OK with a known target; every other case takes the cleanup
        // branch.
        File file = resultCode == RESULT_OK && outputUri != null ? copyToCache(outputUri) : null;
        if (file == null) {
            if (outputUri != null) {
                getContentResolver().delete(outputUri, null, null);
            }
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<Media> medias = new ArrayList<>();
            medias.add(new Media(file.getPath(), file.getName(), file.length(),
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, file.getParentFile().getName()));
            // On success the MediaStore entry is left in place, and the returned media's folder
            // name is take_photo.
            setResult(PickerActivity.RESULT_CODE, new Intent().putParcelableArrayListExtra(PickerActivity.EXTRA_RESULT, medias));
        }
        finish();
    }

    private File copyToCache(Uri uri) {
        File dir = new File(getCacheDir(), "take_photo");
        File file = new File(dir, fileName);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The output file is created or truncated before the input stream is checked for null.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return null;
        }
        // A zero-length copy, such as when the camera reported OK without writing anything, counts
        // as a failure.
        return file.length() > 0 ? file : null;
    }
}
