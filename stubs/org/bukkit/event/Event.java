// Bukkit stand-in.
package org.bukkit.event;

public abstract class Event {
  /**
   * Every event can be cancelled here; in Bukkit only Cancellable ones can.
   */
  boolean cancelled;

  public boolean isCancelled() { return cancelled; }
  public void setCancelled(boolean cancel) { cancelled = cancel; }
}
