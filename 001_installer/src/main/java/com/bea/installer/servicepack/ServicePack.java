/*
 * Applies a service pack archive (sp.jar) to a product's install directory and later removes it,
 * keeping enough copies on disk to undo either step. Installing reads settings from the installer
 * proxy and registry.xml in init, saves the files about to change into backup.jar and into a
 * cumulative baseRest.jar, swaps in the new pack's table of contents, extracts sp.jar, writes
 * uninstall data, updates the registry and deletes listed files. Uninstalling reads that data back
 * in the same order, removes the pack's files and re-extracts baseRest.jar. Steps report through
 * raise, which logs a line and ORs flags into m_rollbackState; cleanupBeforeExit then reads those
 * flags to roll back after FAILED or just drop temporary files.
 */
package com.bea.installer.servicepack;

import com.bea.installer.BeaCustomCodeAction;
import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;
import com.bea.installer.utils.IUFile;
import com.bea.installer.utils.IUJar;
import com.bea.installer.utils.IUList;
import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.PrintStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Installs and uninstalls service packs and keeps a copy of the service pack installer in the product
 */
public class ServicePack extends BeaCustomCodeAction
{
	/**
	 * Static, and only assigned while null, so the first proxy handed to do_install in this class
	 * loader is the one every later instance uses.
	 */
	private static InstallerProxy m_ip = null;
         String m_beahome;
         String m_productName;
         String m_productVersion;
         boolean m_rollback = false;
         IUJar m_spJar;
         IUList m_spList;
         IUList m_newEntryList;
         IUList m_filesToBeDeletedList;
         IUList m_existingEntryList;
         String m_installDir;
	/**
	 * Cumulative restoration jar in the uninstaller directory; during install the previous copy is
	 * moved to m_baseRestJarBackupPath and a new one is built from it.
	 */
	String m_baseRestJarPath;
	File m_baseRestJarFile;
	IUJar m_baseRestJar;
	IUJar m_backupJar;
	/**
	 * Serialized IUList of the pack currently applied; uninstall deletes exactly these entries
	 * from the install dir, and the next install diffs against it.
	 */
	String m_lastSpIUListPath;
        File m_lastSpIUListFile;
        String m_spJarFilePath;
        String m_baseRestJarBackupPath;
        String m_backupJarPath;
	String m_servicePackLevel;
        /**
         * Read from the registry in init, defaulting to "0"; uninstall writes it back as both the
         * built-in and the current service pack level.
         */
        String m_builtInServicePackLevel;
        
        /**
         * Bit set of every flag passed to raise in this session; bits are only ever ORed in, never
         * cleared, and cleanupBeforeExit decides all rollback and deletion from it.
         */
        int m_rollbackState = 0;
        
        /**
         * Action bits tested by cleanupBeforeExit; they occupy distinct single bits so one raise
         * call can set several, e.g. ROLLBACK_SPJARFILES | ROLLBACK_LASTSPIULIST sets 0xA0.
         */
        int NOACTION = 0x0;
        int DELETE_SPJAR = 0x1;
        int DELETE_BACKUPJAR = 0x2;
        int DELETE_BASERESTBACKUP = 0x4;
        int DELETE_LASTSPIULISTBACKUP = 0x10;
        int DELETE_BASEREST = 0x40;
        
        int ROLLBACK_BASEREST = 0x08;
        int ROLLBACK_LASTSPIULIST=0x20;
        int ROLLBACK_SPJARFILES = 0x80;
        int ROLLBACK_DISKFILES = 0x100;
        int ROLLBACK_DELETEBASERESTFILES = 0x200;
        int DELETE_LASTSPIULIST=0x400;
        /**
         * High bits kept apart from the action bits; FAILED switches cleanupBeforeExit from plain
         * deletion to rollback.
         */
        int FAILED = 0x10000000;
        int EXIT = 0x20000000;
        
        static final int INSTALL = 1;
        static final int UNINSTALL = 2;
        /**
         * Holds INSTALL or UNINSTALL once a session starts; backupInstallDirFiles uses it to pick
         * the backup path and whether to include the deletion list.
         */
        int m_session = -1;
        
        /**
         * Every message passed to raise, each prefixed with "<br>", in call order.
         */
        Vector m_errorMessageList = null;
       String m_registryPath ;
    String m_logFilePath;
    String m_logDirPath;
    /**
     * Per-session log, opened in init for install and in do_uninstall for uninstall; raise writes
     * to it only after it is open.
     */
    FileOutputStream m_logFile;
    String m_installedLevel;
    String m_uninstallerDirPath;
    String m_dialogMessage;
    String m_dialogTitle;
    String m_installerName;
    String m_shortcutPath;
    String m_programGroupLogPath;
    String m_beahomeLogFilePath;
    String m_currentTime;
    
	public ServicePack()
	{
		
	}
	
    /**
     * Runs the whole install, then always runs cleanupBeforeExit, and only afterwards branches on
     * failed() to show the failure dialog or record success.
     */
    public void do_install(InstallerProxy ip) throws InstallException
    {
    	init(ip);
   	m_session = INSTALL;
        if(m_ip == null)
        {
        m_ip = ip;
        }
        
        // Must be read before init(), because init builds the baseRest.jar and TOC paths from
        // m_uninstallerDirPath.
        m_uninstallerDirPath = ip.substitute("$UninstallerDirectory$");
        m_installerName = ip.substitute("$InstallerName$");
        m_shortcutPath = ip.substitute("$USER_SHORTCUTS$");
        m_programGroupLogPath = ip.substitute(m_shortcutPath + "$/$$BeaHomeLogNameInProgramGroup$.txt");
        m_beahomeLogFilePath  = ip.substitute("$BEAHOME$$/$logs$/$log.txt");
        m_currentTime = DateFormat.getDateTimeInstance().format(new java.util.Date());
        
		try
		{
			init();
			
			// The header lines raise DELETE_SPJAR, so sp.jar is deleted during cleanup whether the
			// install later succeeds or fails.
			raise(DELETE_SPJAR, 
				"Service Pack Installation Log: (" 
				+ DateFormat.getDateTimeInstance().format(new java.util.Date()) 
				+ ")");
			raise(DELETE_SPJAR, "	Product Name:                 " + m_productName);
			raise(DELETE_SPJAR, "	Product Version:              " + m_productVersion);
			raise(DELETE_SPJAR, "	BEAHOME Directory:            " + m_beahome);
			raise(DELETE_SPJAR, "	Product Directory:            " + m_installDir);
			raise(DELETE_SPJAR, "	Existing Service Pack Level:  " + m_installedLevel);
			raise(DELETE_SPJAR, 
				"	New Service Pack Level:       "
				+ m_servicePackLevel 
				+ "\n");
			raise(DELETE_SPJAR, "	Uninstaller Directory:        " + m_uninstallerDirPath);

			//backup files in instll dir that are to be replaced.
			backupInstallDirFiles();
	
			//backup the basebaseRest.jar
			backupBaseRestorationJar();
				
			//create a new updated baseRest.jar
			updateBaseRestorationJar();
				
			//  backup the TOC of the last service pack
			m_lastSpIUListFile = new File(m_lastSpIUListPath);
	       		// The TOC is moved, not copied, so a failed install can move it back;
	       		// DELETE_LASTSPIULISTBACKUP makes cleanup drop the .backup on every path, and
	       		// ROLLBACK_LASTSPIULIST brings it back first when the install fails from extraction on.
	       		if(m_lastSpIUListFile.exists())
	       		{
	            			// Any move failure is rethrown to the outer catch, which raises
	            			// FAILED, so the rest of the install is skipped.
	            			try
	           	 		{
	                			IUFile.move(m_lastSpIUListPath, m_lastSpIUListPath + ".backup");
	               			raise(DELETE_LASTSPIULISTBACKUP, "backing up " + m_lastSpIUListPath + ".backup");
	            		}
	            		catch(Throwable th)
	            		{
	                		th.printStackTrace();
	                		throw  th;
	            		}
	        	}
	
			//save the TOC of the new service pack
			raise(NOACTION, "Start saving the TOC of the new service pack to " + m_lastSpIUListPath );
			// A serialization failure is only printed and the install goes on; uninstall later
			// reads this file back with IUList.deserialize.
			try
			{
				m_spJar.getIUList().serialize(m_lastSpIUListPath);
			}
			catch(Throwable th)
			{
				th.printStackTrace();
			}
			raise(NOACTION, "Done saving the TOC of the new service pack to " + m_lastSpIUListPath );

			//extract new sp to disk
            try
            {
                raise(ROLLBACK_SPJARFILES | ROLLBACK_LASTSPIULIST, "Applying the new service pack to " + m_installDir + " ...");
                m_spJar.extract(m_installDir);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                // Raised before extraction too, so on any later failure cleanup deletes the extracted files,
                // restores them from backup.jar and puts the previous TOC back from its .backup
                // copy. The exception is then rethrown so the outer catch raises FAILED.
                raise(ROLLBACK_SPJARFILES |  ROLLBACK_LASTSPIULIST, "Service pack file extraction failed");
				throw ex;
            }
		// The uninstall data, registry update and deletion list run only after extraction
		// succeeded; a throw from any of them still reaches the outer catch.
		raise(NOACTION,"Service pack file extracted successfully!");

            //store the data needed by the uninstaller
            prepareUninstaller();
       		
       		//update the registry
            	updateRegistryAfterInstallation();


       		//delete the files listed for deletion
		deleteFilesAfterInstall();

		// Set here on success and overwritten with "failed" in the catch below.
		m_ip.setVariable("INSTALLATION_RESULT", "succeeded");
        raise(NOACTION, "	Service Pack " + m_servicePackLevel + " successfully installed "
            + "for " + m_productName + " " + m_productVersion + " at " + m_installDir);
        }
        catch(Throwable th)
        {
           th.printStackTrace();
		   // raise(FAILED, ...) sets the bit that cleanupBeforeExit and the later failed() check
		   // depend on; the stack trace is captured as text so it reaches the log and the message
		   // list too.
		   m_ip.setVariable("INSTALLATION_RESULT", "failed");
		   raise(FAILED, "	Service Pack " + m_servicePackLevel + " installation to " + m_installDir + " failed");
		   raise(FAILED, th.getLocalizedMessage());
		    ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    	th.printStackTrace( new PrintStream(baos) );
		    	raise(FAILED, baos.toString());
        }
        try
        {
        	// Runs on both paths; after success it only deletes temporary files, after FAILED it
        	// also rolls back. Its own exceptions are printed and do not change the result.
        	cleanupBeforeExit();
        }
        catch(Throwable th)
        {
        	th.printStackTrace();
        }
        // Checked after cleanup, so the dialog is shown once rollback has already been attempted.
        if (failed())
        {
            //rollback
            String dialogMessage = m_ip.substitute(InstallerUtils.getString("ServicePack.Message.InstallationFailed"));
            String dialogTitle = m_ip.substitute(InstallerUtils.getString("Installer.Dictionary.InstallationFailed"));
            String consoleMessage = m_ip.substitute(InstallerUtils.getString("Installer.Dictionary.InstallationFailed.console"));
            try
            {
                
                exitWithMessage(dialogTitle, dialogMessage, consoleMessage);
            }
            catch(Throwable th)
            {
                th.printStackTrace();
            }
            
        }
        else
        {
            // Only after success is the installer copied into the servicepacks folder and the
            // install appended to the logs.
            saveInstaller();
            
            // The program-group log is written only on Windows; the log under m_beahome is written
            // on every platform.
            if(System.getProperty("os.name").startsWith("Win"))
            {
                appendLog(m_programGroupLogPath, m_currentTime +" --   installed " + m_installerName + " at "+ m_installDir);
            }
            appendLog(m_beahomeLogFilePath, m_currentTime +" --   installed " + m_installerName + " at "+ m_installDir);
            
            String finalMessage = m_ip.substitute(InstallerUtils.getStringI18n("ServicePack.Message.InstallationCompleted"));
            m_ip.setVariable("FINAL_MESSAGE", finalMessage);
			
			m_ip.substitute(InstallerUtils.getStringI18n("ServicePack.Message.InstallationCompleted.console"));
			m_ip.setVariable("SHOW_INSTALL_COMPLETE_BODY", m_ip.substitute(InstallerUtils.getString("ServicePack.Message.InstallationCompleted.console.body")));
			m_ip.setVariable("SHOW_INSTALL_COMPLETE_PROMPT", m_ip.substitute(InstallerUtils.getString("ServicePack.Message.InstallationCompleted.console.prompt")));
			
			try
			{
			    // Removes one named shortcut from the user magic folder; a missing file or any
			    // failure is ignored.
			    String uninstallerLinkPath = m_ip.substitute("$USER_MAGIC_FOLDER_4$$/$Uninstall Service Pack 1.lnk");
			    File uninstaller = new File(uninstallerLinkPath);
			    uninstaller.delete();
			}
		    catch(Throwable th)
    		{
    		}
        }
    }

    /**
     * Undoes an install from the data prepareUninstaller wrote; cleanup runs afterwards whether or
     * not FAILED was raised.
     */
    public void do_uninstall(UninstallerProxy up) throws InstallException
    {
        m_session = UNINSTALL;
        m_currentTime = DateFormat.getDateTimeInstance().format(new java.util.Date());
        
		try
		{
		    // Fourteen strings read in exactly the order prepareUninstaller wrote them; the
		    // baseRest.jar path sits both 5th and 9th, so any change to one side must shift the
		    // other.
		    DataInput din = up.getLogInput();
		    m_beahome = din.readUTF(); 
	
		    m_installDir = din.readUTF();
		
		    m_productName = din.readUTF();
	
		    m_productVersion = din.readUTF();
	
		    m_baseRestJarPath = din.readUTF();
	
		    m_lastSpIUListPath = din.readUTF();
		
		    m_servicePackLevel = din.readUTF();
		    
		    m_builtInServicePackLevel = din.readUTF();
	
		    m_baseRestJarPath = din.readUTF();
	
		    m_baseRestJarBackupPath = din.readUTF();
		    
		    m_logDirPath = din.readUTF();
		    
		    m_beahomeLogFilePath = din.readUTF();
		    
		    m_programGroupLogPath = din.readUTF();
		    
		    m_installerName = din.readUTF();
	
		        try
		        {
		             // Failures to create the log directory are ignored; opening the log file
		             // below would then throw and land in the outer catch.
		             new File(m_logDirPath).mkdirs();
		        }
			   catch(Throwable ioEx)
			   {
			   
			   }
		       	   m_logFilePath = m_logDirPath  + File.separator + "uninstall_sp" + m_servicePackLevel + ".log";
		       	   // A new FileOutputStream truncates any log left by an earlier uninstall of the
		       	   // same level, e.g. uninstall_sp2.log for level "2".
		       	   m_logFile = new FileOutputStream(m_logFilePath);
		       	   
		       	   raise(NOACTION, "start reading UTF info ...");
		       	   		
		      raise(NOACTION, "finished reading UTF info ...");
 


			   m_registryPath = m_beahome + File.separator + "registry.xml";
			   raise(NOACTION,"Start backing up BEA registry at " + m_beahome);
			   // The copy lets cleanupBeforeExit put registry.xml back after FAILED, or delete the
			   // .backup after success.
			   IUFile.copy(m_registryPath,m_registryPath + ".backup");
			   raise(NOACTION,"Done backing up BEA registry at " + m_beahome);

			   // The entries of baseRest.jar become m_existingEntryList, so backupInstallDirFiles
			   // saves the current copy of every file the restore will overwrite.
			   m_baseRestJar = new IUJar(m_baseRestJarPath, IUJar.READ);
			   m_existingEntryList = m_baseRestJar.getIUList();
	
			   //backup files in instll dir
			   backupInstallDirFiles();
	
			raise(NOACTION, "Start Reading TOC of the last SP from " + m_lastSpIUListPath);
	           //delete files in latest sp 
			IUList lastSpIUList = IUList.deserialize(m_lastSpIUListPath);
			raise(NOACTION, "Done Reading TOC of the last SP from " + m_lastSpIUListPath);

			raise(NOACTION, "Removing files installed by Service Pack " + m_servicePackLevel);
			try
			{
				// Deletes every entry of the last pack's TOC under m_installDir.
				IUFile.delete(m_installDir, lastSpIUList);
				raise(NOACTION, "Last service pack files removed successfully!");
			}
			catch(Throwable th)
			{
					th.printStackTrace();
					// Only ROLLBACK_DISKFILES is raised, not FAILED, so the uninstall carries on
					// to the restore and cleanup does not roll back for this alone.
					raise(ROLLBACK_DISKFILES, "File deletion failed. Rollback Service Pack " + m_servicePackLevel);
			}
	
			//extract base restoration file
			raise(ROLLBACK_DELETEBASERESTFILES ,
				"Start extracting the base restoration file " +  
				m_baseRestJarPath + 
				" to " 
				+ m_installDir + " ...");
			// ROLLBACK_DELETEBASERESTFILES is already set, so if extraction throws, cleanup
			// deletes every baseRest.jar entry from disk and then re-extracts backup.jar over it.
			m_baseRestJar.extract(m_installDir);
			m_baseRestJar.close();
			// These deletion flags are raised only after the restore succeeded, so the restoration
			// data survives a failed extraction.
			raise(DELETE_BASEREST | DELETE_LASTSPIULIST | DELETE_BASERESTBACKUP ,
				"Done extracting the base restoration file " 
				+ m_baseRestJarPath);
	
			//update the registry
			postUninstallAction();
			if(System.getProperty("os.name").startsWith("Win"))
            {
                appendLog(m_programGroupLogPath, m_currentTime +" -- uninstalled " + m_installerName + " at "+ m_installDir);
            }
        	appendLog(m_beahomeLogFilePath, m_currentTime +" -- uninstalled " + m_installerName + " at "+ m_installDir);
            }
            catch(Throwable th)
            {
                    th.printStackTrace();
            	// Any throw in the uninstall sequence lands here; FAILED makes cleanup restore
            	// registry.xml and any flagged disk files.
            	raise(FAILED, th.getLocalizedMessage());
            	ByteArrayOutputStream baos = new ByteArrayOutputStream();
            	th.printStackTrace( new PrintStream(baos) );
            	raise(FAILED, baos.toString());
        }
        try
        {
        	cleanupBeforeExit();
        }
        catch(Throwable th)
        {
        	th.printStackTrace();
        }
    }

	public String getInstallStatusMessage(){	
		return "";
	}

	public String getUninstallStatusMessage()
	{
		return "";
	}
        
        /**
         * Writes the files that are about to be overwritten (and, when installing, deleted) into
         * backup.jar, which cleanup extracts back after a failure.
         */
        private void backupInstallDirFiles() throws Throwable
        {
            // The uninstall session builds the path from the m_beahome read out of the uninstall
            // data, not from the installer proxy.
            if(m_session == INSTALL)
                m_backupJarPath = m_ip.substitute("$BEAHOME$$/$backup.jar");
            else
                m_backupJarPath = m_beahome + File.separator + "backup.jar";
            raise(NOACTION,"Start backing up files from " + m_installDir + " to " + m_backupJarPath);
            try
            {
                File f = new File(m_backupJarPath); 
                // A stale backup.jar is removed first; if that fails, the bare Exception is caught
                // below, DELETE_BACKUPJAR is raised and the error is rethrown.
                if(f.isFile())
                {
                		if(!f.delete())
                		{
                			raise(NOACTION, "Failed in deleting the old " + m_backupJarPath); 
					throw new Exception();
				}
                }
                   
                m_backupJar = new IUJar(m_backupJarPath, IUJar.WRITE);
                m_backupJar.append(m_installDir, this.m_existingEntryList);
                // m_filesToBeDeletedList is set only by init, so it is appended only in the
                // install session.
                if (m_session == INSTALL)
                m_backupJar.append(m_installDir, this.m_filesToBeDeletedList);
                // Raised after the entries are appended and before close, so every later failure
                // extracts this jar back over the install dir.
                raise(ROLLBACK_DISKFILES, "Done Backing up files from " + m_installDir + " to " + m_backupJarPath);
                m_backupJar.close();
            }
            catch(Throwable th)
            {
            	th.printStackTrace();
                // DELETE_BACKUPJAR is raised on both paths, so cleanup always deletes backup.jar,
                // after the rollback steps that read it.
                raise(DELETE_BACKUPJAR, "Failed in backingup existing files to " + m_backupJarPath);
                throw th;
            }
            raise(DELETE_BACKUPJAR, "Done backing up disk files");
        }
        
    /**
     * Fills every path and list the install uses; must run before any backup step since they all
     * read m_installDir, m_spJar and the entry lists.
     */
    private void init() throws Throwable
    {
        try
        {
        		//initialize member variables
          m_beahome =  m_ip.substitute("$BEAHOME$");
          m_productName = m_ip.substitute("$PRODUCT_NAME$");
          m_productVersion = m_ip.substitute("$PRODUCT_VERSION$");
          m_servicePackLevel = m_ip.substitute("$ServicePackLevel$");
	    	m_logDirPath = m_beahome + m_ip.substitute("$/$logs");
         m_logDirPath = m_ip.substitute("$BEAHOME$$/$logs$/$$ProductDirName$");
				  new File(m_logDirPath).mkdirs();
	      m_logFilePath = m_logDirPath  + File.separator + "install_sp" + m_servicePackLevel + ".log";
			    m_ip.setVariable("LOG_FILE_PATH", m_logFilePath);
		       // raise calls made before this line still set flags and messages but cannot write
		       // to the log.
		       m_logFile = new FileOutputStream(m_logFilePath);
        

			    //backup registry
			    m_registryPath = m_beahome + File.separator + "registry.xml";
			    // cleanupBeforeExit moves this copy back after FAILED, or deletes it after
			    // success.
			    IUFile.copy(m_registryPath,m_registryPath + ".backup");

        ReleaseEntry.setRegistry(new Registry(m_beahome, false));
        ReleaseEntry releaseEntry = new ReleaseEntry(m_productName, m_productVersion);    
				m_installedLevel = releaseEntry.getAttribute("ServicePackLevel");
System.out.println("getting BuiltInServicePack ....................\n");
				m_builtInServicePackLevel = releaseEntry.getAttribute("BuiltInServicePackLevel");

// A missing or blank attribute becomes "0"; uninstall later writes this value back as the
// product's service pack level.
if (m_builtInServicePackLevel == null || m_builtInServicePackLevel.trim().equals(""))
	m_builtInServicePackLevel = "0";
System.out.println("got  BuiltInServicePack = " + m_builtInServicePackLevel + " ....................\n");

        // m_installDir comes from the registry, so every later path and getFilesToBeDeleted depend
        // on this read succeeding.
        m_installDir = releaseEntry.getAttribute("InstallDir");
        m_spJarFilePath = m_ip.substitute(m_installDir + "$/$sp.jar");
        // Uses m_uninstallerDirPath, which do_install sets before calling this method.
        m_baseRestJarPath = m_uninstallerDirPath + File.separator + "baseRest.jar";
				  m_baseRestJarBackupPath = m_baseRestJarPath + ".backup";
        m_lastSpIUListPath = m_uninstallerDirPath + File.separator + "IUListOfLastSP.data";
        m_spJar = new IUJar(m_spJarFilePath, IUJar.READ);
        m_spList = m_spJar.getIUList();
        // m_newEntryList is what exclude leaves of the pack list against m_installDir;
        // m_existingEntryList is the pack list minus those, the entries backupInstallDirFiles
        // copies.
        m_newEntryList = m_spList.exclude(m_installDir);
        m_existingEntryList = m_spList.exclude(m_newEntryList);
        m_filesToBeDeletedList = getFilesToBeDeleted();
        } catch (Throwable th)
        {
        	th.printStackTrace();
        	// FAILED is raised here as well as in do_install's catch after the rethrow; both just
        	// set the same bit.
        	raise(FAILED, "Failed in data initialization");
        	throw th;
        }
    }

  /**
   * Moves rather than copies, so updateBaseRestorationJar writes a fresh jar at the original path
   * and copies the old entries from the backup. Nothing happens when no baseRest.jar exists yet.
   */
  private void backupBaseRestorationJar() throws Throwable
  {

    //check if a baserestjar exists
    if(new File(m_baseRestJarPath).isFile())
    {
            //back up
            try
            {
            	      IUFile.move(m_baseRestJarPath, m_baseRestJarBackupPath);
            }
            catch(Throwable th)
            {
            th.printStackTrace();
                    // NOACTION here; the rethrow reaches do_install's catch, which raises FAILED.
                    raise(NOACTION,"Failed in backingup " + m_baseRestJarPath);
                    throw th;
            }
            raise(DELETE_BASERESTBACKUP,"Done backing up GA files to " + m_baseRestJarPath);
    }
  }
    
  /**
   * Builds the new baseRest.jar from the previous one plus the current disk copies of files this
   * pack adds over the last pack and of the files listed for deletion.
   */
  private void updateBaseRestorationJar() throws Throwable
  {
        //create a new baseRestJar according to the existing content, 
        //sp content and old latest sp content 
    try
    {
            //sp current content
        IUList spCurrentContentList = m_spJar.getIUList();
            
            //sp existing content
        IUList spExistingContentList;
        try
        {
            // A missing or unreadable TOC counts as an empty list, e.g. for the first pack every
            // entry of sp.jar counts as added.
            spExistingContentList = IUList.deserialize(m_lastSpIUListPath);
        }
        catch(Throwable t)
        {
		spExistingContentList = new IUList();
        }
        IUList addedContentList = spCurrentContentList.exclude(spExistingContentList);
        // Excluding twice keeps only the added entries that exclude(m_installDir) removes, so only
        // files this pack adds relative to the last pack's TOC are saved.
        IUList updatedContentList =  addedContentList.exclude( addedContentList.exclude(m_installDir));
        IUJar baseRest = new IUJar(m_baseRestJarPath, IUJar.WRITE);
            //existing entries in base restoration file
        if (new File(m_baseRestJarBackupPath).exists())
	  {
        	 IUJar oldBaseRest = new IUJar(m_baseRestJarBackupPath, IUJar.READ);
        	 // Old restoration entries are copied in first, so copies saved by earlier packs stay
        	 // in the new jar.
        	 baseRest.append(oldBaseRest);
        	 oldBaseRest.close();
	  }
			

            baseRest.append(m_installDir, updatedContentList);
            // Deletion-list entries already in the jar are excluded so they are not appended a
            // second time.
            baseRest.append(m_installDir, m_filesToBeDeletedList.exclude(baseRest.getIUList()));
            baseRest.close();
      
    }
    catch(Throwable th)
    {
        th.printStackTrace();
        // Only this failure raises ROLLBACK_BASEREST, which makes cleanup move baseRest.jar.backup
        // back over the path.
        raise(ROLLBACK_BASEREST, "Failed in updating base restoration file " + m_baseRestJarPath);
        throw th;
    }
  }
    
    private void postInstallAction() throws Throwable
    {
        try
        {
            raise(NOACTION,"Start updating the registry at " + m_beahome + " ...");
            updateRegistryAfterInstallation();
            raise(NOACTION,"Done updating the registry at " + m_beahome);
        }
        catch(Throwable th)
        {
            raise(NOACTION,"Failed updating the registry at " + m_beahome);
            throw th; 
        }
    }
    

    /**
     * Registry and file errors are only printed, so they never raise FAILED and the uninstall
     * still reports success.
     */
    private void postUninstallAction()
    {
        try
        {
            updateRegistryAfterUninstallation();
            new File(m_baseRestJarPath).delete();
            new File(m_lastSpIUListPath).delete();
            // Same path as m_baseRestJarBackupPath, built inline here.
            new File(m_baseRestJarPath + ".backup").delete();
        }
        catch(Throwable th)
        {
		th.printStackTrace();
        }
    }
    
    /**
     * Writes the fourteen strings do_uninstall reads back, in the same order; a failure is only
     * printed, and the install continues.
     */
    private void prepareUninstaller()
    {
        try
        {
            DataOutput dout = m_ip.getLogOutput();
	    dout.writeUTF(m_beahome);

	    dout.writeUTF(m_installDir);
	    
	    dout.writeUTF(m_productName);

	    dout.writeUTF(m_productVersion);

	    dout.writeUTF(m_baseRestJarPath);

	     dout.writeUTF(m_lastSpIUListPath);
	
	
	    dout.writeUTF(m_servicePackLevel);
	    
	    dout.writeUTF(m_builtInServicePackLevel);

	    dout.writeUTF(m_baseRestJarPath);

	    dout.writeUTF(m_baseRestJarBackupPath);
	    
	    dout.writeUTF(m_logDirPath);
	
	    dout.writeUTF(m_beahomeLogFilePath);
	    
	    dout.writeUTF(m_programGroupLogPath);
	    dout.writeUTF(m_installerName);
        }
        catch(Throwable th)
        {
            th.printStackTrace();
        }
    }
    
    
    /**
     * Opens the registry with true (init uses false), records the new level and opens a component
     * named after it, e.g. level "2" gives "ServicePack_2", the name uninstall deletes.
     */
    private void updateRegistryAfterInstallation() throws Throwable
    {
        Registry registry = null;
        try
        {
            raise(NOACTION,"Start updating the registry at " + m_beahome + " ...");
            registry = new Registry(m_beahome, true);
            ReleaseEntry.setRegistry(registry);
            ReleaseEntry re = new ReleaseEntry(m_productName, m_productVersion);
            re.setAttribute("ServicePackLevel", m_servicePackLevel);
            re.openComponent("ServicePack_" + m_servicePackLevel);
            m_ip.setVariable("JAVA_HOME",  m_ip.substitute("$BEAHOME$$/$jdk130"));
            raise(NOACTION,"Done updating the registry at " + m_beahome);
        }
        catch(Throwable th)
        {
        	th.printStackTrace();
            raise(NOACTION,"Failed updating the registry at " + m_beahome);
            throw th;
        }
        try
        {
           // Closed in its own try so a close failure is ignored; if the constructor threw, the
           // rethrow above leaves this line unreached.
           registry.closeRegistry();
        }
        catch(Throwable th)
        {
        }
    }
    
    private void updateRegistryAfterUninstallation()
    {
        Registry registry = null;
        try
        {
            registry = new Registry(m_beahome, true);
            ReleaseEntry.setRegistry(registry);
            ReleaseEntry re = new ReleaseEntry(m_productName, m_productVersion);
            // Both attributes are reset to the built-in level, e.g. built-in "0" with pack "2"
            // installed leaves both at "0".
            re.setAttribute("BuiltInServicePackLevel", m_builtInServicePackLevel);
            re.setAttribute("ServicePackLevel", m_builtInServicePackLevel);
		
            re.deleteComponent("ServicePack_" + m_servicePackLevel);
            
        }
        catch(Throwable th)
        {
        	th.printStackTrace();
        }
        try
        {
            registry.closeRegistry();
        }
        catch(Throwable th)
        {
        }
    }
  
  /**
   * Order matters: registry first, then disk rollbacks that read backup.jar and baseRest.jar, then
   * deletion of those temporary files. E.g. a successful install with an existing TOC and
   * baseRest.jar leaves 0x1B7, so only the TOC backup, sp.jar, backup.jar and baseRest backup are
   * deleted.
   */
  private void cleanupBeforeExit() throws Throwable
  {
  	raise(NOACTION, "Starting the cleanup process ...");
  	try
  	{
        if (failed())
	{
                raise(NOACTION, "Start rolling back the registry ...");
                IUFile.move(m_registryPath + ".backup", m_registryPath);
                raise(NOACTION, "Done rolling back the registry.");
	}
	else
	{
                IUFile.deleteFile(m_registryPath + ".backup");
	}
        
		// Runs before the backup.jar extraction below, so files removed here are replaced by the
		// pre-uninstall copies.
		if (failed() && raised(ROLLBACK_DELETEBASERESTFILES))
        {
			raise(NOACTION, "Start removing the base restoration files from disk");
            IUList baseRestList = new IUJar(m_baseRestJarPath, IUJar.READ).getIUList();
            IUFile.delete(m_installDir, baseRestList);
			raise(NOACTION, "Done removing the base restoration files from disk");
        }

        if (failed() && raised(ROLLBACK_DISKFILES))
        {
			raise(NOACTION, "Start rolling back the backed_up files ...");
            IUJar backedupFiles = new IUJar(m_backupJarPath, IUJar.READ);
            backedupFiles.extract(m_installDir);
            raise(NOACTION, "Done Rolling back the backed_up files.");
        }
        
        // Only on failure: removes every file the service pack shipped and then lays the
        // backup over the install dir.
        if (failed() && (m_rollbackState & ROLLBACK_SPJARFILES) != 0)
        {
			raise(NOACTION, "Start rolling back the backed_up files ...");
            IUFile.delete(m_installDir, m_spList);
            IUJar backedupFiles = new IUJar(m_backupJarPath, IUJar.READ);
            backedupFiles.extract(m_installDir);
            raise(NOACTION, "Done Rolling back the backed_up files.");
        }
        
        // Puts the previous TOC back from the .backup that do_install moved aside; the deletion
        // right below then finds no file.
        if (failed() && (m_rollbackState & ROLLBACK_LASTSPIULIST) != 0)
        {
			raise(NOACTION, "Start rolling back the index for previous SP ...");
			IUFile.move(m_lastSpIUListPath + ".backup", m_lastSpIUListPath);
			raise(NOACTION, "Done Rolling back the index for previous SP.");
        }
        
        if ((m_rollbackState & DELETE_LASTSPIULISTBACKUP) != 0)
        {
        			raise(NOACTION, "deleting " + m_lastSpIUListPath + ".backup");
			new File(m_lastSpIUListPath + ".backup").delete();
        }
        
        // Not gated by failed(), but only updateBaseRestorationJar's failure path raises it.
        if ((m_rollbackState & ROLLBACK_BASEREST) != 0)
        {
			raise(NOACTION, "Start rolling back the base restoration file " + m_baseRestJarPath);
			IUFile.move(m_baseRestJarPath + ".backup", m_baseRestJarPath);
			raise(NOACTION, "Done rolling back the base restoration file " + m_baseRestJarPath);
        }

        if ((m_rollbackState & DELETE_SPJAR) != 0)
        {
            raise(NOACTION, "deleting " + m_spJarFilePath);
            m_spJar.close();
			if(new File(m_spJarFilePath).delete())
			{
			    raise(NOACTION, m_spJarFilePath + " deleted");
			}
			else
			{
			    raise(NOACTION, m_spJarFilePath + " deletion failed");
			}
        }

 	      // Placed after both rollback extractions, since those read this jar.
 	      if(raised(DELETE_BACKUPJAR))
	        {
	            raise(NOACTION,"deleting " + m_backupJarPath);
	            if(new File(m_backupJarPath).delete())
	            	raise(NOACTION,m_backupJarPath + " deleted");
	            else
	            	raise(NOACTION,m_backupJarPath + " deletion failed");
	        }
        
	        if(raised(DELETE_LASTSPIULIST))
	        {
	            raise(NOACTION,"Deleting " + m_lastSpIUListPath);
	            if(new File(m_lastSpIUListPath).delete())
			    raise(NOACTION,m_lastSpIUListPath + " deleted");
		    	else
		    		raise(NOACTION,m_lastSpIUListPath + " deletion failed");
	        }

	        if(raised(DELETE_BASERESTBACKUP))
	        {
	        	raise(NOACTION,"delete " + m_baseRestJarBackupPath);
	            	if(new File(m_baseRestJarBackupPath).delete())
	            		raise(NOACTION,m_baseRestJarBackupPath + " deleted");
	            	else
	            		raise(NOACTION,m_baseRestJarBackupPath + " deletion failed");
	        }
        
	        // Raised only by uninstall; postUninstallAction has usually deleted the file already,
	        // which the exists() check reports.
	        if(raised(DELETE_BASEREST))
	        {
	        	raise(NOACTION,"deleting " + m_baseRestJarPath);
	        	try
	        	{
	        		if(new File(m_baseRestJarPath).exists())
	            	{
	        			raise(NOACTION,m_baseRestJarPath + "exists, deleting...");
	        			m_baseRestJar.close();
	               		if(new File(m_baseRestJarPath).delete())
	            				raise(NOACTION,m_baseRestJarPath + " deleted successfully");
	            		else
	            		raise(NOACTION,m_baseRestJarPath + " deletion failed");
	            	}
	            else
	            {
	            	raise(NOACTION,m_baseRestJarPath + " does not exist");
	            }
	        	}
	        	catch(Throwable th)
        		{
        			th.printStackTrace();
       	 	}
	        }
        
	}
	catch(Throwable th)
	{
		// A throw from any rollback step skips the remaining steps; do_install and do_uninstall
		// print it and go on.
		th.printStackTrace();
		 raise(NOACTION, "Rollback interrupted due to error");
		throw th;
	}
	raise(NOACTION, "Cleanup finished successfully!");

	}

     /**
      * Never throws: flags are ORed in before the log write, so a missing or broken log still
      * leaves the flags and the message list updated.
      */
     void raise(int i, String s)
    {
	try
	{
            m_rollbackState |= i;
	    if(m_errorMessageList == null)
	    {
	    		m_errorMessageList = new Vector();
	    }
	    m_errorMessageList.add("<br>" + s);
	    m_logFile.write((s + "\n").getBytes());
	    m_logFile.flush();
	}
	catch(Throwable th)
	{
		
	}
    }
    
    private boolean failed()
    {
        if((m_rollbackState & FAILED) != 0)
            return true;
        else
            return false;
    }
    
    /**
     * True when any bit of the mask is set, e.g. raised(0x82) is true when only 0x2 has been
     * raised.
     */
    private boolean raised(int i)
    {
        
        if((m_rollbackState & i) != 0)
            return true;
        else
            return false;
    }

    /**
     * Reads the deletion list whose location under m_installDir comes from a resource string, then
     * deletes that list file so it is read only once.
     */
    public IUList getFilesToBeDeleted() throws Throwable
    {
        IUList listOfFilesToBeDeleted=null;  
        String delListImagePath = InstallerUtils.getString( 
                "installer.ServicePack.FileDeletionListLocation");
        delListImagePath = m_ip.substitute(m_installDir + "$/$" + delListImagePath);
		listOfFilesToBeDeleted = IUFile.getIUListFromFile(delListImagePath);
        new File(delListImagePath).delete();
		IUList expandedIUList = IUFile.expandIUList(m_installDir,listOfFilesToBeDeleted);
		// Expands the list against m_installDir, then excludes twice to keep only the entries that
		// exclude(m_installDir) removes.
		return  expandedIUList.exclude(expandedIUList.exclude(m_installDir));
		
    }
    
        /**
         * These files were copied into backup.jar and baseRest.jar earlier, so rollback and
         * uninstall can restore them.
         */
        private void deleteFilesAfterInstall() throws Throwable
        {
            try
            {
                  //delete the listed files in install dir
                        IUFile.delete(m_installDir, m_filesToBeDeletedList);
				raise(NOACTION,"Done deleting files  from:" + m_installDir);
            } catch(Throwable th)
            {
            	th.printStackTrace();
		raise(NOACTION,"Failed deleting files  from:" + m_installDir);
                throw th;
            }
        }

    /**
     * Copies the running installer into a servicepacks folder under the user install dir; every
     * failure is ignored.
     */
    void saveInstaller()
    {
        String installer;
        //check for live install environment
        installer = m_ip.substitute("$EXTRACTOR_EXECUTABLE$");
        
        // Outside a self-extracting run, the first class path entry ending in "install.zip" is
        // taken as the installer.
        if (installer == null || installer.equals("")) 
        {
            //not liveinstall, check in java class path
            String fullPath;
            String classPathString = System.getProperty("java.class.path"); 
            StringTokenizer tokenizer = new StringTokenizer(classPathString, File.pathSeparator);
            while(tokenizer.hasMoreTokens()) 
            { 
                fullPath = tokenizer.nextToken().trim();
                
                if(fullPath.endsWith("install.zip"))
                {
                    installer = fullPath;
                    break;
                }
            }
         }
         
         
         try
         {
                String spDirPath = m_ip.substitute("$USER_INSTALL_DIR$$/$servicepacks");
                File spDir = new File(spDirPath);
                // A plain file with the folder's name is deleted so the directory can be created.
                if(spDir.exists()&&!spDir.isDirectory())
                {
                    spDir.delete();
                }
                if(!spDir.exists())
                {
                    spDir.mkdir();
                }
                IUFile.copy(installer, spDir.getAbsolutePath());
                
         } catch(Throwable th)
         {
         
         }
    }
    
    /**
     * Appends one line, ending in "\r\n" on Windows and "\n" elsewhere; all errors are ignored.
     */
    void appendLog(String logPath, String content)
    {
        File logFile = new File(logPath);
        
        try
        {
            // Parent directories are created only when the log file does not exist yet and its
            // parent is not a directory.
            if(!logFile.isFile() && !logFile.getParentFile().isDirectory())
            {
                logFile.getParentFile().mkdirs();
            }
            FileWriter writer = new FileWriter(logFile.getAbsolutePath(),true);
            writer.write(content);
            
            if(System.getProperty("os.name").startsWith("Win"))
            {
                writer.write("\r");
            }
            writer.write("\n");
            writer.close();
        }catch(Throwable th)
        {
        
        }
    }
    
}
