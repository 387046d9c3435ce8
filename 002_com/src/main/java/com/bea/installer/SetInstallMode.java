/*
 * Sets the installer variable INSTALL_MODE during install: "GA" by default, or "RP" when the
 * substituted $MODE_INPUT_RESULTS$ text contains either of two labels read from installer values.
 */
package com.bea.installer;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class SetInstallMode extends BeaCustomCodeAction{

	/* (non-Javadoc)
	 * @see com.bea.installer.BeaCustomCodeAction#do_uninstall(com.zerog.ia.api.pub.UninstallerProxy)
	 */
	@Override
	public void do_uninstall(UninstallerProxy uip) throws InstallException {

	}

	/* (non-Javadoc)
	 * @see com.bea.installer.BeaCustomCodeAction#getInstallStatusMessage()
	 */
	@Override
	public String getInstallStatusMessage() {
		// Null status messages, unlike the empty strings returned by the other actions.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.bea.installer.BeaCustomCodeAction#getUninstallStatusMessage()
	 */
	@Override
	public String getUninstallStatusMessage() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.bea.installer.BeaCustomCodeAction#do_install(com.zerog.ia.api.pub.InstallerProxy)
	 */
	@Override
	public void do_install(InstallerProxy ip) throws InstallException {
		String INSTALL_MODE="GA";
		String Upgrade1=ip.getValue("EntryAtom.98c02de2bbb7.label");
		String Upgrade2=ip.getValue("EntryAtom.98d54a0fbc0b.label");
		String MODE_INPUT_RESULTS=ip.substitute("$MODE_INPUT_RESULTS$");
		System.out.println("Upgrade1 =" +Upgrade1 );
		System.out.println("Upgrade2 =" +Upgrade2 );
		System.out.println("MODE_INPUT_RESULTS =" +MODE_INPUT_RESULTS );
		// A substring match is enough, so a result that lists several choices matches if any one
		// of them contains either label.
		if (MODE_INPUT_RESULTS.indexOf(Upgrade1)!=-1 ||
				MODE_INPUT_RESULTS.indexOf(Upgrade2)!=-1){
			INSTALL_MODE="RP";
			}
		System.out.println("INSTALL_MODE =" +INSTALL_MODE );
		// Written on every install run, so a later action always sees one of the two values.
		ip.setVariable("INSTALL_MODE",INSTALL_MODE);
	}

}
