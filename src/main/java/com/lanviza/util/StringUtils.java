/*
 * String helpers for joining, hex formatting, URL encoding and decoding, bounded substrings and
 * email checks. The join overloads route into the Collection version, which defaults to a comma.
 */
package com.lanviza.util;

import android.text.TextUtils;
import android.util.Patterns;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class StringUtils {
    public static String join(Collection<String> collection, Character delimiter) {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (String element : collection) {
            // A null delimiter concatenates the elements directly, so ["a","b"] gives "ab".
            if (!first && delimiter != null) {
                result.append(delimiter);
            }
            first = false;
            result.append(element);
        }
        return result.toString();
    }

    public static String join(String[] objects, Character delimiter) {
        return join(Arrays.asList(objects), delimiter);
    }

    public static String join(String[] objects) {
        // The raw Collection cast selects join(Collection) over join(List), so the delimiter is a
        // comma.
        return join((Collection) Arrays.asList(objects));
    }

    public static String join(Collection<String> collection) {
        return join(collection, ',');
    }

    public static String join(List strings) {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Object element : strings) {
            if (!first) {
                result.append(',');
            }
            first = false;
            result.append(element);
        }
        return result.toString();
    }

    public static String toHex(byte[] data) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // Adding 0x100 forces three hex digits, and the first one is dropped. Byte 5 gives
            // "105" and then "05"; byte -1 gives 0xff+0x100, which is "1ff" and then "ff".
            result.append(Integer.toString((data[i] & 0xff) + 0x100, 16).substring(1));
        }
        return result.toString();
    }

    public static String toHexWithSeparators(byte[] data) {
        final int separatorsCount = 1;
        final char separator = ':';
        String bytes = toHex(data);
        // Leaves room for two hex digits plus one separator per byte. For example, {0x0a,0xff}
        // gives "0aff" and a 6-char buffer.
        final char[] buffer = new char[bytes.length() + separatorsCount * (bytes.length()/2)];
        int counter = 0;
        for (int i = 0; i < bytes.length(); i += 2) {
            buffer[counter++] = bytes.charAt(i);
            buffer[counter++] = bytes.charAt(i + 1);
            buffer[counter++] = separator;
        }
        // Drops the separator written after the last byte, so the example becomes "0a:ff".
        return new String(buffer, 0, buffer.length - 1);
    }
    
    public static String urlEncode(String url) {
        String result = null;
        try {
            // If encoding throws, the result stays null.
            result = URLEncoder.encode(url, "UTF-8");
        }catch (Throwable tr) {

        }
        return result;
    }

    public static String urlDecode(String encodedUrl) {
        String result = encodedUrl;
        try {
            // Escapes of the form \xHH are first rewritten to %HH, so "a\x20b" decodes to "a b".
            // On any failure the input is returned unchanged.
            result = URLDecoder.decode(encodedUrl.replaceAll("\\\\x([0-9a-fA-F][0-9a-fA-F])", "%$1"), "UTF-8");
        } catch (Exception e) {

        }
        return result;
    }

    public static String safeSubstring(String s, int start, int len) {
        if (s == null) {
            s = "";
        }
        // len is an end index clamped to the string length, not a count, so ("hello",1,3) gives
        // "el". Null input acts as an empty string.
        return s.substring(start, Math.min(s.length(), len));
    }

    public static boolean isValidEmail(CharSequence target) {
        // Null or empty input returns false without running the pattern.
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
}
