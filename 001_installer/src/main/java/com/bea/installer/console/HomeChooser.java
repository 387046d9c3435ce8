/*
 * A console step in which the user either creates a new BEA home directory or picks one from the
 * semicolon-separated BEAHOMES list, repeating until a usable home is accepted. Each candidate
 * path goes through Validator.isDirectoryValid, and an accepted home is moved to the front of the
 * list in BEAHOMES_NEW and stored in BEAHOME. For an existing home, checkPreviousInstallation
 * reads the product registry there and may offer to overwrite an earlier install. It sets the
 * goahead field, which executeConsoleAction reads right after the call. The outcome is passed on
 * through installer variables such as USER_INSTALL_DIR and C_CHOOSE_PRODUCT_DIRECTORY.
 */
package com.bea.installer.console;

import com.bea.installer.Validator;
import com.bea.installer.registry.ProdRegistryDep;
import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallerResources;
import com.zerog.ia.api.pub.PreviousRequestException;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

public class HomeChooser extends BaseConsoleAction
{
	String m_BEAHOME0;

	String beahomes;

	String m_weblogicHome;

	/**
	 * Reset to false at the start of checkPreviousInstallation and read by executeConsoleAction
	 * just after it; an existing home is accepted only when it ends true.
	 */
	boolean goahead = false;

	ConsoleUtils m_cu;

	Runtime runtime = Runtime.getRuntime();

	/**
	 * Starts true and becomes false only when the user chooses to overwrite an existing install;
	 * it then keeps C_CHOOSE_PRODUCT_DIRECTORY false for the accepted home.
	 */
	boolean m_chooseProductDirectory = true;

	String m_productDir;

	/**
	 * A loop flag shared by the menu loops in executeConsoleAction and checkPreviousInstallation.
	 */
	boolean done;

	String productname;

	String productversion;

	public void executeConsoleAction() throws PreviousRequestException
	{
		ConsoleUtils cu = (ConsoleUtils) CustomCodeConsoleAction.cccp.getService(ConsoleUtils.class);
		m_cu = cu;
		InstallerResources ir = (InstallerResources) CustomCodeConsoleAction.cccp
				.getService(InstallerResources.class);

		String createNewLabel = getString("Installer.BeaHome.RadioButton.CreateNew");
		String useExistingLabel = getString("Installer.BeaHome.RadioButton.UseExisting");

		m_BEAHOME0 = CustomCodeConsoleAction.cccp.substitute("$BEAHOME_PARENT$$/$bea");
		beahomes = CustomCodeConsoleAction.cccp.substitute("$BEAHOMES$").trim();
		m_productDir = CustomCodeConsoleAction.cccp.substitute("$PRODUCT_DIR$");

		Vector v = new Vector();
		v.addElement(createNewLabel);
		// The use-existing option is offered only when BEAHOMES holds something, so with no known
		// homes the menu has the single create-new entry.
		if (!beahomes.equals(""))
			v.addElement(useExistingLabel);

		Vector vBeahomes = new Vector();
		if (beahomes != null && !beahomes.equals(""))
		{
			StringTokenizer st = new StringTokenizer(beahomes, ";");
			while (st.hasMoreTokens())
			{
				vBeahomes.addElement(new String(st.nextToken()));
			}

		}

		boolean wizardDone = false;
		while (wizardDone == false)
		{
			IASys.out.println();
			int choiceNum = 0;
			try
			{
				String promptMsg = getString("Installer.ListSelectionPrompt.Console");
				done = false;
				if (!CustomCodeConsoleAction.cccp.substitute("$InstallerType$")
						.equals("Service Pack"))
				{
					while (!done)
					{
						try
						{
							// A previous request at this first menu is ignored and the menu is
							// shown again.
							choiceNum = cu.createChoiceListAndGetValue(promptMsg, v);
							done = true;
						}
						catch (PreviousRequestException pre)
						{}
					}

				}
				else
				{
					// Service pack installs skip the menu and take the last entry, which is
					// "use existing" when beahomes is non-empty and "create new" otherwise.
					choiceNum = v.size() - 1;
				}
				String choice = (String) v.elementAt(choiceNum);
				String beaHome = "";
				if (((String) v.elementAt(choiceNum)).equals(createNewLabel))
				{
					// Create New BEA Home
					String beahomePrompt = getString("Installer.BeaHome.TextFieldPrompt.Console");
					while (true)
					{
						try
						{
							beaHome = cu.promptAndGetValue(beahomePrompt, true).trim();
						}
						catch (PreviousRequestException e)
						{
							// Rethrown to the outer catch, which leaves wizardDone false and shows
							// the first menu again.
							throw e;
						}

						// The product directory under the new home is built here so that it can be
						// validated along with the home itself.
						m_weblogicHome = CustomCodeConsoleAction.cccp.substitute(beaHome + "$/$$PRODUCT_DIR$");

						// Validation may create and then remove directories to prove they can be
						// made; a failure on either path prints an error and prompts again.
						if (!validateDirectory(beaHome)
								|| !validateDirectory(m_weblogicHome))
						{
							IASys.out.println(getString("Installer.ErrMsg.BeaHomeBadPath"));
						}
						else
						{
							updateBeahomesList(beaHome);
							wizardDone = true;
							CustomCodeConsoleAction.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
							break;
						}
					}
				}
				else if (((String) v.elementAt(choiceNum)).equals(useExistingLabel))
				{
					while (true)
					{
						boolean isProvidedInstalled = false;
						// Use Existing BEA Home
						String newBeahomePrompt = getString("Installer.BeaHome.Existing.Console");
						choiceNum = 0;
						try
						{
							choiceNum = cu.createChoiceListAndGetValue(newBeahomePrompt,
									vBeahomes);
						}
						catch (PreviousRequestException pre)
						{
							throw pre;
						}
						beaHome = (String) vBeahomes.elementAt(choiceNum);

						// An unusable existing home brings back the list of homes instead of
						// ending the step.
						if (!validateDirectory(beaHome))
						{
							continue;
						}

						CustomCodeConsoleAction.cccp.setVariable("BEAHOME", beaHome);
						updateBeahomesList(beaHome);
						isProvidedInstalled = checkPreviousInstallation(beaHome);
						// When the user picks the second option in checkPreviousInstallation,
						// result is false and goahead stays false, so the list of homes is shown
						// again.
						if (isProvidedInstalled && goahead)
						{
							wizardDone = true;
							if (m_chooseProductDirectory)
								CustomCodeConsoleAction.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
							else
								CustomCodeConsoleAction.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "false");
							break;
						}
					}
				}
				else
				{
					IASys.out.println("Error ....");
				}

			}
			catch (PreviousRequestException pre)
			{
				wizardDone = false;
			}
		}
	}

	public String getTitle()
	{
		return getString("Installer.BeaHome.BeaHomeTitle");
	}

	/**
	 * Any exception from the validator is printed and counted as an invalid path.
	 */
	boolean validateDirectory(String value)
	{
		boolean isGoodPath = true;
		try
		{
			isGoodPath = Validator.isDirectoryValid(value);
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			return false;
		}
		if (!isGoodPath)
			return false;
		return true;
	}

	/**
	 * Moves beaHome to the front of the BEAHOMES list and stores the result in BEAHOMES_NEW,
	 * leaving BEAHOMES itself unchanged. Example: BEAHOMES /a;/b;/c with /b gives /a;/c after the
	 * delete, then /b;/a;/c. For the last entry /c, the end index falls past the string and the
	 * delete stops at its length, giving /c;/a;/b; with a trailing semicolon.
	 */
	void updateBeahomesList(String beaHome)
	{

		CustomCodeConsoleAction.cccp.setVariable("BEAHOME", beaHome);
		beahomes = CustomCodeConsoleAction.cccp.substitute("$BEAHOMES$");
		int currPos = beahomes.indexOf(beaHome);
		if (currPos >= 0)
		{
			int semicolonPos = beahomes.indexOf(";", currPos);
			if (semicolonPos < 0)
			{
				semicolonPos = beahomes.length();
			}
			StringBuffer tmpBuffer = new StringBuffer(beahomes);

			// The +1 also removes the semicolon after the entry, so no empty slot is left behind.
			tmpBuffer.delete(currPos, semicolonPos + 1);

			beahomes = beaHome + ";" + tmpBuffer.toString();
		}
		else
		{
			beahomes = beaHome + ";" + beahomes;
		}
		CustomCodeConsoleAction.cccp.setVariable("BEAHOMES_NEW", beahomes);
	}

	// Choice: 0=overwrite, 1=previous, 2=quit
	// Set goahead to true if we must not go back to BeaHome
	public boolean checkPreviousInstallation(String beaHome)
			throws PreviousRequestException
	{
		// Returns false only when the user picks the second option for an already installed
		// product. Every other path, including a failed registry read or any other exception,
		// returns true with goahead set true.
		int choice = 0;
		boolean result = true;
		goahead = false;
		File homeDir = new File(beaHome);

		try
		{
			productname = (String) CustomCodeConsoleAction.cccp.getVariable("PRODUCT_NAME");
			productversion = (String) CustomCodeConsoleAction.cccp.getVariable("PRODUCT_VERSION");
			String installerType = CustomCodeConsoleAction.cccp.substitute("$InstallerType$");

			Registry registry;
			String status;
			String installDir;
			try
			{
				registry = new Registry(beaHome, false);
				ReleaseEntry.setRegistry(registry);
				ReleaseEntry release = new ReleaseEntry(productname, productversion);
				installDir = release.getAttribute("InstallDir");

				status = release.getAttribute("Status");
			}
			catch (Throwable t)
			{
				// With no readable registry entry, the home is treated as fresh and accepted.
				t.printStackTrace();
				goahead = true;
				return true;
			}

			boolean alreadyInstalled = false;
			// Service pack installs never see the overwrite prompt, even over an installed
			// product.
			if ("installed".equals(status) && !installerType.equals("Service Pack"))
			{
				alreadyInstalled = true;
			}

			if (alreadyInstalled)
			{
				// That component is already installed.
				// Will you proceed with overwriting this copy or cancel this installation?
				Vector installDirExistsOptions = new Vector();

				CustomCodeConsoleAction.cccp.setVariable("PREVIOUS_INSTALLDIR", installDir);

				installDirExistsOptions.addElement(CustomCodeConsoleAction.cccp
						.substitute(getString("Installer.ProductAlreadyExists.Option1.Console")));
				installDirExistsOptions.addElement(CustomCodeConsoleAction.cccp
						.substitute(getString("Installer.ProductAlreadyExists.Option2.Console")));
				installDirExistsOptions.addElement(CustomCodeConsoleAction.cccp
						.substitute(getString("Installer.ProductAlreadyExists.Option3.Console")));
				String aBullet = CustomCodeConsoleAction.cccp.substitute(getString("RegistryAccess.versiondetected.console"));

				String versionStr = CustomCodeConsoleAction.cccp.substitute(aBullet);
				IASys.out.println(versionStr);
				String warning = CustomCodeConsoleAction.cccp.substitute(getString("Installer.ProductAlreadyExists.Prompt.Console"));
				choice = 0;
				done = false;
				// A previous request here is swallowed and the same three-option prompt repeats.
				while (!done)
				{
					try
					{
						choice = m_cu.createChoiceListAndGetValue(warning, installDirExistsOptions);
						done = true;
					}
					catch (PreviousRequestException pre)
					{
					}
				}
				switch (choice)
				{
					case 0: // overwrite
						// Overwrite reuses the recorded install directory, so the later
						// product-directory choice is switched off.
						CustomCodeConsoleAction.cccp.setVariable("USER_INSTALL_DIR", installDir);
						CustomCodeConsoleAction.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "false");
						m_chooseProductDirectory = false;
						goahead = true;
						result = true;
						break;

					case 1: // cancel
						result = false;
						break;

					case 2: // quit
						runtime.exit(-1);
						break;

					default:
						goahead = true;
						result = true;
						break;
				}
				// Runs after any choice except quit, before the result is returned.
				checkDependency(registry);
				return result;
			}
			else
			{
				// An uninstalled entry still suggests its old directory but lets the user change
				// it.
				if ("uninstalled".equals(status))
				{
					CustomCodeConsoleAction.cccp.setVariable("USER_INSTALL_DIR", installDir);
					CustomCodeConsoleAction.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
					goahead = true;
					result = true;
				}
				else
				{
					// just fill field with suggested product directory
					CustomCodeConsoleAction.cccp.setVariable("USER_INSTALL_DIR", homeDir.getAbsolutePath()
							+ File.separator + m_productDir);
					CustomCodeConsoleAction.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
					goahead = true;
					result = true;
				}
				return result;
			}

		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		goahead = true;
		return true;
	}

	/**
	 * Any exception from the dependency check is discarded, so it never blocks the home choice.
	 */
	void checkDependency(Registry registry)
	{
		try
		{
			ProdRegistryDep p = new ProdRegistryDep(registry);
			p.validateDependencies(productname, productversion, null, null, null);
		}
		catch (Throwable t)
		{}
	}

}
