/*
 * Filename filter that accepts only names starting with a fixed prefix. The match is
 * case-sensitive, and the directory argument is ignored.
 */
package com.lanviza.util;

import java.io.File;
import java.io.FilenameFilter;

public class FilePrefixFilter implements FilenameFilter {
    private String prefix;

    public FilePrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(this.prefix);
    }
}
