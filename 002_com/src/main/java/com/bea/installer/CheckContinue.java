/*
 * Stops the installation when the CONTINUE variable resolves to false, after copying ORACLEHOME
 * into BEAHOME when ORACLEHOME is non-empty. The flag is also written to the installer log, and
 * uninstall reads that record back before replacing it with the uninstaller's own CONTINUE value.
 * Any exception during install, including a failed log write, aborts with -1.
 */
package com.bea.installer;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class CheckContinue extends BeaCustomCodeAction {
    String continueFlag;
    static String homePath =
        System.getProperty("user.home") + System.getProperty("file.separator");

    public void do_install(InstallerProxy ip) throws InstallException {
	    try
		{
			System.out.println("dbg-Enter CheckContinue");
			init(ip);
			String curMode = new String(ip.substitute("$INSTALLER_UI$"));
			System.out.println("dbg- mode= " + curMode);
			System.out.println("dbg- statusfile name for silent mode=" + homePath + ip.substitute("$instStatus$"));   
			String oracleHome = ip.substitute("$ORACLEHOME$");
			// BEAHOME is replaced only when ORACLEHOME has text.
			if (oracleHome.length() != 0) {
				ip.setVariable("BEAHOME", oracleHome);
			}
			System.out.println("dbg-BEAHOME =" + ip.substitute("$BEAHOME$"));
			System.out.println("dbg-ORAHOME =" + ip.substitute("$ORACLEHOME$"));
			System.out.println("dbg-log file set ");
			System.out.println("dbg-status file name set ");
			continueFlag = ip.substitute("$CONTINUE$");
			System.out.println("dbg-Continue Flag = " + continueFlag);
			
			try {
	            ip.getLogOutput().writeUTF("continue flag = " + continueFlag);
	            // Only the exact lowercase string false aborts; any other value, including an
	            // empty one, lets the install continue.
	            if (continueFlag.equals("false")) {
	                System.out.println("dbg- mode= " + curMode);
					System.out.println(ip.getVariable("STATUS_MSG"));
					System.out.println(ip.substitute("$STATUS_MSG$"));
	                // If abortInstallation throws, the catch below calls it again.
	                ip.abortInstallation(-1);
	            }
	            System.out.println("Continue flag is true");
	
	        } catch (Throwable t) {
	            System.out.println(" aborting thr err:" + t.getMessage());
	            t.printStackTrace();
	            ip.abortInstallation(-1);
	        }
		}catch(Exception e){
	            System.out.println(" aborting i/o err:" + e.getMessage());
	            ip.abortInstallation(-1);
			}
    }

    public void do_uninstall(UninstallerProxy up) throws InstallException {

         System.out.println("Udbg-Enter CheckContinue = ");
        
         try{
	        
	         // Reads the record do_install wrote; it is only printed and then overwritten by the
	         // uninstaller's current value on the next line.
	         continueFlag = up.getLogInput().readUTF();
	         System.out.println("Udbg- continue flag from file =  " + continueFlag);
	         
	         continueFlag = up.getValue("CONTINUE");
	         System.out.println("Udbg- continue flag from system=  " + continueFlag);
        }catch(Exception e){
         System.out.println("Udbg- checkCont Error running Uninstall ");
        }
        
    }

    public String getInstallStatusMessage() {
        return "";
    }

    public String getUninstallStatusMessage() {
        return "";
    }
}
