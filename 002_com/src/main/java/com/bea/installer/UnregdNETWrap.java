package com.bea.installer;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Installer custom action for removing the .NET client assemblies from the GAC
 */


public class UnregdNETWrap extends BeaCustomCodeAction {

	/**
	 * Helper executables for GAC registration and removal
	 */
	static String[] copyFileNames = {"RegGac.exe", "RemoveGac.exe",
									 "RegGac_v2.exe", "RemoveGac_v2.exe",
									 "RegGac_v3.5.exe", "RemoveGac_v3.5.exe",
									 "RegGac_v3.5_64.exe", "RemoveGac_v3.5_64.exe"};

	InstallerProxy m_ip;
	UninstallerProxy m_up;
	String m_installDir;


	//all the .dll files that's need to be in GAC
	private final String[] m_asmfiles = {
		"libwscdnet"
	};



	/**
	 * Implementation of do_install() from BeaCustomCodeAction. Nothing is
	 * done at install time.
	 */
	public void do_install(InstallerProxy ip)
											 throws InstallException {
	}

	/**
	 * Implementation of do_uninstall() from BeaCustomCodeAction. This method
	 * removes the assemblies from the GAC with RemoveGac.exe.
	 */
	public void do_uninstall(UninstallerProxy up)
											   throws InstallException {
		m_up = up;

		System.out.println("remove GAC begins...");

		// The .NET feature name is matched as a substring of the whole uninstall list.
		String featurelist = up.substitute("$FEATURE_UNINSTALL_LIST$");

		String dNETBundle = ".NET Client";

		System.out.println("UnregdNETWrap dNETBundle=" + dNETBundle);
		System.out.println("UnregdNETWrap chosenFeatureList=" + featurelist);

		if (featurelist.indexOf(dNETBundle) < 0) {
			System.out.println("UnregdNETWrap not uninstall .NET Client...");
			return;
		}

		String installDir = up.substitute("$USER_INSTALL_DIR$");
		System.out.println("remove GAC " + installDir);

		System.out.println("remove GAC m_asmfiles=" + m_asmfiles.length);

		// A missing framework_ver variable makes the equals calls below throw.
		String framework_ver = (String)this.m_up.getVariable("framework_ver");
		String cmdStr = "init";



		// Here if the framework_ver is v1.1.4233 then we have to make the arguments to run the RemoveGac.exe
		if (framework_ver.equals("v1.1.4233")){

			cmdStr =  installDir+File.separator+"bin"+File.separator+"RemoveGac.exe ";
			
			
		}
		
		// Adding the support for .NET 2.0 
		
		if (framework_ver.equals("v2.0.50727")){
			
			cmdStr =  installDir+File.separator+"bin"+File.separator+"RemoveGac_v2.exe ";
			
		}
		
		// Any os.arch containing "64" selects the 64-bit helper; only v3.5 has one.
		if (framework_ver.equals("v3.5") && (System.getProperty("os.arch").indexOf("64")==-1)){
			
			cmdStr =  installDir+File.separator+"bin"+File.separator+"RemoveGac_v3.5.exe ";
			
		}
		if (framework_ver.equals("v3.5") && (System.getProperty("os.arch").indexOf("64")!=-1)){
			
			cmdStr =  installDir+File.separator+"bin"+File.separator+"RemoveGac_v3.5_64.exe ";
			
		}
		
		
		// The helper paths end in a space, so this existence check and the deletes below test a
		// name with a trailing space; an unknown version leaves "init" here, which makes the
		// method return.
		File fCmd = new File(cmdStr);
		if (fCmd.exists()==false) {
			System.out.println("UnregdNETWrap RemoveGac.exe not exitst...");
			return;
		}


		String cmdRun = "";
		for (int i=0; i<m_asmfiles.length; i++) {

			String dllName = installDir+File.separator+"bin"+File.separator+m_asmfiles[i] + ".dll";
			File fAsm = new File(dllName);
			if (fAsm.exists()==false) {
				System.out.println("UnregdNETWrap " + dllName + " not exitst...");
				continue;
			}

			// The command string is kept for logging; exec gets the helper path and the DLL path
			// as separate arguments.
			cmdRun = cmdStr + " " + dllName;

			try {
				BufferedReader outReader = null;

				Runtime myRuntime = Runtime.getRuntime();
				System.out.println("---------remove reg .Net-----"+cmdRun.toString());
				Process p = myRuntime.exec(new String[] {cmdStr.trim(), dllName});
				outReader = new BufferedReader(new InputStreamReader(p.getInputStream()));

				String sTemp = null;
				while((sTemp = outReader.readLine()) != null) {
					System.out.println(sTemp);
				}
				// A nonzero exit is only recorded in GAC_REG_ERROR variables; the loop goes on
				// with the next assembly.
				int exitVal = p.waitFor();

				if (exitVal != 0) {
					m_up.setVariable("GAC_REG_ERROR", "true");
					m_up.setVariable("GAC_REG_ERROR_MSG", "executing remove.exe failed");
				}

			} catch (Throwable t) {
				System.out.println("Exception when execute reggac :" + t);
				t.printStackTrace();

				m_up.setVariable("GAC_REG_ERROR", "true");
				m_up.setVariable("GAC_REG_ERROR_MSG", "executing RemoveGac.exe failed");
			}

		}

		// Delete the GAC helper executables
		String tempString1 = installDir+File.separator+"bin"+File.separator+"RemoveGac.exe ";
		fCmd = new File(tempString1);
		fCmd.delete();

		String tempString2 = installDir+File.separator+"bin"+File.separator+"RegGac.exe ";
		fCmd = new File(tempString2);
		fCmd.delete();

		tempString1 = installDir+File.separator+"bin"+File.separator+"RemoveGac_v2.exe ";
		fCmd = new File(tempString1);
		fCmd.delete();

		tempString2 = installDir+File.separator+"bin"+File.separator+"RegGac_v2.exe ";
		fCmd = new File(tempString2);
		fCmd.delete();

		tempString1 = installDir+File.separator+"bin"+File.separator+"RemoveGac_v3.5.exe ";
		fCmd = new File(tempString1);
		fCmd.delete();

		tempString2 = installDir+File.separator+"bin"+File.separator+"RegGac_v3.5.exe ";
		fCmd = new File(tempString2);
		fCmd.delete();

		tempString2 = installDir+File.separator+"bin"+File.separator+"RegGac_v3.5_64.exe ";
		fCmd = new File(tempString2);
		fCmd.delete();

	}


	/**
	 * reimplementation of getInstallStatusMessage from CustomCodeAction.
	 * returns message that appears in installer during process
	 */
	public String getInstallStatusMessage() {
		String s = "";
		return s;
	}

	/**
	 * reimplementation of getUninstallStatusMessage from CustomCodeAction.
	 * returns message that appears in uninstaller during process
	 */
	public String getUninstallStatusMessage() {
		String s = "";
		return s;
	}

}
