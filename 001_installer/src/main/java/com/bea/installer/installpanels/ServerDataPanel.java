/*
 * Builds a label and text field grid for a server's name and ports, takes its defaults from the
 * installer's resource strings, and lets callers get the panel and each field through getters.
 * loadExistingConfigXml can then replace those defaults with values read from a Server element of
 * an existing config file. Callers read the current values back from the fields after the user
 * edits them.
 */
package com.bea.installer.installpanels;

import com.bea.installer.ConfigXml;
import com.bea.installer.utils.InstallerUtils;

import java.awt.GridLayout;
import java.net.InetAddress;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ServerDataPanel {
	JPanel mm_serverPanel;
	JLabel mm_serverNameLabel;
	JTextField mm_serverNameField;

	JLabel mm_serverAddressLabel;
	JTextField mm_serverAddressField;

	JLabel mm_serverListenPortLabel;
	JTextField mm_serverListenPortField;

	JLabel mm_serverSSLListenPortLabel;
	JTextField mm_serverSSLListenPortField;

	/**
	 * Opened in loadExistingConfigXml and closed there once the values have been read.
	 */
	ConfigXml m_configxml;

    // Constructors
    public ServerDataPanel() {

        try {
            // Four rows of two columns; components fill the grid from left to right in the order
            // they are added, one label and field pair per row.
            mm_serverPanel  =   new JPanel (new GridLayout(4,2));

            mm_serverNameLabel          =   new JLabel(InstallerUtils.getString(
																								 "Configuration.Server.ServerNameLabel"));
            mm_serverAddressLabel       =   new JLabel(InstallerUtils.getString(
																								 "Configuration.Server.AddressLabel"));
            mm_serverListenPortLabel     =   new JLabel(InstallerUtils.getString(
																								 "Configuration.Server.ListenPortLabel"));
            mm_serverSSLListenPortLabel  =   new JLabel(InstallerUtils.getString(
																									"Configuration.Server.SSLListenPortLabel"));

            mm_serverNameField      =   new JTextField(InstallerUtils.getString(
																								 "Configuration.Server.DefaultServerName"));
            // Defaults to the local host's IP address; if the lookup fails, the field starts
            // empty.
            try {
            mm_serverAddressField   =   new JTextField(InetAddress.
																								 getLocalHost().getHostAddress());
            } catch (Exception e) {
                e.printStackTrace();
                mm_serverAddressField   =   new JTextField();
            }
            mm_serverListenPortField       =   new JTextField(InstallerUtils.getString(
																								 "Configuration.Server.DefaultListenPort"));
            mm_serverSSLListenPortField    =   new JTextField(InstallerUtils.getString(
																									"Configuration.Server.DefaultSSLListenPort"));

            // The add order decides the rows: name, listen port, SSL listen port.
            mm_serverPanel . add (mm_serverNameLabel            );
            mm_serverPanel . add (mm_serverNameField            );
            mm_serverPanel . add (mm_serverListenPortLabel      );
            mm_serverPanel . add (mm_serverListenPortField      );
            mm_serverPanel . add (mm_serverSSLListenPortLabel   );
            mm_serverPanel . add (mm_serverSSLListenPortField   );

        } catch (Throwable t) {
            t.printStackTrace();
        }
        return;
    }

    public JPanel        getServerPanel  ()  {
        return (mm_serverPanel);
    }

    public JTextField   getServerNameField ()       {
        return (mm_serverNameField);
    }

    public JTextField   getServerAddressField ()    {
        return (mm_serverAddressField);
    }

    public JTextField   getServerListenPortField ()  {
        return (mm_serverListenPortField);
    }
    public JTextField   getServerSSLListenPortField ()   {
        return (mm_serverSSLListenPortField);
    }

	/**
	 * Copies the name, listen port and SSL listen port of one Server element from the config file
	 * into the fields. With no name given, the first Server element is used, or the name currently
	 * in the name field if the file has no Server elements.
	 */
	void loadExistingConfigXml (String absolutePath, String curServerName) {
		try {
			this.m_configxml = new ConfigXml(absolutePath, true);
			if (curServerName == null) {
				Object[] allServerNames =
					m_configxml.getAllNamesOfElementType("Server");
				if (allServerNames.length > 0)
					curServerName = (String) allServerNames[0];
                    else
                        // No servers found in the config.xml, so use the default
                        curServerName = mm_serverNameField.getText();
            }
			// If no such element is found, the fields keep their current values; likewise each
			// attribute overwrites its field only when it is present.
			Object curServerElem = m_configxml.openElement("Server", curServerName);
			if (curServerElem != null) {
				String temp;
                if ((temp = m_configxml.getOneAttribute (curServerElem, "Name"))
                    != null)	{
					mm_serverNameField.setText(temp);
                }
                if ((temp = m_configxml.getOneAttribute(curServerElem, "ListenPort"))
                    != null)	{
					mm_serverListenPortField.setText(temp);
                }
                if ((temp = m_configxml.getOneAttribute(curServerElem, "SSLListenPort")) != null) {
					mm_serverSSLListenPortField.setText(temp);
                }
			}
			//	All done so go ahead and close the configXml
			m_configxml.close(false);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
