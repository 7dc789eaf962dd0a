/*
 * Empties a bucket as al on a StandInServer and checks the block left above and the item left in
 * hand: plain survival lava expects STATIONARY_LAVA and an empty bucket, while creative mode, the
 * safebucket.lava.flow node or op change the result.
 */
package com.ellabex.bukkit;

import static org.junit.Assert.assertEquals;

import org.bukkit.StandInServer;
import org.junit.Test;

public class SafeBucketTest {
   
   private void check(String printed, String commands) {
      assertEquals(printed, new StandInServer("target/classes").run("join al w\n" + commands).replace("al> al joined the game\n", ""));
   }
   
   @Test
   public void emptyingLava() {
      check("STATIONARY_LAVA above, BUCKET in hand\n", "empty al LAVA_BUCKET");
      check("STATIONARY_LAVA above, LAVA_BUCKET in hand\n", "mode al CREATIVE\nempty al LAVA_BUCKET");
      check("LAVA above, BUCKET in hand\n", "perm al safebucket.lava.flow\nempty al LAVA_BUCKET");
      check("LAVA above, BUCKET in hand\n", "op al\nempty al LAVA_BUCKET");
      check("WATER above, BUCKET in hand\n", "empty al WATER_BUCKET");
   }
}
