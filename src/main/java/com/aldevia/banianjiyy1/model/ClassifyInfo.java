/*
 * Pairs a category name with its video list, keeping the given list itself, not a copy.
 */
package com.aldevia.banianjiyy1.model;

import java.util.List;

/**
 * 一个分类：名称和它的视频
 */
public class ClassifyInfo {
    public String mName;
    public List<VideoListInfo> mVideos;

    public ClassifyInfo(String name, List<VideoListInfo> videos) {
        mName = name;
        mVideos = videos;
    }
}
