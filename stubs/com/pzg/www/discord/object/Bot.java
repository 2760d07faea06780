// Stand-in for the Discord library and service: sent messages are printed.
package com.pzg.www.discord.object;

public class Bot {
  String channel;

  public Bot(String token, String prefix) { }

  public Bot getBot() { return this; }

  public Bot getTextChannelById(String id) {
    channel = id;
    return this;
  }

  public Action sendMessage(String text) { return () -> System.out.println("[Discord #" + channel + "] " + text); }

  public interface Action {
    void complete();
  }
}
