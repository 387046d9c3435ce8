/*
 * Runs console steps against HostAccess proxies whose typed answers come from a fixed list, then
 * checks how many answers each step consumed and which variables it set.
 */
package com.bea.installer.console;

import static org.junit.Assert.assertEquals;

import com.zerog.ia.api.pub.CustomCodeConsoleProxy;
import com.zerog.ia.api.pub.HostAccess;

import java.util.Iterator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConsoleStepsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void messagePanelWaitsForNext() throws Exception {
        CustomCodeConsoleProxy p = HostAccess.proxy(tmp.getRoot(), MessagePanel.class,
                "InstallerDynamicMessagePanelTitle.Console=Ready", "InstallerDynamicMessagePanelText.Console=Copied");
        // Answers are consumed in order; the step must read hello and next and stop there, so
        // unread is still the next one left.
        Iterator<String> answers = HostAccess.answers(p, "hello", "next", "unread");
        MessagePanel step = new MessagePanel();
        // The title comes from the variable with the .Console suffix.
        assertEquals("Ready", step.getTitle());
        step.executeConsoleAction();
        assertEquals("unread", answers.next());
    }

    @Test
    public void passwordIniFileRecordsTheChoice() throws Exception {
        // Choice answers are 1-based numbers that HostAccess turns into 0-based indexes; choice 2
        // must record true and choice 1 false.
        for (String choice : new String[] {"2", "1"}) {
            CustomCodeConsoleProxy p = HostAccess.proxy(tmp.getRoot(), PasswordIniFile.class);
            HostAccess.answers(p, choice);
            new PasswordIniFile().executeConsoleAction();
            assertEquals(choice.equals("2") ? "true" : "false", p.getVariable("C_savePassword"));
        }
    }
}
