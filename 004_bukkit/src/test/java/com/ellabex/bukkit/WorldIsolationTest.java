/*
 * Same world-separation checks on a StandInServer with al and bob in world a and cy in b:
 * visibility after moving, join, quit, death and chat lines, and the respawn world.
 */
package com.ellabex.bukkit;

import static org.junit.Assert.assertEquals;

import org.bukkit.StandInServer;
import org.junit.Test;

public class WorldIsolationTest {
	private final StandInServer server = new StandInServer("target/classes");
	{
		server.run("join al a\njoin bob a\njoin cy b");
	}

	@Test
	public void changingWorld() {
		assertEquals("al sees bob\nbob sees al cy\ncy sees bob\n", server.run("world al b\nworld al a\nwho al\nwho bob\nwho cy"));
	}

	@Test
	public void messagesAndChat() {
		assertEquals("cy> dee joined the game\ndee> dee joined the game\nal> bob left the game\nbob> bob left the game\ncy> cy died\ndee> cy died\ncy> <cy> hi\ndee> <cy> hi\n",
				server.run("join dee b\nquit bob\ndie cy\nchat cy hi"));
	}

	@Test
	public void respawn() {
		// The server offers world a's spawn, the first world made, so getting b shows a listener
		// changed it.
		assertEquals("al respawns in b\n", server.run("world al b\nrespawn al"));
	}
}
