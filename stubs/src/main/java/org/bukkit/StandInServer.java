// Stand-in Minecraft server: loads plugins, fires their events, takes console commands.
package org.bukkit;

import static org.bukkit.Material.*;

import java.io.File;
import java.lang.reflect.*;
import java.net.*;
import java.util.*;
import java.util.stream.Collectors;

import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;

public class StandInServer implements Server, PluginManager {
	final List<Object[]> handlers = new ArrayList<>();
	final Map<String, Gamer> online = new LinkedHashMap<>();
	final Map<String, Place> worlds = new LinkedHashMap<>();
	final StringBuilder out = new StringBuilder();

	public StandInServer(String... jars) {
		try {
			for(String jar : jars) {
				URLClassLoader loader = new URLClassLoader(new URL[] { new File(jar).toURI().toURL() });
				Properties yml = new Properties();
				// Reads plugin.yml with Properties, so only flat lines like main: work, unlike
				// Bukkit, which parses YAML.
				yml.load(loader.findResource("plugin.yml").openStream());
				JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.getProperty("main")).newInstance();
				plugin.setServer(this);
				// Goes straight to onEnable, with no onLoad call as Bukkit's loader makes.
				plugin.onEnable();
			}
		} catch(Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static void main(String[] args) {
		StandInServer server = new StandInServer(args);
		for(Scanner in = new Scanner(System.in); in.hasNextLine();) {
			System.out.print(server.run(in.nextLine()));
		}
	}

	// Runs commands, one a line; returns what they printed.
	public String run(String commands) {
		out.setLength(0);
		for(String line : commands.split("\n")) {
			try {
				command(line.trim().split(" ", 3));
			} catch(Exception e) {
				say("error: " + (e.getCause() != null ? e.getCause() : e.getMessage()));
			}
		}
		return out.toString();
	}

	void command(String[] a) throws Exception {
		Gamer p = a[0].equals("join") ? new Gamer(a[1], world(a[2])) : online.get(a[1]);
		if(p == null) {
			throw new IllegalArgumentException("unknown player " + a[1]);
		}
		switch(a[0]) {
		case "join":
			online.put(p.name, p);
			broadcast(fire(new PlayerJoinEvent(p, p.name + " joined the game")).getJoinMessage());
			break;
		case "quit":
			PlayerQuitEvent quit = fire(new PlayerQuitEvent(p, p.name + " left the game"));
			online.remove(p.name);
			broadcast(quit.getQuitMessage());
			break;
		case "op":
			p.op = true;
			break;
		case "perm":
			p.perms.add(a[2]);
			break;
		case "mode":
			p.mode = GameMode.valueOf(a[2]);
			break;
		case "break":
		case "place":
			Block block = new Cube(valueOf(a[2]));
			say(fire(a[0].equals("break") ? new BlockBreakEvent(block, p) : new BlockPlaceEvent(block, p)).isCancelled() ? "cancelled" : "done");
			break;
		case "empty":
			ItemStack hand = p.hand = new ItemStack(valueOf(a[2])), result = new ItemStack(BUCKET);
			Block clicked = new Cube(STONE), above = clicked.getRelative(BlockFace.UP);
			if(!fire(new PlayerBucketEmptyEvent(p, clicked, BlockFace.UP, hand.getType(), result)).isCancelled()) {
				above.setType(hand.getType() == LAVA_BUCKET ? LAVA : WATER);
				if(p.mode != GameMode.CREATIVE) {
					p.hand = result;
				}
			}
			say(above.getType() + " above, " + p.hand.getType() + " in hand");
			break;
		case "chat":
			PlayerChatEvent chat = fire(new PlayerChatEvent(p, new LinkedHashSet<Player>(online.values())));
			if(!chat.isCancelled()) {
				for(Player to : chat.getRecipients()) {
					to.sendMessage("<" + p.name + "> " + a[2]);
				}
			}
			break;
		case "world":
			Place from = p.world;
			p.world = world(a[2]);
			fire(new PlayerChangedWorldEvent(p, from));
			break;
		case "die":
			broadcast(fire(new PlayerDeathEvent(p, p.name + " died")).getDeathMessage());
			break;
		case "respawn":
			Location spawn = worlds.values().iterator().next().getSpawnLocation();
			p.world = (Place) fire(new PlayerRespawnEvent(p, spawn)).getRespawnLocation().getWorld();
			say(p.name + " respawns in " + p.world.name);
			break;
		case "who":
			say(p.name + " sees" + online.values().stream().filter(q -> q != p && !p.hidden.contains(q)).map(q -> " " + q.name).collect(Collectors.joining()));
			break;
		default:
			throw new IllegalArgumentException("unknown command " + a[0]);
		}
	}

	Place world(String name) { return worlds.computeIfAbsent(name, Place::new); }

	void say(String line) { out.append(line).append('\n'); }

	void broadcast(String message) {
		if(message != null) {
			for(Player p : getOnlinePlayers()) {
				p.sendMessage(message);
			}
		}
	}

	public <E extends Event> E fire(E event) throws Exception {
		for(Object[] h : handlers) {
			Method m = (Method) h[1];
			// Checks cancellation on every event type, where Bukkit checks it only for Cancellable
			// ones.
			if(m.getParameterTypes()[0].isInstance(event) && !(event.isCancelled() && m.getAnnotation(EventHandler.class).ignoreCancelled())) {
				m.invoke(h[0], event);
			}
		}
		return event;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for(Method m : listener.getClass().getMethods()) {
			if(m.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] { listener, m });
			}
		}
		handlers.sort(Comparator.comparing(h -> ((Method) h[1]).getAnnotation(EventHandler.class).priority()));
	}

	public PluginManager getPluginManager() { return this; }

	public Player[] getOnlinePlayers() { return online.values().toArray(new Player[0]); }

	class Place implements World {
		final String name;

		Place(String name) { this.name = name; }
		public List<Player> getPlayers() { return online.values().stream().filter(p -> p.world == this).collect(Collectors.toList()); }
		public Location getSpawnLocation() { return new Location(this); }
	}

	class Gamer implements Player {
		final String name;
		final Set<String> perms = new HashSet<>();
		final Set<Player> hidden = new HashSet<>();
		Place world;
		GameMode mode = GameMode.SURVIVAL;
		boolean op;
		ItemStack hand;

		Gamer(String name, Place world) { this.name = name; this.world = world; }

		public String getName() { return name; }
		public World getWorld() { return world; }
		public GameMode getGameMode() { return mode; }
		public boolean isOp() { return op; }
		/**
		 * Checks only nodes added by perm and ignores op, unlike Bukkit, where ops also hold nodes
		 * whose default is op.
		 */
		public boolean hasPermission(String node) { return perms.contains(node); }
		/**
		 * Writes "name> message" into the command output instead of sending it to a client.
		 */
		public void sendMessage(String message) { say(name + "> " + message); }
		public void showPlayer(Player player) { hidden.remove(player); }
		public void hidePlayer(Player player) { hidden.add(player); }
		public ItemStack getItemInHand() { return hand; }
	}

	static class Cube implements Block {
		Cube up;
		Material type;

		Cube(Material type) { this.type = type; }
		public Material getType() { return type; }
		public void setType(Material type) { this.type = type; }
		/**
		 * Ignores the face and returns one lazily made AIR block, unlike Bukkit, which gives the
		 * neighbour on that side.
		 */
		public Block getRelative(BlockFace face) { return up == null ? up = new Cube(AIR) : up; }
	}
}
