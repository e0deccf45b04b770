// Stand-in for the game server that hosts a plug-in: it does the host's part and no more. It loads
// one plug-in as a server does, runs the commands that the player or the console types, fires the
// pickup and held-item events to the plug-in's listeners, and prints what each was sent.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager {

	private record Handler(Listener listener, Method method, EventPriority priority) {
	}

	private final JavaPlugin plugin;
	private final List<Handler> handlers = new ArrayList<Handler>();
	private final List<String> sent = new ArrayList<String>();
	private final StandInPlayer player = new StandInPlayer();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			sent.add("[console] " + message.replaceAll("\u00a7.", ""));
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	/**
	 * Loads the plug-in whose plugin.yml the class loader finds, with the working folder as the
	 * server folder, and enables it.
	 */
	public StandInServer(ClassLoader loader) throws Exception {
		new File("plugins").mkdirs();
		PluginDescriptionFile description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File("plugins", description.getName()));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar stubs/target/stubs.jar NNN_jEnchant/target/NNN_jEnchant.jar");
			System.exit(2);
		}
		URL jar = new File(args[0]).toURI().toURL();
		StandInServer server = new StandInServer(new URLClassLoader(new URL[] {jar}, StandInServer.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.isBlank()) {
				System.out.println(server.type(line));
			}
		}
		server.stop();
	}

	/** Carries out the input lines in turn; gives what the last one sent, then the status line. */
	public String type(String... lines) {
		for (String line : lines) {
			sent.clear();
			carryOut(line);
			sent.add(status());
		}
		return String.join("\n", sent);
	}

	private void carryOut(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
			case "console" -> command(console, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			case "hold" -> player.setItemInHand(new ItemStack(Material.valueOf(words[1]), 1, words.length > 2 ? Short.parseShort(words[2]) : 0));
			case "perm" -> player.permissions.add(words[1]);
			case "level" -> player.setLevel(Integer.parseInt(words[1]));
			case "slot" -> {
				int slot = Integer.parseInt(words[1]);
				PlayerItemHeldEvent event = new PlayerItemHeldEvent(player, slot);
				fire(event);
				if (!event.isCancelled()) {
					player.held = slot;
				}
			}
			case "pickup" -> {
				ItemStack stack = new ItemStack(Material.valueOf(words[1]), 1);
				if (words.length > 3) {
					stack.addUnsafeEnchantment(Enchantment.valueOf(words[2]), Integer.parseInt(words[3]));
				}
				PlayerPickupItemEvent event = new PlayerPickupItemEvent(player, () -> stack);
				fire(event);
				// A picked-up item only goes into the first empty of the nine hotbar slots and is
				// never merged into a matching stack, unlike a server, which fills existing stacks
				// and the rest of the inventory too.
				int free = Arrays.asList(player.hotbar).indexOf(null);
				if (!event.isCancelled() && free >= 0) {
					player.hotbar[free] = stack;
				}
			}
			default -> {
				if (!words[0].startsWith("/")) {
					throw new IllegalArgumentException("not an input line");
				}
				command(player, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
			}
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			sent.add("Cannot read '" + line + "': " + e.getMessage());
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	private void command(CommandSender sender, String label, String[] args) {
		PluginCommand command = plugin.getCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(sender, label, args);
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
	}

	private void fire(Object event) {
		for (Handler handler : handlers) {
			// Every handler whose parameter type matches is called, even after an earlier handler
			// has cancelled the event, whereas a server skips handlers marked ignoreCancelled once
			// the event is cancelled.
			if (handler.method().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (ReflectiveOperationException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private String status() {
		StringBuilder hotbar = new StringBuilder();
		for (int slot = 0; slot < player.hotbar.length; slot++) {
			if (player.hotbar[slot] != null) {
				hotbar.append(' ').append(slot).append(':').append(player.hotbar[slot].getType());
			}
		}
		ItemStack held = player.getItemInHand();
		return "[status] slot " + player.held + ": " + held.getType() + " durability " + held.getDurability() + " "
				+ held.getEnchantments() + ", level " + player.level + ", hotbar" + hotbar;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods, inherited ones included, are searched here; a server also registers
		// the listener class's own non-public @EventHandler methods.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null) {
				handlers.add(new Handler(listener, method, annotation.priority()));
			}
		}
		handlers.sort(Comparator.comparing(Handler::priority));
	}

	/** The one player: a nine-slot hotbar, the held slot, an XP level and granted nodes. */
	private class StandInPlayer implements Player, PlayerInventory {
		final ItemStack[] hotbar = new ItemStack[9];
		final Set<String> permissions = new HashSet<String>();
		int held;
		int level;

		public void sendMessage(String message) {
			sent.add(message.replaceAll("\u00a7.", ""));
		}

		public boolean hasPermission(String name) {
			// True only for nodes granted with a "perm" line; a server also applies op status and
			// the permission defaults declared in plugin.yml.
			return permissions.contains(name);
		}

		public ItemStack getItemInHand() {
			return hotbar[held] != null ? hotbar[held] : new ItemStack(Material.AIR, 1);
		}

		public void setItemInHand(ItemStack item) {
			hotbar[held] = item.getType() == Material.AIR ? null : item;
		}

		public PlayerInventory getInventory() {
			return this;
		}

		public ItemStack getItem(int index) {
			// Only indexes 0 to 8 exist here and any other index throws, while a server's player
			// inventory has further slots.
			return hotbar[index];
		}

		public int getLevel() {
			return level;
		}

		public void setLevel(int level) {
			this.level = level;
		}
	}
}
