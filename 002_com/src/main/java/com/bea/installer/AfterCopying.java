/*
 * After files are copied, writes the value of the BEAHOMES installer variable into the file named
 * by C_BEAHOMESFILE; uninstall does nothing.
 */
package com.bea.installer;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.FileWriter;

public class AfterCopying extends BeaCustomCodeAction {
    private static final String USER_PREFIX = "user.";
    private static final String GROUP_PREFIX = "group.";
    private static final String ACL_PREFIX = "acl.";
    InstallerProxy m_ip;

    public void do_install(InstallerProxy ip) throws InstallException {
        m_ip = ip;
        try {
            updateBeaHomeList();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void do_uninstall(UninstallerProxy up) throws InstallException {
    }

    public String getInstallStatusMessage() {
        return "";
    }

    public String getUninstallStatusMessage() {
        return "";
    }

    /*
     * Keys should start with one of the three prefixes, followed by the designation.
     */
    private static String getRestOfKey(String item, String prefix) {
        // Returns the text after the prefix, e.g. user.admin with prefix user. gives admin, or
        // null when item does not start with the prefix.
        String result = null;

        if (item.startsWith(prefix)) {
            int start = prefix.length();
            result = item.substring(start);
        }
        return result;
    }

    private static String getUserFromKey(String item) {
        return getRestOfKey(item, USER_PREFIX);
    }

    private static String getGroupFromKey(String item) {
        return getRestOfKey(item, GROUP_PREFIX);
    }

    private static String getPermDotAclFromKey(String item) {
        return getRestOfKey(item, ACL_PREFIX);
    }

    void updateBeaHomeList() {
        try {
            // FileWriter truncates the file on open, so its previous content is replaced; any
            // failure is silently ignored and the install continues.
            FileWriter f = new FileWriter(m_ip.substitute("$C_BEAHOMESFILE$"));

            f.write(m_ip.substitute("$BEAHOMES$"));
            f.flush();
        } catch (Throwable t) {
        }
    }
}
