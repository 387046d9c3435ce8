/*
 * Shows a title and a line of text taken from the installer variables DynamicMessagePanelTitle and
 * DynamicMessagePanelText, with a vertical gap of 10 between them. The panel always lets the user
 * continue.
 */
package com.bea.installer.installpanels;

import com.bea.installer.InstallerGuiData;
import com.bea.installer.InstallerIACustomPanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.Color;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MessagePanel extends InstallerIACustomPanel
{
    Runtime runtime = Runtime.getRuntime();
	boolean	m_firsttime = true;
	JLabel m_Title;
	JLabel m_Text;



    public MessagePanel()
    {
    }

    public boolean setupUI(CustomCodePanelProxy ccpp)
    {
        this.init(ccpp);
        // The labels are built only on the first call, so the values substituted then stay even if
        // the variables change before the panel is shown again.
        if(m_firsttime)
        {
            JPanel panel = new JPanel();        
            panel.setAlignmentX(.5f);
            panel.setBorder(m_loweredBorder);
            panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
			m_firsttime = false;

			m_Title = new JLabel(ccpp.substitute("$DynamicMessagePanelTitle$"));
			m_Title.setFont(InstallerGuiData.bigBoldFont);
			m_Title.setForeground(Color.black); 

			m_Text = new JLabel(ccpp.substitute("$DynamicMessagePanelText$"));
	
            this.add(panel);
			panel.add(m_Title);
			this.addVerticalSpace(panel,10);
			panel.add(m_Text);
	
		}
    return true;       
    }

    protected boolean _okToContinue()
    {
		return true;
    }

}
