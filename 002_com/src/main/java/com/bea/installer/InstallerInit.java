package com.bea.installer;

import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileReader;

/**
 * <p>
 * Title: Generic Installer Framework
 * </p>
 * <p>
 * Description: This CustomActionCode initializes installer's variables before
 * all panels get created.
 * </p>
 */

public class InstallerInit extends BeaCustomCodeAction {
    /**
     * Set at the start of do_install and used by getBeaHomeList, so getBeaHomeList must only run
     * after do_install has assigned it.
     */
    InstallerProxy m_ip;

    /**
     * Initializes the installer variables: locale, installer proxy, installer
     * info, BEA home parent directory and platform.
     * 
     * @see com.zerog.ia.api.pub.InstallerProxy
     * @param ip The proxy to the installer, basically an Installer object
     * @exception InstallException declared by the custom code action contract
     */

    public void do_install(InstallerProxy ip) throws InstallException {
        String product_name = "";

        m_ip = ip;

        product_name = (String) m_ip.getVariable("PRODUCT_NAME");
        System.out.println("product_name1=" + product_name);

        // Placeholder value only; on both platform branches below it is overwritten before
        // do_install returns, unless the try block fails first.
        m_ip.setVariable("BEAHOME_PARENT", "/parent_value");
        // Set user selected locales
        InstallerUtils.setLocale(m_ip.substitute("$INSTALLER_LOCALE$"));

        // Save installer proxy for later usage
        InstallerUtils.setInstallerProxy(m_ip);

        product_name = (String) m_ip.getVariable("PRODUCT_NAME");
        System.out.println("product_name2=" + product_name);

        // InstallerInfo will work after installer proxy is set up in
        // InstallerUtils
        // Set InstallerInfo for current product
        InstallerInfo.loadInstallerVariables();
        product_name = (String) m_ip.getVariable("PRODUCT_NAME");
        System.out.println("product_name3=" + product_name);

        // If ORACLEHOME is set, use it as BEAHOME
        String beahome = "";

        // Any failure here, including a null os.name or a failed substitute, is printed and
        // swallowed, so install continues with whatever variables were already set.
        try {
            beahome = m_ip.substitute("$ORACLEHOME$");
            if (beahome.length() != 0) {
                m_ip.setVariable("BEAHOME", beahome);
            }

            if (System.getProperty("os.name").startsWith("Win") == false) {
                m_ip.setVariable("PLATFORM", "Unix");
                m_ip.setVariable("BEAHOME_PARENT", "/parent_value3");
                String userhome = "";

                // Wrapping in File normalises the path so a root home compares equal to "/"; the
                // raw substituted value is then used unchanged in every other case.
                userhome = new File(m_ip.substitute("$UNIX_USER_HOME$")).toString();

                // A root user home is replaced so the BEA home parent is never the file system
                // root.
                if (userhome.equals("/")) {
                    userhome = "/usr/local";
                } else {
                    userhome = m_ip.substitute("$UNIX_USER_HOME$");
                }
                m_ip.setVariable("BEAHOME_PARENT", userhome);
                getBeaHomeList(userhome);
            } else {

                m_ip.setVariable("PLATFORM", "Windows");
                m_ip.setVariable("BEAHOME_PARENT", "C:");
                getBeaHomeList("C:");

                if (System.getProperty("os.name").endsWith("98")) {
                    m_ip.setVariable("WINDOWS_98", "true");
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        product_name = (String) m_ip.getVariable("PRODUCT_NAME");
        System.out.println("product_name4=" + product_name);
    }

    /**
     * Nothing to do on uninstall.
     * 
     * @see com.zerog.ia.api.pub.UninstallerProxy
     * @param up The proxy to the installer, basically an Uninstaller object
     * @exception InstallException declared by the custom code action contract
     */

    public void do_uninstall(UninstallerProxy up) throws InstallException {
    }

    public String getInstallStatusMessage() {
        return ("install message");
    }

    public String getUninstallStatusMessage() {
        return ("uninstall message");
    }

    //get List of beahomes if there is file beahomelist and put it to $(BEAHOMES)
    void getBeaHomeList(String home) {
        File inFile = null;
        File beahomelistFile = null;

        try {
            // Resolves to <home>/bea; the directory is created on demand, and if neither it exists
            // nor mkdir succeeds, no variables are set.
            inFile = new File(m_ip.substitute(home + "$/$bea"));

            if (inFile.isDirectory() || inFile.mkdir()) {

                beahomelistFile = new File(m_ip.substitute(inFile + "$/$beahomelist"));

                // Recorded even when the list file does not exist yet, so later steps know where
                // it belongs.
                m_ip.setVariable("C_BEAHOMESFILE", beahomelistFile.getAbsolutePath());

                if (beahomelistFile.canRead()) {
                    FileReader rd = null;
                    rd = new FileReader(beahomelistFile);

                    // Only the first read fills the buffer, so at most 8196 characters are taken;
                    // the unused tail stays as NUL characters inside the BEAHOMES string.
                    char[] cbuff = new char[8196];

                    rd.read(cbuff);
                    rd.close();
                    String beahomes = new String(cbuff);
                    m_ip.setVariable("BEAHOMES", beahomes);
                }
            }
        } catch (Throwable t) {
        }
    }
}
