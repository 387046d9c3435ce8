// Stand-in for the installer host (the real host is not available).
package com.zerog.ia.installer.util;

public class EntryAtom {
    protected boolean defaultSelected;
    protected String defaultValue = "";

    public boolean getDefaultSelected() {
        return defaultSelected;
    }

    public String getDefaultValue() {
        return defaultValue;
    }
}
