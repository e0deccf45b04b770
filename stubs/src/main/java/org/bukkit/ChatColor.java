// Stand-in for the server's API (Bukkit): only what the plug-in folders call.
package org.bukkit;

public enum ChatColor {
	WHITE('f'), AQUA('b'), GRAY('7'), RED('c'), YELLOW('e'), DARK_RED('4');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
