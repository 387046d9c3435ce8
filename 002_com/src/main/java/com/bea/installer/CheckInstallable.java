/*
 * Detects whether a release recorded as an RP install is already present and, if so, sets GA_SP_SP
 * to true and CONTINUE to false. On Windows the install directory comes from
 * FOUND_TUX11gR1PS2_TUXDIR and TUX11gR1PS2_TUXDIR_VAL. On any other platform it comes from
 * USER_INSTALL_DIR, which is taken as found. The parent of that directory is used as the registry
 * home, and the release entry for PRODUCT_NAME_SHORT and PRODUCT_VERSION supplies InstallMode and
 * Status. Every other outcome, including errors, leaves GA_SP_SP false and CONTINUE untouched.
 */
package com.bea.installer;

import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;
import com.bea.installer.utils.Logger;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.util.Vector;

public class CheckInstallable extends BeaCustomCodeAction {
    static String fileSep = System.getProperty("file.separator");

    InstallerProxy m_ip;

    Logger rplog;

    String m_beahome = null;

    String m_productName = null;

    String m_productVersion = null;

    String m_installdir= null;

    String m_localhost = null;

    Vector m_componentList;

    String m_componentListPath;

    String m_beaProgramGroup; // can be null

    String m_shortcutPath; // can be null

    String m_defaultBeaProgramGroupName;

    String m_beahomeFilePath;

    String m_beahomeLogFilePath;

    String m_installerName;

    String m_currentTime;
    
    String m_programGroupLogPath;

	String mode;
	
    public void do_install(InstallerProxy ip) throws InstallException {
        m_ip = ip;

        try
        {
		    System.out.println("CheckInstallable ...");
		    
		    // Reset before the check so that each early return in checkScenario leaves the flag
		    // false.
		    m_ip.setVariable("GA_SP_SP", "false");
		    checkScenario();
		    
		    System.out.println("CheckInstallable GA_SP_SP=" + m_ip.substitute("$GA_SP_SP$"));
        }
        catch(Throwable e)
        {
        	// Failures are only printed; the installer continues with whatever variables were set
        	// before the error.
        	e.printStackTrace();
            return;
        }
    }
    
    private void checkScenario()
    {
		// check registry
    	{
	    	String m_foundtuxdir = "";
	    	String m_tuxdir = "";
			// Only the platform name Windows, in any case, reads the detection variables; every
			// other value takes the Unix branch.
			if(((String)m_ip.getVariable("PLATFORM")).equalsIgnoreCase("Windows"))
			{
		       	m_foundtuxdir = m_ip.substitute("$FOUND_TUX11gR1PS2_TUXDIR$");
		    	m_tuxdir = m_ip.substitute("$TUX11gR1PS2_TUXDIR_VAL$");
			}
			else
			{// for unix, mean found
				m_foundtuxdir = "true";
		    	m_tuxdir = m_ip.substitute("$USER_INSTALL_DIR$");
			}
			
	       	System.out.println("CheckInstallable m_foundtuxdir=" + m_foundtuxdir);
	    	// A Windows detection value other than "true" ends the check with GA_SP_SP still
	    	// false.
	    	if(!m_foundtuxdir.equalsIgnoreCase("true"))
	    		return;
	    	else
	    	{
		    	System.out.println("CheckInstallable m_tuxdir=" + m_tuxdir);
		    	File f = new File(m_tuxdir);
		    	if(!f.exists())
		    		return;
		    	else
		    	{
		    		// The registry home is the parent of the install directory; for example,
		    		// /opt/bea/tuxedo gives /opt/bea.
		    		m_beahome = new File(m_tuxdir).getParent();
		    	    m_productName = (String)m_ip.getVariable("PRODUCT_NAME_SHORT");
		    	    m_productVersion = (String)m_ip.getVariable("PRODUCT_VERSION");		    	    
		    	    
				    System.out.println("CheckInstallable m_productName=" + m_productName);			    
				    System.out.println("CheckInstallable m_productVersion=" + m_productVersion);
		    	    
		    	    Registry registry = null;
		            try {
		                    registry = new Registry( m_beahome,true);
		                    // The registry is attached to ReleaseEntry before the entry is built,
		                    // and it is closed only after both attributes are read.
		                    ReleaseEntry.setRegistry( registry );
		                    ReleaseEntry m_release = new ReleaseEntry( m_productName, m_productVersion );
		                    String m_installmode = m_release.getAttribute("InstallMode");
		                    String m_status = m_release.getAttribute("Status");
		                    
		                    // close the registry
		                    registry.closeRegistry();
		                    
		    			    System.out.println("CheckInstallable installmode in registry=" + m_installmode);
		                    // Both tests ignore case: InstallMode "rp" with Status "Installed"
		                    // blocks the install, while InstallMode "GA" does not.
		                    if(m_installmode.equalsIgnoreCase("RP") && m_status.equalsIgnoreCase("installed"))
		                    {
		                		m_ip.setVariable("GA_SP_SP", "true");
		            			m_ip.setVariable("CONTINUE", "false");
		                    }
		                    
		                    return;
		            }
		            catch(Throwable e)
		            {
		            	e.printStackTrace();
		            	return;
		            }	        
		    	}
	    	}
    	}	
    }

    public void do_uninstall(UninstallerProxy up) throws InstallException {
    }

    public String getInstallStatusMessage() {
        return "install message";
    }

    public String getUninstallStatusMessage() {
        return "uninstall message";
    }
}
