/*
 * Base for custom code actions: a subclass calls init() with the proxy first, and exitWithMessage
 * and resolveString then work through that stored proxy.
 */
package com.bea.installer;

import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallerProxy;

public abstract class BeaCustomCodeAction extends CustomCodeAction
{
    protected InstallerProxy M_ip;
    Runtime M_runtime = Runtime.getRuntime();

    protected void init(InstallerProxy ip) 
    {
        M_ip = ip;
    }

    /**
     * Stores the exit flag, the title and both message texts as installer variables, then throws.
     * The throw ends the caller's current step, and whoever catches it decides what follows.
     */
    protected void exitWithMessage(String title, String message,
                                   String messageConsole) throws Exception
    {
        M_ip.setVariable("EXIT_WITH_MESSAGE", "true");
        M_ip.setVariable("EXIT_TITLE", title);
        M_ip.setVariable("EXIT_MESSAGE", message);
        M_ip.setVariable("EXIT_MESSAGE_CONSOLE", messageConsole);
        throw new Exception("Exiting: " + title);
    }

    /**
     * Looks the key up with InstallerUtils.getString and then substitutes installer variables in
     * the text found.
     */
    protected String resolveString(String key)
    {
        String ret = InstallerUtils.getString(key);
        ret = M_ip.substitute(ret);
        return ret;
    }
}
