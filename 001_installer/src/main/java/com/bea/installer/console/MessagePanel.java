/*
 * Shows a console message panel whose title and body come from installer variables, each resolved
 * when it is requested, and holds the installer there until the user moves on.
 */
package com.bea.installer.console;

import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallerResources;
import com.zerog.ia.api.pub.PreviousRequestException;

/***
 * Console panel that prints $InstallerDynamicMessagePanelText.Console$ and
 * waits until the user enters "next".
 */

public class MessagePanel extends BaseConsoleAction
{

	ConsoleUtils m_cu;

	public void _executeConsoleAction() throws PreviousRequestException
	{
		ConsoleUtils cu = (ConsoleUtils) CustomCodeConsoleAction.cccp.getService(ConsoleUtils.class);
		m_cu = cu;
		InstallerResources ir = (InstallerResources) CustomCodeConsoleAction.cccp
				.getService(InstallerResources.class);

		IASys.out.println(CustomCodeConsoleAction.cccp.substitute("$InstallerDynamicMessagePanelText.Console$"));
		boolean done = false;
		String val = "";
		while (!done)
		{
			val = cu.promptAndGetValue("previous, next, or quit", true);
			// The startsWith test lets any reply beginning with next end the wait; previous, quit
			// and every other reply repeat the prompt.
			if (val.startsWith("next"))
				done = true;
		}
	}

	public String getTitle()
	{
		return CustomCodeConsoleAction.cccp.substitute("$InstallerDynamicMessagePanelTitle.Console$");
	}
}
