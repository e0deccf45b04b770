// Stand-in for the server's API (Bukkit): only what the plug-in folders call.
// Keys are flat: a path is one key of the file's top level.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
	protected final Map<String, Object> values = new LinkedHashMap<String, Object>();
	protected final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	/** The value, else the default, else false. */
	public boolean getBoolean(String path) {
		Object value = values.get(path);
		if (!(value instanceof Boolean)) {
			value = defaults.get(path);
		}
		return value instanceof Boolean && (Boolean) value;
	}

	public void set(String path, Object value) {
		// A null value stays as a key; Bukkit removes it.
		values.put(path, value);
	}

	public boolean contains(String path) {
		return values.containsKey(path) || defaults.containsKey(path);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public abstract void save(File file) throws IOException;
}
