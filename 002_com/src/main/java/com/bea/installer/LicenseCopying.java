/*
 * Copies a license file chosen by the user, named in the USER_LIC_FILE variable, into
 * udataobj/lic.txt under the install directory, creating that folder if needed. The outcome is
 * reported through installer variables. CONTINUE_WITH_MESSAGE is true only after a failed copy,
 * which also sets an error title and message and clears USER_LIC_FILE. A blank path, or a file
 * that is missing or unreadable, skips the copy and leaves CONTINUE_WITH_MESSAGE false. Uninstall
 * does nothing.
 */
package com.bea.installer;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;



public class LicenseCopying extends BeaCustomCodeAction						{


InstallerProxy m_ip;          			

public	void	do_install(InstallerProxy ip)	throws	InstallException	{
	init(ip);
	
		m_ip = ip;	
		String installDir=null;		
		String userLicFile = m_ip.substitute("$USER_LIC_FILE$");
		
		if(userLicFile != null && !userLicFile.trim().equals(""))
		{
			// Reset first so that a missing or unreadable file falls through without a message.
			m_ip.setVariable("CONTINUE_WITH_MESSAGE", "false");

			File inFile = new File(userLicFile);

			if (inFile.exists() && inFile.canRead())
			{
				installDir=m_ip.substitute("$USER_INSTALL_DIR$");
				File outputPath = new File(installDir	+   File.separator + "udataobj");

				if(!outputPath.exists())
				{
					outputPath.mkdirs();
				}
			
				File outputFile = new File(outputPath.toString()	+   File.separator + "lic.txt");

				if(!inFile.exists())
				{
					m_ip.setVariable("CONTINUE_TITLE",		resolveString("Configuration.License.Title.error"));
					m_ip.setVariable("CONTINUE_MESSAGE",	resolveString("Configuration.License.error"));
					m_ip.setVariable("CONTINUE_WITH_MESSAGE", "true");
					m_ip.setVariable("USER_LIC_FILE", "");
				}
				else
				{
					System.out.println("input path= " + inFile.toString());
					System.out.println("output path= " + outputFile.toString());
					try{

						BufferedInputStream in=new BufferedInputStream(new FileInputStream(inFile));
						BufferedOutputStream out=new BufferedOutputStream(new FileOutputStream(outputFile));

						int i=0; byte[] buffer=new byte[1024];
						// Copies in chunks of up to 1024 bytes, so a 2500-byte file is written as
						// 1024, 1024 and 452 bytes.
						while((i=in.read(buffer))!= -1){out.write(buffer, 0, i);}

						out.flush();
						out.close();
						in.close();
					}
					catch(IOException e)
					{
						// Sets the same variables as the missing-file branch, so any copy failure
						// is reported in the same way.
						m_ip.setVariable("CONTINUE_TITLE",		resolveString("Configuration.License.Title.error"));
						m_ip.setVariable("CONTINUE_MESSAGE",	resolveString("Configuration.License.error"));
						m_ip.setVariable("CONTINUE_WITH_MESSAGE", "true");
						m_ip.setVariable("USER_LIC_FILE", "");	
					}
				}

			}
		}
		else
		{
			m_ip.setVariable("CONTINUE_WITH_MESSAGE", "false");
		}
}


public	void	do_uninstall(UninstallerProxy	up)	throws	InstallException	{
}    


public	String	getInstallStatusMessage()	{
		    return	("Install License");
}


public	String	getUninstallStatusMessage()	{
    return	("Uninstall License");
}

}
