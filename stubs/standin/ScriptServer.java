// Stand-in for the host server (a Spigot server with PacketEvents): it reads plugin.yml from the
// class path, enables the plugin's main class, runs a script of commands one a line (players
// join and quit, their state and the world's blocks are set, their clients send packets, the
// server sends velocity and teleports, blocks are placed, time passes), prints what the plugin
// logs, and disables the plugin at the end. Lines starting with # are comments; a line may hold
// several commands apart by ";", and "repeat N" runs the rest of its line N times.
package standin;

import com.github.retrooper.packetevents.PacketEvents;
import com.github.retrooper.packetevents.event.PacketReceiveEvent;
import com.github.retrooper.packetevents.event.PacketSendEvent;
import com.github.retrooper.packetevents.protocol.packettype.PacketType;
import com.github.retrooper.packetevents.protocol.player.ClientVersion;
import com.github.retrooper.packetevents.protocol.player.DiggingAction;
import com.github.retrooper.packetevents.protocol.player.User;
import com.github.retrooper.packetevents.util.Vector3d;
import com.github.retrooper.packetevents.util.Vector3f;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientClientStatus;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientEntityAction;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientInteractEntity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.GameRule;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

public class ScriptServer {

    private final World world = new World();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<Player, User> users = new HashMap<>();
    private final Map<Player, Boolean> onGround = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: ScriptServer <script file>");
            System.exit(2);
        }
        ScriptServer server = new ScriptServer();
        server.start();
        try {
            for (String line : Files.readAllLines(Path.of(args[0]))) {
                server.run(line);
            }
        } finally {
            server.stop();
        }
    }

    public void start() throws IOException, ReflectiveOperationException {
        Map<String, String> description = new HashMap<>();
        try (InputStream in = ScriptServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IOException("plugin.yml is not on the class path");
            }
            // Only "key: value" lines are taken, split at the first colon with single quotes
            // removed, rather than parsed as YAML like a real server, so nested and list entries
            // come out flat or are lost.
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    description.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim().replace("'", ""));
                }
            }
        }
        // The main class is built and enabled at once, without the onLoad step a real server runs
        // first.
        plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        plugin.initialize(description.get("name"));
        plugin.getLogger().addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                log.add("[" + plugin.getName() + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        print("Enabling " + description.get("name") + " " + description.get("version"));
        plugin.onEnable();
    }

    public void stop() {
        print("Disabling " + plugin.getName());
        plugin.onDisable();
        PacketEvents.unregisterAll();
        Bukkit.getPluginManager().clear();
        Bukkit.getOnlinePlayers().clear();
        Bukkit.setBukkitVersion("1.20.4-R0.1-SNAPSHOT");
    }

    public List<String> getLog() {
        return log;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public void run(String line) throws InterruptedException {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty() || words[0].startsWith("#")) {
            return;
        }
        if (words[0].equals("repeat")) {
            String commands = String.join(" ", Arrays.copyOfRange(words, 2, words.length));
            for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                run(commands);
            }
            return;
        }
        if (line.contains(";")) {
            for (String command : line.split(";")) {
                run(command);
            }
            return;
        }
        try {
            execute(words);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("bad script line: " + line + " (" + e + ")", e);
        }
        // Each command, a wait included, is followed by exactly one scheduler tick, where a real
        // server ticks twenty times a second whatever the script does.
        Bukkit.getScheduler().tick();
    }

    private void execute(String[] w) throws InterruptedException {
        switch (w[0]) {
            case "version":
                Bukkit.setBukkitVersion(w[1] + "-R0.1-SNAPSHOT");
                break;
            case "gamerule":
                @SuppressWarnings("unchecked")
                GameRule<Boolean> rule = (GameRule<Boolean>) GameRule.getByName(w[1]);
                world.setGameRule(rule, Boolean.parseBoolean(w[2]));
                break;
            case "block":
                setBlock(w);
                break;
            case "spawn":
                spawn(EntityType.valueOf(w[1]), new Location(world, d(w[2]), d(w[3]), d(w[4]), 0, 0), w.length > 5 ? w[5] : null);
                break;
            case "wait":
                Thread.sleep(Long.parseLong(w[1]));
                break;
            case "join":
                join(w[1], w.length > 2 ? ClientVersion.valueOf("V_" + w[2].replace('.', '_')) : ClientVersion.V_1_20);
                break;
            default:
                playerCommand(w, player(w[1]));
        }
    }

    private void playerCommand(String[] w, Player player) {
        Location at = player.getLocation();
        switch (w[0]) {
            case "quit":
                Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(player));
                Bukkit.getOnlinePlayers().remove(player);
                world.getEntities().remove(player);
                players.remove(w[1]);
                print(w[1] + " left the game");
                break;
            case "teleport":
                teleport(player, d(w[2]), d(w[3]), d(w[4]));
                break;
            case "gamemode":
                player.setGameMode(GameMode.valueOf(w[2]));
                break;
            case "flight":
                player.setAllowFlight(Boolean.parseBoolean(w[2]));
                break;
            case "health":
                player.setHealth(d(w[2]));
                break;
            case "ping":
                player.setPing(Integer.parseInt(w[2]));
                break;
            case "permission":
                player.addPermission(w[2]);
                break;
            case "effect":
                player.addPotionEffect(PotionEffectType.getByName(w[2]));
                break;
            case "nodamageticks":
                player.setMaximumNoDamageTicks(Integer.parseInt(w[2]));
                break;
            case "item":
                setItem(player, w[2], new ItemStack(Material.valueOf(w[3])));
                break;
            case "gravity":
                player.getVehicle().setGravity(Boolean.parseBoolean(w[2]));
                break;
            case "ride":
                if (w[2].equals("none")) {
                    player.leaveVehicle();
                } else {
                    player.setVehicle(spawn(EntityType.BOAT, at, w.length > 3 ? w[3] : null));
                }
                break;
            case "flying":
                flying(player, PacketType.Play.Client.PLAYER_FLYING, at.getX(), at.getY(), at.getZ(), at.getYaw(), at.getPitch(), w, 2);
                break;
            case "move":
                flying(player, PacketType.Play.Client.PLAYER_POSITION, rel(w[2], at.getX()), rel(w[3], at.getY()),
                        rel(w[4], at.getZ()), at.getYaw(), at.getPitch(), w, 5);
                break;
            case "look":
                flying(player, PacketType.Play.Client.PLAYER_ROTATION, at.getX(), at.getY(), at.getZ(),
                        (float) rel(w[2], at.getYaw()), (float) rel(w[3], at.getPitch()), w, 4);
                break;
            case "movelook":
                flying(player, PacketType.Play.Client.PLAYER_POSITION_AND_ROTATION, rel(w[2], at.getX()), rel(w[3], at.getY()),
                        rel(w[4], at.getZ()), (float) rel(w[5], at.getYaw()), (float) rel(w[6], at.getPitch()), w, 7);
                break;
            case "swing":
                receive(player, PacketType.Play.Client.ANIMATION);
                break;
            case "attack":
                receive(player, PacketType.Play.Client.INTERACT_ENTITY, player(w[2]).getEntityId(),
                        WrapperPlayClientInteractEntity.InteractAction.ATTACK);
                break;
            case "dig":
                receive(player, PacketType.Play.Client.PLAYER_DIGGING, DiggingAction.valueOf(w[2]));
                break;
            case "abilities":
                boolean flying = Boolean.parseBoolean(w[2]);
                receive(player, PacketType.Play.Client.PLAYER_ABILITIES, flying, w.length > 3 ? Boolean.parseBoolean(w[3]) : null);
                player.setFlying(flying && player.getAllowFlight());
                break;
            case "status":
                receive(player, PacketType.Play.Client.CLIENT_STATUS, WrapperPlayClientClientStatus.Action.valueOf(w[2]));
                break;
            case "steer":
                receive(player, PacketType.Play.Client.STEER_VEHICLE);
                break;
            case "action":
                WrapperPlayClientEntityAction.Action action = WrapperPlayClientEntityAction.Action.valueOf(w[2]);
                receive(player, PacketType.Play.Client.ENTITY_ACTION, action);
                if (action == WrapperPlayClientEntityAction.Action.START_FLYING_WITH_ELYTRA) {
                    // Gliding starts without the checks a real server makes, such as an elytra
                    // worn and the player being off the ground.
                    player.setGliding(true);
                }
                break;
            case "place":
                place(player, w);
                break;
            case "velocity":
                PacketEvents.send(new PacketSendEvent(player, users.get(player), PacketType.Play.Server.ENTITY_VELOCITY,
                        player.getEntityId(), new Vector3d(d(w[2]), d(w[3]), d(w[4]))));
                break;
            default:
                throw new IllegalArgumentException("unknown command " + w[0]);
        }
    }

    private void join(String name, ClientVersion version) {
        // Players always start at 0.5, 64, 0.5, not at the world spawn or a saved position as on a
        // real server.
        Player player = new Player(name, new Location(world, 0.5, 64.0, 0.5, 0.0F, 0.0F));
        players.put(name, player);
        users.put(player, new User(version));
        onGround.put(player, true);
        world.getEntities().add(player);
        Bukkit.getOnlinePlayers().add(player);
        print(name + " joined the game");
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
        teleport(player, 0.5, 64.0, 0.5);
    }

    private void teleport(Player player, double x, double y, double z) {
        Location at = player.getLocation();
        player.setLocation(new Location(world, x, y, z, at.getYaw(), at.getPitch()));
        PacketEvents.send(new PacketSendEvent(player, users.get(player), PacketType.Play.Server.PLAYER_POSITION_AND_LOOK,
                x, y, z, at.getYaw(), at.getPitch()));
    }

    // the words after the coordinates may say "air" or "ground"; the client keeps its last state
    private void flying(Player player, PacketType.Play.Client type, double x, double y, double z, float yaw, float pitch,
                        String[] w, int groundIndex) {
        if (w.length > groundIndex) {
            onGround.put(player, w[groundIndex].equals("ground"));
        }
        receive(player, type, x, y, z, yaw, pitch, onGround.get(player));
        Location location = new Location(world, x, y, z, yaw, pitch);
        // The sent position is accepted as it is, where a real server checks collisions and
        // too-fast moves and may send the player back.
        player.setLocation(location);
        if (player.getVehicle() != null) {
            player.getVehicle().setLocation(location);
        }
    }

    private void place(Player player, String[] w) {
        Location at = player.getLocation();
        int x = block(w[2], at.getX()), y = block(w[3], at.getY()), z = block(w[4], at.getZ());
        Block against = world.getBlockAt(block(w[5], at.getX()), block(w[6], at.getY()), block(w[7], at.getZ()));
        Material material = Material.valueOf(w[8]);
        Vector3f cursor = w.length > 11 ? new Vector3f((float) d(w[9]), (float) d(w[10]), (float) d(w[11]))
                : new Vector3f(0.5F, 1.0F, 0.5F);
        receive(player, PacketType.Play.Client.PLAYER_BLOCK_PLACEMENT, cursor);
        Block placed = new Block(x, y, z, material);
        // a block can only be placed where there is none
        boolean cancelled = world.getBlockAt(x, y, z).getType() != Material.AIR;
        if (!cancelled) {
            world.setBlock(placed);
        }
        Bukkit.getPluginManager().callEvent(new BlockPlaceEvent(placed, against, player, cancelled));
    }

    private void setBlock(String[] w) {
        Material material = Material.valueOf(w[4]);
        boolean waterlogged = Arrays.asList(w).contains("waterlogged");
        byte level = w.length > 5 && w[w.length - 1].matches("\\d+") ? Byte.parseByte(w[w.length - 1]) : 0;
        world.setBlock(new Block((int) d(w[1]), (int) d(w[2]), (int) d(w[3]), material, level,
                new BlockData(waterlogged)));
    }

    private void setItem(Player player, String slot, ItemStack item) {
        switch (slot) {
            case "hand":
                player.getInventory().setItemInMainHand(item);
                break;
            case "offhand":
                player.getInventory().setItemInOffHand(item);
                break;
            case "chest":
                player.getInventory().setChestplate(item);
                break;
            default:
                throw new IllegalArgumentException("unknown slot " + slot);
        }
    }

    private Entity spawn(EntityType type, Location location, String customName) {
        Entity entity = type == EntityType.BOAT ? new Boat(location) : new Entity(type, location);
        entity.setCustomName(customName);
        world.getEntities().add(entity);
        Bukkit.getPluginManager().callEvent(new EntitySpawnEvent(entity));
        return entity;
    }

    private void receive(Player player, PacketType.Play.Client type, Object... fields) {
        PacketEvents.receive(new PacketReceiveEvent(player, users.get(player), type, fields));
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }

    private void print(String message) {
        System.out.println(message);
        log.add(message);
    }

    private static double d(String word) {
        return Double.parseDouble(word);
    }

    private static int block(String word, double current) {
        return (int) Math.floor(rel(word, current));
    }

    // "~" keeps the current value and "~n" adds n to it
    private static double rel(String word, double current) {
        if (word.startsWith("~")) {
            return current + (word.length() > 1 ? d(word.substring(1)) : 0.0);
        }
        return d(word);
    }
}
