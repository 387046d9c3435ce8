/*
 * Applies chmod modes to groups of paths named in resource settings, doing nothing when the
 * installer platform is Windows. do_install reads a comma-separated group list, then each group's
 * file list, mode and suffix, substituting installer variables into them. Each file goes to the
 * chmod overloads, which recurse through directories and run the system chmod command once per
 * matching path. An empty mode stops the remaining groups; the error is printed and install
 * continues, while a MissingResourceException is rethrown.
 */
package com.bea.installer.utils;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;

import java.io.File;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class Chmod extends com.bea.installer.BeaCustomCodeAction {

    private static final String Prefix = "installer.chmod";
    private static final String Groups = Prefix + ".groups";
    private static final String Files = Prefix + ".files";
    private static final String Mode = ".mode";
    private static final String Suffix = ".suffix";
    private static final String AllFiles = "*";
    private static final String Comma = ",";
    private ResourceBundle bundle = null;
    private String m_platform = null;
    private InstallerProxy m_ip = null;

    @Override
    public void do_install(InstallerProxy ip) throws InstallException {
        m_ip = ip;
        m_platform = ip.substitute("$PLATFORM$");
        // Only the exact value "Windows" skips the work.
        if (m_platform.equals("Windows")) {
            System.out.println("running in Windows platform. chmod will be ignored");
            return;
        }
        StringTokenizer groups =
            new StringTokenizer(com.bea.installer.utils.InstallerUtils.getString(Groups, false), Comma);
        try {
            while (groups.hasMoreTokens()) {
                String grp = groups.nextToken().trim();
                System.out.println("processing Group = " + grp);
                // For group "bin" this gives the key "installer.chmod.files.bin"; the mode key
                // becomes "installer.chmod.bin.mode".
                String filesKey = Files + "." + grp;
                StringTokenizer files =
                    new StringTokenizer(com.bea.installer.utils.InstallerUtils.getString(filesKey, false), Comma);
                String modeKey = ip.substitute(Prefix + "." + grp + Mode);
                String mode = ip.substitute(com.bea.installer.utils.InstallerUtils.getString(modeKey, true));
                String suffixKey = ip.substitute(Prefix + "." + grp + Suffix);
                String suffix = ip.substitute(com.bea.installer.utils.InstallerUtils.getString(suffixKey, true));
                if ((mode == null) || (mode.length() == 0)) { throw new Exception("'" + modeKey + "' " +
                    "Must not be empty"); }
                System.out.println(modeKey + "=" + mode);
                System.out.println(suffixKey + "=" + suffix);
                while (files.hasMoreTokens()) {
                    String file = ip.substitute(files.nextToken().trim());
                    System.out.println("Processing file/directory '" + file + "'");
                    // The result is ignored, so a failed chmod is only visible in the printed exit
                    // code.
                    chmod(file, mode, suffix);
                }
            }
        } catch (InstallFileIOException e) {
            e.printStackTrace();
        } catch (java.util.MissingResourceException e) {
            e.printStackTrace();
            throw e;
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void do_uninstall(com.zerog.ia.api.pub.UninstallerProxy arg1) throws com.zerog.ia.api.pub.InstallException {
    }

    @Override
    public java.lang.String getInstallStatusMessage() {
        return "Changing file modes";
    }

    @Override
    public java.lang.String getUninstallStatusMessage() {
        return "uninstall message";
    }

    /**
     * A missing path is reported and returns false without running any command.
     */
    public static boolean chmod(String file, String mode, String suffix) throws Throwable {
        File aFile = new File(file);
        if (!aFile.exists()) {
            System.err.println(file + " does not exist");
            return false;
        }
        return chmod(aFile, mode, suffix);
    }

    public static boolean chmod(File aFile, String mode, String suffix) throws Throwable {
        boolean didChmod = true;
        String fileName;
        if (aFile.isDirectory()) {
            fileName = aFile.getAbsolutePath();
            // recursively chmod all
            // files and directories in this directory
            if ((suffix.equals(AllFiles)) || (fileName.endsWith(suffix))) {
                // When the mode adds permissions, the directory is changed before its entries are
                // listed, so the new bits apply while it is traversed; it is changed again at the
                // end.
                if (mode.indexOf('+') >= 0) didChmod = chmod(fileName, mode);
            }
            // listFiles can return null, for example on an unreadable directory, and the loop
            // guard then skips the children.
            File[] files = aFile.listFiles();
            for (int i = 0; (files != null) && (i < files.length); i++) {
                fileName = files[i].getAbsolutePath();
                if (files[i].isDirectory()) {
                    // Once any chmod returns false, the remaining entries of this directory are
                    // skipped.
                    if (didChmod) didChmod = chmod(files[i], mode, suffix);
                } else {
                    if ((suffix.equals(AllFiles)) || (fileName.endsWith(suffix))) {
                        if (didChmod) didChmod = chmod(fileName, mode);
                    }
                }
            }
            // don't forget to chmod this directory
            fileName = aFile.getAbsolutePath();
            if ((suffix.equals(AllFiles)) || (fileName.endsWith(suffix))) {
                // When the directory matches, the returned value comes from this last call alone.
                didChmod = chmod(fileName, mode);
            }
        } else {
            fileName = aFile.getAbsolutePath();
            if ((suffix.length() == 0) || (suffix.equals(AllFiles)) || (fileName.endsWith(suffix))) {
                didChmod = chmod(fileName, mode);
            }
        }
        return didChmod;
    }

    /**
     * The command is passed to Runtime.exec as separate arguments, so paths containing spaces
     * reach chmod as one argument.
     */
    private static boolean chmod(String file, String mode) throws Throwable {
        boolean didIt = false;
        // Used only in the log line below.
        String cmd = "chmod " + mode + " " + file;
        Process process = java.lang.Runtime.getRuntime().exec(new String[] {"chmod", mode, file});
        // Waiting is needed before exitValue can be read; exit code 0 alone counts as success.
        process.waitFor();
        System.out.println("cmd=" + cmd + ",exitcode=" + process.exitValue());
        if (process.exitValue() == 0) didIt = true;
        return didIt;
    }
}
