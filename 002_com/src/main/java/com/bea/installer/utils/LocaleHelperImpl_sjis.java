/*
 * Lists the Shift JIS locale names matched against locale -a, and names a Windows language group
 * so isLangOnWin can check the registry.
 */
package com.bea.installer.utils;

import java.util.ArrayList;
import java.util.Collection;

/**
 *  This is for checking for Shift JIS
 */

public class LocaleHelperImpl_sjis extends LocaleHelper{

    private String locales[] = new String[] {
		"ja_JP.SJIS",
		"Ja_JP",
		"Ja_JP.IBM-932",
		"Ja_JP.IBM-943",
		"ja_JP.PCK",
		"ja_JP.sjis",
		"japanese.sjis",
    };

    /**
     * Used by isLangOnWin as the registry value name under Language Groups; a value of "1" there
     * makes it return true.
     */
    protected String getLangGroupValueName() {
            return "7"; // "7" is japanese.
    }

    public Collection getLocalesToCheck(){
        Collection localestocheck = new ArrayList();

        if (locales != null) {
            for (int i = 0; i < locales.length; i++) {
                localestocheck.add(locales[i]);
            }
        }

        return localestocheck;
    }



}
