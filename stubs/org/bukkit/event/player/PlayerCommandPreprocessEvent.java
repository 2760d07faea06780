// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent extends PlayerEvent {
  /**
   * Message is fixed here; Bukkit's can be changed.
   */
  public PlayerCommandPreprocessEvent(Player player, String message) { super(player, message); }
}
