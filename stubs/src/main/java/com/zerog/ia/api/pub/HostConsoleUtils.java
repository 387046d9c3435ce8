// Stand-in for the installer host's console service: prompts on standard input, writes to IASys.out.
package com.zerog.ia.api.pub;

import java.io.BufferedReader;
import java.io.Console;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

// "back" in any prompt goes to the previous step; "quit" ends the installer.
class HostConsoleUtils implements ConsoleUtils {
    private static final BufferedReader IN = new BufferedReader(new InputStreamReader(System.in));

    private String read(String prompt, boolean hidden) throws PreviousRequestException {
        IASys.out.print(prompt + " ");
        IASys.out.flush();
        Console console = System.console();
        String line;
        try {
            line = hidden && console != null ? new String(console.readPassword()) : IN.readLine();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (line == null) {
            throw new IllegalStateException("standard input ended at prompt: " + prompt);
        }
        line = line.trim();
        if (line.equalsIgnoreCase("back")) {
            throw new PreviousRequestException();
        }
        if (line.equalsIgnoreCase("quit")) {
            HostRunner.result = "QUIT";
            System.exit(5);
        }
        return line;
    }

    public int createChoiceListAndGetValue(String prompt, Vector choices) throws PreviousRequestException {
        IASys.out.println(prompt);
        for (int i = 0; i < choices.size(); i++) {
            IASys.out.println("  " + (i + 1) + "- " + choices.get(i));
        }
        while (true) {
            String s = read("ENTER THE NUMBER OF YOUR CHOICE (DEFAULT: 1):", false);
            if (s.isEmpty()) {
                return 0;
            }
            try {
                int n = Integer.parseInt(s);
                if (n >= 1 && n <= choices.size()) {
                    return n - 1;
                }
            } catch (NumberFormatException e) {
                // asked again below
            }
        }
    }

    public String promptAndGetValue(String prompt, boolean valueRequired) throws PreviousRequestException {
        String s = read(prompt, false);
        while (valueRequired && s.isEmpty()) {
            s = read(prompt, false);
        }
        return s;
    }

    public String promptAndGetValueWithDefaultValue(String prompt, String defaultValue) throws PreviousRequestException {
        String s = read(prompt + " (DEFAULT: " + defaultValue + "):", false);
        return s.isEmpty() ? defaultValue : s;
    }

    public String promptAndGetValueWithEchoCharacter(String prompt, char echo) throws PreviousRequestException {
        return read(prompt, true);
    }

    public boolean promptAndYesNoChoice(String prompt) throws PreviousRequestException {
        while (true) {
            String s = read(prompt + " (Y/N):", false);
            if (s.equalsIgnoreCase("y") || s.equalsIgnoreCase("n")) {
                return s.equalsIgnoreCase("y");
            }
        }
    }

    public void enterToContinue(String prompt) throws PreviousRequestException {
        IASys.out.println(prompt);
        read("PRESS <ENTER> TO CONTINUE:", false);
    }

    public void wprintln(String text) {
        IASys.out.println(text);
    }
}
