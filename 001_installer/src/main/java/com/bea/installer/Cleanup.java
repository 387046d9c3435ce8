/*
 * Records the install and domain directories when installing and uses them when uninstalling.
 * install() writes the install directory, domain directory and server name to the installer's log
 * output. uninstall() reads the first two back in the same order and deletes password.ini and
 * SerializedSystemIni.dat from the domain directory.
 */
package com.bea.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;

public class Cleanup extends CustomCodeAction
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
            // writeUTF here must be matched by readUTF in uninstall in the same order; the third
            // string, the server name, is not read back there.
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

            File f = new File(m_domainDir + "/password.ini");
            // password.ini is deleted only if it is a regular file; SerializedSystemIni.dat is
            // deleted without a check, and for a missing file delete just returns false.
            if( f.isFile() ) 
                f.delete();

            f = new File(m_domainDir + "/SerializedSystemIni.dat");
            f.delete();

        }
        catch( Exception ex )
        {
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
