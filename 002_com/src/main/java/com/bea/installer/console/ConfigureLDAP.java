/*
 * Console step that collects LDAP connection settings (host name, port, base object and filter
 * file) through ConsoleUtils and stores each as an installer variable. A blank filter file entry
 * is replaced by a default path whose text has had installer variables substituted. Completing the
 * prompts sets SSL_INSTALL_CHOICE to yes. A "previous" request at any prompt clears all four LDAP
 * variables, sets the choice to no and rethrows.
 */
package com.bea.installer.console;

import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.PreviousRequestException;

public class ConfigureLDAP extends BaseConsoleAction {
    public void _executeConsoleAction() throws PreviousRequestException {
        try {
            ConsoleUtils consoleUtils = (ConsoleUtils)this.consoleProxy.getService(ConsoleUtils.class);
            String hostNameLabel = InstallerUtils.getString("Configuration.LDAP.HostNameLabel.Console");
            String portIdLabel = InstallerUtils.getString("Configuration.LDAP.PortIDLabel.Console");
            String baseObjectLabel = InstallerUtils.getString("Configuration.LDAP.BaseObjectLabel.Console");
            String filterFileLabel = this.consoleProxy.substitute(InstallerUtils.getString("Configuration.LDAP.FilterFileLabel.Console"));
            String defaultFilterFile = this.consoleProxy.substitute(InstallerUtils.getString("Configuration.LDAP.DefaultFilterFile.Console"));
            this.cccp.setVariable("LDAP_HOSTNAME", "");
            String hostName = consoleUtils.promptAndGetValue(hostNameLabel, true);
            this.cccp.setVariable("LDAP_HOSTNAME", hostName);
            String portId = consoleUtils.promptAndGetValue(portIdLabel, true);
            this.cccp.setVariable("LDAP_PORTID", portId);
            String baseObject = consoleUtils.promptAndGetValue(baseObjectLabel, true);
            this.cccp.setVariable("LDAP_BASE_OBJECT", baseObject);
            // The filter file is the only optional prompt, since the second argument is false. An
            // entry of only spaces, such as "   ", trims to empty and selects the default path,
            // while a null reply is stored as it is.
            String filterFile = consoleUtils.promptAndGetValue(filterFileLabel, false);
            if (filterFile != null && filterFile.trim().equals("")) {
                this.cccp.setVariable("LDAP_FILTER_FILE", defaultFilterFile);
            } else {
                this.cccp.setVariable("LDAP_FILTER_FILE", filterFile);
            }

            this.cccp.setVariable("SSL_INSTALL_CHOICE", "yes");
        } catch (PreviousRequestException e) {
            this.cccp.setVariable("LDAP_HOSTNAME", "");
            this.cccp.setVariable("LDAP_PORTID", "");
            this.cccp.setVariable("LDAP_BASE_OBJECT", "");
            this.cccp.setVariable("LDAP_FILTER_FILE", "");
            this.cccp.setVariable("SSL_INSTALL_CHOICE", "no");
            throw e;
        }
    }

    public String getTitle() {
        return InstallerUtils.getString("Installer.LDAP.ConfigureLDAPTitle");
    }
}
