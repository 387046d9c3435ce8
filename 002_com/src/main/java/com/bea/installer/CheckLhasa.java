/*
 * Builds a report of older releases that installer variables named Found_<version> mark as found,
 * for fourteen fixed versions. Each found version sets REG_FOUND to true and appends its product
 * label to REG_FOUND_MESSAGE, with ", " between entries. When nothing is found, neither variable
 * is written here. init(ip) runs before any variable is read.
 */
package com.bea.installer;

import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * Checks whether a previous version of Tuxedo, WebLogic Enterprise or M3 is installed on this machine.
 *
 */
public class CheckLhasa extends BeaCustomCodeAction{
    
    InstallerProxy m_ip;
    Runtime runtime  = Runtime.getRuntime();
    String m_beahome;        // BEAHOME
    String m_productName;
    String m_productVersion;
    String m_installDir;
    String m_servicePackLevel;
    
    
    public void do_install(InstallerProxy ip) throws InstallException {
        String errTitle, errMessage, errMessageConsole;
        
        boolean isInstalled = false;
        
        init(ip);

        m_ip = ip;
        

        m_beahome      = m_ip.substitute("$BEAHOME$");
        
        String installType = InstallerUtils.getString("installer.InstallationType");
        
        errTitle        = m_ip.substitute(InstallerUtils.getStringI18n("Installer.ErrorMessageScreen.WlsNotInstalled.title"));
        errMessage      = m_ip.substitute(InstallerUtils.getStringI18n("Installer.ErrorMessageScreen.WlsNotInstalled.message"));
        errMessageConsole    = m_ip.substitute(InstallerUtils.getStringI18n("Installer.ErrorMessageScreen.WlsNotInstalled.message.console"));
        
        // indices 0-7 are Tuxedo, 8-11 WebLogic Enterprise, the rest M3
        String[] strVersion = {"8.1", "8.0", "7.1", "6.5", "6.4", "6.3", "6.2", "6.1", "5.1", "5.0.1", "5.0", "4.2", "2.2", "2.1" };
        // False until the first match; after that, each new label is appended to the message read
        // back from REG_FOUND_MESSAGE instead of replacing it.
        boolean getOne = false;
        
        for(int i = 0; i < strVersion.length; i++)
        {
        	System.out.println("Looking for Version " + strVersion[i]);
        	// Variable names are built from the version text, for example "$Found_6.5$". Only the
        	// exact lowercase value "true" counts.
        	String regFound = m_ip.substitute("$Found_" + strVersion[i] +"$");
        	System.out.println("regFound = " + regFound);
        	if(regFound.equals("true"))
        	{
          		m_ip.setVariable("REG_FOUND", "true");
	        	// The index picks the product name: with Found_8.1 and Found_5.0 true, indices 0
	        	// and 10 give "Tuxedo 8.1, WebLogic Enterprise 5.0"; indices 12 and 13 give "M3
	        	// v2.2" and "M3 v2.1".
	        	if(i<8)
	        	{
	        	    m_ip.setVariable("REG_FOUND_MESSAGE", (getOne?m_ip.substitute("$REG_FOUND_MESSAGE$")+", ":"") + 
					"Tuxedo " + strVersion[i]);
		        }
		        else if(i > 7 && i < 12)
		        {
	        	    m_ip.setVariable("REG_FOUND_MESSAGE", (getOne?m_ip.substitute("$REG_FOUND_MESSAGE$")+", ":"") + 
					"WebLogic Enterprise " + strVersion[i]);
		        }
		        else
		        {
	        	    m_ip.setVariable("REG_FOUND_MESSAGE", (getOne?m_ip.substitute("$REG_FOUND_MESSAGE$")+", ":"") + 
					"M3 v" + strVersion[i] );
		        }	        	
	        	getOne = true;
	        	System.out.println("Found = " + m_ip.substitute("$REG_FOUND_MESSAGE$"));
      	}
        }
    }
    
    public void do_uninstall(UninstallerProxy agentProxy) throws InstallException {
    }
    
    public String getInstallStatusMessage() {
        return "";
    }
    
    public String getUninstallStatusMessage() {
        return "";
    }
}
