/*
 * Shows a message asking the user to confirm the config file update, and always lets the installer
 * continue.
 */
package com.bea.installer.installpanels;

import com.bea.installer.InstallerIACustomPanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class UpdateConfigXmlPanel extends InstallerIACustomPanel {

  boolean m_firsttime                 = true;
  JPanel  m_mainPanel;    

  public UpdateConfigXmlPanel() {
  }
    
  public boolean setupUI(CustomCodePanelProxy ccpp) {

    init(ccpp);

    m_mainPanel = InstallerIACustomPanel.createVerticalPanel(false);
    
    // The message is added only on the first call, so a repeat visit shows it once; its installer
    // variables are substituted only at that time.
    if (m_firsttime) {
      m_firsttime = false;
      JLabel messageLabel = new JLabel(ccpp.substitute(
          getString("Configuration.ConfigXml.VerifyToUpdate.Message")));
      add(messageLabel);
    }
    return true;
  }

  protected boolean _okToContinue() {
    return true;
  }
}
