/*
 * Maps each versioned native library file to the shorter names that must also point to it,
 * choosing the table by the exact value of the os.name property. getLibInfo picks one of four
 * platform tables, builds it on first use and keeps it in a static field, so later calls return
 * the very same map object. Each table is filled once in its constructor, with full file names as
 * keys and ArrayLists of link names as values; an unmatched platform gets null.
 */
package com.bea.installer.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *  This allows us to get a Hashmap of all req libraries for the platform.
 *  Each hashmap key will have a list of real linked filenames that we need as values.
 *  (eg: libticui18n.so.36.0 ... libticui18n.so,libticui18n.so.36)
 */
public class LinkedLibraries {

  /**
   * No instances; all access goes through the static getLibInfo.
   */
  private LinkedLibraries(){}


  /**
   * One lazily built table per platform, created only when that platform is detected.
   */
  private static OSLib solarisLib = null;
  private static OSLib hpuxLib = null;
  private static OSLib aixLib = null;
  private static OSLib linuxLib = null;

  /**
   * Compares os.name exactly, so only "SunOS", "HP-UX", "AIX" and "Linux" match; any other
   * spelling or platform, Windows included, returns null, which callers must handle.
   */
  public static Map getLibInfo(){
    String osname = System.getProperty("os.name");

    if ( osname.equals("SunOS")){
      if (solarisLib==null) solarisLib = new SolarisLib();
      // Returns the cached table itself, so a caller that changes the map or its lists changes
      // what every later call sees.
      return solarisLib.getInfo();
    }

    if ( osname.equals("HP-UX")){
      if (hpuxLib==null) hpuxLib = new HPUXLib();
      return hpuxLib.getInfo();
    }

    if ( osname.equals("AIX")){
      if (aixLib==null) aixLib = new AIXLib();
      return aixLib.getInfo();
    }

    if ( osname.equals("Linux")){
      if (linuxLib==null) linuxLib = new LinuxLib();
      return linuxLib.getInfo();
    }

    return null;
  }


    /**
     * Each platform table implements this single method, which hands back its prebuilt map.
     */
    static interface OSLib {
        public Map getInfo();
    }

    static class SolarisLib implements OSLib {

        /**
         * Filled only by the constructor; keys are unique, so no entry overwrites another.
         */
        Map libinfo = new HashMap();
        /**
         * Each ArrayList is created fresh before its entry, so no two keys share a list.
         */
        SolarisLib(){
            //We need to link up only the majorversion and original filename here

            //Handle the ICU runtime linked libraries.
            ArrayList filelinks = new ArrayList();
            // Solaris pattern: key "libticudata.so.36.0" gets the links "libticudata.so" and
            // "libticudata.so.36", the bare name and the name with the first version part.
            filelinks.add("libticudata.so");
            filelinks.add("libticudata.so.36");
            libinfo.put("libticudata.so.36.0",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticui18n.so");
            filelinks.add("libticui18n.so.36");
            libinfo.put("libticui18n.so.36.0",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticuio.so");
            filelinks.add("libticuio.so.36");
            libinfo.put("libticuio.so.36.0",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticule.so");
            filelinks.add("libticule.so.36");
            libinfo.put("libticule.so.36.0",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticulx.so");
            filelinks.add("libticulx.so.36");
            libinfo.put("libticulx.so.36.0",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticutu.so");
            filelinks.add("libticutu.so.36");
            libinfo.put("libticutu.so.36.0",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticuuc.so");
            filelinks.add("libticuuc.so.36");
            libinfo.put("libticuuc.so.36.0",filelinks);


            //Now handle libtxml
            filelinks = new ArrayList();
            // libtxml follows the same pattern with 25 in place of 36.
            filelinks.add("libtxml.so");
            filelinks.add("libtxml.so.25");
            libinfo.put("libtxml.so.25.0",filelinks);

            //Now handle libxmlfmlbase
            filelinks = new ArrayList();
            // This library gets only the bare-name link, and its key has a single version part,
            // unlike the two-part keys above.
            filelinks.add("libxmlfmlbase.so");
            libinfo.put("libxmlfmlbase.so.71",filelinks);

        }

        public Map getInfo(){
          return libinfo;
        }



    }

    static class HPUXLib implements OSLib {

        Map libinfo = new HashMap();
        /**
         * Same layout as the Solaris table but with the .sl suffix and no libxmlfmlbase entry.
         */
        HPUXLib(){
            //We need to link up only the majorversion and original filename here

            //Handle the ICU runtime linked libraries.
            ArrayList filelinks = new ArrayList();
            filelinks.add("libticudata.sl");
            filelinks.add("libticudata.sl.36");
            libinfo.put("libticudata.sl.36.0",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticui18n.sl");
            filelinks.add("libticui18n.sl.36");
            libinfo.put("libticui18n.sl.36.0",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticuio.sl");
            filelinks.add("libticuio.sl.36");
            libinfo.put("libticuio.sl.36.0",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticule.sl");
            filelinks.add("libticule.sl.36");
            libinfo.put("libticule.sl.36.0",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticulx.sl");
            filelinks.add("libticulx.sl.36");
            libinfo.put("libticulx.sl.36.0",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticutu.sl");
            filelinks.add("libticutu.sl.36");
            libinfo.put("libticutu.sl.36.0",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticuuc.sl");
            filelinks.add("libticuuc.sl.36");
            libinfo.put("libticuuc.sl.36.0",filelinks);


            //Now handle libtxml
            filelinks = new ArrayList();
            filelinks.add("libtxml.sl");
            filelinks.add("libtxml.sl.25");
            libinfo.put("libtxml.sl.25.0",filelinks);


        }

        public Map getInfo(){
          return libinfo;
        }



    }

    /**
     * AIX places the version before the suffix instead of after it.
     */
    static class AIXLib implements OSLib {

        Map libinfo = new HashMap();
        AIXLib(){
            //We need to link up only the majorversion and original filename here

            //Handle the ICU runtime linked libraries.
            ArrayList filelinks = new ArrayList();
            // So key "libticudata36.0.a" gets the links "libticudata.a" and "libticudata36.a".
            filelinks.add("libticudata.a");
            filelinks.add("libticudata36.a");
            libinfo.put("libticudata36.0.a",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticui18n.a");
            filelinks.add("libticui18n36.a");
            libinfo.put("libticui18n36.0.a",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticuio.a");
            filelinks.add("libticuio36.a");
            libinfo.put("libticuio36.0.a",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticule.a");
            filelinks.add("libticule36.a");
            libinfo.put("libticule36.0.a",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticulx.a");
            filelinks.add("libticulx36.a");
            libinfo.put("libticulx36.0.a",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticutu.a");
            filelinks.add("libticutu36.a");
            libinfo.put("libticutu36.0.a",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticuuc.a");
            filelinks.add("libticuuc36.a");
            libinfo.put("libticuuc36.0.a",filelinks);

            // The only library in this table listed in two forms: libticuuc appears both as a .a
            // archive above and as a .so here.
            filelinks = new ArrayList();
            filelinks.add("libticuuc.so");
            filelinks.add("libticuuc36.so");
            libinfo.put("libticuuc36.0.so",filelinks);


            //Now handle libtxml
            filelinks = new ArrayList();
            // libtxml is entered only in the .so form on AIX.
            filelinks.add("libtxml.so");
            filelinks.add("libtxml25.so");
            libinfo.put("libtxml25.0.so",filelinks);

        }

        public Map getInfo(){
          return libinfo;
        }



    }

    static class LinuxLib implements OSLib {

        Map libinfo = new HashMap();
        /**
         * Same entries as the Solaris table except libxmlfmlbase, which Linux does not list.
         */
        LinuxLib(){
            //We need to link up only the majorversion and original filename here

            //Handle the ICU runtime linked libraries.
            ArrayList filelinks = new ArrayList();
            filelinks.add("libticudata.so");
            filelinks.add("libticudata.so.36");
            libinfo.put("libticudata.so.36.0",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticui18n.so");
            filelinks.add("libticui18n.so.36");
            libinfo.put("libticui18n.so.36.0",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticuio.so");
            filelinks.add("libticuio.so.36");
            libinfo.put("libticuio.so.36.0",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticule.so");
            filelinks.add("libticule.so.36");
            libinfo.put("libticule.so.36.0",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticulx.so");
            filelinks.add("libticulx.so.36");
            libinfo.put("libticulx.so.36.0",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticutu.so");
            filelinks.add("libticutu.so.36");
            libinfo.put("libticutu.so.36.0",filelinks);

            filelinks = new ArrayList();
            filelinks.add("libticuuc.so");
            filelinks.add("libticuuc.so.36");
            libinfo.put("libticuuc.so.36.0",filelinks);


            //Now handle libtxml
            filelinks = new ArrayList();
            filelinks.add("libtxml.so");
            filelinks.add("libtxml.so.25");
            libinfo.put("libtxml.so.25.0",filelinks);

        }

        public Map getInfo(){
          return libinfo;
        }



    }


}
