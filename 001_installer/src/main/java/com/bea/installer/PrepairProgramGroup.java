/*
 * Chooses the Start-menu program group for this installation's shortcuts and publishes it through
 * installer variables. install reads the variables it needs and calls getProgramGroupName, which
 * first asks programGroupAtThisBeahome for a group already tied to this BEAHOME. That search uses
 * the registry's host-level BeaProgramGroup attribute or, failing that, searchForProgramGroupName,
 * which looks for an installed release's uninstall shortcut that mentions its install directory.
 * With no match, the default group name is used, with a numbered suffix added until the folder is
 * absent or has no subfolders. everythingWorksFine then makes sure the folder exists and sets the
 * shortcut variables, or fills in exit variables when it cannot.
 */
package com.bea.installer;

import com.bea.installer.registry.Registry;
import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;

public class PrepairProgramGroup extends CustomCodeAction 
{
    boolean m_firsttime = true;
    String  m_defaultProgramGroupName;
    String  m_hostName        = null;
    /**
     * Set by programGroupAtThisBeahome from the registry and cleared there whenever no usable
     * attribute was found.
     */
    String  m_existingProgramGroup = null;
    String  m_programGroupToDisplay = null;
    String  m_beahome =null;
    String  m_installerType = null;
    String  m_beahomeFilePath;
    String  m_productName;
    String  m_productVersion;

    /**
     * Set by install; every other method reads it, so install must run first.
     */
    InstallerProxy M_ip;
    String productname;
    String productversion;

    /**
     * The variables must be read before getProgramGroupName runs, because it and its helpers use
     * m_beahome and m_defaultProgramGroupName.
     */
    public void install(InstallerProxy param1) throws InstallException
    {
      M_ip=param1;
      
      m_beahome = M_ip.substitute("$BEAHOME$");
      m_defaultProgramGroupName = M_ip.substitute("$DefaultWindowsProgramGroupName$");
      m_productName = M_ip.substitute("$PRODUCT_NAME$");
      m_productVersion = M_ip.substitute("$PRODUCT_VERSION$");
      m_installerType = M_ip.substitute("$InstallerType$");
       
      m_programGroupToDisplay = getProgramGroupName();
      
      // Only this flag is set here; everythingWorksFine has already filled EXIT_TITLE and
      // EXIT_MESSAGE on the failing path.
      if(!everythingWorksFine())
      {
         M_ip.setVariable("EXIT_WITH_MESSAGE", "true");
      }
    }
    /**
     * Succeeds when the group folder already exists or mkdirs creates it, and then publishes
     * USER_SHORTCUTS, ProgramGroupName and BeaHomeFilePath for later actions.
     */
    public boolean everythingWorksFine()
    {
      String programGroupName = m_programGroupToDisplay;
      
      String fullName = M_ip.substitute("$WIN_PROGRAMS_MENU$$/$" + programGroupName);
      File newProgDir = new File(fullName);
      
      // Check to see if we can create a program group--i.e.: if
      // everything works.
      if (!newProgDir.isDirectory() && !newProgDir.mkdirs())
      {
        // PATH is set before the message text is passed through substitute, so the value is
        // already in place when that text is expanded.
        M_ip.setVariable("PATH", newProgDir.getAbsolutePath());
        M_ip.setVariable("EXIT_TITLE", 
        InstallerUtils.getString("Installer.Title.ProgramGroupCreationFailed"));
  
        M_ip.setVariable("EXIT_MESSAGE", 
        M_ip.substitute(InstallerUtils.getString("Installer.Message.CanNotCreateDirectory")));
        return false;
      }
      
      // The location file sits inside the chosen group folder, named by the
      // BeaHomeLocationFileName variable plus .txt.
      m_beahomeFilePath = M_ip.substitute(fullName+"$/$$BeaHomeLocationFileName$.txt");
      M_ip.setVariable("USER_SHORTCUTS", fullName);
      M_ip.setVariable("ProgramGroupName",programGroupName);
      M_ip.setVariable("BeaHomeFilePath",m_beahomeFilePath);
      return true;
    }

    public void uninstall(UninstallerProxy param1) throws InstallException
    {
    }

    /**
      Custom Status Message - text to display on install progress panel.
     **/
    public String getInstallStatusMessage()
    {
      return "install message";
    }

    /**
      Custom Status Message - text to display on uninstall progress panel
     **/
    public String getUninstallStatusMessage()
    {
      return "uninstall message";
    }
    /**
     * Returns null when basePathName is not a directory. Otherwise it returns the host's non-empty
     * BeaProgramGroup attribute, or else the first group found for an installed release across all
     * products and releases, or else null. Any exception, including one from a missing attribute,
     * also ends in null.
     */
    String programGroupAtThisBeahome(String basePathName)
    {
    //First, see if registry has an entry for this host and a program group!
    System.out.println("Finding program group for BEAHOME=" + m_beahome + " basePath=" + basePathName);
    File basePathE = new File(basePathName);
    if (!basePathE.isDirectory())
      return null;
    ArrayList hostList = null;
    Object hostHandle;
    try 
       {
         m_hostName = InstallerUtils.getLocalHostName();
         Registry registry = new Registry(m_beahome,false);
         
         hostHandle = registry.openHost(m_hostName);
         m_existingProgramGroup = registry.getOneAttribute(hostHandle,"BeaProgramGroup");
         if (m_existingProgramGroup != null &&  m_existingProgramGroup.length() != 0)
           return m_existingProgramGroup;
     
         ArrayList al = registry.getAllProducts(hostHandle);
          
     
         Iterator myProducts = al.iterator();
         while (myProducts.hasNext() == true)
         {
           Object prodHandle = myProducts.next();
           String prodName = registry.getOneAttribute(prodHandle, "name");
           System.out.println("Searching product " + prodName);
           ArrayList relList = registry.getAllReleases(prodHandle);
     
           Iterator myReleases = relList.iterator();
     
           while (myReleases.hasNext())
           {
             Object relHandle = myReleases.next();
             String prodLevel = registry.getOneAttribute(relHandle, "level");
             System.out.println("Searching product " + prodName + " version " + prodLevel);
             String prodStatus = registry.getOneAttribute(relHandle, "Status");
             System.out.println("  Status is " + prodStatus);
             // Only releases whose Status equals installed, ignoring case, are searched.
             if (prodStatus.compareToIgnoreCase("installed") ==0)
             {
               System.out.println("  Got an installed product " + prodName + prodLevel);
               String prodInstallDir = registry.getOneAttribute(relHandle, "InstallDir");
               System.out.println("    InstallDir=" + prodInstallDir);
               String programGroupName = searchForProgramGroupName(basePathName,prodName,prodLevel,prodInstallDir);
               if (programGroupName != null)
               {
                 System.out.println("    Great! found programGroupName=" + programGroupName);
                 return programGroupName;
               }
             }
           }
         }
         // Reaching this point means the host attribute was null or empty, so it is cleared and
         // the method returns null.
         m_existingProgramGroup = null;
         }
     catch (Throwable e)
     {
      e.printStackTrace();
      m_existingProgramGroup = null;
     }
    System.out.println("    Sorry! program group not found for beahome="+m_beahome);
    return m_existingProgramGroup;
    }
    /**
     * Example with default name G: if folder G holds a subfolder, the next candidate is "G
     * (BEAHOME2)", then "G (BEAHOME3)", and so on. The first candidate that is missing or has no
     * subfolders is returned. The suffix starts at 2 because the first pass, with suffixNum 1,
     * uses the bare name.
     */
    String getProgramGroupName()
    {
    // Retriving Default Program Groups Name
    String windowMenuPath = M_ip.substitute("$WIN_PROGRAMS_MENU$$/$");

    String presetPG = programGroupAtThisBeahome(windowMenuPath);
    if (presetPG != null)
      return presetPG;
    int noConflictProdGrName = 0;
    int suffixNum = 1;
    String suffix = "";
    String progGroup = null;
    while (noConflictProdGrName == 0 )
    {
      if (suffixNum >1)
        suffix = " (BEAHOME"+suffixNum+")";
      progGroup = m_defaultProgramGroupName + suffix;
      String prodGroup = windowMenuPath + progGroup;
      File prodGroupF = new File(prodGroup);
      // An existing folder still counts as free when it holds only files, so it is reused; any
      // subfolder marks it as taken.
      if (prodGroupF.isDirectory())
      {
        //But does it contain any sub folders?
        File[] files = prodGroupF.listFiles();
        int nonEmptyDir = 0;
        for (int i=0; i<files.length; i++)
         if (files[i].isDirectory())
            {
            nonEmptyDir = 1;
            break;
            }
        if (nonEmptyDir == 0)
          noConflictProdGrName = 1;       
      }
      else
      {
        noConflictProdGrName = 1;
        
      }
      suffixNum++;
    }
    return progGroup;
    }
    // search an existing program group,
    // see if it has a link of form "uninstall pname pversion"
    // and that link has a command line that contains our installDir
    // if it matches, then return that program group name.
    String searchForProgramGroupName(String basePathName,String pname,String pversion,String installDir)
    {
    System.out.println("      searching program group: basePath="+basePathName+" product="+pname+" version="+pversion+" installed at "+installDir);
    File basePathE = new File(basePathName);
    File[] basePathERep = basePathE.listFiles();
    String u_link = "uninstall " + pname + " " + pversion;
    System.out.println("      searching for link "+u_link);
    for (int i = 0; i < basePathERep.length; i++)
    {
      
      String progGroupName = basePathERep[i].getName();
      System.out.println("        candidate group name = "+progGroupName);
      if (basePathERep[i].isDirectory())
        {
        String prodDirName = basePathERep[i].getAbsolutePath()+File.separator + pname+" "+pversion;
        System.out.println("        candiate is folder, look at productDir="+prodDirName);
        File prodDir = new File(prodDirName);
        if (prodDir.isDirectory() == true)
        {
          System.out.println("        productDir is folder");
          File[] myFiles = prodDir.listFiles();
          // Files are checked from last to first in listFiles order, so when several shortcuts
          // match the name, the later-listed one is read first.
          for(int ii = myFiles.length - 1; ii >= 0; ii--)
          {
            File nth = myFiles[ii];
            
            String thisGroupName = nth.getName().toLowerCase();
            System.out.println("        inspecting linkpathName="+thisGroupName);
            if (thisGroupName.startsWith(u_link.toLowerCase()) && thisGroupName.endsWith(".lnk"))
            {
              System.out.println("         Yeah, starts with "+u_link+" and ends with .lnk");
              byte[] buf = new byte[2048];
              String fileString;
              try { FileInputStream f_in =new FileInputStream(nth);
                    f_in.read(buf);
              } catch (Throwable e)
              { break;
              }
              // The whole 2048-byte buffer is decoded with the default charset, including unused
              // zero bytes when the file is shorter; indexOf only needs installDir to occur
              // somewhere in it.
              fileString = new String(buf);
              System.out.println("         see if it has "+installDir+" in it...");
              if (fileString.toLowerCase().indexOf(installDir.toLowerCase()) >=0)
              {
                System.out.println("         Banzai! we found a match:");
                System.out.println("           "+progGroupName+" is for BEAHOME="+m_beahome);
                return progGroupName;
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
