/*
 * Sets FOUND_PATCH to true when any of the files patchlev.dmy, patchlev.pbk or patchlev.dummy
 * exists in the udataobj folder of USER_INSTALL_DIR, then prints the variable's value. It never
 * writes false, so when no marker file exists FOUND_PATCH keeps whatever value it had before.
 */
package com.bea.installer;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class CheckRPExist extends BeaCustomCodeAction {
    static String fileSep = System.getProperty("file.separator");

    InstallerProxy m_ip;
	
   public void do_install(InstallerProxy ip) throws InstallException {
        m_ip = ip;
		
		// check for the patchlev marker files under installdir + "/udataobj"
		String tuxedo_installdir = m_ip.substitute("$USER_INSTALL_DIR$");
		// For example, /opt/tux gives /opt/tux/udataobj/patchlev, and each marker suffix is added
		// to that path.
		String tuxedo_udataobj_patchlev = tuxedo_installdir + fileSep + "udataobj" + fileSep + "patchlev";
		String tuxedo_udataobj_patchlevdummy = tuxedo_udataobj_patchlev + ".dummy";
		String tuxedo_udataobj_patchlevdmy = tuxedo_udataobj_patchlev + ".dmy";
		String tuxedo_udataobj_patchlevpbk = tuxedo_udataobj_patchlev + ".pbk";
			    
        try
        {
        	File f_patchlevdmy = new File(tuxedo_udataobj_patchlevdmy);
        	File f_patchlevdummy = new File(tuxedo_udataobj_patchlevdummy);	
        	File f_patchlevpbk = new File(tuxedo_udataobj_patchlevpbk);	    
        	if(f_patchlevdmy.exists() || f_patchlevpbk.exists() || f_patchlevdummy.exists())
	    		m_ip.setVariable("FOUND_PATCH", "true");
	    }
	    
	    catch(Throwable e)
	    {
	    	// A failure while testing the files is printed, and the variable's value is still
	    	// printed below.
	    	e.printStackTrace();
	    }
	    
	    System.out.println("CheckRPExist FOUND_PATCH=" + m_ip.substitute("$FOUND_PATCH$"));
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
