/*
 * Stand-in for FilePicker (com.github.imLibo:FilePicker), which no registry serves: start() opens
 * the system file chooser (ACTION_GET_CONTENT) through SelectFileByScanActivity, copies the chosen
 * documents to the app's cache and returns them as EssFile objects under "extra_result_selection",
 * as the library does. The app manifest must declare com.ess.filepicker.activity.SelectFileByScanActivity.
 */
package com.ess.filepicker.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.ess.filepicker.model.EssFile;
import com.ess.filepicker.util.Const;
import com.ess.filepicker.util.MimeTypes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the system file chooser for up to the maximum number of files of the allowed types, copies
 * each chosen document into the cache (so it has a path) and finishes with the EssFile list.
 */
public class SelectFileByScanActivity extends Activity {
    private static final int REQUEST_CHOOSE = 1;
    private int maxCount;
    private ArrayList<String> fileTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(Const.EXTRA_KEY_MAX_COUNT, 10);
        fileTypes = getIntent().getStringArrayListExtra(Const.EXTRA_KEY_FILE_TYPES);
        if (fileTypes == null) fileTypes = new ArrayList<>();
        if (savedInstanceState != null) return;
        Intent chooser = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        ArrayList<String> mimeTypes = new ArrayList<>();
        for (String ext : fileTypes) {
            String type = MimeTypes.ofExtension(ext);
            if (type != null && !mimeTypes.contains(type)) mimeTypes.add(type);
        }
        if (!mimeTypes.isEmpty()) chooser.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        startActivityForResult(chooser, REQUEST_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CHOOSE) return;
        ArrayList<EssFile> files = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            for (Uri uri : chosenUris(data)) {
                if (maxCount > 0 && files.size() >= maxCount) break;
                File file = toFile(uri);
                if (file == null || !allowed(file.getName())) continue;
                files.add(new EssFile(file.getAbsolutePath()));
            }
        }
        if (files.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Const.EXTRA_RESULT_SELECTION, files));
        }
        finish();
    }

    private static List<Uri> chosenUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) uris.add(uri);
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private boolean allowed(String name) {
        if (fileTypes.isEmpty()) return true;
        String ext = MimeTypes.extension(name);
        for (String type : fileTypes) {
            if (type.equalsIgnoreCase(ext)) return true;
        }
        return false;
    }

    /** A file path for the document: its own for file: URIs, else a copy in the cache. */
    private File toFile(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        String name = displayName(uri);
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "filepicker");
        if (!dir.exists() && !dir.mkdirs()) return null;
        File out = new File(dir, name);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
        } catch (IOException | SecurityException e) {
            return null;
        }
        return out;
    }

    private String displayName(Uri uri) {
        String name = null;
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (RuntimeException ignored) {
            // no name column
        }
        if (name == null) name = uri.getLastPathSegment();
        if (name == null) name = "file";
        name = name.replace('/', '_');
        if (MimeTypes.extension(name).isEmpty()) {
            String type = getContentResolver().getType(uri);
            String ext = type == null ? null : android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            if (ext != null) name = name + "." + ext;
        }
        return name;
    }
}
