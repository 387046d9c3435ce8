package com.bea.installer;

import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;
import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class CheckInstallMode extends BeaCustomCodeAction {

    static String fileSep = System.getProperty("file.separator");
    InstallerProxy m_ip;

    public void do_install(InstallerProxy ip) throws InstallException {
    	m_ip = ip;
    	// Both variables are set to defaults first, so the check below only ever upgrades them.
    	ip.setVariable("INSTALL_MODE", "GA"); 
    	ip.setVariable("TUX11gR1PS2_INSTALLED", "false"); 
    	ip.substitute("$Found_9.0$");
    	// The test is a case-sensitive substring match: true or is_true passes, True does not.
    	if(ip.substitute("$Found_11.1.1.3$").indexOf("true")>= 0) {
    		ip.setVariable("INSTALL_MODE", "GA"); 
    		ip.setVariable("TUX11gR1PS2_INSTALLED", "true"); 
    	}
    	
    	
    }
    public void install_bak(InstallerProxy ip) throws InstallException {
        m_ip = ip;

        String beahome = ip.substitute("$BEAHOME$");
        System.out.println("CheckInstallMode beahome="+beahome);
        File beahomeFile = new File(beahome);
        String productname = (String) ip.getVariable("PRODUCT_NAME_SHORT");
        String productversion = (String) ip.getVariable("PRODUCT_VERSION");
        String installerType = "";
        String installationStatus = null;
        String installDir = "";
        String instDirRegKey = "";
        String status = "";

        System.out.println("CheckInstallMode: productname="+productname);
        System.out.println("CheckInstallMode: productversion="+productversion);

        try {
            Registry registry = new Registry(beahome,false);

            // ReleaseEntry reads through a statically set registry, so setRegistry must come
            // before the entry is built.
            ReleaseEntry.setRegistry(registry);

            ReleaseEntry releaseEntry = new ReleaseEntry(productname, productversion);

            installDir = releaseEntry.getAttribute("InstallDir");
            status = releaseEntry.getAttribute("Status");
            installerType = releaseEntry.getAttribute("InstallerType");
            if (installerType == null) {
                installerType = "";
            }
	    registry.closeRegistry();
        } catch (Throwable t) {
            t.printStackTrace();
        }

        System.out.println("CheckInstallMode: installerType = "+installerType);
        System.out.println("CheckInstallMode: installationStatus = "+status);
        // An installed Product keeps GA and records the old directory; an installed release of any
        // other type switches to RP; an uninstalled release reuses its old directory as the
        // target; anything else, including a failed registry read that leaves status empty, is
        // treated as a first install.
        if (status.equals("installed") && installerType.equals("Product")) {
            System.out.println("CheckInstallMode set installmode=GA");
            ip.setVariable("INSTALL_MODE", "GA");
            ip.setVariable("PREVIOUS_INSTALLDIR", installDir);
        } 
	else if (status.equals("installed") && (!(installerType.equals("Product")))) {
            System.out.println("CheckInstallMode set installmode=RP");
            ip.setVariable("INSTALL_MODE", "RP");
            ip.setVariable("PREVIOUS_INSTALLDIR", installDir);
        } else if (status.equals("uninstalled")) {
            System.out.println("CheckInstallMode set installmode=GA b/c uninstalled");
            ip.setVariable("INSTALL_MODE", "GA");
            ip.setVariable("USER_INSTALL_DIR", installDir);
        } else { //what about first time installation?
            System.out.println("CheckInstallMode set installmode=GA else");
            ip.setVariable("INSTALL_MODE", "GA");
            // For example, BEAHOME /opt/home and PRODUCT_DIR prod give /opt/home/prod.
            ip.setVariable("USER_INSTALL_DIR",beahomeFile.getAbsolutePath() + File.separator + ip.substitute("$PRODUCT_DIR$"));
            ip.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
        }


        String u_dir = ip.substitute("$USER_INSTALL_DIR$");
        // The marker is looked up under the directory chosen above, so the result depends on which
        // branch was taken.
        String patchpath = u_dir + fileSep + "udataobj" + fileSep + "patchlev";

        
        System.out.println("CheckInstallMode patchpath="+patchpath);

        File f = null;

        try {
            f = new File(patchpath);
            // FOUND_PATCH is only ever set to true here and never reset to false.
            if (f.exists())
                ip.setVariable("FOUND_PATCH", "true");
        } catch (Throwable t) {
            t.printStackTrace();
        }

        System.out.println("CheckInstallMode FOUND_PATCH="+ip.substitute("$FOUND_PATCH$"));
    }

    public void do_uninstall(UninstallerProxy up) throws InstallException {
    	
    }

    public String getInstallStatusMessage() {
        return "install message";
    }

    public String getUninstallStatusMessage() {
        return "uninstall message";
    }

    /**
     * Prefers the localized string and falls back to the plain resource when it is null or empty.
     */
    public String getString(String key){
        String value = InstallerUtils.getStringI18n(key);
        if ((value == null) || (value.equals ("")) )
            value = InstallerUtils.getString(key);

        return value;
    }
    
}
