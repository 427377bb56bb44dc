/*
 * Exercises the plugin through the Bukkit stubs: before each test both data files are deleted and
 * a fresh server enables the plugin, then the tests send commands as Steve or chat, and check the
 * messages each sender recorded and the rewritten chat text.
 */
package ban.thunder.main;

import static org.junit.Assert.*;

import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.*;

public class MainTest {
	Path words = Path.of("plugins/AntiSwear/words.yml"), config = words.resolveSibling("config.yml");
	Player steve = new Player("Steve"), staff = new Player("Staff", "antiswear.staff");
	Bukkit server;

	@Before
	public void enable() throws Exception {
		Files.deleteIfExists(words);
		Files.deleteIfExists(config);
		server = new Bukkit();
	}

	void run(String... commands) { for (var command : commands) server.dispatchCommand(steve, command); }

	@Test
	public void usageAndContact() {
		run("as", "as add", "antiswear developer");
		assertEquals(steve.sent.get(0), steve.sent.get(4));
		assertTrue(steve.sent.get(5).endsWith("PluginDev#0001"));
	}

	@Test
	public void wordsAreHiddenSavedAndReloaded() throws Exception {
		run("as add Darn", "as remove shit");
		// Re-enabling the plugin reads the words back from the file that the commands saved.
		server = new Bukkit();
		assertEquals("shit **** ****", server.chat(steve, "Shit Darn FUCK"));
		Files.writeString(words, "words-list: [shit]");
		run("as reload");
		assertEquals("****", server.chat(steve, "shit"));
	}

	@Test
	public void swearsTellStaffAndMute() throws Exception {
		server.chat(staff, "shit");
		assertEquals("§7Ban Staff", staff.sent.get(4));
		// Relies on enabling having written config.yml, or readString throws.
		Files.writeString(config, Files.readString(config).replace("false", "true"));
		run("as reload");
		server.chat(steve, "shit");
		assertEquals(1, steve.sent.size());
		// The console received a mute command, which the stub's command table does not define.
		assertEquals("[Unknown command: mute Steve]", server.console.sent.toString());
	}
}
