/*
 * Holds a display entry of an image int, a name and a code, with getters only; the two-argument
 * constructor leaves img at 0.
 */
package com.dorrotix.main.model;

public class DataType {

    private int img;
    private String name;
    private String code;

    public DataType(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public DataType(int img, String name, String code) {
        this.img = img;
        this.name = name;
        this.code = code;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
