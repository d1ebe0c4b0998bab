// Stand-in for the Bukkit API (stubs/): not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public class JavaPluginLoader {
	/** Makes the main class that the jar's plugin.yml names, with its commands; the data folder is plugins/NAME. */
	public static JavaPlugin load(File file, File pluginsFolder) throws ReflectiveOperationException, IOException {
		URLClassLoader jar = new URLClassLoader(new URL[] { file.toURI().toURL() }, JavaPluginLoader.class.getClassLoader());
		Map<?, ?> yml = (Map<?, ?>) JavaPlugin.read(jar.findResource("plugin.yml").toString());
		JavaPlugin plugin = (JavaPlugin) jar.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String) yml.get("name");
		plugin.dataFolder = new File(pluginsFolder, plugin.name);
		plugin.jar = jar;
		Map<?, ?> commands = (Map<?, ?>) yml.get("commands");
		if (commands != null)
			for (Object name : commands.keySet())
				plugin.commands.add(new PluginCommand(name.toString()));
		return plugin;
	}
}
