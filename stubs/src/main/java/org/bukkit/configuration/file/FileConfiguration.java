// Stand-in for the Bukkit API (stubs/): not the real one.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The values read from a YAML file, with a second set as defaults for the paths it lacks. */
public class FileConfiguration {
	private final Object values, defaults;
	private final Options options = new Options();

	public FileConfiguration(Object values, Object defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	public Options options() {
		return options;
	}

	/** null when neither set has the path. */
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** Empty when the path holds no list. */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List)
			for (Object o : (List<?>) value)
				list.add(String.valueOf(o));
		return list;
	}

	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	/** A dotted path walks down the nested sections. */
	private static Object find(Object node, String path) {
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map))
				return null;
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	public class Options {
		/** Only saving the configuration reads this, and the stand-in never saves it. */
		public Options copyDefaults(boolean value) {
			return this;
		}
	}
}
