/*
 * Top of a three-level tree: holds a province name and a list of CityModel entries, each of which
 * holds its own DistrictModel list; the list reference is stored and returned without copying.
 */
package com.dorrotix.main.model.city.model;

import java.util.List;

public class PrivinceModel {

    private List<CityModel> cityModels;
    private String name;

    public List<CityModel> getCityModels() {
        return cityModels;
    }

    public String getName() {
        return name;
    }

    public void setCityModels(List<CityModel> cityModels) {
        this.cityModels = cityModels;
    }

    public void setName(String name) {
        this.name = name;
    }
}
