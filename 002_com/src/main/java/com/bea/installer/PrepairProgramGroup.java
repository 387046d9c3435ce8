/*
 * Chooses and creates the Windows program group folder for this install and publishes its path
 * through installer variables. On Windows, do_install first fills an empty BEAHOME from a registry
 * key. It then reads the default group name, asks getProgramGroupName for a name and lets
 * everythingWorksFine create the folder. The name is the group already tied to this BEAHOME, found
 * in the registry or by matching an uninstall shortcut to an installed product, or else the first
 * free variant of the default name. Fields carry state between these steps, so the helpers work
 * only after do_install has set M_ip and the default name.
 */
package com.bea.installer;

import com.bea.installer.registry.Registry;
import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.SimpleRegistryManager;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;

public class PrepairProgramGroup	extends	BeaCustomCodeAction		{

	
	boolean				m_firsttime			= true;
	String				m_defaultProgramGroupName;
	String				m_hostName			= null;
	String				m_existingProgramGroup 	= null;
	String				m_programGroupToDisplay	= null;	
	String				m_beahome	= null;
	String				m_beahomeFilePath;
	/**
	 * Set at the start of do_install and read by the helper methods below.
	 */
	InstallerProxy M_ip; 
	
	
public	void	do_install(InstallerProxy	ip)	throws	InstallException	{
	    M_ip	= ip;
	    m_beahome=M_ip.substitute("$BEAHOME$");
	    // Only an empty BEAHOME on a Windows host triggers the registry lookup; on any other host
	    // the empty value stays.
	    if ( (m_beahome.length() == 0) && System.getProperty("os.name").startsWith("Win") ) {	
	    	SimpleRegistryManager registryManager = (SimpleRegistryManager) ip.getService(SimpleRegistryManager.class);
	    	String key = "HKEY_LOCAL_MACHINE\\SOFTWARE\\ORACLE\\TUXEDO\\11.1.1.3.0\\Environment\\";
	    	m_beahome = (String) registryManager.getRegistryKeyValue(key,"TUXINSTALLED_BEAHOME");
	    	// Written back so that later $BEAHOME$ substitutions see the registry value as well as
	    	// the field.
	    	M_ip.setVariable("BEAHOME",m_beahome);	
	    	String installSamples = (String) registryManager.getRegistryKeyValue(key,"TUXINSTALL_SAMPLES_CHOOSE");
	    	M_ip.setVariable("INSTALL_SAMPLES",installSamples);	
	    }

		m_defaultProgramGroupName= M_ip.substitute("$DefaultWindowsProgramGroupName$");				
 		// Must follow the read of the default name, which getProgramGroupName falls back on.
 		m_programGroupToDisplay= getProgramGroupName();	
 		
 		if(!everythingWorksFine())
 			M_ip.setVariable("EXIT_WITH_MESSAGE",			"true");
 		
		

	}
	
	public boolean everythingWorksFine() {
		String programGroupNode = m_programGroupToDisplay;
		String programGroupPath	=	M_ip.substitute(	"$WIN_PROGRAMS_MENU$"
		               + "$/$"
		               + programGroupNode
		               );
		
		 File entry=new File(programGroupPath);
		 // An existing folder passes without mkdirs. The check fails only when the folder is
		 // missing and cannot be created, and the exit variables then carry the error.
		 if (!entry.isDirectory() && !entry.mkdirs()) {			 
			// Set before the message is substituted, so a $PATH$ reference in the message text
			// resolves to this folder.
			M_ip.setVariable("PATH"	, entry.getAbsolutePath());				
			M_ip.setVariable("EXIT_TITLE", InstallerUtils.getString("Installer.Title.ProgramGroupCreationFailed"));
			M_ip.setVariable("EXIT_MESSAGE",M_ip.substitute( InstallerUtils.getString("Installer.Message.CanNotCreateDirectory")));
			M_ip.setVariable("EXIT_MESSAGE_CONSOLE", M_ip.getVariable("EXIT_MESSAGE"));
			return false;
		 }
		
		 // Points to a .txt file in the group folder whose base name comes from the
		 // BeaHomeLocationFileName variable.
		 m_beahomeFilePath	=	
		 	M_ip.substitute(
		 			programGroupPath + "$/$" 
		            + "$BeaHomeLocationFileName$" + ".txt"
		            );
		 
		 M_ip.setVariable("USER_SHORTCUTS", programGroupPath);
		 M_ip.setVariable("ProgramGroupName", m_programGroupToDisplay);
		 M_ip.setVariable("BeaHomeFilePath", m_beahomeFilePath);
		 return true;
	}
	public	void	do_uninstall(UninstallerProxy	up)	throws	InstallException	{
	}

	 public	String	getInstallStatusMessage()	{	

		return	"install message"	;
		}
	
	public	String	getUninstallStatusMessage()	{	

				return	"uninstall message"	;
		}
	/**
	 * Returns the group name already linked to m_beahome under the given start menu folder, or
	 * null. A non-empty BeaProgramGroup attribute on this host's registry node wins outright.
	 * Otherwise each installed release of each product is checked with searchForProgramGroupName,
	 * and the first match is returned. Any error during the lookup is printed and gives null.
	 */
	String      programGroupAtThisBeahome(String pg_absolute_folder_path) {
	    System.out.println("Finding program group for BEAHOME="+m_beahome+" basePath="+pg_absolute_folder_path);
		File	pgFolder	=	new	File(	pg_absolute_folder_path	);
		if (!pgFolder.isDirectory()) 
			return null;
		String ret = null;
		try{
			m_hostName	=	InstallerUtils.getLocalHostName();
			Registry registry	=	new	Registry(	m_beahome,	false	);
			Object hostNode = registry.openHost(	m_hostName);
			m_existingProgramGroup	=	registry.getOneAttribute(	hostNode,	"BeaProgramGroup"	);
			if( !(m_existingProgramGroup == null || m_existingProgramGroup.length()==0) )
				return m_existingProgramGroup;
			

			Iterator itProducts = registry.getAllProducts(hostNode).iterator();
			while(itProducts.hasNext()) {
				Object productnamenode = itProducts.next();
		    	String product	=	registry.getOneAttribute(productnamenode,	"name"	);
		    	System.out.println("Searching product "+product);
				Iterator itReleases = registry.getAllReleases(productnamenode).iterator();
				while(itReleases.hasNext()) {
					Object    releaseNode	= itReleases.next();
					String version	=	registry.getOneAttribute(releaseNode,	"level"	);
			    	System.out.println("Searching product "+product+" version "+version);
					String status	=	registry.getOneAttribute(releaseNode,	"Status"	);
					System.out.println("  Status is "+status);
					// Only releases whose Status equals installed, in any letter case, are
					// searched; releases with any other status are skipped.
					if (status.compareToIgnoreCase("installed") == 0) {
					    System.out.println("  Got an installed product "+product+version);
						String installdir	=	registry.getOneAttribute(releaseNode,	"InstallDir"	);
						System.out.println("    InstallDir="+installdir);
						String program_group = searchForProgramGroupName(pg_absolute_folder_path,			product,				version,				installdir				);
					    if (program_group != null) {
					    	System.out.println("    Great! found programGroupName="+program_group);
					    	return program_group;
					    }
					}
				}
			}	
			// Cleared so that a full scan without a match returns null rather than an empty
			// attribute value.
			m_existingProgramGroup	=	null;		
		}
		catch (Throwable e) {
    		e.printStackTrace();
    		m_existingProgramGroup	=	null;
    	}
    	System.out.println("    Sorry! program group not found for beahome="+m_beahome);    	
    	return m_existingProgramGroup;
	}
	
	
	String      getProgramGroupName() {
		String ret = null;
		String startMenu = M_ip.substitute("$WIN_PROGRAMS_MENU$" + "$/$");		 
		String po = programGroupAtThisBeahome(startMenu);
		if (po != null)
	    	return po;
		
		// Pick the first default-named group (with a " (BEAHOMEn)" suffix after the first) that has no subfolders
    	boolean done = false;
    	String tailName="";
    	int index=1;
    	String path;    	
	    // With the default name Prog, this tries Prog, then Prog (BEAHOME2), Prog (BEAHOME3) and
	    // so on. It returns the first name that is not a directory, or is a directory without
	    // subfolders, so a plain file of that name also ends the search.
	    while (!done) {
			if (index>1) {
				tailName = " (BEAHOME" + index + ")";
	        }
			ret = m_defaultProgramGroupName+tailName;
			path = startMenu + ret;
	        File folder = new File(path);
	        if (folder.isDirectory()) {
	          	File[] files = folder.listFiles();
	           	boolean hasSubDir = false;
	           	for (int f=0; f<files.length; f++) {
	           		if (files[f].isDirectory())
	           		{
	           			hasSubDir = true;
						break;
	           		}
	           	}
				if (!hasSubDir)
					done = true;
	        }
	        else {
	        	done = true;                
	        }
	        index++;
	     }
		return ret;	                       
	}
	
	/**
	 * Looks in each subfolder G of the base for G/product version holding a shortcut named
	 * uninstall product version ... .lnk, compared in lower case, whose bytes contain the install
	 * directory. It returns G's name for the first match, or null. For product P and version 1.0,
	 * it checks G/P 1.0 for files such as uninstall p 1.0.lnk.
	 */
	String  searchForProgramGroupName(String pg_absolute_folder_path, String product, String version, String sample_dir_of_this_product) {
		System.out.println("      searching program group: basePath="+pg_absolute_folder_path+" product="+product+" version="
		                   +version+" installed at "+sample_dir_of_this_product);
	    File programGroup = new File(pg_absolute_folder_path);
       	// The caller has already checked that the base is a directory, so listFiles yields an
       	// array here.
       	File[] files = programGroup.listFiles();
		String linkname = "uninstall "+product+" "+version;
		System.out.println("      searching for link "+linkname);
       	for (int f=0; f<files.length; f++) {
       		String candidateName = files[f].getName();
			System.out.println("        candidate group name = "+candidateName);
       		if (files[f].isDirectory())  {
				    String productDirName = files[f].getAbsolutePath()+File.separator+product+" "+version;
				    System.out.println("        candiate is folder, look at productDir="+productDirName);
				    File productDir = new File(productDirName);
				    if (productDir.isDirectory()) {
				    	System.out.println("        productDir is folder");				    	
						File[] linkFiles	=	productDir.listFiles();
						
						
						
							for( int l	=	linkFiles.length - 1;	l	>= 0	;	l--		)	{
								File linkFile	=	linkFiles[	l	];
								String linkpathName	=	linkFile.getName();
								linkpathName = linkpathName.toLowerCase();
								System.out.println("        inspecting linkpathName="+linkpathName);								
								if(	linkpathName.startsWith(linkname.toLowerCase())
									&&	linkpathName.endsWith(".lnk"	)	)	{							
									System.out.println("         Yeah, starts with "+linkname+" and ends with .lnk");
									// The shortcut's raw bytes contain its target path, so look for the install dir in them
									byte [] f2data = new byte[2048];
									FileInputStream fi;
									try {
										fi = new FileInputStream(linkFile);
										// Makes one read of at most 2048 bytes, and unfilled
										// positions stay zero, so an install directory stored
										// beyond what was read is not found.
										fi.read(f2data);
									}
									catch (Throwable t) {
										// A read failure abandons the remaining links of this
										// folder and moves on to the next candidate group.
										break;
									}
									// Decoded with the platform default charset and then searched
									// without regard to case.
									String filedata = new String(f2data);
									System.out.println("         see if it has "+sample_dir_of_this_product+" in it...");
									int indexOfBeahomePath = filedata.toLowerCase().indexOf(sample_dir_of_this_product.toLowerCase());
									
									if (indexOfBeahomePath >= 0) {
										System.out.println("         Banzai! we found a match:");										
										System.out.println("           "+candidateName+" is for BEAHOME="+m_beahome);
										return candidateName;
									}
								}

							}
						}
					}
       		}
			System.out.println("          Well, sorry, your beahome does not have a program group associated.");			
			return null;
	}

}
