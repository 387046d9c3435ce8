package com.bea.installer.installpanels;

import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;
import com.zerog.awt.ZGStandardDialog;

import java.awt.Frame;
import java.io.File;

/**
 * Home chooser for GA installs.  If the registry in the chosen directory
 * shows this product already installed, the user is asked to either select
 * another directory or override the installed product, in which case the
 * previous installation directory is used.
 */
public class GAHomeChooser extends HomeChooser
{
	/**
	 * Returns false only when the user picks Select in the dialog; any failure, including a
	 * missing registry, lets the wizard go on.
	 */
	public boolean checkPreviousInstallation(String possibleinstall)
	{
		boolean result = true;
		goahead = false;

		try
		{
			File home = new File(possibleinstall);
			productname = (String) M_ccpp.getVariable("PRODUCT_NAME_SHORT");
			productversion = (String) M_ccpp.getVariable("PRODUCT_VERSION");
			System.out.println("HomeChooser: productname="+productname);
			System.out.println("HomeChooser: productversion="
				+productversion);
			String installdir = null;
			String installstatus = null;
			String installertype = null;
			String chosenInstallSet = null;        

			try {
				// A registry or entry that cannot be read is treated as no previous install, so
				// the chosen directory is accepted as is.
				ReleaseEntry.setRegistry(new Registry(possibleinstall, false));
				ReleaseEntry relEntry = new ReleaseEntry(productname, productversion);
				installdir = relEntry.getAttribute("InstallDir");
				installstatus = relEntry.getAttribute("Status");
				installertype = relEntry.getAttribute("InstallerType");
				chosenInstallSet = relEntry.getAttribute("CHOSEN_INSTALL_SET");
				// installertype is defaulted to an empty string, but installstatus is not; a null
				// status is treated as not installed, so the chosen directory is used as a fresh
				// location.
				if(installertype == null) installertype = "";
			} catch (Throwable ex)
			{
				goahead = true;
				return true;
			}

			System.out.println("HomeChooser: installerType = "+installertype);
			System.out.println("HomeChooser: CHOSEN_INSTALL_SET = "+chosenInstallSet+",$CHOSEN_INSTALL_SET$="+M_ccpp.getVariable("$CHOSEN_INSTALL_SET$"));
			if ("installed".equals(installstatus) && installertype.equals("Product"))
			{
				System.out.println("HomeChooser set installmode=GA alread installed SP");
				M_ccpp.setVariable("INSTALL_MODE","GA");
				M_ccpp.setVariable("PREVIOUS_INSTALLDIR",installdir);

				String dlgTitle = getString("Installer.Dialog.Title");
				String dlgLabel = M_ccpp.substitute(getString("Installer.Dialog.Label"));
				String dlg2Label = M_ccpp.substitute(getString("RegistryAccess.versiondetected"));
				String select =  getString("Installer.Dialog.Select");
				String install = getString("Installer.Dialog.Override");

				Frame frame = M_gui.getFrame();

				ZGStandardDialog dialog = new ZGStandardDialog(frame, dlgTitle,
					dlgLabel, dlg2Label);

				dialog.setModal(true);
				dialog.setDefaultButtonLabel(select);

				dialog.setCancelButtonLabel(install);
				dialog.setCancelButtonVisible(true);

				dialog.show();

				// Button 1 is the default Select label and 2 the relabelled cancel (Override); any
				// other result leaves result true while goahead stays false.
				switch(dialog.getLastButtonPressed())
				{
					case 1:	// selected select
						result = false;
						break;
					case 2: // selected override
						// Override reuses the directory of the earlier install and turns off the
						// product-directory choice.
						M_ccpp.setVariable("USER_INSTALL_DIR",installdir);
						M_ccpp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY","false");
						m_chooseProductDirectory = false;
						goahead = true;
						result = true;
						break;
						
					default:
						break;
				}
			} else
			{
				System.out.println("HomeChooser set installmode=RP else");
				M_ccpp.setVariable("INSTALL_MODE","GA");
				// For a fresh location, the product subdirectory is added under the chosen home,
				// for example home plus separator plus m_productDir.
				M_ccpp.setVariable("USER_INSTALL_DIR",
				  home.getAbsolutePath()+File.separator+m_productDir);
				M_ccpp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY","true");
				goahead = true;
				result = true;
			}
		} catch (Throwable ex)
		{
			goahead = true;
			result = true;
		}
		return result;
	}
}
