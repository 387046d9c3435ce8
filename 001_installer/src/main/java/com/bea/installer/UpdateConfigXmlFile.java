/*
 * Writes the domain name, server ports and default web application into the config.xml found in
 * the folder named by USER_MAGIC_FOLDER_2. install opens the file through ConfigXml, sets the
 * domain name, calls updateServer and then calls close(true). updateServer opens the Server
 * element named by C_serverName, then the SSL, WebServer, Application and WebAppComponent
 * elements, and sets listen ports and the default web application name. Errors are printed rather
 * than thrown.
 */
package com.bea.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class UpdateConfigXmlFile extends CustomCodeAction 
{
   String			m_installdir		= null;
  ConfigXml   m_configxml;	// config.xml file
  InstallerProxy m_ip;


  /**
   Installer Action to be performed.
   @param param1 - InstallerProxy
     @see com.zerog.ia.api.pub.InstallerProxy
  **/
  public void install(InstallerProxy param1) throws InstallException
  {
    m_ip=param1;
    try 
    {
    m_installdir = m_ip.substitute("$USER_INSTALL_DIR$");
    String configFilePath = m_ip.substitute("$USER_MAGIC_FOLDER_2$$/$config.xml");

    m_configxml = new ConfigXml(configFilePath,true);
    m_configxml.setDomainName(m_ip.substitute("$C_domainName$"));


    updateServer();

    // close runs only when every earlier step finished without an exception.
    m_configxml.close(true);
    
    }
    catch (Throwable e)
    {e.printStackTrace();
    }
    
  }

  /**
   Uninstaller Action to be performed.
   @param proxy - UninstallerProxy
   @see com.zerog.ia.api.pub.UninstallerProxy
  **/
  public void uninstall(UninstallerProxy proxy) throws InstallException
  {
  
  }
  
  /**

    Custom Status Message - text to display on install progress panel.
    @see com.zerog.ia.api.pub.InstallerProxy
    **/
  public String getInstallStatusMessage()
  {
    return "";
  }

  /**
     Custom Status Message - text to display on uninstall progress panel
     @see com.zerog.ia.api.pub.UninstallerProxy
  **/
  public String getUninstallStatusMessage()
  {
    return "";
  }
  
  public void updateServer() 
    {
    try
      {
    String serverName = getPresetValue("$C_serverName$");
    getPresetValue("$C_domainName$");
    
    Object	serverHandle = m_configxml.openElement(m_configxml.getRoot(),
						    "Server",
						    serverName);
    m_configxml.setAttribute(serverHandle,"ListenPort", getPresetValue("$C_serverListenPort$"));
    
    // The SSL element is opened under the Server element rather than the root, and is also named
    // after the server.
    Object	sslHandle = m_configxml.openElement(serverHandle,
						       "SSL",
						       serverName);
    m_configxml.setAttribute(sslHandle,"ListenPort", getPresetValue("$C_serverSSLListenPort$"));


    Object	 webAppElement = m_configxml.openElement(m_configxml.getRoot(),
						    "WebServer",
						    serverName);
    // For server name myserver this gives DefaultWebApp_myserver, the same name used for the
    // Application element and the WebAppComponent under it.
    m_configxml.setAttribute(webAppElement,"DefaultWebApp", "DefaultWebApp_" + serverName);
    
    Object	 applicationElement = m_configxml.openElement(m_configxml.getRoot(),
						    "Application",
						    "DefaultWebApp_" + serverName);

    m_configxml.openElement(applicationElement,
			    "WebAppComponent",
			    "DefaultWebApp_" + serverName);

		}
    catch (Throwable	 j)
      {
        j.printStackTrace();
      }
    }
  /**
   * Expands an installer variable reference such as $C_serverName$ through the proxy.
   */
  String getPresetValue(String key)
    {
    return m_ip.substitute(key);
    }
}
