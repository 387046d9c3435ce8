/*
 * Before file copying, places native helper binaries bundled with this class into the install's
 * bin directory, loads the helper library that matches the JVM architecture, and stops a fixed
 * list of services by name through it. The copy is skipped when INSTALL_MODE contains RP, but the
 * library is still loaded from bin, so in that mode it must already be present. Uninstall deletes
 * the same three files from bin, again only outside RP mode.
 */
package com.bea.installer;

import com.bea.installer.utils.InstallerUtils;
import com.bea.installer.utils.ServiceHelper;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class BeforeCopying extends BeaCustomCodeAction {
    public BeforeCopying() {
    }

    /**
     * The same list drives copying on install and deleting on uninstall.
     */
    static String copyFileNames[] =
        {"svcutils.dll", "svcutils_64.dll", "beasvc.exe"};
    InstallerProxy m_ip;
    String m_beahome;
    String m_installDir;
    String osName;


    public void do_install(InstallerProxy ip) throws InstallException {

     
        init(ip);
        m_ip = ip;
        m_ip.setVariable("EXIT_WITH_MESSAGE", "false");
        m_beahome = m_ip.substitute("$BEAHOME$");
        System.out.println("YIHUI BeforeCopying 1");
        m_installDir = m_ip.substitute("$USER_INSTALL_DIR$");
        String cpTo = m_installDir + File.separator + "bin";
        File binDir = new File(cpTo);
        osName = System.getProperty("os.name");

		// indexOf returns -1 when RP occurs nowhere in the mode, e.g. for GA, so only then are the
		// binaries copied.
		if(m_ip.substitute("$INSTALL_MODE$").indexOf("RP") < 0)
		{
			//Copy the service helper binaries into bin unless this is an RP install
        	try {
            	if (! binDir.exists()) {
                	binDir.mkdirs();
            	}

            	int size ;
            	int BUFF_SIZE = 1024;

            	for (int i = 0; i < copyFileNames.length; i++) {
                	System.out.println("copying: " + copyFileNames[i]);
                	// getResourceAsStream resolves the name relative to this class's package; a
                	// missing resource gives null, the first read then fails, and the catch skips
                	// the remaining files.
                	InputStream in = BeforeCopying.class.getResourceAsStream(copyFileNames[i]);
                 	// wrapping streams with Buffered streams
                	BufferedInputStream bis = new BufferedInputStream(in);
                	BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(binDir.toString() + File.separatorChar + copyFileNames[i]));
                	byte[] buf = new byte[BUFF_SIZE];
                	size = 0;
                	// read returns -1 only at end of stream; writing just size bytes keeps
                	// leftover bytes from an earlier, longer read out of the file.
                	while((size=bis.read(buf))!=-1) {
                	    bos.write(buf, 0, size);
                	}
                	bos.flush();
                	bos.close();
                	bis.close();
            	}
        	} catch (Exception e) {
            	e.printStackTrace();
        	}
		}	
		// Each name is passed in turn to the native stopService after the library is loaded.
		String[] tuxedoServiceName = {"TUXEDO IPC Helper", "BEA ProcMGR V2.2", "BEA ProcMGR V8.0", "BEA ProcMGR V8.1", "BEA ProcMGR V9.0", "BEA ProcMGR V9.1", "BEA ProcMGR V10.0", "Oracle ProcMGR V11.1.1.3.0", "TUXEDO Listener on Port 3050", "TUXEDO 8.0 Listener on Port 3050", "TUXEDO 8.1 Listener on Port 3050", "TUXEDO 9.0 Listener on Port 3050", "TUXEDO 9.1 Listener on Port 3050", "TUXEDO 10.0 Listener on Port 3050", "TUXEDO 10gR3 Listener on Port 3050", "TUXEDO 11gR1 Listener on Port 3050", "TUXEDO 11.1.1.3.0 Listener on Port 3050"};
		//Load the native helper and stop any running Tuxedo services

        if ( System.getProperty("os.arch").indexOf("64") != -1 ) {
        	System.load(cpTo + File.separator + "svcutils_64.dll");
    	}
    	else {
    	    System.load(cpTo + File.separator + "svcutils.dll");
    	}
		for(int i=0;i<tuxedoServiceName.length;i++)
    	ServiceHelper.stopService(tuxedoServiceName[i]);
    }

    public void do_uninstall(UninstallerProxy up) throws InstallException {
        m_installDir = up.substitute("$USER_INSTALL_DIR$");
        String cpTo = m_installDir + File.separator + "bin";
        System.out.println("USER_INSTALL_DIR: " + cpTo);
        if(up.substitute("$INSTALL_MODE$").indexOf("RP") < 0) {
        	for (int i = 0; i < copyFileNames.length; i++) {
                    File f = new File(cpTo + File.separator + copyFileNames[i]);
                    // Removal is best effort: a file that is missing or cannot be deleted is
                    // skipped without error.
                    if (f.exists()) {
                        if (f.delete())
                            System.out.println("remove " + f.getName());
                    }
         }
       }
	}

    public String getInstallStatusMessage() {
        return InstallerUtils.getString("Installer.StoppingPreviousService.Message");
    }

    public String getUninstallStatusMessage() {
        return "";
    }
}
