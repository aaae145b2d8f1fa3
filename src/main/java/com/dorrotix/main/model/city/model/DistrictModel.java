/*
 * Holds a district's name and zipcode strings, which stay null until set; XmlParserHandler fills
 * both from a district element's attributes.
 */
package com.dorrotix.main.model.city.model;

public class DistrictModel {

    private String name;
    private String zipcode;

    public String getName() {
        return name;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
