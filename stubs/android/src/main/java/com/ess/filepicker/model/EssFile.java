/*
 * Stand-in for FilePicker (com.github.imLibo:FilePicker), which no registry serves: start() opens
 * the system file chooser (ACTION_GET_CONTENT) through SelectFileByScanActivity, copies the chosen
 * documents to the app's cache and returns them as EssFile objects under "extra_result_selection",
 * as the library does. The app manifest must declare com.ess.filepicker.activity.SelectFileByScanActivity.
 */
package com.ess.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ess.filepicker.util.MimeTypes;

import java.io.File;

/** A chosen file: its path, name and MIME type (from its extension; empty when it has none known). */
public class EssFile implements Parcelable {
    private String mFilePath;
    private String mimeType;
    private String mFileName;

    public EssFile(String path) {
        mFilePath = path;
        mFileName = new File(path).getName();
        String type = MimeTypes.ofExtension(MimeTypes.extension(mFileName));
        mimeType = type == null ? "" : type;
    }

    protected EssFile(Parcel in) {
        mFilePath = in.readString();
        mimeType = in.readString();
        mFileName = in.readString();
    }

    public static final Creator<EssFile> CREATOR = new Creator<EssFile>() {
        @Override
        public EssFile createFromParcel(Parcel in) {
            return new EssFile(in);
        }

        @Override
        public EssFile[] newArray(int size) {
            return new EssFile[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFilePath);
        dest.writeString(mimeType);
        dest.writeString(mFileName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public File getFile() {
        return new File(mFilePath);
    }

    public String getName() {
        return mFileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EssFile && mFilePath != null && mFilePath.equals(((EssFile) o).mFilePath);
    }

    @Override
    public int hashCode() {
        return mFilePath == null ? 0 : mFilePath.hashCode();
    }

    @Override
    public String toString() {
        return "EssFile{mFilePath='" + mFilePath + "', mimeType='" + mimeType + "', mFileName='" + mFileName + "'}";
    }
}
