/*
 * Tests core's command-line entry point by running main and capturing what it prints, bound to
 * Clojure's output var. One test starts a stub HTTP server from a Clojure file and points the
 * twitter.api property at its port before calling main. The others check Object defaults and the
 * usage line when no words are given.
 */
package privolin;

import static org.junit.Assert.*;

import clojure.lang.RT;
import clojure.lang.Var;
import com.sun.net.httpserver.HttpServer;
import java.io.StringWriter;
import org.junit.Test;

public class coreTest {
    private static String run(String... words) {
        StringWriter out = new StringWriter();
        Var.pushThreadBindings(RT.map(RT.OUT, out));
        try {
            core.main(words);
        } finally {
            // Popping in finally restores the output binding even when main throws.
            Var.popThreadBindings();
        }
        return out.toString();
    }

    @Test
    public void fallsBackToObjectBehaviour() {
        core c = new core();
        assertEquals(c, c);
        assertNotEquals(c, new core());
        assertTrue(c.toString().startsWith("privolin.core@"));
        assertThrows(CloneNotSupportedException.class, c::clone);
    }

    @Test
    public void collectsTheTweetsThatHoldEveryWord() {
        RT.var("clojure.core", "load-file").invoke("stubs/twitter_api.clj");
        // Port 0 lets the OS choose a free port, read back below.
        HttpServer server = (HttpServer) RT.var("twitter-api", "start").invoke(0);
        System.setProperty("twitter.api", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            // The upper-case "CLOJURE" still matches both texts, so the matching ignores case.
            assertEquals("{\"id\":\"1\",\"text\":\"Clojure tweets\"}\n{\"id\":\"2\",\"text\":\"tweets on clojure\"}\n",
                    run("CLOJURE", "tweets"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void printsUsageWithoutWords() {
        assertEquals("usage: privolin.core WORD...\n", run());
    }
}
