/*
 * Applies string replacements to files, driven entirely by keys read through
 * InstallerUtils.getString. The comma-separated group names under installer.string.replace.groups
 * are processed in order. For each group, the pair names under change.pairs.<group> are resolved
 * to before and after strings, both passed through installer variable substitution, and collected
 * as IUInputData. Every file listed under files.<group> that is an existing regular file then gets
 * all of that group's replacements through InstallUtility.globalStrSubst. CURRENT_DATE is
 * published first so that replacement strings can use it.
 */
package com.bea.installer;

import com.bea.installer.utils.IUInputData;
import com.bea.installer.utils.InstallFileIOException;
import com.bea.installer.utils.InstallUtility;
import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * This class replaces strings in the configured files, group by group,
 * using the before/after pairs from the installer resources.
 */

public class StringSubst extends BeaCustomCodeAction
{

	private final String Prefix="installer.string.replace";
	
	private final String Groups=Prefix + ".groups";
	
	private final String Files=Prefix + ".files"; // a Key right now
	
	private final String Change=Prefix + ".change";// a parent Key
	private final String ChangePairs=Change + ".pairs"; // all elements are key to actual string replace info
	private final String ChangeDetails=Change + ".details";
	private final String ChangeBefore=ChangeDetails + ".before";
	private final String ChangeAfter=ChangeDetails + ".after";
	
	private final String Comma=",";
	
	private InstallerInfo info = new InstallerInfo();
    
	private InstallerInfo newinfo = null;
    
	private ResourceBundle bundle = null;

	InstallerProxy m_ip;
	String m_currentDate;
	
	@Override
	public void do_install(InstallerProxy ip) throws InstallException
	{
		m_ip = ip;
		// Formatted in the default locale's date-time style.
		m_currentDate = DateFormat.getDateTimeInstance().format(new Date());
			
		// Set before any substitution so that $CURRENT_DATE$ in resource strings resolves to this
		// run's timestamp.
		m_ip.setVariable("CURRENT_DATE", m_currentDate);
		
		StringTokenizer SubstGroups=new StringTokenizer(InstallerUtils.getString(Groups,false),Comma);
        
		try{
			while(SubstGroups.hasMoreTokens()){
				String Group=SubstGroups.nextToken().trim();
				System.out.println("processing Group = " + Group);
				
				// Shadows the Prefix field; for group "g1" this is
				// installer.string.replace.change.pairs.g1.
				String Prefix=ChangePairs + "." + Group;

				StringTokenizer SubstPairs=new StringTokenizer(InstallerUtils.getString(Prefix,false),Comma);
				List uiInputDataList=new LinkedList();
				
				while(SubstPairs.hasMoreTokens()){
					String currentPairName=SubstPairs.nextToken().trim();
					System.out.println("processing " + Prefix + "="+currentPairName);
					
					// For pair "p" the keys are installer.string.replace.change.details.before.p
					// and installer.string.replace.change.details.after.p.
					String currentOrig = ChangeBefore + "."+currentPairName;
					String currentNew = ChangeAfter + "."+currentPairName;
					
					String currentOrigKey=m_ip.substitute(InstallerUtils.getString(currentOrig,true)); 
					String currentNewKey=m_ip.substitute(InstallerUtils.getString(currentNew,true));

					// An empty original string is a configuration error
					if (currentOrigKey == null || currentOrigKey.length() == 0) {
					    throw new Exception (currentOrig +" Must not be empty");
					    
					}
					else {
						System.out.println("substituting values for "+currentPairName +"["+currentOrigKey+","+currentNewKey+"]");
						
						IUInputData uiData=new IUInputData();
						uiData.setOrigString(currentOrigKey);
						uiData.setNewString(currentNewKey);
						
						uiInputDataList.add(uiData);
					}
				}

				IUInputData[] arrInputData = null;
				// A group with no pairs gets no array, and its files are left untouched.
				if (uiInputDataList.size() > 0) {
					arrInputData = new IUInputData[uiInputDataList.size()];
					Iterator iter = uiInputDataList.iterator();
					int i = 0;
					while (iter.hasNext()) {
					    arrInputData[i++] = (IUInputData)iter.next();
					}
					
					//*****File processing Starts*****//
					StringTokenizer MfilesList=new StringTokenizer(InstallerUtils.getString(Files+"."+Group,false),Comma);
			        
					//Iterate till there are tokens in the list;						
					while (MfilesList.hasMoreTokens()){
						// File paths may contain installer variables, which are expanded before
						// the existence check.
						String file= m_ip.substitute(MfilesList.nextToken().trim());
						
						System.out.println("substituting in File = "+file);
						File f= new File(file);
						// Missing paths and directories are skipped, with only the log line above
						// to show them.
						if(f.isFile()) {
							// Any Throwable from one file is swallowed, so the remaining files of
							// the group are still processed.
							try{
								InstallUtility.globalStrSubst(file,arrInputData);
							}catch (Throwable t){
							}
						}
					}
					//*****File processing ends*****//
				} else {
					System.out.println("'"+Group+"' has no valid changes, ignoring it..");
				}	
			}	
        } catch (InstallFileIOException e) {
		    e.printStackTrace();
		} catch (MissingResourceException e) {
		    e.printStackTrace();
		    
		    // Rethrowing to stop the installation with an error
		    throw e;
		} catch(Throwable t) {
			t.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see com.bea.installer.BeaCustomCodeAction#do_uninstall(com.zerog.ia.api.pub.UninstallerProxy)
	 */
	@Override
	public void do_uninstall(UninstallerProxy uip) throws InstallException 
	{

	}

	/* (non-Javadoc)
	 * @see com.bea.installer.BeaCustomCodeAction#getInstallStatusMessage()
	 */
	@Override
	public String getInstallStatusMessage() 
	{
		return "install message";
	}

	/* (non-Javadoc)
	 * @see com.bea.installer.BeaCustomCodeAction#getUninstallStatusMessage()
	 */
	@Override
	public String getUninstallStatusMessage() 
	{
		return "uninstall message";
	}

}
