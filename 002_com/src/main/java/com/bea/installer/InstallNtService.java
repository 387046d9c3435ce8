package com.bea.installer;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.DataInput;
import java.io.DataOutput;

/**
*  On install, records the install directory, domain directory and server name in the
*  uninstall log. On uninstall, reads them back and runs the domain's
*  uninstallNtService.cmd script to remove the Windows service.
*/
public class InstallNtService extends BeaCustomCodeAction
{

    Runtime runtime = Runtime.getRuntime();
    String m_installdir;
    String m_domainDir;
    String C_serverName;


    public void do_install(InstallerProxy ip) throws InstallException
    {
        DataOutput out = ip.getLogOutput();

        m_installdir = ip.substitute("$USER_INSTALL_DIR$$/$");
        m_domainDir = ip.substitute("$USER_INSTALL_DIR$$/$config$/$$C_domainName$");
        C_serverName = ip.substitute("$C_serverName$");

        try
        {
            // The three values are written in this order and do_uninstall must read them back in
            // the same order from the uninstall log.
            out.writeUTF(m_installdir);
            out.writeUTF(m_domainDir);
            out.writeUTF(C_serverName);


        }
        catch (Exception x)
        {
            // A log write failure is only printed; the uninstall then has nothing valid to read
            // back.
            System.out.println(x);
            x.printStackTrace();
        }
    }


    public void do_uninstall(UninstallerProxy up) throws InstallException
    {

        DataInput in = up.getLogInput();

        try
        {
            m_installdir = in.readUTF();
            m_domainDir = in.readUTF();
            C_serverName = in.readUTF();

            // Uses Windows separators; beaexec runs the domain's uninstallNtService.cmd to remove
            // the service. The process is not awaited.
            runtime.exec(new String[] {
              m_installdir+"\\bin\\beaexec.exe", "-target:console", "-command:"+
              m_domainDir+"\\uninstallNtService.cmd", "-hidewindow"});
        }

        catch (Exception x)
        {
            System.out.println(x);
            x.printStackTrace();
        }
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
