/*
 * Compares the disk space the installer needs with the free space that df reports for the parent
 * directory of $BEAHOME$, both in megabytes. Both values are stored as installer variables. When
 * space is short, a message is shown on the console, shown in a Swing dialog or appended to a
 * silent-install log, depending on $INSTALLER_UI$, and then the installation is aborted. Errors
 * during the check are printed and swallowed, so the install continues without a check.
 */
package com.bea.installer;

import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.InstallerResources;
import com.zerog.ia.api.pub.NonfatalInstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

/**
* This class implements BeaCustomCodeAction.
* When executed, it does the following tasks in the install:
* 1) retrieves the required disk space.
* 2) retrieves the available disk space.
* 3) reports an error and aborts the install if there is not enough free space.
*
**/
public class GetDiskInfo extends BeaCustomCodeAction
{
     public void do_install(InstallerProxy ip) throws InstallException
    {
	try{
	try{
	    /* Get required disk space for this installer.    */
            InstallerResources irsc= (InstallerResources)ip.getService(InstallerResources.class);
            long spaceRequired = irsc.getRequiredDiskSpace();
            // Bytes to MB by integer division, so 1,572,864,000 bytes gives 1500 and any remainder
            // is dropped.
            spaceRequired=spaceRequired/1024/1024;
            ip.setVariable("spaceRequired",spaceRequired);

	    /* Get the available disk space.    */
	    String os = System.getProperty("os.name");
	    os=os.toLowerCase();

	    Process process = null;

      String wlsHome = ip.substitute("$BEAHOME$");
      File beaHome = new File(wlsHome);
      String beaHomeDir = beaHome.getParent();
      // quote the directory for the shell command line
      String quotedDir = "'" + String.valueOf(beaHomeDir).replace("'", "'\\''") + "'";
        
	    String [] args = null;
	    args = new String[3];
	    args[0] = "/bin/sh";
	    args[1] = "-c";

	    // Each OS uses a different df option and picks the free-space column and row with awk,
	    // head and tail; for any other os.name args[2] stays null, exec throws, and the catch
	    // below skips the check.
	    if(os.indexOf("sunos") > -1) {
			args[2] = " df -b "+ quotedDir +" | awk '{print $2}' | tail -1";
		    } else if ( os.indexOf("hp-ux") > -1) {
			args[2] = " df -k "+ quotedDir +" | awk '{print $1}' | head -n 2 | tail -n 1 ";
                    } else if ( os.indexOf("linux") > -1 || os.indexOf("aix") > -1) {
                        args[2]= " df -Pk "+ quotedDir +" | awk '{print $4}' | tail -n 1";
		    }

	    Process prcss = Runtime.getRuntime().exec(args);
	    InputStreamReader instrresult = new InputStreamReader(prcss.getInputStream());
	    // The process is waited for before reading, and only the first output line is read; if no
	    // output is ready, inbuff stays empty and parseLong throws into the catch.
	    prcss.waitFor();
	    String inbuff ="";
	    BufferedReader bufin = new BufferedReader(instrresult);
	    if (instrresult.ready()) {
	    	inbuff = bufin.readLine();
	    }

	// df output is in kilobyte units here, so "2048000" becomes 2000 MB, matching the unit of
	// spaceRequired.
	long spaceAvail = Long.parseLong(inbuff)/1024;
	ip.setVariable("spaceAvail", spaceAvail);

	    if (spaceAvail < spaceRequired)
	    {
	    /* Not enough disk space, print error message and exit.     */
	    String GUI_ = ip.substitute("$INSTALLER_UI$");

	    String dialogTitle ="Not Enough Disk Space";
      String diskSpace = "ERROR! \n\n"+"This installation requires " + spaceRequired + " MB of free disk space"
            + ", but there are only " + spaceAvail      
	    			+ " MB available at:\n\n" + wlsHome
				+ "\n\nPlease free at least "   
				+ (spaceRequired - spaceAvail )  
	    			+ " MB to proceed with the installation.";
	    if (GUI_.equalsIgnoreCase( "CONSOLE" ))
	    {
	    	IASys.out.println("\n===============================================================================\n" + dialogTitle + "\n---------------------\n" + diskSpace);
	    }
	    else if (GUI_.equalsIgnoreCase( "SWING" ))
            {
            	String[] choice = {"Quit"};
            	javax.swing.JOptionPane.showOptionDialog(null,diskSpace,dialogTitle,javax.swing.JOptionPane.DEFAULT_OPTION,javax.swing.JOptionPane.WARNING_MESSAGE,null,choice,choice[0]);
            }
            else if ( GUI_.equalsIgnoreCase( "SILENT" ) )
            {
	      String timestamp = DateFormat.getDateTimeInstance().format(new Date());
              String BEA_HOME_dir = ip.substitute("$BEAHOME$");
              // The FileWriter opens in append mode, so repeated silent runs add entries to the
              // same log in BEAHOME.
              String silentLog = BEA_HOME_dir + File.separator + "TUX11gR1PS2_silent_install.log";
              File outFile = new File(silentLog);

	      FileWriter fw = new FileWriter(outFile.getAbsolutePath(), true);
	      fw.write(timestamp);  fw.write("\n");
	      fw.write(dialogTitle);     fw.write("\n");
	      fw.write(diskSpace);     fw.write("\n");

              fw.close();
            }
    	// Reached after reporting in any UI mode; an unrecognised $INSTALLER_UI$ value aborts
    	// without any message.
    	ip.abortInstallation( -1 );
	    }
	}catch (Throwable t)
        {
		System.out.println("GetDiskInfo Error detected ");
		t.printStackTrace();
        }
        }catch(Exception e){ throw new NonfatalInstallException(e.getMessage()); }
    }

    public void do_uninstall(UninstallerProxy up) throws InstallException
    {

    }

    /**
     * @return Status message for the Java Uninstall Console (always empty).
     */
    public String getUninstallStatusMessage() {
	return "";
    }

    /**
     * @return Status message for the Java Install Console (always empty).
     */
    public String getInstallStatusMessage() {
	return "";
    }
}
