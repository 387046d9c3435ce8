// Stand-in for the installer host (the real host is not available).
package com.zerog.ia.installer.util;

// "&x" marks x as the mnemonic; "&&" is a literal "&".
public class MnemonicString {
    private final StringBuilder text = new StringBuilder();
    private char mnemonic;

    public MnemonicString(String s) {
        for (int i = 0; s != null && i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '&' && i + 1 < s.length()) {
                c = s.charAt(++i);
                if (c != '&' && mnemonic == 0) {
                    mnemonic = c;
                }
            }
            text.append(c);
        }
    }

    public char getMnemonicChar() {
        return mnemonic;
    }

    public String toString() {
        return text.toString();
    }
}
