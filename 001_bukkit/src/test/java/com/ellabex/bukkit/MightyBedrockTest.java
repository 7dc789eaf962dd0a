/*
 * Runs the plugin built into target/classes on a StandInServer and checks whether its bedrock
 * break and place events come back cancelled, depending on op status, permission nodes and game
 * mode.
 */
package com.ellabex.bukkit;

import static org.junit.Assert.assertEquals;

import org.bukkit.StandInServer;
import org.junit.Test;

public class MightyBedrockTest
{

    private void check( final String printed, final String commands )
    {
        // Each check uses a new server with al joined in world w, minus that join line.
        assertEquals( printed, new StandInServer( "target/classes" ).run( "join al w\n" + commands ).replace( "al> al joined the game\n", "" ) );
    }

    @Test
    public void breakingBedrock( )
    {
        check( "cancelled\ndone\n", "break al BEDROCK\nbreak al STONE" );
        check( "done\n", "op al\nbreak al BEDROCK" );
        check( "done\n", "perm al mighty.bedrock.break\nbreak al BEDROCK" );
    }

    @Test
    public void placingBedrock( )
    {
        check( "cancelled\n", "perm al mighty.bedrock.noplace\nplace al BEDROCK" );
        // The creative noplace node cancels only after al switches to CREATIVE; the survival node
        // below gives the opposite pair.
        check( "done\ncancelled\n", "perm al mighty.bedrock.creative.noplace\nplace al BEDROCK\nmode al CREATIVE\nplace al BEDROCK" );
        check( "cancelled\ndone\n", "perm al mighty.bedrock.survival.noplace\nplace al BEDROCK\nmode al CREATIVE\nplace al BEDROCK" );
        check( "done\n", "op al\nperm al mighty.bedrock.noplace\nplace al BEDROCK" );
    }

}
