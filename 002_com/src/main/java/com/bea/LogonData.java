/*
 * Builds a logon record from user, realm, password, header, an APDU string and raw data, then
 * encrypts it with DES in CBC mode under a key derived from the password and hands the ciphertext
 * back through an OpaqueHolder. protectLogonData lays out the record with giopWrite, calls
 * PasswordToKey to fill the shared sec_key field, then calls encrypt, which reads that same field,
 * so the key must be derived before encryption. A separate hex-dump helper prints byte arrays 20
 * per line, using the shared buffer, hexPos and charPos state that reinit restores after each
 * line.
 */
package com.bea;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.omg.Security.OpaqueHolder;

public class LogonData{

  private int hexPos;
  private int charPos;
	/**
	 * One 80-column dump line: hex pairs fill columns 0 to 59 and the matching printable
	 * characters fill columns 60 to 79.
	 */
	private char buffer[];
	private static char convert[]= {'0','1','2','3','4','5','6','7','8','9',
	'A','B','C','D','E','F'};
	int auth_len;
	int passwdLength;

	private byte[] sec_key;
	private static byte[] dflt_cbc_vector = { 0x12, 0x34, 0x56, 0x78, (byte)0x90,
                                           (byte)0xAB, (byte)0xCD, (byte)0xEF};

  private static final int KEYLEN = 8;
  private static final int ITERATION = 16;


	public LogonData (){
		init();
	}


	public void reinit(){
		Arrays.fill (buffer, ' ');
		hexPos = 0;
		// Character column starts right after the 20 hex slots of 3 columns each.
		charPos = 60;
	}


  public void init(){
		buffer = new char[80];
    sec_key = new byte[KEYLEN];
		Arrays.fill (buffer, ' ');
		hexPos = 0;
		charPos = 60;
	}


	private void printLine(){
		String dumpLine = new String (buffer);
		System.out.println(dumpLine);
	}



  public void printDump (String header_text,
                         byte[] bytes){
    System.out.println ("+++++ " + header_text + "(" + bytes.length + ") +++++");
    printDump (bytes);
    System.out.println ("+++++ END +++++");
  }


  public void printDump (byte[] bytes){
		int col = 0;
		int index;

		byte b;

		for (index=0; index < bytes.length; index++){
      b = bytes[index];

      toByteCode (b);

      // After 20 bytes the line is full, so it is printed and the cursors reset; otherwise both
      // cursors advance to the next slot.
      if (++col == 20) {
        printLine();
        reinit();
        col = 0;
      }
      else{
        hexPos += 3;
        charPos++;
      }
    }//end of for (index = 0;...

    //flush possible remainings...
    if (col != 0) printLine();

    //back to normal
    reinit();

  }

  private void toByteCode (byte b){
    Character nextChar;

    nextChar = new Character ((char)b);

		// Masking after the shift drops the sign extension, so a negative byte such as 0xAB still
		// yields indexes 10 and 11.
		int highBits = ((b>>4) & 0xF);
		int lowBits = (b & 0xF);
    char myChar = (char)b;

		buffer[hexPos] = convert[highBits];
		buffer[hexPos+1] = convert[lowBits];


		// Non-letter, non-digit bytes show as '.' so control bytes never reach the console.
		if (Character.isLetterOrDigit(myChar))
			buffer[charPos] = myChar;
		else
			buffer[charPos] = '.';
  }


	private int encrypt (byte[] msg,
											 byte[] enc,
                       int msg_len) throws Exception{

    DESKeySpec keySpec;
    SecretKeyFactory keyFactory;
    SecretKey key;

    keySpec = new DESKeySpec(sec_key);

    keyFactory = SecretKeyFactory.getInstance("DES");

    key = keyFactory.generateSecret(keySpec);
    IvParameterSpec iv_vect = new IvParameterSpec(dflt_cbc_vector);

    // NoPadding makes msg_len a multiple of 8; protectLogonData rounds auth_len up to 8 for this
    // reason.
    Cipher cipher = Cipher.getInstance("DES/CBC/NoPadding");


     cipher.init(Cipher.ENCRYPT_MODE, key, iv_vect);

    //encrypt pure msg
    byte[] result = cipher.doFinal(msg,0,msg_len);

    //patch enc into caller's enc byte array
    System.arraycopy(result,0,enc,0,msg_len);

    return 0;

	}

private int PasswordToKey (String pCharStr, byte[] pEncKey ) throws Exception {

    byte []  temp_key  = new byte[ITERATION * 4];
    SecretKeyFactory keyFactory;
    SecretKey key;
    DESKeySpec keySpec;
    IvParameterSpec iv_vect ;
    Cipher cipher;
    int row = 0;
    int forward = 1;

    //PW2 -prepare pwd-----
    int pwdLen = pCharStr.length() ;
    int encLen = pwdLen;
    //this loop should run ONLY once
    while (encLen == 0   ||   (encLen % 8) != 0)
        encLen = ((encLen / 8) + 1) * 8;

    byte [] pwdBytes = pCharStr.getBytes() ;

    byte [] encbuf = new byte [encLen];

    Arrays.fill(encbuf,(byte)0);
    System.arraycopy(pwdBytes,0,encbuf,0,pwdBytes.length);


    Arrays.fill(temp_key,(byte)0);

    int key_ofs = 0;

    // spread the low 7 bits of each byte over temp_key, switching direction every 8 bytes
    for (row=1; row<=encLen; row++)
    {
        int scanByte = (int) encbuf[row-1];

        for (int dups=0;dups < 7;dups++)
        {
            final int lowBit = scanByte & 1;

            if (forward != 0)
                temp_key[key_ofs++] ^= lowBit;
            else
                temp_key[--key_ofs] ^= lowBit;

            scanByte >>>= 1;
        }

        if (row % 8 == 0){
            if (forward != 0)
                forward = 0;
            else
                forward = 1;
        }

    }//end of row ...

    //PW2 -pack the 64 bit values of temp_key into the 8 key bytes----
    key_ofs = 0;
    // Packs 56 bit slots into 8 bytes, 7 per byte, shifted into bits 1 to 7 so that bit 0 is left
    // for parity.
    for (int tempbytes=0; tempbytes < KEYLEN; tempbytes++){
        byte packed = 0x00;
        for (int bits_in_byte=0; bits_in_byte < KEYLEN -1; bits_in_byte++)
            packed |= (byte)(temp_key[key_ofs++] << (bits_in_byte+1));
        sec_key[tempbytes] = packed;
    }

    fixDESParity();


    //PW2 -prepare real enc key--
    iv_vect = new IvParameterSpec( sec_key );
    keyFactory = SecretKeyFactory.getInstance ("DES");
    keySpec = new DESKeySpec( sec_key );
    key = keyFactory.generateSecret( keySpec );
    cipher = Cipher.getInstance ("DES/CBC/NoPadding");
    cipher.init(Cipher.ENCRYPT_MODE, key, iv_vect);
    byte [] encPwd = cipher.doFinal(encbuf, 0, encLen);

    // the last cipher block becomes the key
    key_ofs = 0;
    // Takes the last 8-byte ciphertext block as the new sec_key. Under CBC it depends on every
    // password block.
    for (row=encLen-8; row<encLen; row++){

        sec_key[key_ofs++] = encPwd[row];
    }

    fixDESParity();


     //PW2 -return key-----
    System.arraycopy(sec_key,0,pEncKey,0,KEYLEN);
    return 0;
}


	// give every key byte odd parity
	private void fixDESParity(){

	for (int ctr=0;ctr<KEYLEN;ctr++){
			int cur_bit = 0;
			int bitctr = 0;
			int val = sec_key[ctr];


			for (bitctr=0;bitctr<8;bitctr++){
				// Because & binds tighter than ^, this XORs in the low bit and counts set bits
				// modulo 2 over the 8 low bits.
				cur_bit = cur_bit ^ val & 0x01;
				val = val >> 0x01;
			}

			// If the byte holds an even number of set bits, flipping bit 0 gives it odd parity.
			if (cur_bit != 0x01)
				sec_key[ctr] ^=1;
	}
	}

  private int giopWrite (byte[] buf,
                       		int offset,
                       		String str,
                          int maxlen){

	 final char nullTok = 0x0;

	 int str_len = 0;
	 byte[] bytes;

		// A null string is written as a marker byte plus a terminator, 2 bytes. A non-null string
		// gets a different marker, at most maxlen characters (-1 means no limit), and a
		// terminator. The return value is the next free offset.
		if (str == null){
				buf[offset++] = 0x30;
				buf[offset++] = nullTok;
		}
		else{
			 bytes = str.getBytes();
			 str_len = str.length();

			 if (maxlen != -1){
			 		if (str_len > maxlen)
			 				str_len = maxlen;
			 }

			 buf[offset++] = 0x31;

			 for (int ctr = 0; ctr < str_len; ctr++){
			 				buf[offset++] = bytes[ctr];
				}
				buf[offset++] = nullTok;
	 }

	 return (offset);
	}


 public  int protectLogonData (String user,
                              		String realm,
                              		String passwd,
                              		String header,
                                 	String sapApdu,
                              		byte[] data,
                              		OpaqueHolder v10){


	byte [] msg;
	byte [] enc;
	int offset = 0;
	int passwdLen = 0;
  int ctr = 0;
	// Sizes the buffer: 4 fixed header bytes plus the string and data lengths, plus 9, then
	// rounded up to a multiple of 8. For example, user "ab" and realm "r" with nothing else give
	// 3+2+1+4+9 = 19, rounded to 24.
	auth_len = "v10".length() + user.length() + realm.length() + 4;

	if (sapApdu != null)
	 auth_len += sapApdu.length();

	if (passwd != null){
		passwdLen = passwd.length();
		auth_len += passwdLen;
	}

	if (header != null)
	 auth_len += header.length();

	if (data.length != 0)
	 auth_len += data.length;

	auth_len += 9;

	int rem;
	if ((rem = auth_len % 8) != 0)
	 auth_len += (8 - rem);

  msg = new byte[auth_len];

		msg[offset++] = 0x76;
		msg[offset++] = 0x31;
		msg[offset++] = 0x30;
		msg[offset++] = 0x0;

    offset = giopWrite (msg, offset, sapApdu, -1);

    offset = giopWrite (msg, offset, user, -1);

    offset = giopWrite (msg, offset, realm, -1);

    // The password field is cut to 30 characters in the record, but the key is still derived from
    // the full password below.
    offset = giopWrite (msg, offset, passwd, 30);

    offset = giopWrite (msg, offset, header, -1);

    int dataLen = data.length;

		// Empty data is one marker byte with no terminator. Otherwise the data is a marker, the
		// raw bytes, then a zero.
		if (dataLen == 0) {
        msg[offset++] = 0x30;
    }
		else{
				msg[offset++] = 0x31;

				for (ctr = 0; ctr < dataLen; ctr++)
				 			msg[offset++] = data[ctr];

				msg[offset++] = 0;
    }

    byte [] encKey = new byte[KEYLEN];
   	enc = new byte[auth_len];

    //  PW2 (enc_PW2) calc-----
    try{
		// Must run before encrypt, because it leaves the derived key in sec_key.
		PasswordToKey (passwd.substring(0, passwdLen), encKey);

    encrypt (msg, enc, msg.length);

    //set the out param
    v10.value = enc;
		}
		catch(Exception e){
        System.err.println("Unexpected exception: "+e);
				e.printStackTrace();
        // Any crypto failure is logged and rethrown unchecked, so on error v10 is left unchanged.
        throw new RuntimeException(e);
		}

 return 1;
	}


}
