/*
 * An immutable image or video record that Android can pass between components as a Parcel. Two
 * records are equal, and hash alike, when their paths match, whatever their other fields hold, so
 * sets and list lookups of picked media dedupe by path alone.
 */
package com.telvonex.android.tjmhjygd.mediapicker.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked or taken image or video file. mediaType uses MediaStore.Files.FileColumns.MEDIA_TYPE_* values.
 */
public class Media implements Parcelable {
    public final String path;
    public final String name;
    public final long size;
    public final int mediaType;
    public final String parentDir;

    public Media(String path, String name, long size, int mediaType, String parentDir) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.mediaType = mediaType;
        this.parentDir = parentDir;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value.
     */
    protected Media(Parcel in) {
        path = in.readString();
        name = in.readString();
        size = in.readLong();
        mediaType = in.readInt();
        parentDir = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeInt(mediaType);
        dest.writeString(parentDir);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // path must be non-null here and in hashCode, since both call methods on it directly.
        return o instanceof Media && path.equals(((Media) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
