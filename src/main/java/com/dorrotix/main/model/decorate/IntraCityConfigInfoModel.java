/*
 * Holds a response's code and a data object with one intraType string, filled by Gson through the
 * annotated private fields and read through getters, as there are no setters.
 */
package com.dorrotix.main.model.decorate;

import com.google.gson.annotations.SerializedName;

public class IntraCityConfigInfoModel {

    @SerializedName("code")
    private String code;
    @SerializedName("data")
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("intraType")
        private String intraType;

        public String getIntraType() {
            return intraType;
        }
    }
}
