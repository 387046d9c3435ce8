/*
 * Checks installer input: whether a path can serve as a writable install directory, and whether
 * text is made only of digits, letters or listed extra characters. isDirectoryValid walks the path
 * one component at a time to find the deepest existing ancestor and checks that it can be written.
 * It then proves the rest can be made by really creating it with mkdirs and deleting the new
 * directories again. On Windows it first requires the drive prefix to match a file system root.
 * The character checks all funnel into one isAlphaNumeric that applies a format code and length
 * bounds, and main exposes two of the checks for command-line testing.
 */
package com.bea.installer;

import java.io.File;
import java.util.StringTokenizer;

public final class Validator
{
	/**
	 * validateYesNo compares against these exactly, so a lowercase 'y' or 'n' is rejected.
	 */
	static final char YES = 'Y';

	static final char NO = 'N';

	static final char SPACE = ' ';

	private static final char ALPHANUMERIC_FORMAT = 'A';

	private static final char ALPHA_FORMAT = 'L';

	private static final char NUMERIC_FORMAT = 'N';

	private static final char FREE_FORMAT = 'F';

	private static final short ZERO_LENGTH = 0;

	private static final String EMPTY_LIST = "";

	private static final String EXCLUDE_SPACE = " ";

	private static final String INCLUDE_DOT = ".";

	private static final String WINDOWS_NAME = "Windows";

	private static final int ZERO = 0;

	private static final int HUNDREDS = 999;

	private static final int HUNDRED_THOUSANDS = 999999;

	/**
	 * Static and rewritten from the os.name property on every isDirectoryValid call, so it only
	 * reflects the latest call.
	 */
	private static boolean m_isWindowsPlatform = false;

	private Validator()
	{
	}

	/**
	 * Returns false for an empty path. A path that is already a writable directory returns true at
	 * once; otherwise the result is true only when the missing part could be created, and what was
	 * created is removed again before returning.
	 */
	public static boolean isDirectoryValid(String p_Dir) throws Throwable
	{
		File basefile;
		int i;
		int tokenc;
		StringBuffer buffer;
		String basedir = null;
		boolean validFlag = false;
		StringTokenizer sPathTok;
		String fileName;
		File newDir;

		if (p_Dir.length() != ZERO_LENGTH)
		{

			String osName = new String(System.getProperty("os.name"));
			// if this is a windows system then check to see if the drive
			// letter is a valid drive
			if (osName.startsWith(WINDOWS_NAME))
			{
				m_isWindowsPlatform = true;
			}
			else
			{
				m_isWindowsPlatform = false;
			}
			if (m_isWindowsPlatform)
			{
				if (isOnValidWindowsDrive(p_Dir) == false)
				{
					return false;
				}
			}
			File file = new File(p_Dir);
			String path = file.getPath();
			if (file.isDirectory() && file.canWrite())
				return true;

			// Split the path into tokens
			buffer = new StringBuffer(path.length());
			sPathTok = new StringTokenizer(path, File.separator);
			i = 0;
			tokenc = sPathTok.countTokens();
			File lastNewDir = null;
			while (sPathTok.hasMoreTokens())
			{
				fileName = sPathTok.nextToken();
				// Empty tokens from doubled separators are skipped, so /opt//bea builds the same
				// prefixes as /opt/bea.
				if ((fileName == null) || (fileName.length() == ZERO_LENGTH))
					continue;
				if (i == 0)
				{
					// windows does not like to start with a separator
					// but unix does
					if (osName.startsWith(WINDOWS_NAME))
					{
						// On Windows the first token is a drive such as C:, so no separator goes
						// before it; on Unix the leading separator restores the absolute root.
						buffer.append(fileName);
					}
					else
					{
						buffer.append(File.separator).append(fileName);
					}
				}
				else
				{
					buffer.append(File.separator).append(fileName);
				}
				i++;
				newDir = new File(buffer.toString());
				lastNewDir = newDir;
				if (newDir.exists())
				{
					if (newDir.isFile())
					{
						System.out.println("Error: '" + newDir.getPath()
								+ "' is a regular file");
						return false;
					}
				}
				else
				{
					// Only the first missing component sets basedir, to its parent, which is the
					// deepest existing ancestor. Example: for /opt/bea/new/x with /opt/bea
					// present, basedir is /opt/bea and must be writable.
					if (basedir == null)
					{
						if (newDir.getParent() == null)
							basedir = new String(buffer.toString());
						else
							basedir = new String(newDir.getParent());
						basefile = new File(basedir);
						if (!basefile.canWrite())
						{
							System.out.println("Error:unable to write in '"
									+ basedir + "'");
							return false;
						}
					}
				}
			}
			// Create the requested directory tree
			newDir = null;
			// When every component exists but the full path failed the writable-directory test,
			// basedir stays null, nothing is created and the result is false.
			if ((lastNewDir != null) && (basedir != null))
			{
				if (lastNewDir.mkdirs())
				{
					newDir = lastNewDir;
					validFlag = true;
				}
				else
				{
					System.out
							.println("unable to create directories starting at '"
									+ basedir + "'");
				}
			}
			// Restore the file system to the condition prior to attempting
			// to create the requested directory tree (if necessary)
			while ((basedir != null) && (newDir != null) && (!basedir.equals(newDir.getPath())))
			{
				if (newDir.delete() == false)
				{
					System.out.println("Error: unable to remove  '"
							+ newDir.getPath() + "'");
				}
				newDir = newDir.getParentFile();
			}
		}
		return validFlag;
	}

	public static boolean isAllNumeric(String p_Value)
	{
		// A minimum length of zero means an empty string passes, since the character loop never
		// runs.
		return isAlphaNumeric(p_Value, NUMERIC_FORMAT, ZERO, p_Value.length());
	}

	public static boolean isOneAlphaNumeric(String p_Value)
	{
		return isAlphaNumeric(p_Value, ALPHANUMERIC_FORMAT, 1, p_Value
				.length());
	}

	public static boolean validateYesNo(char p_ResponseChar)
	{
		return ((p_ResponseChar == YES) || (p_ResponseChar == NO));
	}

	private static boolean isAlphaNumeric(String p_Value, char p_Format,
			int p_MinLength, int p_MaxLength)
	{
		return isAlphaNumeric(p_Value, p_Format, p_MinLength, p_MaxLength, "",
				"");
	}

	private static boolean isAlphaNumeric(String p_Value, char p_Format,
			int p_MinLength, int p_MaxLength, String p_Include)
	{
		return isAlphaNumeric(p_Value, p_Format, p_MinLength, p_MaxLength, "",
				p_Include);
	}

	/**
	 * Length bounds are checked first. Then each character must not be in p_Exclude and must fit
	 * the format or be listed in p_Include, and the loop stops at the first failure. Example:
	 * "12a" with NUMERIC_FORMAT fails at 'a' unless p_Include contains it. FREE_FORMAT accepts any
	 * character not excluded, and an unknown format code fails on the first character.
	 */
	private static boolean isAlphaNumeric(String p_Value, char p_Format,
			int p_MinLength, int p_MaxLength, String p_Exclude, String p_Include)
	{
		char testChar;
		boolean valid = true;
		if ((p_Value == null) || (p_Value.length() < p_MinLength)
				|| (p_Value.length() > p_MaxLength))
		{
			valid = false;
		}
		int i = 0;
		while ((i < p_Value.length()) && valid)
		{
			testChar = p_Value.charAt(i);
			if (p_Exclude.indexOf(testChar) >= 0)
			{
				valid = false;
			}
			else if (p_Format == ALPHANUMERIC_FORMAT)
			{
				if (!Character.isLetterOrDigit(testChar))
					if (p_Include.indexOf(testChar) < 0)
						valid = false;
			}
			else if (p_Format == NUMERIC_FORMAT)
			{
				if (!Character.isDigit(testChar))
					if (p_Include.indexOf(testChar) < 0)
						valid = false;
			}
			else if (p_Format == ALPHA_FORMAT)
			{
				if (!Character.isLetter(testChar))
					if (p_Include.indexOf(testChar) < 0)
						valid = false;
			}
			else if (p_Format != FREE_FORMAT)
			{
				valid = false;
			}
			i++;
		}
		return valid;
	}

	/** METHOD FOR TESTING PATH VALIDATOR(TEST_ONLY) */
	static void testPath(String val) throws Throwable
	{
		System.out.println(val + " is "
				+ (isDirectoryValid(val) ? "GOOD" : "BAD"));
	}

	/** METHOD FOR TESTING isAllNumeric */
	static void testNumber(String val) throws Throwable
	{
		System.out.println(val + " is "
				+ (isAllNumeric(val) ? "GOOD" : "BAD"));
	}

	/**
	 * Expects a function name and one value, for example testNumber 123, and exits with -1 on too
	 * few arguments or an unknown name.
	 */
	public static void main(String[] args) throws Throwable
	{
		if (args.length < 2)
		{
			System.out.println("usage:func args");
			System.exit(-1);
		}
		if (args[0].equals("testPath"))
		{
			testPath(args[1]);
		}
		else if (args[0].equals("testNumber"))
		{
			testNumber(args[1]);
		}
		else
		{
			System.out.println("function '" + args[0] + "' not found");
			System.exit(-1);
		}
	}

	// ****************************************************************************
	/**
	 * Used to check if we are on a existing drive on WINDOWS. This is needed
	 * since isDirectory does not tell you if the drive is valid or not.
	 *
	 * @return boolean - true if the string is on a valid drive false otherwise
	 */
	private static boolean isOnValidWindowsDrive(String p_Dir)
	{
		boolean returnValue = false;

		// look for a dir on a non-existing drive
		File[] drives = File.listRoots();
		if (p_Dir == null)
			return false;
		// Accepts only paths shaped like X:\dir or X:/dir with no further colon. It then compares
		// the first two characters case-insensitively with each root, so d:\foo matches a root
		// D:\.
		if (p_Dir.length() >= 3 && (p_Dir.charAt(2) == '\\' || p_Dir.charAt(2) == '/')
				&& (p_Dir.indexOf(":", 2) < 0))
		{
			for (int i = 0; i < drives.length; i++)
			{
				if (p_Dir.length() > 1)
				{
					String AbsLocation = drives[i].getAbsolutePath();
					if (p_Dir.substring(0, 2).compareToIgnoreCase(
							AbsLocation.substring(0, 2)) == 0)
					{
						returnValue = true;
						break;
					}
				}
			}
		}
		else
		{
			returnValue = false;
		}
		return returnValue;
	}
}
