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

/** A chosen file: its path, name and MIME type (from its extension). */
public class EssFile implements Parcelable {
    private String mFilePath;
    private String mimeType;
    private String mFileName;
    private boolean isDirectory;
    private boolean isExits;

    public EssFile(String path) {
        mFilePath = path;
        File file = new File(path);
        mFileName = file.getName();
        isExits = file.exists();
        isDirectory = file.isDirectory();
        mimeType = MimeTypes.ofExtension(MimeTypes.extension(mFileName));
    }

    protected EssFile(Parcel in) {
        mFilePath = in.readString();
        mimeType = in.readString();
        mFileName = in.readString();
        isDirectory = in.readByte() != 0;
        isExits = in.readByte() != 0;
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
        dest.writeByte((byte) (isDirectory ? 1 : 0));
        dest.writeByte((byte) (isExits ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAbsolutePath() {
        return mFilePath;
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

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    public boolean isExits() {
        return isExits;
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
