package com.Welralia.framework.support.utils;

public class EncryptUtils {

    /**
     * The value given is hidden on purpose; it is handed on as it is, with nothing decoded.
     */
    public static String base64DecodedStr(String value) {
        return value;
    }
}
