/*
 * Moves patch files from a source tree into a destination tree during install and reverses those
 * moves during uninstall. do_install builds a deduplicated list of relative paths from
 * per-component list files (mergeLists, mergeOneList), then copyFiles moves each one. In GA mode a
 * move is a plain rename; in RP mode the old file is first saved with a ".sbk" suffix, or an empty
 * ".dmy" marker is made. The moved paths go into the installer log stream, and do_uninstall reads
 * them back to delete or restore files. Lists, proxies, the logger and the roots are static fields
 * shared by both paths.
 */
package com.bea.installer;

import com.bea.installer.utils.InstallerUtils;
import com.bea.installer.utils.Logger;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.NonfatalInstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class CopyFile extends BeaCustomCodeAction {
	/**
	 * Separator used to join every source, destination and list-file path built below.
	 */
	static String fileSep = System.getProperty("file.separator");
	private static final String INSTALL_MESSAGE = "";
	private static final String UNINSTALL_MESSAGE = "";
	/**
	 * Installer variables that do_install substitutes to get the source and destination roots;
	 * copying runs only when both resolve to non-empty strings.
	 */
	private static final String SOURCE_VAR_NAME  ="$CopyDirectory_Source$";
	private static final String DEST_VAR_NAME="$CopyDirectory_Destination$";
	private boolean isLoaded = false;
	/**
	 * Sentinel written to the log stream after the last moved path; do_uninstall keeps reading UTF
	 * strings until it meets this exact text.
	 */
	private static final String EndOfList = "END OF FILES COPIED LIST";
	/**
	 * An existing destination file is renamed to its path plus this suffix before the patch
	 * replaces it, so uninstall and cleanup can rename it back.
	 */
	private static String backup_suffix=".sbk";
	/**
	 * Empty marker created beside a destination that did not exist before the patch; its presence
	 * tells uninstall and cleanup to delete the file rather than restore it.
	 */
	private static String dummy_suffix=".dmy";
	/**
	 * Destination paths actually moved, in move order; written to the log stream and walked by
	 * cleanup on failure.
	 */
	private static ArrayList patchedfiles;
	/**
	 * Relative paths still to be moved, in first-seen order across all merged list files.
	 */
	private static ArrayList patchfiles;
	/**
	 * Used only as a set of paths already in patchfiles (values are empty strings), so a path
	 * named by several components is moved once.
	 */
	private static HashMap filesmap;
	private static String source,destination;
	/**
	 * Set by the GA branch of do_uninstall; mergeOneList_un builds its list-file path from it.
	 */
	private static String uninstaller_dir;

	public Vector m_componentList;
	String m_componentListPath; 
	String m_uninstalldir = null;
	String m_tuxdir = null;
    boolean foundValidComp = false;
    
    private static String FEmsgFilePath = fileSep + "SP_uninstaller" + fileSep + "FEmsg";
   
	
	static String homePath = System.getProperty("user.home") +
                 			System.getProperty("file.separator");
	
	static String statusFileName_uninstall;
	
	/**
	 * Proxies are stored statically on entry to do_install or do_uninstall, and the helpers read
	 * them instead of taking them as parameters.
	 */
	static InstallerProxy  m_ip;
	static UninstallerProxy  m_up;
	/**
	 * Opened in append mode only when writeStatus is true in do_uninstall.
	 */
	static PrintWriter statusFile;
	static Logger rplog;
	/**
	 * Prefixes printed before a file path in uninstall warnings and in the final uninstall
	 * message.
	 */
	static String NoDummyErr;
	static String RenameBackupErr;
	static String NoBackupErr;
	static String UninstFinalErr;
	static String UninstFinalSuccess;
	static String m_installDir;
	/**
	 * Set from $INSTALL_MODE$ during install, or from the mode stored in the log stream during
	 * uninstall; copyFiles takes the RP route whenever ga_mode is false.
	 */
	private boolean ga_mode=false;
	private boolean rp_mode=false;
	
    //for GA mode, prepare file list from merging
    //the single component file lists
    public void mergeOneList(String filekey) throws NonfatalInstallException
    {
        // Builds "<magic folder>/FileList/<key>list" with no dot before "list", so key "wletsrv"
        // reads a file named "wletsrvlist".
        String magicdir=m_ip.substitute("$USER_MAGIC_FOLDER_3$");
        String magicfile=magicdir+fileSep+"FileList"+fileSep+filekey+"list";
        String s="";
		rplog.println("filelist="+magicfile);
		rplog.flush();
		
        try{
	    BufferedReader f = new BufferedReader(new FileReader(magicfile));
	    while ((s = f.readLine()) != null)
	        {
	            // Skipping keys already in filesmap keeps each path's first position and drops
	            // later repeats, so a file shared by two components is moved only once.
	            if(!filesmap.containsKey(s))
	            {
					filesmap.put(s,"");
	                patchfiles.add(s);
	            }
	        }      
	    f.close();
	    }catch(IOException ie)
	    {
	        ie.printStackTrace();
	        // Lines read before the error stay in patchfiles; the caller only sees a nonfatal
	        // exception carrying the I/O message.
	        throw new NonfatalInstallException(ie.getMessage());
	    }
    }
    public void mergeOneList_un(String filekey) throws NonfatalInstallException
    {
        // In RP mode the key gets a "p" prefix, and the path is
        // "<uninstaller_dir>/FileList/<key>.list" with a dot, so "joltcli" becomes
        // "pjoltcli.list".
        if(rp_mode)
            filekey="p"+filekey;
            
        String filelist=uninstaller_dir+fileSep+"FileList"+fileSep+filekey+".list";
        String s="";
		rplog.println("filelist="+filelist);
		rplog.flush();
        try{
	    BufferedReader f = new BufferedReader(new FileReader(filelist));
	    while ((s = f.readLine()) != null)
	        {
	            if(!filesmap.containsKey(s))
	            {
					filesmap.put(s,"");
	                patchfiles.add(s);
	            }
	        }      
	    f.close();
	    }catch(IOException ie)
	    {
	        ie.printStackTrace();
	        throw new NonfatalInstallException(ie.getMessage());
	    }
    }
    
	//merge file list
	public void mergeLists() throws NonfatalInstallException 
	{
		// Maps a feature name to the comma-separated keys of its list files; "tuxtsrv" expands to
		// two lists and every other entry maps to one key.
		HashMap map=new HashMap(10);
		//map.put(key,value)
		map.put("tuxtsrv","wletsrv,wlecsrv");
		map.put("tuxtcli","wletcli");
		map.put("tuxccli","wleccli");
		map.put("joltrly","joltrly");
		map.put("joltcli","joltcli");
		map.put("dnetcli","dnetcli");
		
		rplog.println("ga_mode="+ga_mode);
		rplog.println("rp_mode="+rp_mode);
		if(ga_mode)
		{
			// String.split drops trailing empty strings, so an empty additional-component value
			// adds no element. For example, "tuxtsrv" plus ",dnetcli,tuxtcli" gives three features
			// and merges the lists wletsrv, wlecsrv, dnetcli and wletcli.
			String featurelist=m_ip.substitute("$CHOSEN_INSTALL_BUNDLE_LIST$")+
							   ","+m_ip.substitute("$ADDITIONAL_INSTALL_COMPONENT$");
			rplog.println("featurelist="+featurelist);
			rplog.flush();

			String[] feas=featurelist.split(",");
			for(int i=0;i<feas.length;i++)
			{
				String keylist=(String)map.get(feas[i]);
				rplog.println("features[i]="+feas[i]+" componentlist="+keylist);
				rplog.flush();
				String[] keys=keylist.split(",");
				rplog.println("len="+keys.length);
				for(int j=0;j<keys.length;j++)
				{
					rplog.print("components["+j+"]="+keys[j]);
					rplog.println();
					rplog.flush();
					mergeOneList(keys[j]);
				}
			}
			
		    rplog.println("CopyFile os.name="+System.getProperty("os.name"));
		    // On any OS whose name does not start with "Win", tux.env is appended directly,
		    // without passing through filesmap.
		    if(!System.getProperty("os.name").startsWith("Win"))
		    {
		        rplog.println("CopyFile added tux.env");
		        rplog.flush();
		        patchfiles.add("tux.env");
		    }		    
		}

		if(rp_mode)
		{
			try{
				// RP mode reads the features from the serialized component list at the original
				// complist path, not from the chosen bundle variables.
				String lcompName=m_ip.substitute("$COMPLISTPATH_ORIG$$/$complist");
	        	rplog.println("m_componentListPath="+lcompName);
				Vector m_componentListloc = (Vector)InstallerUtils.deserialize(lcompName);
				File f = new File(lcompName);

				// With the list file absent, mergeLists returns here and patchfiles keeps whatever
				// GA mode added, which is nothing when only RP mode is set.
				if(!f.exists())
					return;
				
				
				String featurelist="";
	        	for(int j=0;j<m_componentListloc.size(); j++)
	        	{
					// Each feature is followed by a comma; the final one is removed again by
					// split.
					featurelist +=m_componentListloc.elementAt(j)+",";
	        	}
				
				rplog.println("featurelist="+featurelist);
				rplog.flush();
				
				String[] feas=featurelist.split(",");
				for(int i=0;i<feas.length;i++)
				{
					String keylist=(String)map.get(feas[i]);
					rplog.println("features[i]="+feas[i]+" componentlist="+keylist);
					rplog.flush();
					String[] keys=keylist.split(",");
					for(int j=0;j<keys.length;j++)
					{
						rplog.print("components[j]="+keys[j]);
						rplog.println();
						rplog.flush();
						// Each key gets the "p" prefix, so feature "tuxtcli" reads the list file
						// "pwletcli" plus "list" from the magic folder.
						mergeOneList("p"+keys[j]);//GA's file list with "p" as prefix
					}
				}
				
				
				//Add additional selected components not already in the feature list
				String[] fs = m_ip.substitute("$ADDITIONAL_INSTALL_COMPONENT$").split(",");
	        		
				
				 // An additional component is merged only if its name is not a substring of the
				 // feature list. The mapped value is passed as one key without the "p" prefix.
				 for(int k=0;k<fs.length;k++)
				 {
				     String comp=fs[k].trim();
					if(featurelist.indexOf(comp)<0)
					{
						String keylist=(String)map.get(comp);
						rplog.print("component="+keylist);
						rplog.println();
						rplog.flush();
						mergeOneList(keylist);
					}					 	
				 }
			}
			catch(NonfatalInstallException ne)
			{
				// a component's file list could not be read: fail as GA mode does
				throw ne;
			}
			catch(Throwable tt)
			{
				tt.printStackTrace();
			}			
		}
		
		rplog.println("merged complete! patchfiles.size="+patchfiles.size());
		for(int i=0;i<patchfiles.size();i++)
		{
		    rplog.println(patchfiles.get(i));
		}
		rplog.flush();

	}
	  
	@Override
	public void do_install(InstallerProxy ip) throws InstallException {
	    System.out.println("dbg-Enter CopyFile begin ");
	    m_ip = ip;
	    // CONTINUE stays "false" unless the copy finishes; only the success path sets it to
	    // "true".
	    m_ip.setVariable("CONTINUE","false");

	    // The lists are static, so they are replaced on every call to drop entries left over from
	    // an earlier run.
	    patchedfiles = new ArrayList(300);
	    filesmap=new HashMap(300);
	    patchfiles = new ArrayList(300);

		String installSamples = m_ip.substitute("$INSTALL_SAMPLES$");
		// A second call on the same instance returns here, after the lists were reset but before
		// any copying.
		if (isLoaded) {
			return;
		}
	    
		isLoaded = true;
		 
		try 
		{
			String InstallMode=m_ip.substitute("$INSTALL_MODE$");
			System.out.println("$INSTALL_MODE$="+InstallMode);
            
            // Any mode other than GA or RP, compared case-insensitively, leaves both flags false.
            if(InstallMode.equalsIgnoreCase("GA"))
                ga_mode=true;
            
            if(InstallMode.equalsIgnoreCase("RP"))
                rp_mode=true;
                 
	        String logname=m_ip.substitute("$BEAHOME$$/$sp.log");
            // The logger must exist before mergeLists, copyFiles, cleanup or the delete helpers
            // run, because they all write to rplog.
            rplog=new Logger();
            rplog.println("CopyFile ga_mode="+ga_mode+" rp_mode="+rp_mode);
            source=m_ip.substitute(SOURCE_VAR_NAME);
            destination=m_ip.substitute(DEST_VAR_NAME);
            
	        rplog.println("logname="+logname);
	        rplog.println("ADDITIONAL_INSTALL_DNET="+m_ip.substitute("$ADDITIONAL_INSTALL_DNET$"));
			rplog.println("source="+source+" destination"+destination);
			rplog.flush();
			
			String dnetflag=m_ip.substitute("$ADDITIONAL_INSTALL_DNET$");
			// Defaults the additional components to "dnetcli,tuxtcli" and clears them when
			// $ADDITIONAL_INSTALL_DNET$ is "false" in any case; mergeLists reads the result.
			m_ip.setVariable("ADDITIONAL_INSTALL_COMPONENT","dnetcli,tuxtcli");
			if(dnetflag.equalsIgnoreCase("false"))
			    m_ip.setVariable("ADDITIONAL_INSTALL_COMPONENT","");
			    
	        rplog.println("ADDITIONAL_INSTALL_COMPONENT="+m_ip.substitute("$ADDITIONAL_INSTALL_COMPONENT$"));
			rplog.flush();
            
            // The log stream header is log name, destination and then mode. do_uninstall reads the
            // three strings back in exactly this order, so reordering breaks uninstall.
            DataOutput dout = m_ip.getLogOutput();
            dout.writeUTF(logname);
            dout.writeUTF(destination);
            dout.writeUTF(InstallMode);
	    
            String instStatusPath = homePath +
            		InstallerUtils.getString("installer.variables.value.uninstStatus");
			if (!(source.equals("")) && !(destination.equals("")))
			{
			try 
			{
		        // Merging must finish before copying, because copyFiles walks patchfiles and
		        // writes the moved paths that come after the header.
		        mergeLists();
			    rplog.println("dbg-CopyFile going to copy");
	            rplog.flush();
			    copyFiles();

                dout.writeUTF(EndOfList);
				rplog.println("End of file list has been written");
				rplog.println("Patch install has finished.");
			    System.out.println("dbg-CopyFile endoflist marker");
                
                m_ip.setVariable("CONTINUE","true");
					
			    // Renames SP_temp/FileList to FileList inside the uninstaller directory, where
			    // mergeOneList_un looks for "<key>.list" files.
			    String fefile = destination+fileSep+m_ip.substitute("$UninstallerDirectoryName$");
			    String spTempDir = destination + fileSep + "SP_temp"+fileSep+"FileList";

                
                String fefile2=fefile+fileSep+"FileList";
                File f = new File(spTempDir);
                File nff=new File(fefile2);
                f.renameTo(nff);
                rplog.println("spTempDir1="+spTempDir+" spTempDir2="+fefile2);
                
                //if custom
                //   if not tux 
                //check for "dnetcli" or "tuxtsrv" 
                //if not, delete samples
                String chosesetflag=m_ip.substitute("$CHOSEN_INSTALL_SET$");
                String featlist=m_ip.substitute("$CHOSEN_INSTALL_FEATURE_LIST$");
                if(chosesetflag.equals("Custom")) {
                    if((featlist.indexOf("dnetcli")<0)&&(featlist.indexOf("tuxtsrv")<0))
                        delDir(destination + fileSep + "samples");
                }
                else {
                	/* else delete samples unless ATMI, Jolt or CORBA was chosen
                	   or samples were requested
                	*/
                		if( !chosesetflag.equals("ATMI") && !chosesetflag.equals("Jolt")  && !chosesetflag.equals("CORBA") 
                			&& !installSamples.equalsIgnoreCase("yes")
                			&& !installSamples.equalsIgnoreCase("Y")) {
                    		delDir(destination + fileSep + "samples");
                		}
                }

				// The temporary tree is removed only after a successful copy; on failure it is
				// left in place.
				delDir(destination + fileSep + "SP_temp");

			} // end try
			catch (IOException ioe) 
			{
			    // A failed move reverses every completed move through the backup and dummy
			    // markers. The exception is not rethrown, and EndOfList is not written on this
			    // path.
			    cleanup();
                m_ip.setVariable("STATUS_MSG",ioe.getMessage());
                m_ip.setVariable("STATUS",m_ip.substitute("$unsuccessfully$"));
				rplog.println("CopyFile  failure, Continue flag set to false");
			    System.out.println("dbg-CopyFile ABORT 2  ");
			}
			} // end if source and destination set
			else {
	            // A missing source or destination means no files are touched; only the status
	            // variables record the error.
	            m_ip.setVariable("STATUS_MSG",m_ip.substitute("$DirCopySetupErr$"));
                m_ip.setVariable("STATUS",m_ip.substitute("$unsuccessfully$"));
				rplog.println("DirCopySetupErr Error detected ");
	            rplog.println("CopyFile failure, missing either source/destination");
                System.out.println("dbg-CopyFile ABORT 1  ");
                rplog.close();
			}//end else
		} // end try
		catch (IOException ioe) {
			ioe.printStackTrace();
			// Reached when writing the log header or another install-time I/O step fails, and
			// reported as a nonfatal exception.
			throw new NonfatalInstallException ( ioe.getMessage() );
		} finally {
		    // The logger is closed on every exit, including the exception paths.
		    rplog.close();
		}
	}

@Override
public void do_uninstall(UninstallerProxy up) throws InstallException {

	String installDir=up.substitute("$USER_INSTALL_DIR$");
	System.out.println("-------------------------------------------");
	System.out.println("Beging to uninstall");
	System.out.println("Udbg-Enter CopyFile = ");

    boolean failure = false;
    boolean needRuntime = false;
	boolean writeStatus = false;
    
    m_up=up;
    String logname=m_up.substitute("$BEAHOME$$/$spu.log");
    try {
        // The mode flags are static and may still hold install-time values, so they are cleared
        // before the stored mode is read.
        ga_mode=false;
        rp_mode=false;
        rplog=new Logger();

        rplog.println("install dir="+installDir);
    	rplog.println("");
    	rplog.println("==========CopyFile=============");
    	rplog.println("");
        
        String platform=m_up.substitute("$PLATFORM$");
        rplog.println("PLATFORM="+platform);
    	System.out.println("CopyFile.uninstall begining!");

        DataInput din = m_up.getLogInput();

        // Without a log stream there is no recorded list, so nothing is removed.
        if (din == null) 
        {
            System.out.println("din is null");
            rplog.println("din is null");
            rplog.flush();
            return;
        }
        
        // Reads the header in the order do_install wrote it; the stored log name replaces the one
        // built above.
        logname=din.readUTF();
        destination=din.readUTF();
        System.out.println("destination="+destination);
        String m=din.readUTF();
        rplog.println("the mode is "+m);
        
        // The stored mode string is compared exactly as written at install time.
        if(m.equals("GA"))
            ga_mode=true;
        
        if(m.equals("RP"))
            rp_mode=true;
            
        rplog.println("the mode is "+m);
    	rplog.println("");
    	rplog.println("==========CopyFile=============");
    	rplog.println("");

    	if (writeStatus)
    	{
    		statusFile = new PrintWriter(
                        new BufferedWriter (
            				new FileWriter(statusFileName_uninstall, true)));
    	}

        rplog.println("start uninstall of patch, log file = " + logname);
    	rplog.flush();
        // The first path is read before either loop; if the stream ends early, readUTF throws and
        // the catch below reports it.
        String pfile=din.readUTF();

        
        if(ga_mode)
        {
			// Set here for mergeOneList_un, which builds its list-file paths from this directory.
			uninstaller_dir=destination+fileSep+
							m_up.substitute("$UninstallerDirectoryName$");
				
            rplog.println("file to remove = "+pfile);
            rplog.println("Udbg-CopyFile next dest path = " + pfile);
            rplog.flush();
            
            while (!pfile.equals(EndOfList)) 
    		{
    			// del removes the file and then every parent directory left empty by that removal.
    			del(pfile);

    			pfile=din.readUTF();
    			rplog.println("Udbg-CopyFile next dest path = " + pfile);
    			rplog.flush();
    		} // end while more to delete
        }
        
        if(rp_mode)
        {
            rplog.println("file to back out = " + pfile);

			System.out.println("Udbg-CopyFile dest path = " + pfile);
			// Each path is checked in a fixed order: directory, dummy marker, backup, then a plain
			// file. The first match decides whether the file is deleted, restored or only warned
			// about.
			while (!(pfile.equals(EndOfList))) 
			{

				File pf = new File(pfile);
				File sf1 = new File(pfile+backup_suffix);
				File sf2 = new File(pfile+dummy_suffix);
				String warning = "";
				rplog.println("Udbg-CopyFile patch file= " + pf.getName());

				if (pf.isDirectory()) {
					rplog.println("To del directory = " + pf.getAbsolutePath());
					del(pfile);
		
				} else if (sf2.exists()) {

					rplog.println("Dummy file found = " + sf2.getAbsolutePath());

					if (!pf.exists()) {
						warning = NoDummyErr;						
						if (writeStatus) {
							statusFile.println(warning + pf.getAbsolutePath());
                        }
						rplog.println("Warn: found dummy but no patch for file= " + pf.getAbsolutePath());
                    }

					del(pf.getAbsolutePath());
					rplog.println("deleted patch file = " + pf.getAbsolutePath());
					del(sf2.getAbsolutePath());
					rplog.println("dummy file deleted for file = " + pf.getAbsolutePath());
				} else if (sf1.exists()) {
					rplog.println("backup file found = " + sf1.getAbsolutePath());

					pf.delete();
					rplog.println("original patched file deleted = " + pf.getName());
					System.out.println("Udbg-deleted patched file= " + pf.getName());
					if (!sf1.renameTo(pf)) {
						warning = RenameBackupErr;
						rplog.println(warning + pf.getAbsolutePath());
						System.out.println(warning + pf.getAbsolutePath());
						if (writeStatus) {
							statusFile.println(warning + pf.getAbsolutePath());
                        }
						failure = true;

					}
					System.out.println("Udbg-renamed backup to file= " + sf1.getName());

					rplog.println("Rename of backup to original patched file done= " + pf.getName());
				} else if (pf.exists()) {
					warning = NoBackupErr;
					rplog.println(warning + pf.getAbsolutePath());
					System.out.println(warning + pf.getAbsolutePath());
					if (writeStatus) {
						statusFile.println(warning + pf.getAbsolutePath());
                    }
					failure = true;

				}
				pfile = din.readUTF();
		        System.out.println("Udbg-CopyFile next dest path = " + pfile);
			} // end while more to delete			
	
			// The list directory under uninstaller_servicepack is removed after all paths are
			// handled.
			String spTempDir = destination + fileSep + "uninstaller_servicepack";
			spTempDir += fileSep + "FileList";
            File f = new File(spTempDir);
            if(f.exists())
                delDir(spTempDir);
        }

		String warning;
		// The final message reports failure if any single file could not be restored.
		if (failure) warning = UninstFinalErr;
		else warning = UninstFinalSuccess;

		rplog.println(warning);
		System.out.println(warning);

		if (writeStatus) {
			statusFile.println(warning);
			statusFile.println("");
			statusFile.close();
		}
		rplog.close();

    } catch (IOException ioe) {
	  // A short stream or any read failure closes both writers before the nonfatal exception is
	  // raised.
	  rplog.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%"+ioe.getMessage());
      rplog.println("uninstall CopyFile failure "+ioe.getMessage());
      System.out.println("dbg-CopyFile failure  "+ioe.getMessage());
      rplog.close();
      if (statusFile != null)
          statusFile.close();

      throw new NonfatalInstallException ( ioe.getMessage() );
    }
}	

	/**
	 * The patch file is moved rather than copied, so it leaves the source tree. Any existing
	 * destination file is deleted first, so GA mode keeps no backup.
	 */
	public void copyFile_GA(String copyFrom,String copyTo)
	{
	    File c = new File(copyFrom);
	    File nf = new File(copyTo);

	    if(nf.exists()) {
			nf.delete();
	    }

	    c.renameTo(nf);
	    // The destination is recorded whatever the rename returned.
	    patchedfiles.add(copyTo);        
    }
    
    /**
     * Saves the old state before moving the patch in: an existing file becomes "<path>.sbk", and a
     * missing one gets an empty "<path>.dmy".
     */
    public void copyFile_RP(String copyFrom,String copyTo) throws IOException
    {
        rplog.println("RP "+copyFrom+"-->"+copyTo);
        File c = new File(copyFrom);
        File nf = new File(copyTo);
		File sf1 = new File(copyTo+backup_suffix);
        File sf2 = new File(copyTo+dummy_suffix);        

		rplog.println("copyFile_RP "+copyTo+" exist="+nf.exists());
        if (!nf.exists()) {

        	sf2.createNewFile();
        	rplog.println("create "+sf2.getAbsolutePath());
        } else {//save org file to backup

            // A stale backup is removed first so the rename of the original into its place can
            // succeed.
            sf1.delete();
        	if (!nf.renameTo(sf1))
        	{
        	    rplog.println("could not move original file to backup = "+nf.getAbsolutePath());
        		// The IOException carries the destination path; do_install catches it and calls
        		// cleanup.
        		throw new IOException(nf.getAbsolutePath());
			}

        	rplog.println("back "+sf1.getAbsolutePath());
		}
        
        // Clears the destination before the move; after the branch above, the file was either
        // renamed to the backup or never existed.
        nf.delete();
		
		//move the patch file to destination
        if (!c.renameTo(nf)) 
		{
             rplog.println("could not move original file to backup = "+c.getAbsolutePath());
             throw new IOException(c.getAbsolutePath());
		}
        // The path is recorded only after a successful move, so cleanup reverses only moves that
        // completed.
        patchedfiles.add(copyTo);
    }
	  
    private void copyFiles() throws IOException 
	{
	    String copyFrom,copyTo;
        
        DataOutput dout = m_ip.getLogOutput();
        //transfer file list

        rplog.println("beging copyFiles.");
        rplog.flush();
        
		for(int i=0;i<patchfiles.size();i++)
		{
			// Each entry is joined under both roots; "bin/x" with source "/s" and destination "/d"
			// moves "/s/bin/x" to "/d/bin/x".
			copyFrom=source+fileSep+(String)patchfiles.get(i);
			copyTo=destination+fileSep+(String)patchfiles.get(i);
	        File c = new File(copyFrom);
	        File nf = new File(copyTo);
			  
	        //write dir if any for each file.
				
			if(!nf.exists())
			{
			    // Missing parent directories are made so the rename into a new subtree can
			    // succeed.
			    File cdir=new File(nf.getParent());
			    if(!cdir.exists())
			    {
			        cdir.mkdirs();
			    }
			}
				
	        rplog.flush();
	        // When neither mode flag is set, the RP route with backups is taken.
	        if(ga_mode)
	            copyFile_GA(copyFrom,copyTo);
	        else
	            copyFile_RP(copyFrom,copyTo);
	    }
	    
	    // Moved paths are written only after every move succeeds; if a move throws, none are
	    // written and cleanup uses patchedfiles instead.
	    for(int i=0;i<patchedfiles.size();i++)
	    {
            dout.writeUTF((String) patchedfiles.get(i));
            rplog.flush();
	    }
	}
	  
	/**
	 * Reverses the moves in patchedfiles with the same marker rules as RP uninstall. A dummy means
	 * delete both files, a backup means restore it, and neither is only logged. Errors are logged
	 * rather than thrown.
	 */
	static void cleanup()
	{
    System.out.println("dbg-Enter cleanup");
    rplog.println("Patch install terminated. Backing out patched files");
    System.out.println("dbg-Patch install terminated.Backing out patched files");
    Iterator itr = null;
    
    System.out.println("dbg-# of files to backout = "+patchedfiles.size());
    rplog.println("dbg-# of files to backout = " +patchedfiles.size());
    
    itr = patchedfiles.iterator();
      
    while(itr.hasNext())
    {
        System.out.println("dbg-iterator has next");
        String fname = (String) itr.next();
        rplog.println("Backing out file = " + fname);
        System.out.println("dbg-Backing out file = " + fname);
        File f = new File(fname);
        File sf2 = new File(fname+dummy_suffix);        
        File sf1 = new File(fname+backup_suffix);
      

		if (sf2.exists())
		{
  
                if(!f.exists())
  				{
                    System.out.println("dbg-Error: found dummy but no patch file= " + f.getName());
					rplog.println("Error: found dummy but no patch for file= " + f.getAbsolutePath());
				}
				// The patched file and its marker are deleted even when the patched file is
				// missing, so the marker never outlives a failed install.
				f.delete();
				rplog.println("deleted patch file = " + f.getName());
				System.out.println("dbg-deleted patch fil = " + f.getName());
				sf2.delete();
				rplog.println("dummy file deleted for file = " + f.getName());
				System.out.println("dbg-dummy file deleted for file = " + f.getName());

    
		} // end if dummy
		else 
		{  //no dummy, therefore, overwrote an exiting file
		
			if (sf1.exists())
			{
                f.delete();
				rplog.println("deleted patched file = " + f.getAbsolutePath());
				System.out.println("deleted patched file = " + sf1.getAbsolutePath());
				if (!sf1.renameTo(f))
				{
				    System.out.println("dbg-Error: could not rename backup file to file = " + f.getName());
					rplog.println("could not rename backup file to file = "
								+ f.getAbsolutePath());
				}
				else
				{
				    rplog.println("completed rename of backup file to original = " + f.getName());
				    System.out.println("dbg-completed rename of backup file  to original= " + f.getName());
				}
			}
			else
			{
		  		//can not find backup
			    rplog.println("Error: no backup file found for patch file = " + f.getAbsolutePath());
				System.out.println("dbg-Error: no backup file found for file = " + f.getName());
			}

		} // end (dummy) else

    } // end while
	} // end cleanup
	
  /**
   * Acts only on existing regular files: the file is removed and delEmptyDir walks up its parents.
   */
  private static void del( String f ) throws IOException {
	File c1 = new File(f);
	rplog.println(f+" "+c1.exists());
	if(!c1.exists())
	    return;
    File par=null;
    if(c1.isFile())
    {
		rplog.println("del file " +f);
		par=c1.getParentFile();
		c1.delete();
		delEmptyDir(par);
	}
  }
 
  /**
   * Deletes depth-first, removing children before their directory, because a directory must be
   * empty before File.delete can remove it.
   */
  private static void delDir( String f ) throws IOException{
	rplog.flush();
	File c1 = new File(f);
	if(!c1.exists())
	    return;
	    
	if( c1.isDirectory() ) {
		  // An empty directory is removed at once; otherwise each child is deleted recursively
		  // before the directory itself.
		  if(c1.listFiles().length == 0)
		    c1.delete(); 
		  else {
		    File[] files = c1.listFiles();
		    int len = c1.listFiles().length;
		    
		    for(int k=0;k<len;k++) {
		      delDir(files[k].getAbsolutePath());
		    }
		    
		    c1.delete();  
		  }
		}
		
		if(c1.isFile())
		    c1.delete();
		    
  }
  
	//only remove completely-empty directories recursively,
	//do nothing if the dir is not empty
	public static void delEmptyDir(File f)
	{
        // Climbing stops at a null parent or a missing path.
        if(f==null)
            return;
            
		if(!f.exists())
			return;
		
    		File parent=null;
    		// Deleting "/d/a/b/x" leaves "b" empty, so "b" is removed, then "a" if it is empty
    		// too. The climb stops at the first directory that still has entries.
    		if( f.listFiles().length == 0)
    		{
    		    parent=f.getParentFile();
    		    rplog.println("delEmptyDir dir="+f.getAbsolutePath()+" parent="+parent.getAbsolutePath());
    			f.delete(); 
    		    delEmptyDir(parent);    		    
    		}

	}
	
	/**
	 * Reads the serialized component list under "<USER_INSTALL_DIR>/uninstaller/complist" and sets
	 * FOUND_ flags and the chosen bundle list from it, writing its progress to $logPath$.
	 */
	public void getComplist() 
	{
		try 
		{
			System.out.println("dbg-Enter GetComplist = ");
					PrintWriter dout = new PrintWriter( new BufferedWriter(new FileWriter(m_ip.substitute("$logPath$"),true)));

			try 
			{
				
				m_tuxdir = (String) m_ip.getVariable("USER_INSTALL_DIR");
				m_uninstalldir = m_ip.substitute(m_tuxdir + "$/$uninstaller");
				m_componentListPath = m_ip.substitute(m_uninstalldir + "$/$complist");
	        
				System.out.println("dbg- m_tuxdir = " + m_tuxdir);
				System.out.println("dbg- m_uninstalldir = " + m_uninstalldir);
				System.out.println("dbg- complist path = " + m_componentListPath);
				dout.println("complist path = " + m_componentListPath);
				
				File f = new File(m_componentListPath);
				int maxbundle = 0;
				String max = "";
				if(f.canRead()) {
				  
				  m_componentList = (Vector)InstallerUtils.deserialize(m_componentListPath);
				  System.out.println("dbg- complist = " + m_componentList);
				  dout.println("complist = " + m_componentList);
				  
				  max = m_ip.substitute("$max_comp$");
				  
				  // Integer.decode also accepts hexadecimal or octal forms; an empty $max_comp$
				  // leaves the count at zero, so no component is checked.
				  if (max != null && !max.equals(""))
					  maxbundle = Integer.decode(max).intValue();
				  
				  m_ip.setVariable("CHOSEN_INSTALL_BUNDLE_NUM", "0");        
				  for (int i=0; i< maxbundle; i++) {                
					  String comp = new String(m_ip.substitute("$comp_" + i +"$"));
					  String compFlag = "";
					  String compFlag1 = new String(m_ip.substitute("CHOSEN_INSTALL_BUNDLE_" + i));
					  m_ip.setVariable(compFlag1, "");
					  System.out.println("dbg- i=" + i + " comp = " + comp + " foundValid= " + foundValidComp);
	                
					  // A component named comp_<i> that is in the stored list gets its FOUND_
					  // variable set to "true", except index 5, which always uses "FOUND_jrly".
					  if(m_componentList.contains(comp)){
						  foundValidComp = true;
						  compFlag =  "FOUND_" + comp;
						  if(i == 5) {
							  compFlag =  "FOUND_jrly";
						  }
						  m_ip.setVariable(compFlag, "true");
						  System.out.println("dbg- i= " + i + " comp = " + comp + "  foundValid= " + foundValidComp + " compFlag = " + compFlag + " value = " + (String)m_ip.getVariable(compFlag));
						  dout.println("dbg- i= " + i + " comp = " + comp + " foundValid= " + foundValidComp + " compFlag = " + compFlag + " value = " + (String)m_ip.getVariable(compFlag));
						  
					  }
				  }            
				  
				  // If any stored component matched, the Vector itself becomes the bundle list.
				  // Otherwise every comp_<i> is flagged as found and their names are joined with
				  // commas.
				  if (foundValidComp) {
					m_ip.setVariable("CHOSEN_INSTALL_BUNDLE_LIST",m_componentList);
					m_ip.setVariable("fileComplist",m_componentList);           
				  }
				  else {
					String compNames = "";
					String comp=""; 
					for (int i=0; i< maxbundle; i++) {
						comp = new String(m_ip.substitute("$comp_" + i +"$"));
						String compFlag =  "FOUND_" + comp;
						if(i == 5) {
							compFlag =  "FOUND_jrly";
						}
						m_ip.setVariable(compFlag, "true");                 
						if(compNames == "")
							compNames = comp;
						else                
							compNames = compNames + "," + comp;

					}	              
					m_ip.setVariable("CHOSEN_INSTALL_BUNDLE_LIST",compNames);
					m_ip.setVariable("fileComplist",compNames);           
					dout.println("DefCompSet ---- WARNING ----- ");
					dout.println("valid Component list was NOT Found, complist set");
					dout.println("to:"+compNames);
					System.out.println("dbg-DefCompSet ---- WARNING ----- ");
					System.out.println("dbg-valid Component list was NOT Found, complist set");
					System.out.println("dbg-to:"+compNames);

				  }
				}
				else 
				{
				  // An unreadable list file sets the bundle list to "NULL" and copies the
				  // NoCompList message into STATUS_MSG.
				  m_ip.setVariable("CHOSEN_INSTALL_BUNDLE_LIST","NULL");
				  m_ip.setVariable("STATUS_MSG", m_ip.getVariable("NoCompList"));
				  dout.println("NoCompList Error detected ");
					
				}
				dout.close();
                        
			} 
			catch (Throwable t) {
				  // Any error inside the inner block also sets the bundle list to "NULL" and
				  // records CompListErr as the status message.
				  m_ip.setVariable("CHOSEN_INSTALL_BUNDLE_LIST","NULL");
				  m_ip.setVariable("STATUS_MSG", m_ip.getVariable("CompListErr"));
				  dout.println("CompListErr Error detected ");
				  dout.println("foundValid=" + foundValidComp);
					System.out.println("dbg-exit1 foundValid=" + foundValidComp);
					System.out.println("dbg-exit1 chosen =" + m_ip.getVariable("CHOSEN_INSTALL_BUNDLE_LIST"));
					dout.println("STATUS_MSG =" +m_ip.getVariable("STATUS_MSG"));
					System.out.println("dbg-exit1 message =" +m_ip.getVariable("STATUS_MSG"));
				  dout.close();
				t.printStackTrace();
			}

		} // end try
		catch (IOException ioe) { } // end catch

	} // end getComplist     
     
	 
	  
  @Override
  public String getInstallStatusMessage() {
		// Both status messages are empty constants, so this action adds no text to the installer's
		// progress display.
		return INSTALL_MESSAGE;
  }

  @Override
  public String getUninstallStatusMessage() {
		return UNINSTALL_MESSAGE;
  }
  
}
