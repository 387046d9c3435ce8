/*
 * Removes product files, directories and registry records during uninstall. In GA mode,
 * GAUninstall loads the serialized list of installed feature short names, drops the features being
 * removed, and saves the remaining list or deletes shared data directories when none remain.
 * mergeUninstallList then collects install-relative paths from per-component list files,
 * subtracting paths that kept features also list, and uninstallFiles deletes them and prunes
 * emptied parent directories. The product's release entry then loses the removed components and is
 * marked uninstalled once none remain. Any other mode only deletes the complist and FileList
 * directories. GAUninstall must fill features_touninstall and feature_shortname_list before
 * mergeUninstallList reads them.
 */
package com.bea.installer;

import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;
import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class UninstallComponent extends BeaCustomCodeAction
{
  private UninstallerProxy m_up ;
  /**
   * Folder holding the FileList directory; set in mergeUninstallList and read by
   * handle_deletefiles for each component.
   */
  private static String m_filedir;
  private String[] features_touninstall;
  /**
   * Paths relative to the install directory; being a set, a path listed by several components is
   * stored once.
   */
  private Set files_to_delete = new HashSet(500);
  /**
   * Stays null when no complist file exists, in which case no files are kept back from deletion.
   */
  private Vector feature_shortname_list = null;
  static String fileSep = System.getProperty("file.separator");
  /**
   * Does whatever needs to be done when the component or add-on being
   * installed.
   */
  public void do_install(InstallerProxy ip) throws InstallException
  {

  }

  /**
   * Does whatever needs to be done when the component or add-on being
   * uninstalled.
   */
  public void do_uninstall(UninstallerProxy proxy) throws InstallException
  {
    m_up = proxy;

    // Mode "GA" is matched case-insensitively; any other value takes the reduced RPUninstall path
    // and leaves the registry untouched.
    if (m_up.substitute("$INSTALL_MODE$").equalsIgnoreCase("GA")) {

      try {
        // Any failure here is printed and swallowed, so the registry update below still runs.
        GAUninstall();
      } catch (Throwable ex) {
        ex.printStackTrace();
      }

      uninstall_registry(m_up.substitute("$FEATURE_UNINSTALL_LIST$"),
                         m_up.substitute("$BEAHOME$"),
                         m_up.substitute("$PRODUCT_NAME_SHORT$"),
                         m_up.substitute("$PRODUCT_VERSION$"));

    } else {
      RPUninstall();
    }


  }

  private void RPUninstall() {
    System.out.println("RPUninstallComponent");

    //delete complist directory

    try {
     String s1 = "$USER_INSTALL_DIR$$/$$UninstallerDirectoryName$$/$complist";

     s1 = m_up.substitute(s1);
    System.out.println("s1="+s1);
    delDir(s1);

     s1 = "$USER_INSTALL_DIR$$/$$UninstallerDirectoryName$$/$FileList";

     s1 = m_up.substitute(s1);
    System.out.println("s1="+s1);
    delDir(s1);
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }

  private void uninstall_registry(String _featuretouninstall, String beahome,
                                  String shortname, String version) {
    try {
      Registry _reg = null;
      try {
        _reg = new Registry(beahome, true);
        ReleaseEntry.setRegistry(_reg);

        ReleaseEntry _re = new ReleaseEntry(shortname, version);

        // An entry already marked uninstalled is left unchanged; the finally block still closes
        // the registry.
        if (_re.getAttribute("Status").equalsIgnoreCase("uninstalled")) {
          System.out.println("registry already set to uninstalled status.");
          return;
        }

        String[] featurelist = _featuretouninstall.split(",");
        for(int i =0; i < featurelist.length; i++) {
          String feature = VarsUtil.getShortFeatureName(featurelist[i].trim());
          System.out.println("Delete feature:"+ feature);
          _re.deleteComponent(feature);
        }

        // When no components remain, the release is marked uninstalled and both service pack
        // levels are reset to "0".
        int count = _re.getComponentCount();
        System.out.println("Preserved features count="+ count);
        if(count == 0) {
          _re.setAttribute("Status", "uninstalled");
          _re.setAttribute("BuiltInServicePackLevel", "0");
          _re.setAttribute("ServicePackLevel", "0");
        }

      } finally {
        if (_reg != null) {
          _reg.closeRegistry();
        }
      }

    }catch (Throwable ex) {
      ex.printStackTrace();
    }
  }


  private void GAUninstall() throws Throwable
  {
     // Feature names are full names separated by commas; each is trimmed before lookup.
     features_touninstall = (m_up.substitute("$FEATURE_UNINSTALL_LIST$")).split(",");
     String m_componentListPath = m_up.substitute("$COMPLISTPATH_NEW$$/$complist");

     System.out.println("m_componentListPath ="
                        + "(" + m_componentListPath + ")");

     if (new File(m_componentListPath).exists()) {
       System.out.println("m_componentListPath exist.");
       feature_shortname_list = (Vector) InstallerUtils.deserialize(
                         m_componentListPath);
       // The file is deleted right after it is read and is written again only when features
       // remain.
       new File(m_componentListPath).delete();

       for (int i = 0; i < features_touninstall.length; i++) {
         //remove components
         String featurename = (String) VarsUtil.get_featurename_map().get(
             features_touninstall[i].trim());

         // The full name is mapped to its short name first, because the serialized list holds
         // short names.
         feature_shortname_list.remove(featurename);
         System.out.println("remove feature name=" + featurename);

       }


       System.out.println("UninstallComponent componentlist.size()=" +
                          feature_shortname_list.size());
       // Remaining features mean shared directories stay and the reduced list replaces the deleted
       // file.
       if (feature_shortname_list.size() > 0) {
         //still has leave components

         InstallerUtils.serialize(feature_shortname_list, m_componentListPath);
       } else {
         String dir = "$USER_INSTALL_DIR$$/$udataobj";
         dir = m_up.substitute(dir);
         delDir(dir);

         dir = "$USER_INSTALL_DIR$$/$locale";
         dir = m_up.substitute(dir);
         delDir(dir);

         dir = "$USER_INSTALL_DIR$$/$$UninstallerDirectoryName$$/$FileList";
         dir = m_up.substitute(dir);
         delDir(dir);

         dir = "$USER_INSTALL_DIR$$/$$UninstallerDirectoryName$$/$logs";
         dir = m_up.substitute(dir);
         delDir(dir);

         new File(m_componentListPath).delete();
       }


     } else {
       // With no component list, the uninstall is treated as removing everything, so the shared
       // directories are deleted and feature_shortname_list stays null.
       System.out.println("m_componentListPath doesn't exist");
       //remove some none component file areas
       String dir = "$USER_INSTALL_DIR$$/$udataobj";
       dir = m_up.substitute(dir);
       delDir(dir);

       dir = "$USER_INSTALL_DIR$$/$locale";
       dir = m_up.substitute(dir);
       delDir(dir);

       dir = "$USER_INSTALL_DIR$$/$$UninstallerDirectoryName$$/$FileList";
       dir = m_up.substitute(dir);
       delDir(dir);

       dir = "$USER_INSTALL_DIR$$/$$UninstallerDirectoryName$$/$logs";
       dir = m_up.substitute(dir);
       delDir(dir);


     }


     // Files are merged first and deleted second; deleting needs the final set built by both
     // passes of the merge.
     mergeUninstallList();
     uninstallFiles();
  }

  //first, collect the files listed for every feature to uninstall;
  //second, drop the files that are also listed for a preserved feature
  private void mergeUninstallList() throws InstallException
  {
    m_filedir = m_up.substitute("$USER_MAGIC_FOLDER_5$");
    System.out.println("$USER_MAGIC_FOLDER_5$=(" + m_filedir + ")");

    // With no FileList folder, nothing is collected and uninstallFiles then finds an empty set.
    if (m_filedir.length() == 0) {
      return;
    }


    for (int i = 0; i < features_touninstall.length; i++) {
      //remove components
      String featurename = features_touninstall[i].trim();
      System.out.println("Remove feature=" + featurename);
      handle_deletefiles(featurename, true);
    }


    //second, filter features which should not be removed
    if(feature_shortname_list != null)
       for (Iterator it = feature_shortname_list.iterator(); it.hasNext();) {
      String shortfeaturename = (String) it.next();
      String fullfeaturename = VarsUtil.getFullFeatureName(shortfeaturename);
      System.out.println("Preserve feature=" + fullfeaturename);

      handle_deletefiles(fullfeaturename, false);
    }


  }

  private void handle_deletefiles(String featurename, boolean b) {
    // Maps the feature to a comma-separated list of component names. Each component's file lists
    // one relative path per line; b=true adds those paths to the delete set, and false removes
    // them. A component without a list file is skipped.
    String commalistsearch = (String) VarsUtil.get_feature_component().get(featurename);
    String[] listsearch = commalistsearch.split(",");

    for (int j = 0; j < listsearch.length; j++) {
      String componentname = listsearch[j];

      // For m_filedir "/u/x" and component "core", this reads "/u/x/FileList/corelist".
      String filelistfile = m_filedir + fileSep+"FileList"+fileSep+componentname +
                          "list";

      File myfile = new File(filelistfile);
      if (myfile.exists()) {
        System.out.println( (b ? "Remove" : "Preserve") +" filelist=" +
                           filelistfile);
        try {
          BufferedReader _br = new BufferedReader(new FileReader(filelistfile));
          String line;
          while ( (line = _br.readLine()) != null) {
            if (b) {

              if (!files_to_delete.contains(line)) {
                System.out.println("\tRemove file=" + line);
                files_to_delete.add(line);
              }
            } else {

              if (files_to_delete.contains(line)) {
                System.out.println("\tPreserve file=" + line);
                files_to_delete.remove(line);
              }
            }

          }

          _br.close();

        } catch (IOException ex) {
          ex.printStackTrace();
        }

      }
    }

  }

  private void uninstallFiles()
  {
    Iterator it = files_to_delete.iterator();
    System.out.println("UninstallComponent uninstallFiles.length=" + files_to_delete.size());
    String installdir = m_up.substitute("$USER_INSTALL_DIR$");

    while (it.hasNext()) {
      // Each stored relative path is joined to the install directory before deletion.
      String thefile = installdir + File.separator + (String) it.next();
      System.out.println("UninstallComponent thefile=" + thefile);
      try {
        del(thefile);
      } catch (IOException ex) {
        ex.printStackTrace();
      }
    }
  }

  public String getInstallStatusMessage()
  {
    return "install message";
  }

  public String getUninstallStatusMessage()
  {
    return "uninstall message";
  }


  /**
   * Only regular files are deleted; missing paths and directories are skipped. After a deletion,
   * the parent directory is pruned if it is now empty.
   */
  private void del(String filename) throws IOException
  {
     File file = new File(filename);
     System.out.println(filename+ " " + file.exists());
     if (!file.exists())
       return ;
    if(file.isFile()){
      System.out.println("del file "+ filename);

        File parentdir = file.getParentFile();
        file.delete();

        delEmptyDir(parentdir);

      }

  }


  /**
   * @param folderPath String
   * @throws IOException
   */
  private static void delDir(String folderPath) throws IOException
  {
    // Deletes depth-first: each child is removed recursively, then the directory itself. A path
    // that does not exist returns at once.
    System.out.println("UninstallComponent delDir " + folderPath);

    File file = new File(folderPath);
   if (!file.exists())
      return ;

    if (file.isDirectory()) {
      if (file.listFiles().length == 0) {
        file.delete();
      } else {
        File[] files = file.listFiles();
        int len = file.listFiles().length;
        for (int i = 0; i < len; i++) {
          delDir(files[i].getAbsolutePath());
        }
      }

      file.delete();
    }
    if (file.isFile()) {
        file.delete();
    }
  }

  /**
   * Deletes the directory if it has no entries, then repeats on its parent. It climbs until it
   * reaches a directory that still has entries or has no parent.
   */
  private void delEmptyDir(File dir){
    if(dir == null || !dir.exists())
      return ;
    File file = null;

    if(dir.listFiles().length == 0){
        File parentdir = dir.getParentFile();
        System.out.println("delEmptyDir dir="+ dir.getAbsolutePath()+" parent="+ parentdir.getAbsolutePath());
        file = dir;
        file.delete();

        file = null;
        delEmptyDir(parentdir);
    }
  }


}
