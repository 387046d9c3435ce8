/*
 * Lists the EUC Japanese locale names that getTargetLocales matches against the output of locale
 * -a; since getLangGroupValueName is not overridden, isLangOnWin returns false here.
 */
package com.bea.installer.utils;

import java.util.ArrayList;
import java.util.Collection;

/**
 *  This is for checking for EUC Japanese (eucJ or IBM-eucJP)
 */

public class LocaleHelperImpl_eucjp extends LocaleHelper{

    private String locales[] = new String[] {
		    "ja_JP.eucJP",
		    "ja_JP",
		    "ja_JP.IBM-eucJP",
		    "ja",
		    "ja_JP.ujis",
		    "japanese",
		    "japanese.euc",
    };


    public Collection getLocalesToCheck(){
        Collection localestocheck = new ArrayList();
		if (locales!=null){
		    for (int i=0;i<locales.length;i++){
			    localestocheck.add(locales[i]);
		    }
		}
        return localestocheck;
    }



}
