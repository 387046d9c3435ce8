/*
 * Asks on the console whether to prompt for the system password or to use the saved one. It
 * publishes the answer as the installer variable C_savePassword: "true" for the saved-password
 * choice and "false" otherwise. The selection loop ends as soon as okToContinue returns true,
 * which it does on every path, so each run asks once.
 */
package com.bea.installer.console;

import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.PreviousRequestException;

import java.util.Vector;

public class PasswordIniFile extends BaseConsoleAction
{
    private boolean firsttime = true;
    private boolean m_password_good = false;
    String  originalpwd;
    String  verifypwd;
    boolean m_savePassword = false;

   public void _executeConsoleAction() throws PreviousRequestException{
    int choice = -1;
    ConsoleUtils consoleUtils = null;
    consoleUtils = (ConsoleUtils) cccp.getService( ConsoleUtils.class);

    Vector savePasswordChoice = new Vector( );
    savePasswordChoice.addElement(InstallerUtils.getString("Installer.PromptSystemPassword.Console"));
    savePasswordChoice.addElement(InstallerUtils.getString("Installer.UseSavedSystemPassword.Console"));



    while (true)
    {
        String prompt = InstallerUtils.getString("Installer.ListSelectionPrompt.Console");
        choice = -1;
        // Index 0 is the prompt option and 1 is the saved-password option, matching the order of
        // savePasswordChoice. Any other returned index falls to the default case and is treated
        // like 0.
        choice = consoleUtils.createChoiceListAndGetValue(prompt, savePasswordChoice );
        switch ( choice )
                {
                        case 0 :
                        { m_savePassword = false;
                        System.out.println("case0, m_savePassword="+m_savePassword);
                        break;
                        }
                        case 1 :
                        {m_savePassword = true;
                        System.out.println("case1, m_savePassword="+m_savePassword);
                        break;
                        }
                        default:
                        {m_savePassword = false;
                        System.out.println("default case"+ choice +" m_savePassword="+m_savePassword);
                        }
                }

        if (okToContinue())
            break;

    }

   }

   public boolean okToContinue()
    {
        // Both branches write C_savePassword, so each call replaces whatever value an earlier run
        // left there.
        if (m_savePassword)
        {
            cccp.setVariable("C_savePassword", "true");
        }
        else
        {
            cccp.setVariable("C_savePassword", "false");
        }

        if(m_savePassword)
            return true;
        return true;
    }




    public String getTitle()
    {
        return InstallerUtils.getString("Installer.SavePassword.Title");
    }


}
