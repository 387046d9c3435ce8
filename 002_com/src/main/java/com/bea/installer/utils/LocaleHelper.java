package com.bea.installer.utils;

import com.zerog.ia.api.pub.SimpleRegistryManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 *  This class helps us with checking availability of locales.
 *  The locales as strings will be provided by subclasses.
 */
public abstract class LocaleHelper {

    //NOTE: return false if pointers are null. You never want it showing up
    //accidentally
    public boolean isLangOnWin(SimpleRegistryManager srm) {
        // Returns false when there is no group name, no registry manager, or the value is not "1";
        // a null registry value also returns false.
        String langgroup=null;
        if ((langgroup=getLangGroupValueName()) !=null){
            if (srm !=null){
                String 	value= (String) srm.getRegistryKeyValue("HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Control\\Nls\\Language Groups",langgroup);
                if ("1".equals(value)) return true;
                else return false;
            }
            else return false;
        }
        else return false;
    }

    /**
     *  Subclasses handling windows locales must override this else we return null in general.
     */
    protected String getLangGroupValueName(){
        return null;
    }


    /**
     *  Gets a list of installed locales on the machine.
     */
    public static Collection getInstalledLocales(){
	    // Runs "locale -a" and collects one entry per output line; if the command cannot run, the
	    // list stays empty.
	    Collection installedlocales = new ArrayList();
	    String cmd = "locale -a";
	    Runtime run = Runtime.getRuntime();
	    try {
		    Process proc = run.exec(cmd);
		    BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));

		    String line = null;
		    while ((line=reader.readLine()) !=null){
			    installedlocales.add(line);
		    }
	    } catch (IOException e){
		    e.printStackTrace();
	    }

        return installedlocales;
    }

    /**
     *  Gets the locale set in the environment
     */
    public static String getCurrentLocale(){
		String cmd = "locale";
		Runtime run = Runtime.getRuntime();
		String line = null;
		try {
			Process proc = run.exec(cmd);
			BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
			
			// Only the first line of "locale" is read; empty output leaves line null and
			// startsWith throws NullPointerException.
			line = reader.readLine();
			//The locale command returns "LANG=..." so we need to remove up until the =
			String id = "LANG=";
			// A first line without the LANG= prefix comes back untrimmed.
			if (!line.startsWith(id)){
				//not a LANG= entry, return the line as is.
				return line;
			} else {
				line = line.substring(id.length());
			}
		} catch (IOException e){
			e.printStackTrace();
			return line;
		}
		
		return line.trim();
    }
    
    /**
     *   The subclass implementing this must return a list of locales to check for.
     *   For eg:
     *    'japanese.euc'
     *    'ja_JP.eucJP'
     *    
     *    in no particular order. Every one that is installed is returned as a target.
     */  
    protected abstract Collection getLocalesToCheck();
    
    /**
     *  Finds the appropriate target locales
     *
     *  @return The list of target locales
     */
    public Collection getTargetLocales(){

        // Result keeps the order of getLocalesToCheck, holding only exact, case-sensitive matches
        // against installed names.
        Collection installed = getInstalledLocales();
        Collection target = new ArrayList();

		Collection tocheck = getLocalesToCheck();
		Iterator iter = tocheck.iterator();
		while (iter.hasNext()){
		    String temp = (String)iter.next();
		    if (installed.contains(temp)){
			    target.add(temp);	
		    }
		}

        return target;
    }




}
