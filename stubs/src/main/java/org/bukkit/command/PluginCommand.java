// Stand-in for the Bukkit API (stubs/): not the real one.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Hands the command to its executor; when it returns false, the sender gets the usage, as on a server. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (executor != null && !executor.onCommand(sender, this, label, args))
			sender.sendMessage("/" + label);
		return true;
	}
}
