/*
 * Wraps a single poster url, set by the constructor.
 */
package com.dalmezo.network.util.updata;

public class ScenicSpotPosterDto {

    private String url;

    public ScenicSpotPosterDto(String url) {
        this.url = url;
    }
}
