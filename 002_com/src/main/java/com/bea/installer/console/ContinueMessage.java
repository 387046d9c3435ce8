package com.bea.installer.console;

import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.PreviousRequestException;

public class ContinueMessage extends BaseConsoleAction {
    public void _executeConsoleAction() throws PreviousRequestException {
        ConsoleUtils consoleUtils = (ConsoleUtils)this.cccp.getService(ConsoleUtils.class);
        // The variable holds the message text, which is substituted again so it may contain
        // variables.
        String message = this.cccp.substitute("$CONTINUE_MESSAGE$");
        consoleUtils.enterToContinue(this.cccp.substitute(message));
    }

    public String getTitle() {
        return this.cccp.substitute("$CONTINUE_TITLE$");
    }
}
