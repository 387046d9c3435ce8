/*
 * Rewrites a text file in place with literal string replacements, copying it line by line through
 * two sibling files named with _in and _out suffixes so that the original can be restored if
 * anything fails.
 */
package com.bea.installer.utils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;

public class InstallUtility
{
    public static void globalStrSubst(String FileIn, IUInputData substitutions[])
        throws InstallFileIOException
    {
        File f1 = new File(FileIn);
        File f2 = new File(FileIn + "_in");
        File f3 = new File(FileIn + "_out");
        // Moving the original aside first means every failure below puts it back under its own
        // name.
        if(!f1.renameTo(f2))
            throw new InstallFileIOException("Unable to rename file " + f1 + " to " + f2);

        LineNumberReader lnr = null;
        PrintWriter pw = null;
        try {
            lnr = new LineNumberReader(new FileReader(f2));
            pw = new PrintWriter(new FileWriter(f3));
            String line;
            while((line = lnr.readLine()) != null) {
                // Replacements run in array order, so a later one also sees text produced by an
                // earlier one.
                for(int i = 0; i < substitutions.length; i++)
                    line = substituteString(line,
                                            substitutions[i].getOrigString(),
                                            substitutions[i].getNewString());

                pw.println(line);
            }
            lnr.close();
            pw.close();
            // PrintWriter does not throw on write errors, so checkError is what reveals an
            // incomplete output file.
            if(pw.checkError())
                throw new IOException("Error writing file " + f3);
        }
        catch(IOException ioe) {
            try { if(lnr != null) lnr.close(); } catch(IOException e) { }
            if(pw != null) pw.close();
            f3.delete();
            f2.renameTo(f1);
            throw new InstallFileIOException("Error performing global string substitution on file " + f1 +".  " + ioe);
        }

        if(!f3.renameTo(f1)) {
            f2.renameTo(f1);
            throw new InstallFileIOException("Unable to rename file " + f3 + " to " + f1);
        }
        f2.delete();
    }

    /**
     * Replaces every non-overlapping occurrence, scanning left to right: for "a.b.c" with "."
     * replaced by "/", outString grows to "a/" then "a/b/", and the result ends as "a/b/c"; with
     * no match the input comes back unchanged.
     */
    public static String substituteString(String instr, String origStr, String newStr)
    {
        String NewStr = "";
        String outString = "";
        int strPtrMatch = 0, strPtrMatchL = 0, strPtrCpy = 0;
        String result = instr;
        while((strPtrMatch = instr.indexOf(origStr, strPtrCpy)) >= 0) {
            NewStr = instr.substring(strPtrCpy, strPtrMatch);
            outString +=  NewStr + newStr;
            strPtrCpy = strPtrMatch + origStr.length();
            result = outString + instr.substring(strPtrCpy, instr.length());
        }
        return result;
    }

}
