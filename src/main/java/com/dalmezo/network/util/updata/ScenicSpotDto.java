/*
 * Carries one scenic spot record: title, description, url, poster, two flags, an open type, tags
 * and further posters. Getters expose only title, url, poster and open type.
 */
package com.dalmezo.network.util.updata;

import com.dalmezo.network.common.vo.OpenTypeEnum;

import java.util.List;

public class ScenicSpotDto {
    private String title;
    private String description;
    private String url;
    private String poster;
    private boolean international;
    private OpenTypeEnum openType;
    private String tags;
    private boolean userUpload;
    private List<ScenicSpotPosterDto> posters;


    /**
     * Stores every argument as given, with no checks, so null values pass through; the posters
     * list is kept by reference, so later changes by the caller show here.
     */
    public ScenicSpotDto(String title, String description, String url, String poster, boolean international, OpenTypeEnum openType, String tags, boolean userUpload, List<ScenicSpotPosterDto> posters) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.poster = poster;
        this.international = international;
        this.openType = openType;
        this.tags = tags;
        this.userUpload = userUpload;
        this.posters = posters;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPoster() {
        return poster;
    }

    public OpenTypeEnum getOpenType() {
        return openType;
    }
}
