/*
 * During install, records the product release and its chosen install bundles in a Registry opened
 * on $BEAHOME$, appends lines to log files and, on Windows, writes registry values and a home-path
 * file. It then saves a merged component list to disk and writes the names and paths needed later
 * into the installer's uninstall log as UTF strings. do_uninstall reads those strings back in the
 * same order and count, so the writeUTF sequence in do_install and the readUTF sequence in
 * do_uninstall must be changed together, including the Windows-only tail. At uninstall the release
 * is marked uninstalled, each saved component is deleted and, once no release on the host is
 * installed, the host's program group attribute is cleared.
 */
package com.bea.installer;

import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;
import com.bea.installer.utils.IUFile;
import com.bea.installer.utils.InstallerUtils;
import com.bea.installer.utils.Logger;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.NonfatalInstallException;
import com.zerog.ia.api.pub.SimpleRegistryManager;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * <p>
 * Title: Generic Installer Framework
 * </p>
 * <p>
 * Description: This CustomActionCode records the installed release and its
 * components in the BEA home registry and removes them on uninstall.
 * </p>
 */

public class InstallerRegistryUpdate extends BeaCustomCodeAction {

    /**
     * These fields are filled by do_install from installer variables, or by do_uninstall from the
     * uninstall log, and then used for registry and log calls. The Windows-only path fields stay
     * null on other systems.
     */
    String m_beahome = null;
    String m_productName = null;
    String m_productVersion = null;
    String m_installdir = null;
    String m_localhost = null;
    /**
     * Bundle names: built from the chosen bundles, possibly replaced by a previously saved list
     * with the chosen bundles merged back in, then serialized for uninstall.
     */
    Vector m_componentList;
    String m_componentListPath;
    String m_beaProgramGroup;
    String m_shortcutPath;
    String m_defaultBeaProgramGroupName;

    String m_beahomeFilePath;
    String m_beahomeLogFilePath;
    String m_installerName;
    String m_currentTime;
    String m_programGroupLogPath;
    UninstallerProxy m_up;

    static Logger rplog;

    /**
     * Registers the release and its chosen components, writes the install
     * logs and saves the data needed for uninstall into the uninstall log.
     * Errors are printed, not rethrown.
     * 
     * @see com.zerog.ia.api.pub.InstallerProxy
     * @param ip The proxy to the installer, basically an Installer object
     * @exception InstallException declared by the custom code action contract
     */

    public void do_install(InstallerProxy ip) throws InstallException {

        Registry registry = null;
        Object host = null;

        m_componentList = new Vector();
        // The installer hands this stream's content back at uninstall through getLogInput, so
        // everything written to it becomes do_uninstall's input.
        DataOutput out_logfile = ip.getLogOutput();

        try {
            m_beahome = ip.substitute("$BEAHOME$");
            m_productName = ip.substitute("$PRODUCT_NAME_SHORT$");
            m_productVersion = ip.substitute("$PRODUCT_VERSION$");
            m_installdir = ip.substitute("$USER_INSTALL_DIR$");
            m_defaultBeaProgramGroupName = ip.substitute("$DefaultWindowsProgramGroupName$");
            m_installerName = ip.substitute("$InstallerName$");
            // One timestamp, formatted in the default locale, is used for every log line of this
            // run.
            m_currentTime = DateFormat.getDateTimeInstance().format(new Date());

            try {
                m_localhost = InstallerUtils.getLocalHostName();
                ip.setVariable("LOCAL_HOST", m_localhost);
            } catch (Exception e) {
                // Fallback name if lookup fails; LOCAL_HOST is then left unset, but the name is
                // still saved for uninstall, where it selects the host whose releases are checked.
                m_localhost = "localhost";
            }

            // Open archive
            try {
                // open archive...
                registry = new Registry(m_beahome, true);
                // ReleaseEntry is given the registry through a static setter before the entry
                // below is created.
                ReleaseEntry.setRegistry(registry);

                // Create new product entry under host
                ReleaseEntry r = new ReleaseEntry(m_productName, m_productVersion);

                // write installer specific information here
                if (System.getProperty("os.name").startsWith("Win")) {
                    // Paths used only on Windows. Elsewhere these fields stay null and are neither
                    // logged nor written to the uninstall log.
                    m_beaProgramGroup = ip.substitute("$ProgramGroupName$");
                    m_shortcutPath = ip.substitute("$USER_SHORTCUTS$");
                    m_beahomeFilePath = ip.substitute("$BeaHomeFilePath$");
                    // $/$ is replaced with the file separator: a shortcut folder C:\S and a log
                    // name h give C:\S\h.txt.
                    m_programGroupLogPath = ip.substitute(m_shortcutPath + "$/$$BeaHomeLogNameInProgramGroup$.txt");

                    try {
                        // The key is created before values are written to it. Any failure in this
                        // block, including a missing home-path file, is ignored, so the install
                        // continues.
                        String tux_key = "HKEY_LOCAL_MACHINE\\SOFTWARE\\ORACLE\\TUXEDO\\11.1.1.3.0\\Environment\\";
                        SimpleRegistryManager registryManager = (SimpleRegistryManager) ip
                                .getService(com.zerog.ia.api.pub.SimpleRegistryManager.class);
                        registryManager.createRegistryKey(tux_key);
                        registryManager.setRegistryKeyValue(tux_key, "TUXINSTALLED_BEAHOME", m_beahome);

                        registryManager.setRegistryKeyValue(tux_key, "TUXINSTALL_SAMPLES_CHOOSE", ip.substitute("$INSTALL_SAMPLES$"));
                        // Reads up to 10240 chars of the previously recorded home path. Unused
                        // buffer slots hold NUL chars, and trim removes them along with the line
                        // ending.
                        FileReader fr = new FileReader(m_beahomeFilePath);
                        char[] cbuff = new char[1024 * 10];
                        fr.read(cbuff);
                        fr.close();
                        String beahome = new String(cbuff);
                        beahome = beahome.trim();
                        // A different BEA home was recorded: start a new program group log
                        if (beahome.compareToIgnoreCase(m_beahome) != 0) {
                            new File(m_programGroupLogPath).delete();
                        }
                    } catch (Throwable t1) {
                    }

                    // Overwrites the home-path file with the current home, which the next install
                    // compares against above.
                    FileWriter fw = new FileWriter(m_beahomeFilePath);
                    fw.write(m_beahome + "\r\n");
                    fw.close();
                    // The program group is stored on the host entry, not on the release, so all
                    // releases on this host share it.
                    registry.setAttribute(registry.openHost(ReleaseEntry.getHost()), "BeaProgramGroup", m_beaProgramGroup);
                    appendLog(m_programGroupLogPath, m_currentTime + " --   installed " + m_installerName + " at "
                            + m_installdir);
                }

                r.setAttribute("InstallMode", ip.substitute("$INSTALL_MODE$"));
                r.setAttribute("InstallerType", "Product");
                r.setAttribute("Status", "installed");
                r.setAttribute("InstallDir", m_installdir);
                r.setAttribute("InstallTime", DateFormat.getDateTimeInstance().format(new Date()));
                r.setAttribute("CHOSEN_INSTALL_SET", ip.substitute("$CHOSEN_INSTALL_SET$"));

                // An empty value means level 0. Otherwise Integer.decode accepts decimal, 0x hex
                // or leading-zero octal, so "010" gives 8, and a non-number throws, which skips
                // the rest of the registry work.
                String tmpString = ip.substitute("$BuiltInServicePackLevel$");
                int servicePackLevel = 0;
                if ((tmpString == null) || (tmpString.equals("")))
                    servicePackLevel = 0;
                else
                    servicePackLevel = Integer.decode(tmpString).intValue();

                // Both attributes get the raw text only for Product installers with a positive
                // level; level 0 leaves them unset.
                if (ip.substitute("$InstallerType$").compareToIgnoreCase("Product") == 0) {
                    if (servicePackLevel > 0) {
                        r.setAttribute("BuiltInServicePackLevel", tmpString);
                        r.setAttribute("ServicePackLevel", tmpString);
                    }
                }
                // Add component information into the release entry
                try {
                    // collect the Add component information
                    int choose_bundle_num = Integer.decode(ip.substitute("$CHOSEN_INSTALL_BUNDLE_NUM$")).intValue();
                    // Bundles are read from $CHOSEN_INSTALL_BUNDLE_1$ up to
                    // $CHOSEN_INSTALL_BUNDLE_n$, with n taken from $CHOSEN_INSTALL_BUNDLE_NUM$; n
                    // = 2 opens two components. A missing or non-numeric count throws and falls
                    // back to one component named Full.
                    int i;
                    for (i = 1; i <= choose_bundle_num; i++) {
                        String choose_bundle = new String(ip.substitute("$CHOSEN_INSTALL_BUNDLE_" + i + "$"));
                        System.out.println("*****add component" + choose_bundle);
                        if (!m_componentList.contains(choose_bundle)) {
                            m_componentList.add(choose_bundle);
                        }
                        r.openComponent(choose_bundle);
                    }
                } catch (Throwable t2) {
                    // Full is added even if some bundles were added before the failure, so the
                    // list can hold both.
                    m_componentList.add("Full");
                    System.out.println("*****add component full");
                    r.openComponent("Full");
                }
                // On success the registry is closed here, before the log and uninstall data are
                // written.
                registry.closeRegistry();
            } catch (Throwable t) {
                // If the Registry constructor itself failed, registry is null and this throws; the outer
                // catch then skips the log and complist steps as well.
                registry.closeRegistry();
                t.printStackTrace();
            }

            // Write install uninstall logfile
            m_beahomeLogFilePath = ip.substitute("$BEAHOME$$/$logs$/$log.txt");
            // This line is appended even when the registry update above failed.
            appendLog(m_beahomeLogFilePath, m_currentTime + " --   installed " + m_installerName + " at " + m_installdir);

            //Get ready the complist for multi-relase uninstall, this helps to registry to remove the flag for each component.
            //First, try to find the old complist
            m_componentListPath = ip.substitute("$COMPLISTPATH_ORIG$$/$complist");
            // A list saved earlier at $COMPLISTPATH_ORIG$ replaces the one built above, and the
            // loop below merges the chosen bundles back in so none are lost.
            if (new File(m_componentListPath).exists()) {
                m_componentList = (Vector) InstallerUtils.deserialize(m_componentListPath);
            }

            //merge for the new component.
            try {
                // collect the Add component information
                int choose_bundle_num = Integer.decode(ip.substitute("$CHOSEN_INSTALL_BUNDLE_NUM$")).intValue();
                // Same bundle loop as above but without openComponent; contains keeps each name
                // only once. A failure here leaves the list as it stands.
                int i;
                for (i = 1; i <= choose_bundle_num; i++) {
                    String choose_bundle = new String(ip.substitute("$CHOSEN_INSTALL_BUNDLE_" + i + "$"));
                    System.out.println("*****2 add component" + choose_bundle);
                    if (!m_componentList.contains(choose_bundle)) {
                        m_componentList.add(choose_bundle);
                    }
                }
            } catch (Throwable t2) {
                t2.printStackTrace();
            }

            //store the complist for uninstall of this release.
            String m_componentListPath_new = ip.substitute("$COMPLISTPATH_NEW$$/$complist");

            System.out.println("m_componentList=" + m_componentList);
            System.out.println("m_componentListPath_new=" + m_componentListPath_new);
            // Any earlier file at the new path is deleted before serialize writes the merged list.
            if (new File(m_componentListPath_new).exists()) {
                new File(m_componentListPath_new).delete();
            }
            InstallerUtils.serialize(m_componentList, m_componentListPath_new);
            // The order and count of these writes define the uninstall log format that
            // do_uninstall reads.
            out_logfile.writeUTF(m_beahome);
            out_logfile.writeUTF(m_productName);
            out_logfile.writeUTF(m_productVersion);
            out_logfile.writeUTF(m_installdir);
            out_logfile.writeUTF(m_localhost);
            out_logfile.writeUTF(m_componentListPath_new);
            out_logfile.writeUTF(m_installerName);
            out_logfile.writeUTF(m_beahomeLogFilePath);
            // These five strings are written only on Windows, matching the conditional reads at
            // uninstall, so the OS check must give the same result at both times.
            if (System.getProperty("os.name").startsWith("Win")) {
                out_logfile.writeUTF(m_beaProgramGroup);
                out_logfile.writeUTF(m_shortcutPath);
                out_logfile.writeUTF(m_defaultBeaProgramGroupName);
                out_logfile.writeUTF(m_beahomeFilePath);
                out_logfile.writeUTF(m_programGroupLogPath);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Reads the data saved at install time from the uninstall log, marks the
     * release as uninstalled, removes its components from the registry and
     * writes the uninstall logs. Errors are printed, not rethrown.
     * 
     * @see com.zerog.ia.api.pub.UninstallerProxy
     * @param up The proxy to the installer, basically an Uninstaller object
     * @exception InstallException declared by the custom code action contract
     */

    public void do_uninstall(UninstallerProxy up) throws InstallException {

        // One timestamp used for every uninstall log line.
        m_currentTime = DateFormat.getDateTimeInstance().format(new Date());

        m_up = up;
        // get java io to read log file
        DataInput in_logfile = null;

        try {
            // Read uninstall log file
            in_logfile = up.getLogInput();
            // With no log there is no data to work from. The exception goes to the outer catch,
            // which prints it, and the registry is left untouched.
            if (in_logfile == null) {
                throw new NonfatalInstallException("getLogInput return null.");
            }

            // Get out information from uninstall log file
            m_beahome = in_logfile.readUTF();
            System.out.println("InstallerRegisteryUpdate m_beahome=" + m_beahome);
            m_productName = in_logfile.readUTF();
            System.out.println("InstallerRegisteryUpdate m_productName=" + m_productName);
            m_productVersion = in_logfile.readUTF();
            System.out.println("InstallerRegisteryUpdate m_productVersion=" + m_productVersion);
            m_installdir = in_logfile.readUTF();
            System.out.println("InstallerRegisteryUpdate m_installdir=" + m_installdir);
            m_localhost = in_logfile.readUTF();
            System.out.println("InstallerRegisteryUpdate m_localhost=" + m_localhost);
            m_componentListPath = in_logfile.readUTF();
            System.out.println("InstallerRegisteryUpdate m_componentListPath=" + m_componentListPath);
            m_installerName = in_logfile.readUTF();
            System.out.println("InstallerRegisteryUpdate m_installerName=" + m_installerName);
            m_beahomeLogFilePath = in_logfile.readUTF();
            System.out.println("InstallerRegisteryUpdate m_beahomeLogFilePath=" + m_beahomeLogFilePath);
            // Read program group from the installer log
            if (System.getProperty("os.name").startsWith("Win")) {
                // Read only on Windows, mirroring the conditional writes at the end of do_install.
                m_beaProgramGroup = in_logfile.readUTF();
                m_shortcutPath = in_logfile.readUTF();
                m_defaultBeaProgramGroupName = in_logfile.readUTF();
                m_beahomeFilePath = in_logfile.readUTF();
                m_programGroupLogPath = in_logfile.readUTF();
            }

            // deserialize the component
            m_componentList = (Vector) InstallerUtils.deserialize(m_componentListPath);
            // Remove the temp data after we get the needed info
            new File(m_componentListPath).delete();

            // Removes the shortcut entry named after product and version, for example "Prod 1.0"
            // under the saved shortcut folder.
            if (System.getProperty("os.name").startsWith("Win")) {
                IUFile.deleteFile(m_shortcutPath + "\\" + m_productName + " " + m_productVersion);
            }

            // Open archive
            Registry registry = new Registry(m_beahome, true);
            // The registry is reopened on the home read from the log, not on a fresh $BEAHOME$.
            ReleaseEntry.setRegistry(registry);
            // Create new product entry under host
            ReleaseEntry r = null;
            r = new ReleaseEntry(m_productName, m_productVersion);
            // The release entry is kept and marked uninstalled, with both service pack levels
            // reset to "0", rather than deleted.
            r.setAttribute("Status", "uninstalled");

            r.setAttribute("BuiltInServicePackLevel", "0");
            r.setAttribute("ServicePackLevel", "0");
            // Each component saved at install time, including any merged in from an earlier list,
            // is deleted from this release.
            Enumeration bundles = m_componentList.elements();
            while (bundles.hasMoreElements()) {
                String bundle = (String) bundles.nextElement();
                System.out.println("******del component:" + bundle);
                r.deleteComponent(bundle);
            }
            appendLog(m_beahomeLogFilePath, m_currentTime + " -- uninstalled " + m_installerName + " at "
                    + m_installdir);
            // The program group log gets the same line, on Windows only, since its path is known
            // only there.
            if (System.getProperty("os.name").startsWith("Win")) {
                appendLog(m_programGroupLogPath, m_currentTime + " -- uninstalled " + m_installerName + " at "
                        + m_installdir);
            }
            if (System.getProperty("os.name").startsWith("Win")) {
                try {
                    // Clear the program group once no release on this host is installed
                    boolean allUninstalled = true;
                    // Uses the host name saved at install. The scan stops at the first release
                    // whose Status is installed, so one other installed release keeps the program
                    // group.
                    Object host = registry.openHost(m_localhost);
                    Iterator products = registry.getAllProducts(host).iterator();
                    while (allUninstalled && products.hasNext()) {
                        Object object = products.next();
                        Iterator releases = registry.getAllReleases(object).iterator();
                        while (allUninstalled && releases.hasNext()) {
                            object = releases.next();
                            if (registry.getOneAttribute(object, "Status").compareToIgnoreCase("installed") == 0) {
                                allUninstalled = false;
                            }
                        }
                    }
                    // Clears the host's BeaProgramGroup attribute that do_install set.
                    if (allUninstalled) {
                        registry.setAttribute(host, "BeaProgramGroup", "");
                    }
                } catch (Throwable t) {

                }
            }

            // Closed after all attribute and component changes on the success path.
            registry.closeRegistry();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public String getInstallStatusMessage() {
        return ("install message");
    }

    /**
     * Status text shown by the installer while this action's uninstall step runs.
     */
    public String getUninstallStatusMessage() {
        return ("Uninstalling Registry");
    }

    /**
     * Appends one line to the given file, creating missing parent directories. Lines end with \r\n
     * on Windows and \n elsewhere, and any error is ignored so logging never stops install or
     * uninstall.
     */
    void appendLog(String m_newbeahomeFilePath, String str) {
        File file = new File(m_newbeahomeFilePath);

        try {
            // Parent directories are created only when the file does not exist yet and its
            // directory is missing.
            if (!file.isFile() && !file.getParentFile().isDirectory()) {
                file.getParentFile().mkdirs();
            }

            // The true flag opens the file in append mode, so earlier log lines are kept.
            FileWriter fw = new FileWriter(file.getAbsolutePath(), true);
            fw.write(str);

            if (System.getProperty("os.name").startsWith("Win")) {
                fw.write("\r");
            }
            fw.write("\n");
            fw.close();
        } catch (Throwable t) {

        }
    }
}
