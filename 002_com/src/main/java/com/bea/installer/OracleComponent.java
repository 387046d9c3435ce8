/*
 * Holds one component record as public string fields with no behavior of its own; every field
 * starts null and is read and written directly by its users.
 */
package com.bea.installer;

public class OracleComponent {
	public String name;
	public String version;
	public String buildnumber;
	public String repVersion;
	public String release;
	public String invLocation;
	public String langs;
	public String xml_invLocation;
	public String act_inst_ver;
	public String deinst_ver;
	public String install_time;
	public String install_loc;
	public String book_name;
	public String lang_idx;
	public String lang_bit_set;
	public String prod_home_def;
	public String pre_req_def;
	public String plat_list;
	public String platset_idx;
	public String platset_bitset;
	public String home_idx;
	public String extName;
	public String desc;
	public String descID;
	public String ospVersion;
	
	
}
