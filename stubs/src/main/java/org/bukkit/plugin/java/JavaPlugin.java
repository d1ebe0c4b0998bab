// Stand-in for the Bukkit API (stubs/): not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

/** Its name, data folder, jar and commands are set by JavaPluginLoader. */
public abstract class JavaPlugin implements Plugin {
	String name;
	File dataFolder;
	URLClassLoader jar;
	final List<PluginCommand> commands = new ArrayList<>();
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return name;
	}

	/** plugin.yml's command of that name, whatever its case; null for another. */
	public PluginCommand getCommand(String name) {
		for (PluginCommand c : commands)
			if (c.getName().equalsIgnoreCase(name))
				return c;
		return null;
	}

	/** Read once: the data folder's config.yml, with the jar's config.yml as defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			File file = new File(dataFolder, "config.yml");
			config = new FileConfiguration(file.exists() ? read(file.toURI().toString()) : null,
					read(jar.findResource("config.yml").toString()));
		}
		return config;
	}

	/** Writes the jar's config.yml into the data folder, only when none is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists())
			return;
		dataFolder.mkdirs();
		try (InputStream in = jar.findResource("config.yml").openStream()) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	static Object read(String url) {
		try (InputStream in = new URL(url).openStream()) {
			return new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
