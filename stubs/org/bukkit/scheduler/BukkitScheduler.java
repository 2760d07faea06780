// Bukkit stand-in.
package org.bukkit.scheduler;

import java.util.*;

public class BukkitScheduler {
  List<Runnable> tasks = new ArrayList<>();
  Map<Integer, long[]> times = new TreeMap<>();
  long now;

  /**
   * Plugin is unchecked here; Bukkit rejects a null or disabled one.
   */
  public int scheduleSyncRepeatingTask(Object plugin, Runnable task, long delay, long period) {
    tasks.add(task);
    times.put(tasks.size(), new long[] {now + delay, period});
    return tasks.size();
  }

  public void cancelTask(int taskId) { times.remove(taskId); }

  public void tick(long ticks) {
    for (long end = now + ticks; now < end; ) {
      now++;
      new TreeMap<>(times).forEach((id, time) -> {
        if (time[0] == now && times.containsKey(id)) {
          time[0] += time[1];
          tasks.get(id - 1).run();
        }
      });
    }
  }
}
