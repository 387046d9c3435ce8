package com.bea.installer;

import com.bea.installer.utils.Logger;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.NonfatalInstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

/**
 *  Sets BEAHOME to the parent directory of the install dir.
 */
public class GetBEAHOME extends com.bea.installer.BeaCustomCodeAction{

	String m_tuxdir = null;
	/**
	 * constructor.
	 */
	public GetBEAHOME(){

	}

	public void do_install (InstallerProxy ip) throws InstallException {
		try
		{
			System.out.println("dbg-Enter GetBEAHOME ");
			try
			{
				m_tuxdir = ip.substitute("$USER_INSTALL_DIR$");
				File f = new File(m_tuxdir) ;
				/* the BEA home is the parent of the install dir */
				String str = f.getParent() ;
				ip.setVariable("BEAHOME", str) ;
                Logger.setPath(str);
			}
			catch(Throwable t)
			{
				/* if there is an exception, log it and continue */
				System.out.println("GetBEAHOME Error detected ");
				t.printStackTrace();
			}
		} catch (Exception e) {
			throw new NonfatalInstallException(e.getMessage());
		}
    }	

	public void do_uninstall (UninstallerProxy unip) throws InstallException {
	}

	public String getInstallStatusMessage()   { return ""; } 
	public String getUninstallStatusMessage() { return ""; }
}
