package me.syreTor.RequestFeatures.spigot;

import com.pzg.www.discord.object.Bot;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    //FLOW OF INVENTORY
    //let invmanager expose a static main inventory
    //when player requests, start animating the inventory
    //when player happens to close the inventory, finish animation
    //when player presses a button, choose who to send request to, then wait for the player's message

    //players waiting to type their request
    Set<String> minecraftChoosen = new HashSet<>();
    Set<String> discordChoosen = new HashSet<>();

    //keep the main instance here
    static Main main;

    //the bot
    static Bot bot;
    //discord channel the requests are sent to
    static String ChannelID;
    //prefix for chat messages
    public static String prefix;
    static String MinecraftMessage;

    //inventory manager
    public static InventoryManager iManager ;

    static FileConfiguration reportsConfig;
    static String TOKEN;

    static List<String> requests = new ArrayList<>();
    static String ReportMessage;

    @Override
    public void onEnable() {
        //keep the main instance
        main = this;

        //setting up the requests.yml file
        CreateReportsYML();

        PluginManager manager = getServer().getPluginManager();
        manager.registerEvents(this, this);

        //grab all the data from the configuration
        TOKEN = getConfig().getString("Discord Bot Token");
        //grab the messages
        MinecraftMessage = getConfig().getString("Minecraft Request Message");
        ReportMessage = getConfig().getString("Request Message");
        ChannelID = getConfig().getString("Discord Channel ID");
        prefix = getConfig().getString("Prefix");

        requests = reportsConfig.getStringList("Requests");
        //register our reports cmd
        getCommand("request").setExecutor(new ReportCommand(this));
        //default config
        getConfig().options().copyDefaults(true);
        //save the config
        saveConfig();

        //initialize the inventory manager
        iManager = new InventoryManager(this);
        //initialize the main inventory
        iManager.InitializeReports();

        //initialize our discord bot
        bot = new Bot(TOKEN, "!");

    }

    public void CreateReportsYML() {
        File userdata = new File(Bukkit.getServer().getPluginManager().getPlugin("RequestFeatures").getDataFolder(), File.separator + "data");
        File f = new File(userdata, File.separator + "requests.yml");
        // A missing file loads as an empty configuration. It is then written with the current
        // list, which is empty at startup.
        reportsConfig = YamlConfiguration.loadConfiguration(f);
        if (!f.exists()) {
            try {
                reportsConfig.set("Requests", requests);
                reportsConfig.save(f);
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }else{
            requests = reportsConfig.getStringList("Requests");
        }
    }

    public static void StartAnimating(){
        main.StopAnimating();
        iManager.taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {

            @Override
            public void run() {
                if(iManager.count == 0){
                    iManager.durability = 1;
                    iManager.count++;
                }else if(iManager.count == 1){
                    iManager.durability = 2;
                    iManager.count++;
                }else if(iManager.count == 2){
                    iManager.durability = 3;
                    iManager.count++;
                }else if(iManager.count == 3){
                    iManager.durability = 4;
                    iManager.count++;
                }else if(iManager.count == 4){
                    iManager.durability = 5;
                    iManager.count++;
                }else if(iManager.count == 5){
                    iManager.durability = 6;
                    iManager.count = 0;
                }
                iManager.ColorPanes();
            }
        }, 10L, 100L);
    }

    public void StopAnimating(){
        Bukkit.getScheduler().cancelTask(iManager.taskID);
    }

    public static void SaveReports(){
        //capture the reports file
        File userdata = new File(Bukkit.getServer().getPluginManager().getPlugin("RequestFeatures").getDataFolder(), File.separator + "data");
        // This path must match the one built in CreateReportsYML, or saves go to a different file.
        File f = new File(userdata, File.separator + "requests.yml");
        //try saving the file
        try {
            reportsConfig.save(f);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void ShowGUI(Player p){
        StartAnimating();
        p.openInventory(InventoryManager.myInventory);
    }

    @EventHandler
    public void onChat(PlayerChatEvent e){
        // The Minecraft choice is checked first, so a player in both sets reports only to staff.
        // Removing the name afterwards means only the next chat line is taken as the request.
        boolean PlayerIsInMCMode = minecraftChoosen.contains(e.getPlayer().getName());
        boolean PlayerInDiscordMode = discordChoosen.contains(e.getPlayer().getName());

        if(PlayerIsInMCMode){
            //send report context
            ReportToStaff(e.getPlayer(), e.getMessage());
            //remove from the list
            minecraftChoosen.remove(e.getPlayer().getName());
            //cancel the message
            e.setCancelled(true);
        }else if(PlayerInDiscordMode){
            //send the report context
            ReportToDiscord(e.getPlayer(), e.getMessage());
            //remove from the list
            discordChoosen.remove(e.getPlayer().getName());
            //cancel the message
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onCommandChat(PlayerCommandPreprocessEvent e){
        boolean PlayerIsInMCMode = minecraftChoosen.contains(e.getPlayer().getName());
        boolean PlayerInDiscordMode = discordChoosen.contains(e.getPlayer().getName());
        // Commands are blocked while a request is pending. The player stays queued until a chat
        // line arrives.
        if(PlayerIsInMCMode || PlayerInDiscordMode){
            e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " &cPlease type in a message!"));
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event){
        Player player = (Player)event.getWhoClicked();
        ItemStack clicked = event.getCurrentItem();
        Inventory inventory = event.getInventory();

        // Inventories are matched by title, so any inventory with the same name is treated as the
        // request menu.
        if(inventory.getName().equals(InventoryManager.myInventory.getName())){
            //clicking an empty slot or outside the window gives no item
            if(clicked == null){
                return;
            }
            if(clicked.getType() == Material.STAINED_GLASS_PANE){
                //cancel the event
                event.setCancelled(true);
                //close his inventory
                player.closeInventory();
            }else if(clicked.getType() == Material.EYE_OF_ENDER){
                //if discord was the choice, add him on queue, then wait for message
                discordChoosen.add(player.getName());
                event.setCancelled(true);
                //close
                player.closeInventory();
            }else if(clicked.getType() == Material.GRASS){
                //if minecraft was the choice, add him on queue, then wait for message
                minecraftChoosen.add(player.getName());
                event.setCancelled(true);
                //close
                player.closeInventory();
            }
        }
    }

    @EventHandler
    public void onReportClosed(InventoryCloseEvent e){
        // This also fires when a button click closes the menu, so every close stops the animation.
        if(e.getInventory().getName().equals(InventoryManager.myInventory.getName())){
            StopAnimating();
        }
    }

    public static void NoPerm(Player p){
        //no perms
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &c&lYou do not have permission to use this command!"));
    }

    public static void ReportToDiscord(Player p, String Message){
        // complete() waits for Discord to answer before the player is told it succeeded.
        bot.getBot().getTextChannelById(ChannelID).sendMessage(ReportMessage
                .replace("%player%", p.getName())
                .replace("%request%", escapeDiscordText(Message))).complete();
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &aSuccessfully requested!"));
        //save
        requests.add(Message + " by player " + p.getName());
        reportsConfig.set("Requests", requests);
        SaveReports();
    }

    private static String escapeDiscordText(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if ("\\*_~`|>".indexOf(c) >= 0) {
                sb.append('\\');
            }
            sb.append(c);
            if (c == '@') {
                sb.append('\u200B');
            }
        }
        return sb.toString();
    }

    public static void ReportToStaff(Player p, String Message){
        for(Player player : Bukkit.getOnlinePlayers()){
            if(player.hasPermission("rf.receive")){
                //send a message to online mods
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " " + MinecraftMessage.replace("%player%", p.getName())).replace("%request%", Message));
            }
        }
        //save
        requests.add(Message + " by player " + p.getName());
        reportsConfig.set("Requests", requests);
        SaveReports();
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &aSuccessfully requested!"));
    }
}
