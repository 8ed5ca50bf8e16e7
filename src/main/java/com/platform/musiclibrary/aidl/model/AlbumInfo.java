package com.platform.musiclibrary.aidl.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AlbumInfoCreator;

/**
 * The album a song belongs to: its name, artist and cover.
 */
public class AlbumInfo implements Parcelable {

    public static final Creator<AlbumInfo> CREATOR = new AlbumInfoCreator();

    private String albumName;
    private String artist;
    private String albumCover;

    public AlbumInfo() {
    }

    public AlbumInfo(Parcel in) {
        albumName = in.readString();
        artist = in.readString();
        albumCover = in.readString();
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAlbumCover(String albumCover) {
        this.albumCover = albumCover;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(albumName);
        dest.writeString(artist);
        dest.writeString(albumCover);
    }
}
