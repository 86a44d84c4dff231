/*
 * Holds one video's title and id as public fields, set together by the constructor.
 */
package com.aldevia.banianjiyy1.model;

/**
 * 一个视频：标题和视频id
 */
public class VideoListInfo {
    public String mTitle;
    public String mVideoId;

    public VideoListInfo(String title, String videoId) {
        mTitle = title;
        mVideoId = videoId;
    }
}
