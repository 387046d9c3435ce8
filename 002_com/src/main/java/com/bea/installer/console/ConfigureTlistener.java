/*
 * Console step that reads a listener port and password and stores them as TLISTEN_PORT and
 * TLISTEN_PASSWORD. The port is asked for only when the os.name property starts with "Win", and it
 * is prompted again until portOK accepts it. The password pair is prompted again until passwordOK
 * accepts it. Both checks read the fields that the prompt loops fill, set the matching good flag,
 * print a message for a bad entry and write the installer variable only on success.
 */
package com.bea.installer.console;

import com.bea.installer.utils.AESUtil;
import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.PreviousRequestException;

public class ConfigureTlistener extends BaseConsoleAction {
    ConsoleUtils consoleUtils = null;
    boolean goodPort = false;
    boolean goodPassword = false;
    String port;
    String password = null;
    String verifiedPassword = null;
    char echo = ' ';

    /**
     * The fields are reset first so that a second run of this instance starts over. If the old
     * pair were still set, passwordOK would accept it before any prompt.
     */
    public void _executeConsoleAction() throws PreviousRequestException {
        this.goodPort = false;
        this.goodPassword = false;
        this.port = null;
        this.password = null;
        this.verifiedPassword = null;
        this.consoleUtils = (ConsoleUtils)this.consoleProxy.getService(ConsoleUtils.class);
        String defaultPort = InstallerUtils.getString("installer.variables.DEFAULT_TLISTEN_PORT");
        String portPrompt = InstallerUtils.getString("Installer.Prompts.Console.Port");
        String passwordPrompt = InstallerUtils.getString("Installer.Prompts.Console.Password");
        String verifyPrompt = InstallerUtils.getString("Installer.Prompts.Console.Password.Verify");
        if (System.getProperty("os.name").startsWith("Win")) {
            // The prompt comes first, then the check.
            while(this.port == null || !this.portOK()) {
                this.port = this.consoleUtils.promptAndGetValueWithDefaultValue(portPrompt, defaultPort);
            }
        }

        // On the first pass both password fields are null, so passwordOK returns false without a
        // message and the two prompts run.
        while(!this.passwordOK()) {
            this.password = this.consoleUtils.promptAndGetValueWithEchoCharacter(passwordPrompt, this.echo);
            this.verifiedPassword = this.consoleUtils.promptAndGetValueWithEchoCharacter(verifyPrompt, this.echo);
        }

    }

    boolean portOK() {
        try {
            // For example, "8080" parses and lies in 1 to 65535, so it is stored. "0" or "70000"
            // prints the out-of-range message, and "abc" prints the not-a-number message.
            int portNumber = Integer.parseInt(this.port);
            if (portNumber > 0 && portNumber <= 65535) {
                this.goodPort = true;
                this.consoleProxy.setVariable("TLISTEN_PORT", this.port);
            } else {
                this.goodPort = false;
                this.consoleUtils.wprintln(InstallerUtils.getString("Installer.TlistenPort.Console.OutOfRange"));
            }
        } catch (NumberFormatException e) {
            this.goodPort = false;
            this.consoleUtils.wprintln(InstallerUtils.getString("Installer.TlistenPort.Console.NotNumber"));
        }

        return this.goodPort;
    }

    boolean passwordOK() {
        if (this.password == null || this.verifiedPassword == null) {
            this.goodPassword = false;
        } else if (this.password.trim().equals("")) {
            this.goodPassword = false;
            this.consoleUtils.wprintln(InstallerUtils.getString("Installer.Password.Console.Required"));
        } else if (!this.verifiedPassword.equals(this.password)) {
            this.goodPassword = false;
            this.consoleUtils.wprintln(InstallerUtils.getString("Installer.Password.Console.DoNotCompare"));
        } else if (this.verifiedPassword.equals(this.password)) {
            this.consoleUtils.wprintln(InstallerUtils.getString("Installer.Password.Console.GoodPassword"));
            // Only the result of AESUtil.encrypt on the verified password is written to the
            // variable; the typed text itself is not stored.
            this.consoleProxy.setVariable("TLISTEN_PASSWORD", AESUtil.encrypt(this.verifiedPassword));
            this.goodPassword = true;
        }

        return this.goodPassword;
    }

    public String getTitle() {
        return InstallerUtils.getString("Installer.Titles.Tlisten.ConfigTitle");
    }
}
