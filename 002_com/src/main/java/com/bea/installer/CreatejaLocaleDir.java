/*
 * Decides which Japanese locale variants are present and records the outcome as the string
 * variables SJIS_INSTALL and EUC_INSTALL, set to "true" or "false", for later actions such as
 * CreatejaLocaleLink. On Windows only SJIS_INSTALL is set, from a registry check. Elsewhere each
 * variable is true when the matching helper reports a non-empty collection of target locales.
 * Uninstall does nothing.
 */
package com.bea.installer;

import com.bea.installer.utils.LocaleHelperImpl_eucjp;
import com.bea.installer.utils.LocaleHelperImpl_sjis;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.SimpleRegistryManager;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * This class decides whether the Japanese locales are installed
 * and sets the EUC_INSTALL and SJIS_INSTALL variables accordingly.
 *
 */
public class CreatejaLocaleDir extends BeaCustomCodeAction {

	InstallerProxy m_ip;
	/**
	 * constructor.
	 */
	public CreatejaLocaleDir(){
		
	}
	/**
	 * install().
	 * 
	 * Sets SJIS_INSTALL on Windows, EUC_INSTALL and SJIS_INSTALL elsewhere.
	 */
	public void do_install (InstallerProxy ip) throws InstallException {
		
	 	init(ip);
	 	m_ip = ip;
	 	    	
    	// EUC_INSTALL is left unset on Windows.
    	if (System.getProperty("os.name").startsWith("Win")) {
        	LocaleHelperImpl_sjis helper_jasjis = new LocaleHelperImpl_sjis();
 	    	// The registry service comes from the installer proxy and is handed to the helper for
 	    	// its check.
 	    	boolean langindicator = helper_jasjis.isLangOnWin((SimpleRegistryManager)ip.getService(SimpleRegistryManager.class));
	        if (langindicator) {
	            m_ip.setVariable("SJIS_INSTALL", "true");
	        } else {
	            m_ip.setVariable("SJIS_INSTALL", "false");
	        }   	    	
    	} else {  // On Unix
    		LocaleHelperImpl_eucjp helper_jaeuc =  new LocaleHelperImpl_eucjp();
    		boolean fullInstall = !(helper_jaeuc.getTargetLocales().isEmpty()) ;
	           	            	              
    		if (fullInstall) {
    			m_ip.setVariable("EUC_INSTALL", "true");
    		} else {
    			m_ip.setVariable("EUC_INSTALL", "false");
    		}
    		
    		// A separate helper runs the SJIS check on its own, so both variables can be true on
    		// the same system.
    		fullInstall = !(new LocaleHelperImpl_sjis().getTargetLocales().isEmpty()) ;
              
    		if (fullInstall) {
    			m_ip.setVariable("SJIS_INSTALL", "true");
    		} else {
    			m_ip.setVariable("SJIS_INSTALL", "false");    			
    		}    		
    	}	
	}


	/**
	 * uninstall().
	 */
	public void do_uninstall (UninstallerProxy unip) throws InstallException {

	}
  
	public String getInstallStatusMessage()   { return ""; } 
    public String getUninstallStatusMessage() { return ""; }

}
