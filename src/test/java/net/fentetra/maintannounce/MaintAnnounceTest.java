/*
 * Drives the plugin through the stub Server by typed console lines and compares the text each line
 * sends back. A new temporary plugins folder per test keeps config.yml from carrying over between
 * tests.
 */
package net.fentetra.maintannounce;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MaintAnnounceTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();
  private Server server;

  @Before
  public void start() throws Exception { server = new Server(tmp.getRoot()); }

  private String run(String line) throws Exception
  {
    StringBuilder reply = new StringBuilder();
    // Replies are appended with no separator.
    server.run(line, reply::append);
    return reply.toString();
  }

  private void edit(String config) throws Exception
  {
    // The plugin's data folder is its name under the plugins root, where the stub reads
    // config.yml.
    Files.write(tmp.getRoot().toPath().resolve("MaintAnnounce/config.yml"), config.getBytes());
    run("maint reload");
  }

  @Test
  public void switchShowsUsageAndKeepsTheModeOverARestart() throws Exception
  {
    assertEquals("Server is not in maintenance mode.", run("maint disable"));
    run("maint enable");
    assertEquals("Server is already in maintenance mode.", run("maint enable"));
    assertEquals("/maint [enable|disable|kick|reload]", run("maint on"));
    run("stop");
    // Reuses the same folder, so the mode asserted next must come from what the stopped server
    // left on disk.
    start();
    assertEquals("MaintAnnounce 1.0: maintenance mode currently enabled", run("maint"));
    assertEquals("Maintenance mode disabled.", run("maint disable"));
  }

  @Test
  public void loginGateLetsInOnlyTheExemptAndPingShowsTheMotd() throws Exception
  {
    assertEquals("A Minecraft Server", run("ping"));
    run("join w");
    edit("active: true\nwhitelist: [" + server.getOnlinePlayers().get(0).getUniqueId() + "]");
    assertEquals("x was refused: \u00a7cThe server is in maintenance mode.\n\u00a77Please come back later.", run("join x"));
    run("join w");
    run("join o op");
    run("join h maintannounce.whitelisted");
    // w's two joins count as two entries, plus o and h.
    assertEquals(4, server.getOnlinePlayers().size());
    assertEquals("\u00a7cDown for maintenance", run("ping"));
  }

  @Test
  public void kickSparesOnlyTheExemptAndKeepsTheMode() throws Exception
  {
    assertEquals("Server is not in maintenance mode.", run("maint kick"));
    run("join p");
    run("join o op");
    run("join h maintannounce.whitelisted");
    run("maint enable");
    assertEquals(2, server.getOnlinePlayers().size());
    assertEquals("All non-whitelisted players kicked.", run("maint kick"));
    run("maint reload");
    // Only the first 13 characters, "p was refused", are compared, leaving out the kick message.
    assertEquals("p was refused", run("join p").substring(0, 13));
    edit("active: true\nallowOps: false");
    run("maint kick");
    // With allowOps off, o loses its exemption, so h, holding the permission, is the one player
    // left.
    assertEquals("h", server.getOnlinePlayers().get(0).getName());
  }
}
