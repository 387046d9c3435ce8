/*
 * During uninstall, sets ATMI_LEFT_DNET to true only when three conditions hold: the features
 * chosen for removal include ATMI Client, they do not include .NET Client, and the serialized
 * component list in the COMPLISTPATH_NEW folder contains dnetcli, ignoring case. It also clears
 * ADDITIONAL_UNINSTALL. Its steps go to a logger that is closed on every exit from the try block.
 * Install does nothing.
 */
package com.bea.installer;

import com.bea.installer.utils.InstallerUtils;
import com.bea.installer.utils.Logger;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.util.HashMap;
import java.util.Vector;

public class CheckUninstallSet extends BeaCustomCodeAction
{

	Vector m_componentList;   // componentList is a vector of software components
	UninstallerProxy m_up;
    /**
     * Static, so each uninstall run replaces the logger shared by all instances.
     */
    static Logger rplog;

	public void do_install( InstallerProxy agentProxy ) throws InstallException
	{
	}

	public void do_uninstall( UninstallerProxy agentProxy ) throws InstallException
	{
		System.out.println("=======CheckUninstallSet==========");
		m_up = agentProxy;
		HashMap map = new HashMap(10);
		map.put("Server","tuxtsrv");
		map.put("ATMI Client","tuxtcli");
		map.put("CORBA Client","tuxccli");
		map.put("Jolt JRLY","joltrly");
		map.put("Jolt Client","joltcli");
		map.put(".NET Client","dnetcli");

		m_up.substitute("$BEAHOME$$/$spu.log");

		String install_mode = m_up.substitute("$INSTALL_MODE$");
		
		// Written before the try so that each early return leaves the flag false.
		m_up.setVariable("ATMI_LEFT_DNET", "false");		
		try{			

		    m_up.setVariable("ADDITIONAL_UNINSTALL", "");
		    
			rplog = new Logger();
			rplog.println("CheckUninstallSet begins. install_mode=" + install_mode);
			String feature_uninstall_list=m_up.substitute("$FEATURE_UNINSTALL_LIST$");
			rplog.println("CheckUninstallSet feature_uninstall_list=" + feature_uninstall_list);
			// These are substring tests on the comma-joined list: "Server,ATMI Client" continues,
			// while any list that also holds ".NET Client" stops here.
			if(feature_uninstall_list.indexOf("ATMI Client")<0)
				return;
			if(feature_uninstall_list.indexOf(".NET Client")>=0)
				return;
			
			String[] feature_to_uninstall=feature_uninstall_list.split(",");
			String m_componentListPath = m_up.substitute("$COMPLISTPATH_NEW$$/$complist");
			rplog.println("m_componentListPath =" + m_componentListPath);
			if(new File(m_componentListPath).exists())
			{
				rplog.println("m_componentListPath exist");	

				//get a vector of all the features that were installed previously
				try {
					m_componentList = (Vector)InstallerUtils.deserialize(m_componentListPath);
					boolean is_installed=false;
					rplog.println("m_componentList len=" + m_componentList.size());
					for(int i=0;i<m_componentList.size();i++)
					{
						// Only an entry equal to dnetcli in any case, such as "DNETCLI", counts;
						// partial names do not.
						if(((String)m_componentList.elementAt(i)).equalsIgnoreCase("dnetcli") ) 
						{
							is_installed=true;
							break;
						}
					}
					
					if(!is_installed)
						return;
					
					//because dnetcli is installed, here means we try to uninstall "ATMI Client" feature
					m_up.setVariable("ATMI_LEFT_DNET", "true");
				}
				catch (Throwable e) {
					// A list that cannot be read leaves ATMI_LEFT_DNET false, and the run still
					// logs and flushes.
					e.printStackTrace();
				}
				rplog.println(m_up.substitute("$FEATURE_UNINSTALL_LIST$"));
			}//if component exist
			rplog.flush();
			return;
		}//try
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			rplog.close();
		}
	}

	public String getInstallStatusMessage()
	{
		return "install message";
	}

	public String getUninstallStatusMessage()
	{
		return "Uninstalling Registry";
	}
}
