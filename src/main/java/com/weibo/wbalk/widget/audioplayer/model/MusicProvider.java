package com.weibo.wbalk.widget.audioplayer.model;

import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's track list, looked up by song id (the media id).
 */
public class MusicProvider {

    private final List<SongInfo> mSongs = new ArrayList<>();

    public void setSongs(List<SongInfo> songs) {
        mSongs.clear();
        if (songs != null) {
            mSongs.addAll(songs);
        }
    }

    public List<SongInfo> getSongs() {
        return mSongs;
    }

    /**
     * The position of the track in the list, or -1.
     */
    public int indexOf(String mediaId) {
        for (int i = 0; i < mSongs.size(); i++) {
            if (TextUtils.equals(mSongs.get(i).getSongId(), mediaId)) {
                return i;
            }
        }
        return -1;
    }

    public SongInfo getSongInfo(String mediaId) {
        int index = indexOf(mediaId);
        return index < 0 ? null : mSongs.get(index);
    }

    /**
     * The track as media metadata (id, title, artist, cover), or null when it is not listed.
     */
    public MediaMetadataCompat getMusic(String mediaId) {
        SongInfo song = getSongInfo(mediaId);
        if (song == null) {
            return null;
        }
        return new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.getSongId())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.getSongName())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.getArtist())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, song.getSongCover())
                .build();
    }
}
