// Stand-in for the installer host API (the real host is not available).
package com.zerog.ia.api.pub;

import java.util.Vector;

public interface ConsoleUtils {
    int createChoiceListAndGetValue(String prompt, Vector choices) throws PreviousRequestException;
    String promptAndGetValue(String prompt, boolean valueRequired) throws PreviousRequestException;
    String promptAndGetValueWithDefaultValue(String prompt, String defaultValue) throws PreviousRequestException;
    String promptAndGetValueWithEchoCharacter(String prompt, char echo) throws PreviousRequestException;
    boolean promptAndYesNoChoice(String prompt) throws PreviousRequestException;
    void enterToContinue(String prompt) throws PreviousRequestException;
    void wprintln(String text);
}
