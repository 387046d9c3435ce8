/*
 * Shows the substituted exit message, waits for Enter, then ends the JVM with status -1, so no
 * later installer step runs.
 */
package com.bea.installer.console;

import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.PreviousRequestException;

public class ExitBeforeCopying extends BaseConsoleAction {
    public void _executeConsoleAction() throws PreviousRequestException {
        ConsoleUtils consoleUtils = (ConsoleUtils)this.cccp.getService(ConsoleUtils.class);
        consoleUtils.enterToContinue(this.cccp.substitute("$EXIT_MESSAGE_CONSOLE$"));
        Runtime.getRuntime().exit(-1);
    }

    public String getTitle() {
        return this.cccp.substitute("$EXIT_TITLE$");
    }
}
