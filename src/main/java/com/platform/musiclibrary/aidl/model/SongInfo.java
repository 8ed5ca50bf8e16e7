package com.platform.musiclibrary.aidl.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One song of the play list: where it is played from and what the screens show of it.
 */
public class SongInfo implements Parcelable {

    public static final Creator<SongInfo> CREATOR = new Creator<SongInfo>() {
        @Override
        public SongInfo createFromParcel(Parcel in) {
            return new SongInfo(in);
        }

        @Override
        public SongInfo[] newArray(int size) {
            return new SongInfo[size];
        }
    };

    private String songId;
    private String songName;
    private String artist;
    private String songCover;
    private String songUrl;
    private long duration;
    private AlbumInfo albumInfo;

    public SongInfo() {
    }

    protected SongInfo(Parcel in) {
        songId = in.readString();
        songName = in.readString();
        artist = in.readString();
        songCover = in.readString();
        songUrl = in.readString();
        duration = in.readLong();
        albumInfo = in.readParcelable(AlbumInfo.class.getClassLoader());
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getSongCover() {
        return songCover;
    }

    public void setSongCover(String songCover) {
        this.songCover = songCover;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setAlbumInfo(AlbumInfo albumInfo) {
        this.albumInfo = albumInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(songId);
        dest.writeString(songName);
        dest.writeString(artist);
        dest.writeString(songCover);
        dest.writeString(songUrl);
        dest.writeLong(duration);
        dest.writeParcelable(albumInfo, flags);
    }
}
