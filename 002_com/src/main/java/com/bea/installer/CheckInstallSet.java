/*
 * Decides during install whether a service-pack run may go on, and reports the result through the
 * installer variables CONTINUE and INSTALLSET_NOTMATCH. Both start as allowed. When INSTALL_MODE
 * is anything but GA, the serialized Vector of previously installed features is read from the
 * complist file in the install directory's uninstaller folder, and each entry is looked up in
 * TOTAL_FEATURES. A missing complist, or any feature that is not found, sets both variables to
 * blocked and stops. Any Throwable along the way sets them back to allowed. Uninstall does
 * nothing.
 */
package com.bea.installer;

import com.bea.installer.utils.InstallerUtils;
import com.bea.installer.utils.Logger;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.util.Vector;

public class CheckInstallSet extends BeaCustomCodeAction {
    static String fileSep = System.getProperty("file.separator");

    InstallerProxy m_ip;
	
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

    /**
     * Static, so each do_install call replaces the logger shared by every instance of this class.
     */
    static Logger rplog;
    
	String mode;
	
    public void do_install(InstallerProxy ip) throws InstallException {
        m_ip = ip;

        try
        {
		    m_ip.substitute("$BEAHOME$$/$sp.log");
		    rplog = new Logger();
		    System.out.println("CheckInstallable ...");

		    m_beahome = (String)m_ip.getVariable("BEAHOME");
		    m_productName = (String)m_ip.getVariable("PRODUCT_NAME_SHORT");
		    m_productVersion = (String)m_ip.getVariable("PRODUCT_VERSION");
		    m_installdir = m_ip.substitute("$USER_INSTALL_DIR$");
		    
    		// Defaults are written first so that GA mode, or a check that finds every feature,
    		// leaves the install allowed.
    		m_ip.setVariable("CONTINUE", "true");
    		m_ip.setVariable("INSTALLSET_NOTMATCH", "false");

		    String mode = m_ip.substitute("$INSTALL_MODE$");
		    rplog.println("CheckInstllSet $INSTALL_MODE$=" + mode);
		    // The test ignores case, so "ga" or "GA" skips all checks and any other value runs
		    // them.
		    if(!mode.equalsIgnoreCase("GA"))
		    {// if in SP install mode, check the install set
		    	
		    	// check whether complist exists
				String m_featureListPath = m_installdir + fileSep + "uninstaller" + fileSep + "complist";
				System.out.println("CheckInstllSet m_featureListPath=" + m_featureListPath);
				if(!new File(m_featureListPath).exists())
				{
					rplog.println("CheckInstllSet complist file not exist!");
					rplog.flush();
					// disable the sp install
		    		m_ip.setVariable("CONTINUE", "false");
		    		m_ip.setVariable("INSTALLSET_NOTMATCH", "true");
		    		
		    		return;
				}
				
				// check whether installset can satisfied the component list in complist
		    	String s_feature = m_ip.substitute("$TOTAL_FEATURES$");
			    rplog.println("CheckInstllSet s_feature=" + s_feature);
			    rplog.flush();
			    
			    Vector allfeatures;
			    // get a vector of all the features that were installed previously
			    rplog.println("CheckInstllSet m_featureListPath=" + m_featureListPath);
                allfeatures = (Vector)InstallerUtils.deserialize(m_featureListPath);
                Object[] f_array = allfeatures.toArray();

                for (int i=0; i < f_array.length; i++)
                {
                	rplog.println("CheckInstllSet orig_feature=" + f_array[i] + " index in s_feature=" + s_feature.indexOf((String)f_array[i]));
                	rplog.flush();
                  
                	// disable the installation of original component don't exist in SP installset
                	if(s_feature.indexOf((String)f_array[i])< 0)
    		    	{
                		rplog.println("CheckInstllSet not found this feature in SP feature list");
                		rplog.flush();
    		    		m_ip.setVariable("CONTINUE", "false");
    		    		m_ip.setVariable("INSTALLSET_NOTMATCH", "true");
    		    		
    		    		return;
    		    	}
                }
		    }
        }
        catch(Throwable e)
        {
        	// Any failure, such as complist not holding a Vector of Strings, is treated as a
        	// match, so the install proceeds.
        	m_ip.setVariable("CONTINUE", "true");
    		m_ip.setVariable("INSTALLSET_NOTMATCH", "false");    
    		
            return;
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
