/*
 * Holds one city's name and its list of DistrictModel entries, with plain getters and setters; the
 * list is stored and returned as the same reference, not copied.
 */
package com.dorrotix.main.model.city.model;

import java.util.List;

public class CityModel {

    private List<DistrictModel> districtModels;
    private String name;

    public List<DistrictModel> getDistrictModels() {
        return districtModels;
    }

    public String getName() {
        return name;
    }

    public void setDistrictModels(List<DistrictModel> districtModels) {
        this.districtModels = districtModels;
    }

    public void setName(String name) {
        this.name = name;
    }
}
