/*
 * Serializable description of a video message: local file names, upload keys, duration, width,
 * height and byte length. Each filename getter returns the key when it is non-empty, else the
 * matching filename, so a null or empty key falls back to the name.
 */
package com.evbelor.im.business.internal.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class VideoContent implements Serializable {
    public String filename;
    public String coverFilename;
    public String videoKey;
    public String coverKey;
    public float duration;
    public float height;
    public float width;
    public long fileSize;

    /**
     * The copy keeps keys and metrics but not filename or coverFilename, so on a copy whose
     * videoKey is empty getVideoFilename returns null.
     */
    public VideoContent copyContentMessage() {
        VideoContent msg = new VideoContent();
        msg.videoKey = videoKey;
        msg.coverKey = coverKey;
        msg.duration = duration;
        msg.height = height;
        msg.width = width;
        msg.fileSize = fileSize;
        return msg;
    }

    public String getImageFilename() {
        if (TextUtils.isEmpty(coverKey)) {
            return coverFilename;
        } else {
            return coverKey;
        }
    }

    public String getVideoFilename() {
        if (TextUtils.isEmpty(videoKey)) {
            return filename;
        } else {
            return videoKey;
        }
    }

    @Override
    public String toString() {
        return "VideoContent{" +
                "filename='" + filename + '\'' +
                ", coverFilename='" + coverFilename + '\'' +
                ", videoKey='" + videoKey + '\'' +
                ", coverKey='" + coverKey + '\'' +
                ", duration=" + duration +
                ", height=" + height +
                ", width=" + width +
                ", fileSize=" + fileSize +
                '}';
    }
}
