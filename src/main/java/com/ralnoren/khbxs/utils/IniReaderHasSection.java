/*
 * Parses an ini file into named sections of key/value pairs in file order, and finds a key across
 * all sections.
 */
package com.ralnoren.khbxs.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads an ini file of [section]s and name=value lines (';' and '#' start comments).
 */
public class IniReaderHasSection {
    /**
     * Insertion-ordered, so sections are searched in the order they first appear in the file.
     */
    private final Map<String, Map<String, String>> sections = new LinkedHashMap<>();

    public IniReaderHasSection(File file) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            // Pairs before any header go to the unnamed section "", which is therefore always the
            // first section searched.
            Map<String, String> current = section("");
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith(";") || line.startsWith("#")) {
                    continue;
                }
                if (line.startsWith("[") && line.endsWith("]")) {
                    // A header seen again reopens the same map, so its later pairs merge into the
                    // earlier ones.
                    current = section(line.substring(1, line.length() - 1).trim());
                } else if (line.contains("=")) {
                    // Splitting at the first '=' keeps later ones in the value, for example
                    // "a=b=c" gives key "a" and value "b=c".
                    int i = line.indexOf('=');
                    // A repeated key in one section keeps its last value.
                    current.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
                }
            }
        }
    }

    /**
     * Returns the section's map, creating and registering an empty one on first use.
     */
    private Map<String, String> section(String name) {
        Map<String, String> section = sections.get(name);
        if (section == null) {
            section = new LinkedHashMap<>();
            sections.put(name, section);
        }
        return section;
    }

    /**
     * The value of the name in the first section that has it.
     */
    public String getValue(String name) {
        for (Map<String, String> values : sections.values()) {
            if (values.containsKey(name)) {
                return values.get(name);
            }
        }
        // null when no section has the name.
        return null;
    }
}
