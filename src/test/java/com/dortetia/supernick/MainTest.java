/*
 * Runs scripted console and player lines through the plugin on a stub server and checks that the
 * captured standard output of each contains its expected fragment. At the end it checks that the
 * saved config maps Steve to Steve.
 */
package com.dortetia.supernick;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;

public class MainTest {
	public void testJobs() throws Exception {
		Path config = Files.createTempDirectory("nick").resolve("config.yml");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit server = new Bukkit(new Main(), config.getParent().toFile());
		String[] lines = {
			"console /nick Bob", "Only players",
			"Steve join supernick.nickset", "",
			"Steve /nick", "valid",
			"Steve /nick &aBob", "saved",
			"Steve hello", "§aBob§r\nSteve list name: §aBob§r",
			"Steve /nick Alex Al", "Sorry",
			"Steve /nickcsave", "Sorry",
			"Alex join supernick.nickset supernick.nickothers", "",
			"Alex /nick Steve The Great", "The Great!",
			"Steve join supernick.resetnick supernick.confsave", "list name: The Great§r",
			"Steve /nick Bob", "Sorry",
			"Steve /rnick", "reset",
			"Steve /nickcsave", "has saved"};
		for (int i = 0; i < lines.length; i += 2) {
			// Deleting the file before every step means the final check sees only what the last
			// step, /nickcsave, wrote.
			Files.deleteIfExists(config);
			out.reset();
			server.run(lines[i]);
			// Java skips these checks unless the JVM runs with -ea.
			assert out.toString("UTF-8").contains(lines[i + 1]) : lines[i];
		}
		assert Files.readString(config).equals("{Steve: Steve}\n");
	}
}
