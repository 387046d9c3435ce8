/*
 * Base class for the installer's custom actions. The installer framework calls the final install
 * and uninstall methods, which print all installer variables before and after delegating to the
 * subclass's do_install or do_uninstall. exitWithMessage and resolveString both use M_ip, which
 * only init sets, so a subclass must call init before using either.
 */
package com.bea.installer;

import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

abstract public class BeaCustomCodeAction extends CustomCodeAction {
    protected InstallerProxy M_ip;
    Runtime M_runtime = Runtime.getRuntime();

    protected void init(InstallerProxy ip) {
        M_ip = ip;
    }

    public final void install(InstallerProxy ip) throws InstallException {
        System.out.println("\n\n\n%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
        System.out.println("Installer Calling CustomCodeAction:" + getClass().getName());
        System.out.println("ENTERING variables value:");
        VarsUtil.printVars(ip);
        // If do_install throws, the exception propagates and the second variable dump is skipped.
        do_install(ip);
        System.out.println("LEAVING variables value:");
        VarsUtil.printVars(ip);
    }

    protected abstract void do_install(InstallerProxy install_proxy)
        throws InstallException;

    public final void uninstall(UninstallerProxy up) throws InstallException {
        System.out.println("\n\n\n%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
        System.out.println("Uninstaller Calling CustomCodeAction:" + getClass().getName());
        System.out.println("ENTERING variables value:");
        VarsUtil.printVars(up);
        do_uninstall(up);
        System.out.println("LEAVING variables value:");
        VarsUtil.printVars(up);
    }

    protected abstract void do_uninstall(UninstallerProxy up)
        throws InstallException;

    /**
     * Stores the title and both message forms in installer variables, then always throws, so code
     * after the call never runs.
     */
    protected void exitWithMessage(String title, String str, String console) throws Exception {
        M_ip.setVariable("EXIT_WITH_MESSAGE", "true");
        M_ip.setVariable("EXIT_TITLE", title);
        M_ip.setVariable("EXIT_MESSAGE", str);
        M_ip.setVariable("EXIT_MESSAGE_CONSOLE", console);
        throw new Exception("Exiting: " + title);
    }

    /**
     * Looks up the resource string for key and expands installer variables in it.
     */
    protected String resolveString(String key) {
        return M_ip.substitute(InstallerUtils.getString(key));
    }
}
