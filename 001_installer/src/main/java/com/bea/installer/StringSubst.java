/*
 * Applies string replacements to installed files, driven by resource keys under
 * installer.string.replace. The groups key holds comma-separated group names. For each group, a
 * pairs key lists change names whose before and after values, once installer variables are
 * expanded, form old/new pairs. A files key lists the paths those pairs are applied to through
 * InstallUtility.globalStrSubst. Groups with no pairs are skipped, and an empty before value stops
 * all further processing.
 */
package com.bea.installer;

import com.bea.installer.utils.IUInputData;
import com.bea.installer.utils.InstallFileIOException;
import com.bea.installer.utils.InstallUtility;
import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class StringSubst extends CustomCodeAction
{
  /**
   * Keys are built by appending a name after a dot; for group g and change c they are
   * installer.string.replace.change.pairs.g, installer.string.replace.change.details.before.c,
   * installer.string.replace.change.details.after.c and installer.string.replace.files.g.
   */
  private final String Prefix = "installer.string.replace";
  private final String Groups = Prefix + ".groups";
  private final String Files = Prefix + ".files";
  private final String Change = Prefix + ".change";
  private final String ChangePairs = Change + ".pairs";
  private final String ChangeDetails = Change + ".details";
  private final String ChangeBefore = ChangeDetails + ".before";
  private final String ChangeAfter = ChangeDetails + ".after";
  private final String Comma = ",";

  private InstallerInfo info = new InstallerInfo();

  private InstallerInfo newinfo = null;

  private ResourceBundle bundle = null;
  InstallerProxy m_ip;
  /**
  Installer Action to be performed.
  @param ip - InstallerProxy
  @see com.zerog.ia.api.pub.InstallerProxy
  **/
  public void install(InstallerProxy ip) throws InstallException
  {
    m_ip = ip;
    // Loop on Groups of Changes
    StringTokenizer groups = new StringTokenizer(InstallerUtils.getString(Groups,false),Comma);
    try
    {
      while (groups.hasMoreTokens())
      {
        String group = groups.nextToken().trim();
        System.out.println("processing Group = " + group);
  
        String key = ChangePairs + "." + group;
        StringTokenizer changePairs = new StringTokenizer(InstallerUtils.getString(key,false),Comma);
        List datas = new LinkedList();
    
        // loop on Changes in a Group
        while (changePairs.hasMoreTokens())
        {
          String changePair = changePairs.nextToken().trim();
          System.out.println("processing " + key + "=" + changePair);
    
          String keyBefore = ChangeBefore + "." + changePair;
          String keyAfter = ChangeAfter + "." + changePair;
          // Both values go through substitute, so resource text can hold installer variables; only
          // the before value is required to be non-empty.
          String origString = m_ip.substitute(InstallerUtils.getString(keyBefore,true));
          String newString = m_ip.substitute(InstallerUtils.getString(keyAfter,true));
          
          if ( origString != null && origString.length() !=0)
          {
            System.out.println("substituting values for " + changePair +
               "[" + origString + "," + newString + "]");
  
            IUInputData data = new IUInputData();
            data.setOrigString( origString );
            data.setNewString( newString );
            datas.add(data);
          }
          else
          {
            // The Throwable handler below catches this, prints it and abandons every remaining
            // change and group, while files edited for earlier groups keep their changes.
            throw new Exception( keyBefore + " Must not be empty");
          }
        }
    
        if (datas.size() > 0)
        {
          // All pairs of a group are gathered into one array, so each file gets every pair of the
          // group in a single globalStrSubst call.
          IUInputData[] dataArr = new IUInputData[datas.size()];
          Iterator dataIT = datas.iterator();
          int i=0;
          while (dataIT.hasNext())
          {
            dataArr[i] = (IUInputData)dataIT.next();
            i++;
          }
    
          String keyFilesStr = Files + "." + group;
          StringTokenizer files = new StringTokenizer(InstallerUtils.getString(keyFilesStr,false),Comma);
          while (files.hasMoreTokens())
          {
            // File names also pass through substitute, and any that do not resolve to an existing
            // regular file are skipped without notice.
            String fileStr = m_ip.substitute(files.nextToken().trim());
  
            System.out.println("substituting in File = " + fileStr);
    
            File file = new File( fileStr );
  
            if (file.isFile())
            {
              try
              {
                InstallUtility.globalStrSubst(fileStr, dataArr);
              }
              catch (Throwable t)
              {
                // failures in a single file are ignored
              }
            }
          }
        }
        else
        {
          System.out.println("'" + group + "' has no valid changes, ignoring it..");
        }
      }
    }
    catch (InstallFileIOException ix)
    {
      ix.printStackTrace();
    }
    catch (MissingResourceException mrx)
    {
      mrx.printStackTrace();
      throw mrx;
    }
    catch (Throwable t)
    {
      t.printStackTrace();
    }
  }

  /**
   * Uninstaller Action to be performed.
   * @param proxy - UninstallerProxy
   * @see com.zerog.ia.api.pub.UninstallerProxy
   **/
  public void uninstall(UninstallerProxy proxy) throws InstallException
  {
  }

  /**
   * Custom Status Message - text to display on install progress panel.
   * @see com.zerog.ia.api.pub.InstallerProxy
   **/
  public String getInstallStatusMessage()
  {
    return "install message";
  }

  /**
   * Custom Status Message - text to display on uninstall progress panel
   * @see com.zerog.ia.api.pub.UninstallerProxy
   **/
  public String getUninstallStatusMessage()
  {
    return "uninstall message";
  }
}
