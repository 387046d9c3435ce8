/*
 * Runs the domain's uninstallNtService.cmd when the product is uninstalled. install() writes the
 * install directory, domain directory and server name to the installer log output. uninstall()
 * reads all three back in the same order and starts the script through bin\beaexec.exe. The
 * writeUTF and readUTF calls must stay matched in order and count.
 */
package com.bea.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.DataInput;
import java.io.DataOutput;

public class InstallNtService extends CustomCodeAction
{
    Runtime runtime = Runtime.getRuntime();
    String m_installdir = null;
    String m_domainDir = null;
    String C_serverName = null;
    
    public void install(InstallerProxy ip) throws InstallException
    {
        DataOutput logFile = ip.getLogOutput();

        m_installdir = ip.substitute("$USER_INSTALL_DIR$$/$");
        m_domainDir = ip.substitute("$USER_INSTALL_DIR$$/$config$/$" + 
                                    "$C_domainName$");
        C_serverName = ip.substitute("$C_serverName$");
                                    
        try
        {
            logFile.writeUTF(m_installdir);
            logFile.writeUTF(m_domainDir);
            logFile.writeUTF(C_serverName);
        }
        catch( Exception ex )
        {
            System.out.println( ex );
            ex.printStackTrace();
        }
    }

    public void uninstall(UninstallerProxy ip) throws InstallException
    {
        DataInput logFile = ip.getLogInput();
        try
        {
            m_installdir = logFile.readUTF();
            m_domainDir = logFile.readUTF();
            // The server name is read to keep the log reads in order, but the command does not use
            // it.
            C_serverName = logFile.readUTF();

            // Paths are joined with backslashes and each argument is passed separately, so
            // paths with spaces stay whole. The process is not waited for.
            runtime.exec(new String[] {
                         m_installdir + "\\bin\\beaexec.exe",
                         "-target:console",
                         "-command:" + m_domainDir + "\\uninstallNtService.cmd",
                         "-hidewindow" });
        }
        catch( Exception ex )
        {
            // A failure reading the log or starting the process is printed, and uninstall returns
            // normally.
            System.out.println( ex );
            ex.printStackTrace();
        }
    }

    public String getInstallStatusMessage()
    {
        return "";
    }
    
    public String getUninstallStatusMessage()
    {
        return "";
    }

}
