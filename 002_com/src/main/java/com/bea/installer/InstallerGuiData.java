/*
 * Shared static Dialog fonts used by the installer panels, from 10 to 24 points.
 */
package com.bea.installer;

import java.awt.Font;

/**
 * This class stores the fonts used to
 * generate the installer GUI.
 *
 */
public class InstallerGuiData
{
	public static Font defaultFont = new Font("Dialog", Font.PLAIN, 12);
	public static Font boldFont10 = new Font("Dialog", Font.BOLD, 10);
	public static Font boldFont12 = new Font("Dialog", Font.BOLD, 12);
	public static Font boldFont = new Font("Dialog", Font.BOLD, 12);
	public static Font bigFont = new Font("Dialog", Font.PLAIN, 18);
	public static Font bigBoldFont = new Font("Dialog", Font.BOLD, 18);
	/**
	 * Same size and style as bigFont; only reallyBigBoldFont reaches 24 points.
	 */
	public static Font reallyBigFont = new Font("Dialog", Font.PLAIN, 18);
	public static Font reallyBigBoldFont = new Font("Dialog", Font.BOLD, 24);
}
