// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final Map<UUID, ServerPlayer> players = new HashMap<>();

    public ServerLevel() { super(false); }

    /**
     * The level acts as its own server and player list here, unlike Minecraft's separate objects.
     */
    public ServerLevel getServer() { return this; }
    public ServerLevel getPlayerList() { return this; }
    public ServerPlayer getPlayer(UUID id) { return players.get(id); }
    public void login(ServerPlayer player) { players.put(player.getUUID(), player); }
    public void logout(ServerPlayer player) { players.remove(player.getUUID()); }
}
