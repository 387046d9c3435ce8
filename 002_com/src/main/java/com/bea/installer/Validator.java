package com.bea.installer;

import java.io.File;
import java.util.StringTokenizer;

/** 
 * This take code is plugin file to Zerog's installer
 * for validation purposes
 *
 */

public final class Validator {

    /**
     *  how to evaluate the boolean value from installer
     */
    static final char YES = 'Y';
    /** how to evaluate the boolean value from installer */
    static final char NO = 'N';
    /** how to evaluate the white space from installer */
	static final char SPACE = ' ';  

    // Types from IsAlphaNumeric
    /** A.character format type */
	private static final char ALPHANUMERIC_FORMAT = 'A'; 
	/** L.character format type */
    private static final char ALPHA_FORMAT = 'L';
    /** N.character format type */
	private static final char NUMERIC_FORMAT = 'N';
    /** F.character format type */
	private static final char FREE_FORMAT = 'F'; 
    /** When calling isAlphaNumeric, don't want min length checks */
    private static final short ZERO_LENGTH = 0;
    /**
     *  When calling one of the falies of isAlphaNumeric, don't want filter chars.
     */
	private static final String EMPTY_LIST = "";
    /** When calling isAlphaNumeric to exclude space. */
	private static final String EXCLUDE_SPACE = " ";
    /** When calling isAlphaNumeric to include dots and chars. */
	private static final String INCLUDE_DOT = ".";
    /** String to compare to system property os.name */
    private static final String WINDOWS_NAME = "Windows";
    /**  Number zero.  Used to set up all numeric 
     *  validation.
     */
    private static final int ZERO = 0;
    /**  Number hundreds.  Used to set up all numeric 
     *  validation.
     */
    private static final int HUNDREDS = 999;
    /**  Number hundredThousands.  Used to set up all numeric 
     *  validation.
     */
    private static final int HUNDRED_THOUSANDS = 999999;

    /**
     * Member used in indicating OS so that Path separator can be set correctly.
     */
    private static boolean m_isWindowsPlatform = false;


    /**
     * Private constructor.
     */
    private Validator() {
    }
    
		  

    /**
     * Validate that the path specified can be created.
     * <p>
     * The following rules need to be met for a path to be valid:
     * <ul>
     *   <li> The length of the path should be greater than 0.
     *   <li> On Windows the path should start with a valid drive,
     *        elsewhere it should start with a '/'.
     *   <li> The destination where the leaf is to be created should be a 
     *        directory and should have write permissions.
     * </ul>
     */
    public static boolean isDirectoryValid(final String path) 
	throws Throwable {

		// A null path throws here rather than returning false.
		boolean retVal = false;

		if (path.length() == 0) {
			return retVal;
		}
        
        // Figure out OS so we can properly set path separator.
        String platForm = new String(System.getProperty("os.name"));

        if (platForm.startsWith(WINDOWS_NAME)) {
            // Stored in a static field, so the last call decides the platform for all callers.
            m_isWindowsPlatform = true;
        } else {
            m_isWindowsPlatform = false;
        }
        
        // only do this on windows.
        if (m_isWindowsPlatform && !isOnValidWindowsDrive(path)) {
            return retVal;
        }

        // only perform this check for unix platforms
        if (!m_isWindowsPlatform && !path.startsWith("/")) {
        	 return retVal;
        }
        
        File var = new File(path);
		// getPath is not canonical; "." and ".." pass through to the tokenizer unchanged.
		String canonicalPath = var.getPath();
		
		/** directory created while checking the path */
		File newDir = null;  
		  
		// if the path exists, then we are ok
		if (var.isDirectory() && var.canWrite()) {
			 return true;
		}
		  
		StringBuffer dirBuffer = new StringBuffer(canonicalPath.length());
        
		// Splits on File.separator only, so on Windows a path using '/' becomes one long token.
		StringTokenizer st = new StringTokenizer(canonicalPath,File.separator);
		/** current token number being worked on building path */
		int currToken=0;
		/** parent of the first non-existing part of path found */
		String base = null;
		/** number of tokens in path */
		int numTokens = st.countTokens();

		while (st.hasMoreTokens()) {

			String nextToken = st.nextToken();
				
			if (nextToken == null || nextToken.length() == 0) {
				continue;
			}

			// Without a leading separator on Unix the rebuilt path would be relative; on Windows
			// the first token is the drive, such as "C:".
			if (currToken == 0) {
                // on windows the first token is the drive
                if (platForm.startsWith(WINDOWS_NAME)) {
                    dirBuffer.append(nextToken);
                } else {
                    dirBuffer.append(File.separator).append(nextToken);
                }
			} else {
				dirBuffer.append(File.separator).append(nextToken);
			}

			// increment count of tokens built to form path
			currToken++;
		
			var = new File(dirBuffer.toString());
		
			if (var.exists()) {
				if (var.isFile()) {
					System.out.println("Error: '" + var.getPath() + 
										"' is a regular file");
					return retVal;
				}	
			} else {	
				// Only the first missing component's parent is checked for write access; deeper
				// levels are assumed creatable.
				if (base == null) {
					String parent = var.getParent();
					if (parent == null) 	
						// a root dir probably
						base = new String(dirBuffer.toString());
					else
						base = new String(var.getParent());

                    // if this parent is not a writable directory
                    // this path is invalid
                    if (!(new File(base).canWrite())) {
                        System.out.println("Error:unable to write in '" +
						   base + "'");
                        return retVal;
                    }
				}
			}	
		}

		// attempt to create the whole sub-path
    	if (var != null && base != null) {
    		if (var.mkdirs()) {
				retVal = true;
				newDir = var;
			} else {
				retVal = false;
				System.out.println("unable to create directories starting at '" + 
						base + "'");
			}
		}

		// cleanup if there was anything to cleanup
		while (base != null && newDir != null && !base.equals(newDir.getPath())) {
			if (!newDir.delete()) {
				System.out.println("Error: unable to remove  '" + 
														newDir.getPath() + "'");	
			}
			newDir = newDir.getParentFile();
		}

		return retVal;
	}

    /**
     * Validate that the string is all numeric.
     * @International AllNumeric
     */
	public static boolean isAllNumeric(final String toCheck) {

		// The length bounds are 0 and the string's own length, so only the characters are checked;
		// an empty string passes.
		return isAlphaNumeric(toCheck, NUMERIC_FORMAT, ZERO_LENGTH, toCheck.length()); 
	}

    /**
     * Validate string contains one or more alphanumeric chars. 
     * @International OneAlphaNumeric
     * @param toCheck -- String to be validated.
     */
	public static boolean isOneAlphaNumeric(final String toCheck) {

		return isAlphaNumeric(toCheck,ALPHANUMERIC_FORMAT, 1, toCheck.length());
	}

    /**
     * Validate Yes No answer.
     * @International YesNo
     * @param character toCheck
     * @return boolean
     */
	public static boolean validateYesNo(final char toCheck) 
	{
          boolean isValid = false;
           
          if ((toCheck == YES) || (toCheck == NO)) {
                isValid = true;
          }
          return isValid;
	}

    /**
     * check if string contains just alphanumeric chars and is within length.
     * @param toCheck -- String to be validated.
     * @param validationType -- How as string is to be validated
     * @param minCount -- Min length of String to be validated
     * @param maxCount -- Max length of String to be validated
     */
	private static boolean isAlphaNumeric(
		final String toCheck,
		final char validationType,
		final int minCount,
		final int maxCount) {

		return isAlphaNumeric(toCheck, validationType, minCount, maxCount, "", "");
    }
		
    /**
     * Check if string contains just alphanumeric chars and is within length.
     * Include chars provided in include.
     * @param toCheck -- String to be validated.
     * @param validationType -- How as string is to be validated
     * @param minCount -- Min length of String to be validated
     * @param maxCount -- Max length of String to be validated
     * @param include --  list of chars to be filtered in.
     */
	private static boolean isAlphaNumeric(
		final String toCheck,
		final char validationType,
		final int minCount,
		final int maxCount, 
		final String include) {

		return isAlphaNumeric(toCheck, validationType, minCount, maxCount, "", include);
	}


    /** 
     * Check if string contains just alphanumeric chars and is within length.
     * Exclude and include chars provided in exclude and include.
     * @param toCheck -- String to be validated.
     * @param validationType -- How as string is to be validated
     * @param minCount -- Min length of String to be validated
     * @param maxCount -- Max length of String to be validated
     * @param exclude --  list of chars to be filtered out.
     * @param include -- list of chars to be filtered in.
     */
	private static boolean isAlphaNumeric(
		final String toCheck,
		final char validationType,
		final int minCount,
		final int maxCount, 
		final String exclude, 
		final String include) {

		char chAt;
		boolean isValid = true;

		// A null string still reaches toCheck.length() in the loop and throws.
		if (toCheck == null || toCheck.length() < minCount ||  toCheck.length() > maxCount) {
			isValid = false;
		}

		for (int i = 0; i < toCheck.length() && isValid; i++) {
			chAt = toCheck.charAt(i);

			// is this char specifically being excluded? if so fail
			if (exclude.indexOf(chAt) >= 0) {
				isValid = false;
				} else if (validationType == ALPHANUMERIC_FORMAT){
					// check if listed in include and allow char
					if (!Character.isLetterOrDigit(chAt) && include.indexOf(chAt) < 0) {
						isValid = false;
					}
				} else if (validationType == NUMERIC_FORMAT){
					// check if listed in include and allow char
					if (!Character.isDigit(chAt) && include.indexOf(chAt) < 0) {
						isValid = false;
					}
				} else if (validationType == ALPHA_FORMAT){
					// check if listed in include and allow char
					if (!Character.isLetter(chAt) && include.indexOf(chAt) < 0) {
						isValid = false;
					}
				} else if (validationType != FREE_FORMAT){
					isValid = false;
				}
		}
		return isValid;
	}

	/**
	 * Test path for testing.
	 */
	static void testPath(final String filename) 
		throws Throwable {
			
		System.out.println(filename + " is " + 
			(isDirectoryValid(filename) ? "GOOD" : "BAD"));
    }
		
    /**
     * Test number for testing.
     */
	static void testNumber(final String toValidate) 
		throws Throwable {

			System.out.println(toValidate + " is " + 
				(isAllNumeric(toValidate) ? "GOOD" : "BAD"));
	}
	
    /**
     * Main method used for testing.
     */
	public static void main(final String[] args) 
		throws Throwable {

			if (args.length < 2) {
			    System.out.println("usage:func args");
				System.exit(-1);
			} else if (args[0].equals("testPath")) {
				testPath(args[1]);
			} else if (args[0].equals("testNumber")) {
				testNumber(args[1]);
			} else {
				System.out.println("function '" + args[0] + "' not found");
				System.exit(-1);
		    }
		
	}

	/**
	 *  check if passed string is on a valid WIN drive in this 
	 *  OS 
	 */
	private static boolean isOnValidWindowsDrive(final String startPath) {

		// Windows paths must look like "C:\..." or "C:/...": drive letter, colon, then separator,
		// with no further colon.
		File[] possibleRoots = File.listRoots();
		
		if (startPath == null) {

			return false;
		}

		// Paths shorter than three characters are rejected here.
		if (startPath.length() < 3 || !(startPath.charAt(2) == '\\' 
			|| startPath.charAt(2) == '/')) {

		 	return false;
		}
		
		if (startPath.indexOf(":",2) >= 0) {
			return false;
		}
			
		// check that drive letter is valid
		for (int i = 0; i < possibleRoots.length && startPath.length() > 1; i++) {
	
			String validDrive  = possibleRoots[i].getAbsolutePath();

			// Compares the first two characters, for example "c:" with the root "C:\",
			// case-insensitively.
			if (startPath.substring(0,2).compareToIgnoreCase(
				validDrive.substring(0,2)) == 0) {
				
				return true;
			}
		}

		return false;	
	}
}
