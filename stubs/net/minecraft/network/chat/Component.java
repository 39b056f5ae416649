// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.*;
import java.util.*;
import net.minecraft.ChatFormatting;

public final class Component {
    private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) { this.key = key; this.args = args; }

    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    /**
     * Returns the same component and drops the style here, whereas Minecraft's withStyle applies
     * it.
     */
    public Component withStyle(ChatFormatting style) { return this; }

    // The text the player sees, from the language file of the key's namespace (its second segment).
    public String getString() {
        Map<?, ?> words = LANGUAGES.computeIfAbsent(key.split("\\.")[1], namespace -> {
            InputStream lang = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
            return lang == null ? Map.of() : new Gson().fromJson(new InputStreamReader(lang), Map.class);
        });
        Object pattern = words.containsKey(key) ? words.get(key) : key;
        return String.format((String) pattern, Arrays.stream(args).map(arg -> arg instanceof Component text ? text.getString() : arg).toArray());
    }
}
