package org.bukkit;

// Stand-in for the Bukkit API.
public class ChatColor
{
  public static String translateAlternateColorCodes(char altColorChar, String text)
  {
    // Code letters keep their case here; Bukkit lowercases them.
    return text.replaceAll(altColorChar + "(?=[0-9A-Fa-fK-Ok-oRr])", "\u00a7");
  }
}
