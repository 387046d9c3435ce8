/*
 * Rolls back an installed patch for the platform that the installer variable $PLATFORM$ names. On
 * Unix, travelFiles walks the install directory depth-first and restores files from their marker
 * files. On Windows, a silent uninstaller executable under the install directory is run and
 * awaited. A separate path first lets mergeOneList collect relative paths from per-feature list
 * files into static collections, then has recoverFile restore each listed path and delete the
 * patch-level file. Every method that calls m_ip needs do_install to have set it first.
 */
package com.bea.installer;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.NonfatalInstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Installer custom action that rolls back the files of an installed patch.
 */

public class UninstallRP extends BeaCustomCodeAction {
    static String fileSep = System.getProperty("file.separator");

    /**
     * Set only by do_install, so substitute calls made before it runs fail with a
     * NullPointerException.
     */
    InstallerProxy m_ip;

    /**
     * Shared across instances, so the lists merged by mergeOneList accumulate here for
     * recoverFile.
     */
    private static ArrayList patchfiles = new ArrayList();

    /**
     * Used only as a seen-set, so patchfiles keeps each path once, in first-read order.
     */
    private static HashMap filesmap = new HashMap();

    /**
     * Suffix of a backup of a file the patch replaced; stripping it gives the path to restore,
     * e.g. "lib/x.so.pbk" → "lib/x.so".
     */
    private static String rp_suffix = ".pbk";

    private static String dummy_suffix = ".dmy";

    String tuxdir = "";

    String filename;

    String orig_filename;

    public void uninstall_WinRP() {

	String installDir = m_ip.substitute("$USER_INSTALL_DIR$");
	String execFile = "Tux90RP_uninstallMain.exe -i silent";
	String uninstaller_name = "RP_uninstaller";
	String cmd = installDir + fileSep + uninstaller_name + fileSep + execFile;

	System.out.println("UninstallRP: cmd=" + cmd);

	Runtime runtime;
	Process process;
	BufferedReader br;

	try {
	    runtime = Runtime.getRuntime();
	    // The array form passes "-i" and "silent" as separate arguments with no shell parsing.
	    process = runtime.exec(new String[] {
		installDir + fileSep + uninstaller_name + fileSep + "Tux90RP_uninstallMain.exe",
		"-i", "silent" });

	    // Output is read and discarded so the child cannot block on a full pipe before waitFor
	    // returns.
	    br = new BufferedReader(new InputStreamReader(process.getInputStream()));
	    while ((br.readLine()) != null);
	    int ret = process.waitFor();
	}

	catch (IOException exc) {
	    exc.printStackTrace();
	}

	catch (InterruptedException exc) {
	    exc.printStackTrace();
	}
    }

    public void uninstall_UnixRP() {
        // Restore the patched files according to the suffix of the filename

	System.out.println("UninstallRP uninstall_UnixRP begins.");
	tuxdir = m_ip.substitute("$USER_INSTALL_DIR$");
	travelFiles(tuxdir);
    }


    /**
     * Recurses into every entry of a directory before the file checks, so the whole tree under
     * dirName is visited; a missing path just returns.
     */
    public void travelFiles(String dirName){
	File f = new File(dirName);
	if (!f.exists()){
	    return;
	}

	if (f.isDirectory()){
	    File[] files= f.listFiles();
	    for (int i=0 ; i<files.length; i++){
		travelFiles(files[i].getAbsolutePath() );
	    }
	}

	if (f.isFile()){
	    String filename = f.getAbsolutePath();

	    // for files added by the patch
	    if (filename.endsWith(".dummy")){
		System.out.println("travelFiles " + filename);
		// e.g. "/t/bin/a.dummy" → "/t/bin/a"; the added file and its marker are deleted only when
		// the file exists, else the marker stays.
		orig_filename = filename.substring(0, filename.length() - ".dummy".length() );

		File orig_file = new File(orig_filename);
		if (orig_file.exists()){
		    orig_file.delete();
		    f.delete();
		}
	    }

	    // for files replaced by the patch
	    if (filename.endsWith(rp_suffix)){
		System.out.println("travelFiles " + filename);
		orig_filename = filename.substring(0, filename.length() - rp_suffix.length() );

		File orig_file = new File(orig_filename);
		// The original is deleted first so the backup can be renamed into its place; a .pbk with
		// no original is left alone.
		if (orig_file.exists()){
		    orig_file.delete();
		    f.renameTo(orig_file);
		}
	    }

	}

    }


    /**
     * Implementation of do_install() from BeaCustomCodeAction.  This method
     * rolls back the patch for the current platform.
     */
    public void do_install(InstallerProxy ip)
      throws InstallException {

	  m_ip = ip;
	  
	  // Compared case-insensitively; any value other than Unix or Windows does nothing.
	  String os = m_ip.substitute("$PLATFORM$"); 

	  if( os.equalsIgnoreCase("Unix") ) 
	      uninstall_UnixRP();

	  if( os.equalsIgnoreCase("Windows") )
	      uninstall_WinRP();
	  
      return;
    }

	public void do_uninstall(UninstallerProxy uninstallerproxy)
			throws InstallException {

	}

    /**
     * reimplementation of getInstallStatusMessage from CustomCodeAction.
     * returns message that appears in installer during process
     */
    public String getInstallStatusMessage() {
	String s = "install message";
	return s;
    }

    /**
     * reimplementation of getUninstallStatusMessage from CustomCodeAction.
     * returns message that appears in uninstaller during process
     */
    public String getUninstallStatusMessage() {
	String s = "uninstall message";
	return s;
    }


    public void mergeOneList(String featurename) throws NonfatalInstallException{
        String tmpDir = m_ip.substitute("$USER_MAGIC_FOLDER_3$");
	// For feature "X" this reads <magic folder>/FileList/Xlist, one install-relative path per
	// line.
	String filename = tmpDir+fileSep+"FileList" + fileSep +featurename+"list";
	String line = "";

	try {
	    BufferedReader rd = new BufferedReader(new FileReader(filename));
	    //read each line
	    while ( (line = rd.readLine()) != null ) {
		// The map and list are static, so a path already read from any earlier list is skipped.
		if (filesmap.containsKey(line)==false){
		    filesmap.put(line,"");
		    patchfiles.add(line);
		}
	    }
	    //close the stream
	    rd.close();
	} catch (IOException ioe) {
	    ioe.printStackTrace();
        // Read failures are reported as nonfatal so the installer can continue.
        throw new NonfatalInstallException(ioe.getMessage());
	}
    }

    public void recoverFile()
    {
	String installDir = m_ip.substitute("$USER_INSTALL_DIR$");
	for(int i =0; i<patchfiles.size(); i++){
	    System.out.println("recoverFile " +patchfiles.get(i));
	    String oneline = installDir+fileSep+patchfiles.get(i);
	    File oldfile = new File(oneline);
	    File patchfile = new File(oneline+rp_suffix);
	    File dummyfile = new File(oneline+dummy_suffix);
	    // Both checks below run in turn, so with both markers the original is deleted and the .pbk
	    // backup then takes its place.
	    if(oldfile.exists()){
		if(dummyfile.exists()){
		    dummyfile.delete();
		    oldfile.delete();
		}

		if(patchfile.exists()){
		    oldfile.delete();
		    patchfile.renameTo(oldfile);
		}
	    }
	}

	// Deleted after all entries, whether or not any file was restored.
	File patchLevelFile = new File(installDir + fileSep +"udataobj/patchlev");
	patchLevelFile.delete();
    }

}
