// Stand-in for the server's API (Bukkit): only what the plug-in folders call.
package org.bukkit.command;

public abstract class Command {
}
