/*
 * Parcelable pair of image URLs, big then small, so a photo can travel in an Intent or Bundle. The
 * Parcel constructor reads the fields in the same order writeToParcel writes them.
 */
package com.talvotra.widget.preview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo of the pager: the URL of the big (full) image and of its small (thumbnail) image.
 */
public class GDPhotoItem implements Parcelable {
    private String photoUrlB;
    private String photoUrlS;

    public GDPhotoItem() {
    }

    protected GDPhotoItem(Parcel in) {
        // Reads big first, then small; changing the order on only one side would swap the two
        // URLs.
        photoUrlB = in.readString();
        photoUrlS = in.readString();
    }

    public String getPhotoUrlB() {
        return photoUrlB;
    }

    public void setPhotoUrlB(String photoUrlB) {
        this.photoUrlB = photoUrlB;
    }

    /**
     * photoUrlS has no setter in this class; its value comes only from a Parcel.
     */
    public String getPhotoUrlS() {
        return photoUrlS;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoUrlB);
        dest.writeString(photoUrlS);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<GDPhotoItem> CREATOR = new Creator<GDPhotoItem>() {
        @Override
        public GDPhotoItem createFromParcel(Parcel in) {
            return new GDPhotoItem(in);
        }

        @Override
        public GDPhotoItem[] newArray(int size) {
            return new GDPhotoItem[size];
        }
    };
}
