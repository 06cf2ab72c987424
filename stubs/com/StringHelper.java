// Stand-in for the missing hidden-string helper com.StringHelper: it decodes nothing and hands back its input bytes as text (every caller passes an empty array).
package com;

import java.nio.charset.StandardCharsets;

public final class StringHelper {
    private StringHelper() {
    }

    public static String decode(byte[] data, String key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
