/*
 * Pairs a path with a list of scenic spot records, both fixed by the constructor.
 */
package com.dalmezo.network.util.updata;

import java.util.List;

public class ImportScenicSpotDto {
    public ImportScenicSpotDto(String path, List<ScenicSpotDto> data) {

        this.path = path;
        this.data = data;
    }

    private String path;


    private List<ScenicSpotDto> data;
}
