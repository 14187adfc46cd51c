// Stand-in for the game's Component: a literal text or a lang key with arguments.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Component {
    private static final Map<String, Map<String, String>> LANG = new HashMap<>();

    private final String text;
    private final String key;
    private final Object[] args;

    private Component(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, null, new Object[0]);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(null, key, args);
    }

    /** Looks the key up in assets/<second part of the key>/lang/en_us.json, then in minecraft's. */
    public String getString() {
        if (this.key == null) {
            return this.text;
        }
        String[] parts = this.key.split("\\.");
        String pattern = parts.length > 1 ? lang(parts[1]).get(this.key) : null;
        if (pattern == null) {
            pattern = lang("minecraft").getOrDefault(this.key, this.key);
        }
        Object[] values = new Object[this.args.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = this.args[i] instanceof Component component ? component.getString() : this.args[i];
        }
        // Uses String.format, so patterns such as %d also work and a bad pattern throws, while the
        // game's own parser accepts only %s, %n$s and %%.
        return String.format(pattern, values);
    }

    private static synchronized Map<String, String> lang(String namespace) {
        return LANG.computeIfAbsent(namespace, ns -> {
            InputStream in = Component.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json");
            if (in == null) {
                return Map.of();
            }
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType());
        });
    }
}
