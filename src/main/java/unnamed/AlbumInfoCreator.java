/*
 * Parcelable creator for AlbumInfo. createFromParcel and newArray hand off to public helpers that
 * build an AlbumInfo from the parcel's current read position, or allocate an empty typed array of
 * the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.platform.musiclibrary.aidl.model.AlbumInfo;

public final class AlbumInfoCreator implements Parcelable.Creator<AlbumInfo> {
    @Override
    public AlbumInfo createFromParcel(Parcel source) {
        return createAlbumInfo(source);
    }

    public AlbumInfo createAlbumInfo(Parcel source) {
        return new AlbumInfo(source);
    }

    @Override
    public AlbumInfo[] newArray(int size) {
        return newAlbumInfoArray(size);
    }

    public AlbumInfo[] newAlbumInfoArray(int size) {
        return new AlbumInfo[size];
    }
}
