// Stand-in for the missing hidden-string helper com.StringCipherTt: it decodes nothing and hands back its input bytes as text (every caller passes an empty array).
package com;

import java.nio.charset.StandardCharsets;

public final class StringCipherTt {
    private StringCipherTt() {
    }

    public static String decrypt(byte[] data, String key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decode(byte[] data, String key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
