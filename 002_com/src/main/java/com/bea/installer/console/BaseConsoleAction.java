/*
 * Base for the installer's console steps. executeConsoleAction is final, so each subclass puts its
 * work in _executeConsoleAction, and every run is framed by a banner and a dump of installer
 * variables before and after. getString tries the localized lookup first and uses the plain lookup
 * when that returns null or empty.
 */
package com.bea.installer.console;

import com.bea.installer.VarsUtil;
import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.PreviousRequestException;

public abstract class BaseConsoleAction extends CustomCodeConsoleAction {
    public final void executeConsoleAction() throws PreviousRequestException {
        System.out.println("\n\n\n%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
        System.out.println("Installer CustomCodeConsoleAction:" + this.getClass().getName());
        System.out.println("ENTERING variables value:");
        VarsUtil.printVars(this.consoleProxy);

        // A PreviousRequestException from the subclass skips the LEAVING dump and propagates to
        // the caller.
        this._executeConsoleAction();

        System.out.println("LEAVING variables value:");
        VarsUtil.printVars(this.consoleProxy);
    }

    public abstract void _executeConsoleAction() throws PreviousRequestException;

    // Falls back to the plain string when no localized one is available.
    public String getString(String key) {
        String text;
        if ((text = InstallerUtils.getStringI18n(key)) == null || text.equals("")) {
            text = InstallerUtils.getString(key);
        }

        return text;
    }

    public String getStringI18n(String key) {
        return InstallerUtils.getStringI18n(key);
    }

}
