package com.lanviza.options;

import com.lanviza.UserConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Reads the server's option list and applies the app's choices over it: options the app enabled or
 * disabled, and its session length limit.
 */
public class SessionOptionsParser {
    private final UserConfig userConfig;

    public SessionOptionsParser(UserConfig userConfig) {
        this.userConfig = userConfig;
    }

    public SessionOptions parse(String[] options) {
        Set<String> enabled = new HashSet<>();
        Map<String, String> values = new HashMap<>();
        for (String option : options) {
            String o = option.trim();
            int eq = o.indexOf('=');
            if (eq > 0) {
                values.put(o.substring(0, eq), o.substring(eq + 1));
            } else if (!o.isEmpty()) {
                enabled.add(o);
            }
        }
        enabled.addAll(userConfig.getEnabledOptions());
        enabled.removeAll(userConfig.getDisabledOptions());
        Float limit = userConfig.getLengthLimit();
        if (limit != null) {
            values.put("maxSessionLength", String.valueOf(limit));
        }
        return new SessionOptions(enabled, values);
    }
}
