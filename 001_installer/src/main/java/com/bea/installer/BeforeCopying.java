/*
 * Checks, before files are copied, whether a service pack may be applied. install() resets the
 * exit flag and reads the product and level variables. For the "Service Pack" installer type it
 * looks the product up in the registry under $BEAHOME$, takes its install directory and its
 * built-in and installed levels, and stores them as installer variables. An entered level below
 * either stored level is refused through exitWithMessage. The outer catches swallow the exception
 * this throws, so the refusal reaches the installer only through EXIT_WITH_MESSAGE and the message
 * variables.
 */
package com.bea.installer;

import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class BeforeCopying extends BeaCustomCodeAction
{

    /**
     * Holds the same proxy as the inherited M_ip; this class reads and sets variables through it,
     * while resolveString and exitWithMessage use M_ip.
     */
    InstallerProxy m_ip;

    Runtime runtime = Runtime.getRuntime();

    String m_beahome;

    String m_productName;
    String m_productVersion;
    String m_installDir;

    String m_servicePackLevel;
    String m_builtInServicePackLevel;
    String m_installedServicePackLevel;

    String m_defaultProgramGroupName;

    public void install(InstallerProxy pr) throws InstallException
    {
        init(pr);

        m_ip = pr;

        // reset the "Exit" flag
        m_ip.setVariable("EXIT_WITH_MESSAGE", "false");

        m_beahome = m_ip.substitute("$BEAHOME$");

        m_productName = m_ip.substitute("$PRODUCT_NAME$");

        m_productVersion = m_ip.substitute("$PRODUCT_VERSION$");

        m_servicePackLevel = m_ip.substitute("$ServicePackLevel$");

        String component = pr.substitute("$InstallerType$");

        m_ip.substitute("$DefaultWindowsProgramGroupName$");

        try
        {
            try
            {

                m_installDir = m_ip.substitute("$USER_INSTALL_DIR$");

                if (component.equals("Service Pack"))
                {
                    ReleaseEntry.setRegistry(new Registry(m_beahome, false));

                    ReleaseEntry re = new ReleaseEntry(m_productName, m_productVersion);

                    // A status other than "installed" in any letter case counts as product not
                    // found; a null status throws NullPointerException, which reaches the same
                    // catch.
                    String status = re.getAttribute("Status");

                    if (status.compareToIgnoreCase("installed") != 0)
                    {

                        String errmsg = resolveString("ServicePack.ScreenTitles.ProductNotFound");
                        throw new Exception(errmsg);
                    }

                    // The install directory recorded in the registry replaces the user's choice,
                    // and USER_INSTALL_DIR is updated so later actions use it.
                    m_installDir = re.getAttribute("InstallDir");

                    m_ip.setVariable("USER_INSTALL_DIR", m_installDir);

                    // Failures reading the levels are ignored; a missing or empty level becomes
                    // "0" just below.
                    try
                    {

                        m_builtInServicePackLevel = re.getAttribute("BuiltInServicePackLevel");

                        // let's now get whatever is in the registry for ServicePackLevel
                        m_installedServicePackLevel = re.getAttribute("ServicePackLevel");

                    }
                    catch (Throwable t)
                    {
                    }

                    if ((m_installedServicePackLevel == null)
                        || m_installedServicePackLevel.equals(""))
                    {
                        m_installedServicePackLevel = "0";
                    }

                    if ((m_builtInServicePackLevel == null)
                        || m_builtInServicePackLevel.equals(""))
                    {
                        m_builtInServicePackLevel = "0";
                    }

                    m_ip.setVariable("BuiltInServicePackLevel", m_builtInServicePackLevel);
                    m_ip.setVariable("InstalledServicePackLevel", m_installedServicePackLevel);
                }
                // Set for every installer type: the install directory, a separator and
                // $UninstallerDirectoryName$ joined together.
                m_ip.setVariable("UninstallerDirectory",
                                 (new StringBuffer()).append(m_installDir).append(m_ip
                                     .substitute("$/$$UninstallerDirectoryName$"))
                                     .toString());

            }
            catch (Throwable t)
            {
                t.printStackTrace();
                // Any lookup failure, including the ProductNotFound exception thrown above,
                // becomes an exit with the product-not-installed texts. That exception passes to
                // the outermost catch, so the level check is skipped.
                String errmsg = resolveString("ServicePack.ErrorMessages.ProductNotInstalled");
                exitWithMessage(resolveString("ServicePack.ScreenTitles.ProductNotFound"),
                                errmsg,
                                resolveString("ServicePack.ErrorMessages.ProductNotInstalled.console"));
            }

            try
            {
                // is entered level lower than installed or built-in?
                int inputLevel = Integer.decode(m_servicePackLevel).intValue();
                // For installer types other than "Service Pack" the installed level is still null,
                // so decoding throws and the check is skipped silently. Integer.decode reads "0x"
                // prefixes as hex and a leading 0 as octal, so "010" is 8.
                int installedLevel = Integer.decode(m_installedServicePackLevel).intValue();

                // The built-in check comes first and exitWithMessage throws. With input 1,
                // built-in 2 and installed 3, only the built-in message is set. Equal levels pass
                // both checks.
                if (inputLevel < Integer.decode(m_builtInServicePackLevel).intValue())
                {
                    exitWithMessage(
                        resolveString("ServicePack.Message.Error.ServicePackLevelTooLow"),
                        resolveString(
                        "ServicePack.Message.Error.InstallLevelLowerThanBuiltInLevel"),
                        resolveString("ServicePack.Message.Error.InstallLevelLowerThanBuiltInLevel.console"));
                }

                if (inputLevel < installedLevel)
                {
                    exitWithMessage(
                        resolveString("ServicePack.Message.Error.ServicePackLevelTooLow"),
                        resolveString("ServicePack.Message.Error.InstallLevelLowerThanInstalledLevel"),
                        resolveString("ServicePack.Message.Error.InstallLevelLowerThanInstalledLevel.console"));
                }
            }
            catch (Throwable t)
            {
            }
        }
        catch (Throwable t)
        {
        }
    }


    public void uninstall(UninstallerProxy up) throws InstallException
    {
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
