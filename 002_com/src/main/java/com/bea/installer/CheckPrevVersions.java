package com.bea.installer;

import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * Checks whether a previous version of Tuxedo, WebLogic Enterprise or M3 is installed on this machine.
 *
 */
public class CheckPrevVersions extends BeaCustomCodeAction{
    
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
        
        // indices 0-12 are Tuxedo, 13-16 WebLogic Enterprise, the rest M3
        String[] strVersion = {"11gR1", "10.1", "10.0", "9.1", "9.0", "8.1", "8.0", "7.1", "6.5", "6.4", "6.3", "6.2", "6.1", "5.1", "5.0.1", "5.0", "4.2", "2.2", "2.1" };
        // Chooses whether the next label replaces REG_FOUND_MESSAGE or is appended after ", " to
        // its current value.
        boolean getOne = false;
        
        for(int i = 0; i < strVersion.length; i++)
        {
        	String vlabel = strVersion[i];
        	if (strVersion[i].equals("11gR1PS2")) vlabel = "11gR1PS2";
        	if (strVersion[i].equals("11gR1")) vlabel = "11gR1";
        	// Display label only: Found_10.1 is still the variable that is read, but its message
        	// entry reads "Tuxedo 10gR3".
        	if (strVersion[i].equals("10.1")) vlabel = "10gR3";
        	System.out.println("Looking for Version " + vlabel);
        	String regFound = m_ip.substitute("$Found_" + strVersion[i] +"$");
        	System.out.println("regFound = " + regFound);
        	if(regFound.equals("true"))
        	{
          		m_ip.setVariable("REG_FOUND", "true");
	        	// With Found_11gR1 and Found_2.1 true, indices 0 and 18 give the message "Tuxedo
	        	// 11gR1, M3 v2.1".
	        	if(i<13)
	        	{
	        	    m_ip.setVariable("REG_FOUND_MESSAGE", (getOne?m_ip.substitute("$REG_FOUND_MESSAGE$")+", ":"") + 
					"Tuxedo " + vlabel);
		        }
		        else if(i >= 13 && i < 17)
		        {
	        	    m_ip.setVariable("REG_FOUND_MESSAGE", (getOne?m_ip.substitute("$REG_FOUND_MESSAGE$")+", ":"") + 
					"WebLogic Enterprise " + vlabel);
		        }
		        else
		        {
	        	    m_ip.setVariable("REG_FOUND_MESSAGE", (getOne?m_ip.substitute("$REG_FOUND_MESSAGE$")+", ":"") + 
					"M3 v" + vlabel );
		        }	        	
	        	getOne = true;
	        	System.out.println("Found = " + m_ip.substitute("$REG_FOUND_MESSAGE$"));
      	}
        }
    	m_ip.setVariable("TUX11gR1PS2_INSTALLED", "false");
        // This is a substring test on the substituted value, so the value must contain lowercase
        // "true"; otherwise the false written just before stays.
        if (m_ip.substitute("$Found_11.1.1.3$").indexOf("true") >= 0) {
        	m_ip.setVariable("TUX11gR1PS2_INSTALLED", "true");        	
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
