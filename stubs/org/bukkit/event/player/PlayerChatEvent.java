// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent extends PlayerEvent {
  /**
   * No format or recipients here, unlike Bukkit's.
   */
  public PlayerChatEvent(Player player, String message) { super(player, message); }
}
