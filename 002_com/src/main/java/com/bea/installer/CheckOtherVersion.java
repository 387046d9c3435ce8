package com.bea.installer;

import com.bea.installer.registry.Registry;
import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * This class checks if a different version of the product is already installed in the
 * install location.  It retrieves the product name from the variable PRODUCT_NAME_SHORT, the 
 * product version from the property PRODUCT_VERSION and the location of the installation
 * from the property USER_INSTALL_DIR.  If it finds an installed release of another version
 * in the registry, it sets a flag notifying the installer.
 *
 */
public class CheckOtherVersion extends BeaCustomCodeAction{

	@Override
	protected void do_install(InstallerProxy agentProxy) throws InstallException {
		// Sets up the M_ip field read below.
		init(agentProxy);

		String beahome = M_ip.substitute("$BEAHOME$");
		String tuxdir = M_ip.substitute("$USER_INSTALL_DIR$");
		String product = (String)M_ip.getVariable("PRODUCT_NAME_SHORT");
		String version = (String)M_ip.getVariable("PRODUCT_VERSION");
		try {
			// open the registry
			Registry registry = new Registry(beahome,false);

			// get name of localhost
			String localhost = InstallerUtils.getLocalHostFullName();
			String localhostShortName = InstallerUtils.getLocalHostName();

			// see if current machine is in the registry
			Object host = registry.findElement("host","name",localhost);
			// Registry entries may name the host by full or short name, so the short name is tried
			// second.
			if ( host == null ) {
				host = registry.findElement("host","name",localhostShortName);
			}
			// check to see if the current product is in the registry
			Object listProds = registry.findElement(host,"product","name",product);

			// check to see if the current product is in the right install dir
			Object listReleases = registry.findElement(listProds,
				"release",
				"InstallDir",
				tuxdir,
				"Status",
				"installed");
			String ver = null;
			// A null release means nothing from this product is recorded as installed in the
			// target dir.
			if ( listReleases != null ) {
				ver = new String(registry.getOneAttribute(listReleases,"level"));
			}
			// Short-circuits so ver is only read when a release was found.
			if ( listReleases == null || ver.equals(version) ) {
				// nothing installed here, or the same version is installed
			} else {
				// a different version is installed in this directory
				agentProxy.setVariable("TUXEDOOTHERVERSIONOVERWRITE","true");

				String installerType = agentProxy.substitute("$INSTALLER_UI$");
	
				// Silent installs cannot ask whether to overwrite, so they are stopped instead.
				if ( installerType.equalsIgnoreCase("SILENT") ) {
					// make sure installer does not continue
					agentProxy.setVariable("CONTINUE","false");
				}
			}


		} catch (Throwable e ) {
			// On failure the flag holds the exception message instead of "true", and it may be
			// null.
			agentProxy.setVariable("TUXEDOOTHERVERSIONOVERWRITE",e.getMessage());
		}
		
	}

	@Override
	protected void do_uninstall(UninstallerProxy agentProxy) throws InstallException {
		// nothing to do for uninstall
		
	}

	@Override
	public String getInstallStatusMessage() {
		// nothing to display for install
		return null;
	}

	@Override
	public String getUninstallStatusMessage() {
		// nothing to display for uninstall
		return null;
	}
	
}
