/*
 * Handles the request command: a sender that is not a player is refused, a player with rf.request
 * is shown the menu through Main.ShowGUI, and any other player goes to Main.NoPerm.
 */
package me.syreTor.RequestFeatures.spigot;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReportCommand implements CommandExecutor {

    public ReportCommand(Main main) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can make requests!");
        } else if (sender.hasPermission("rf.request")) {
            Main.ShowGUI((Player) sender);
        } else {
            Main.NoPerm((Player) sender);
        }
        // Returning true in every case keeps Bukkit from sending the command's usage text.
        return true;
    }
}
