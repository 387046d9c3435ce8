package com.bea.installer.utils;

/**
 * One string substitution: every occurrence of the original string becomes the new string.
 */
public class IUInputData {
    /**
     * Both strings are null until set.
     */
    private String origString;
    private String newString;

    public String getOrigString() {
        return origString;
    }

    public void setOrigString(String s) {
        origString = s;
    }

    public String getNewString() {
        return newString;
    }

    public void setNewString(String s) {
        newString = s;
    }
}
