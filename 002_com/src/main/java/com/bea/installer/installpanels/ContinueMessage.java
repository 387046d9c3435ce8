package com.bea.installer.installpanels;

import com.bea.installer.InstallerIACustomPanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.GUIAccess;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Panel that shows a warning dialog as soon as it is displayed and then moves the wizard on or
 * back by itself, depending on the button chosen.
 */
public class ContinueMessage extends InstallerIACustomPanel
{
	Runtime runtime  = Runtime.getRuntime();
	boolean m_firsttime = true;
	boolean goahead = false;
	boolean goback = false;
	JPanel outerbox;

	String msg;
	String frameTitle;
	GUIAccess gui;

	public boolean setupUI(CustomCodePanelProxy ccpp)
	{
		init(ccpp);
		gui = (GUIAccess) M_ccpp.getService(GUIAccess.class);
		// Title and message texts are read from installer variables each time the panel is set up,
		// so they can change between visits.
		frameTitle = ccpp.substitute("$CONTINUE_TITLE$");
		msg = ccpp.substitute("$CONTINUE_MESSAGE$");
		if (m_firsttime)
		{
			m_firsttime = false;
			outerbox = new JPanel();
			add(outerbox);
		}
		return true;
	}

	public void panelIsDisplayed()
	{
		if(nextOrPreviousMessage())
			gui.goNext();
		else
			gui.goPrevious();
	}

	/*
	 * Shows the message with Exit, Previous and Next options.  Exit ends
	 * the installer; returns true to go to the next panel, false to go back.
	 */
	public boolean nextOrPreviousMessage()
	{
		int option;
		boolean goahead = false;
		String [] exitDlgOptions = {"Exit", "Previous", "Next"};

		String mtitle = frameTitle;

		String m = msg;

		m = M_ccpp.substitute(m);

		// Option indexes follow exitDlgOptions: 0 Exit, 1 Previous, 2 Next.
		option = JOptionPane.showOptionDialog(gui.getFrame(), m,
			mtitle, JOptionPane.DEFAULT_OPTION,
			JOptionPane.WARNING_MESSAGE,
			null, exitDlgOptions, exitDlgOptions[0]);

		switch(option)
		{
			case 0:
				// Exit ends the JVM at once with status -1, so nothing after this runs.
				runtime.exit(-1);
				break;
			case 1:
				M_ccpp.setVariable("CONTINUE_WITH_MESSAGE","false");
				goahead = false;
				break;
			case 2:
				M_ccpp.setVariable("CONTINUE_WITH_MESSAGE","false");
				goahead = true;
				break;
			// Closing the dialog without a button (CLOSED_OPTION, -1) counts as Next but leaves
			// CONTINUE_WITH_MESSAGE unchanged.
			default:
				goahead = true;
				break;
		}
		return goahead;
	}
}
