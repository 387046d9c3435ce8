/*
 * Creates symbolic links beside libraries in the install lib directory and removes them on
 * uninstall. Install walks the library-to-link-names map from LinkedLibraries.getLibInfo and runs
 * ln -s with lib as the working directory. It writes each link's full path to the uninstall log,
 * followed by an "end" marker. Uninstall reads those entries back in the same order until it
 * reaches the marker, deleting each one, so the log format written by do_install must match what
 * do_uninstall reads.
 */
package com.bea.installer;

import com.bea.installer.utils.LinkedLibraries;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SymbolLinkLibAction extends BeaCustomCodeAction
{
	@Override
	public void do_install(InstallerProxy ip) throws InstallException{
            String targetDir=ip.substitute("$USER_INSTALL_DIR$")+ File.separator+"lib";
            
            File wkdir=new File(targetDir);
            // Without a writable lib directory no links are made and nothing is logged.
            if (!wkdir.isDirectory() || !wkdir.canWrite())
            	return;
            
            Runtime r=Runtime.getRuntime();
            DataOutput dos=ip.getLogOutput();
            Map linkList=LinkedLibraries.getLibInfo();
            String linkCmd="ln -s ";
            if (linkList != null)
            {
            	Iterator lbit=linkList.keySet().iterator();
            	while (lbit.hasNext())
            	{
            		String lib=(String)lbit.next();
            		List links=(List)linkList.get(lib);
                	Iterator lkit=links.iterator();
                	while (lkit.hasNext())
                	{
                		String link=(String)lkit.next();
                		// Example: lib "libx.so.1" with link "libx.so" gives "ln -s libx.so.1
                		// libx.so", run relative to lib; exec splits the command on spaces, so
                		// names must not contain them.
                		String cmd=linkCmd + lib + " " + link;
                		System.out.println("SymbolLinkLibAction command=" + cmd);
                		try
                		{
                			File f=new File(targetDir +File.separator + lib);
                			// A link is made only when its target library exists as a regular
                			// file.
                			if (!f.exists() || !f.isFile())
                				continue;
                			Process pr=r.exec(cmd,null,wkdir);
                			// The exit status of ln is not checked, so the path is logged even if
                			// ln failed.
                			pr.waitFor();
                			// record the created link so uninstall can remove it
                			dos.writeUTF(targetDir + File.separator + link);
                			
                		} catch (InterruptedException e)
                		{
                			e.printStackTrace();
                		} catch (IOException e1)
                		{
                			e1.printStackTrace();
                		}
                	}
            	}
            }
            
            try
            {
				dos.writeUTF("end");
			} catch (IOException e2)
			{
				e2.printStackTrace();
			}
	} // end do_install

	@Override
	public void do_uninstall(UninstallerProxy ip) throws InstallException{
		DataInput dis=ip.getLogInput();
		try
        {
			String targetLinkPath=dis.readUTF();                
			// equalsIgnoreCase also stops on "END". A log without the marker ends with an
			// IOException at end of input, which is caught below.
			while (! targetLinkPath.equalsIgnoreCase("end"))
			{
				System.out.println("SymbolLinkLibAction linkPath=" + targetLinkPath);
	            File tdfile=new File(targetLinkPath);
	            // Deleting a symbolic link removes the link, not the library; the result is
	            // ignored.
	            tdfile.delete();
	            targetLinkPath=dis.readUTF();                
         }
			
			// remove the lib directory only when nothing is left in it
	            String targetDir= ip.substitute("$USER_INSTALL_DIR$") + File.separator+"lib";
				File wf=new File(targetDir);
				// The directory is deleted only when empty, so any files left in lib keep it in
				// place.
				if (wf.isDirectory() && wf.listFiles().length < 1)	
					wf.delete();
		} catch (IOException e)
        {
        	e.printStackTrace();
        }
	}

	@Override
	public String getInstallStatusMessage()
	{
		return "";
	}

	@Override
	public String getUninstallStatusMessage()
	{
		return "";
	}
}
