// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {
  Player player;
  String message;

  PlayerEvent(Player player, String message) {
    this.player = player;
    this.message = message;
  }

  public Player getPlayer() { return player; }
  /**
   * Bukkit's PlayerEvent has no message; its subclasses do.
   */
  public String getMessage() { return message; }
}
