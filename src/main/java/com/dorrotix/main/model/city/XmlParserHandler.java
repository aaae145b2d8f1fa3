/*
 * Builds a tree of provinces, cities and districts from SAX start-element events, matched by
 * qName. The current province and city stay in fields and end tags are ignored, so each city joins
 * the latest province and each district joins the latest city. getPrivinceModels returns the
 * result after parsing.
 */
package com.dorrotix.main.model.city;

import com.dorrotix.main.model.city.model.CityModel;
import com.dorrotix.main.model.city.model.DistrictModel;
import com.dorrotix.main.model.city.model.PrivinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads province_data.xml: &lt;province name&gt; holds &lt;city name&gt;, which holds
 * &lt;district name zipcode&gt;.
 */
public class XmlParserHandler extends DefaultHandler {

    private final List<PrivinceModel> privinceModels = new ArrayList<>();
    private PrivinceModel privinceModel;
    private CityModel cityModel;

    /**
     * Returns the live list, not a copy, and parsing again with the same handler appends to it.
     */
    public List<PrivinceModel> getPrivinceModels() {
        return privinceModels;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("province".equals(qName)) {
            privinceModel = new PrivinceModel();
            privinceModel.setName(attributes.getValue("name"));
            privinceModel.setCityModels(new ArrayList<>());
            privinceModels.add(privinceModel);
        } else if ("city".equals(qName)) {
            cityModel = new CityModel();
            cityModel.setName(attributes.getValue("name"));
            cityModel.setDistrictModels(new ArrayList<>());
            // A city that comes before any province throws NullPointerException here, and a
            // district that comes before any city fails the same way.
            privinceModel.getCityModels().add(cityModel);
        } else if ("district".equals(qName)) {
            DistrictModel districtModel = new DistrictModel();
            districtModel.setName(attributes.getValue("name"));
            districtModel.setZipcode(attributes.getValue("zipcode"));
            cityModel.getDistrictModels().add(districtModel);
        }
    }
}
