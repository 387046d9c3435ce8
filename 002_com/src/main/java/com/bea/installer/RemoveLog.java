/*
 * Deletes a leftover log in the BEA home directory: sp.log at install and spu.log at uninstall,
 * each at a path built by expanding installer variables. Whether the file exists is printed first;
 * a missing file is skipped, and the result of delete is not checked.
 */
package com.bea.installer;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

/**
 * A class to remove the sp.log and spu.log files in the BEA home directory
 */
public class RemoveLog extends BeaCustomCodeAction {

	static String fileSep = System.getProperty("file.separator");
	InstallerProxy m_ip;

	public void do_install(InstallerProxy ip) throws InstallException
	{
		String logPath = ip.substitute("$BEAHOME$$/$sp.log");
		File logFile = new File(logPath);
		System.out.println(logPath+" "+logFile.exists());
		if (logFile.exists())
			logFile.delete();
	}
    
	public void do_uninstall(UninstallerProxy upg) throws InstallException
	{	
      	String logPath = upg.substitute("$BEAHOME$$/$spu.log");
		File logFile = new File(logPath);
		System.out.println(logPath+" "+logFile.exists());
        if (logFile.exists())
            logFile.delete();
	}

	public String getInstallStatusMessage(){
		return "install message";
	}
	public String getUninstallStatusMessage(){
		return "uninstall message";
	}
}
