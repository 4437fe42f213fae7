/*
 * Drives Start.run end to end for the server admin type and checks the exact HTML or Location text
 * it returns. Some tests change the engine's config: config writes the default JSON with one
 * top-level entry replaced to a temp file. That file's path goes in as the fifth argument, with an
 * empty form query before it. Other tests expect a PageException to leave run, or call a page
 * directly on an empty page context.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.Test;

import lucee.runtime.PageContextImpl;
import lucee.runtime.exp.PageException;

public class StartTest {
    /**
     * The wrong-password test expects this value to pass the server password check and
     * "web-secret" to fail it.
     */
    private static final String PASSWORD = "server-secret";

    /** The shipped config with one of its entries replaced. */
    private static String config(String name, String json) throws Exception {
        // put replaces the whole top-level entry, and org.json also accepts the single-quoted
        // strings the tests pass.
        JSONObject config = new JSONObject(Files.readString(Path.of("stubs/config.json"))).put(name, new JSONObject(json));
        Path file = Files.createTempFile("config", ".json");
        // The temp file is removed when the JVM exits, so each call leaves no config behind.
        file.toFile().deleteOnExit();
        Files.writeString(file, config.toString());
        return file.toString();
    }

    @Test
    public void developmentDumpsOnlyTheFirstContext() throws Throwable {
        String out = Start.run("server", PASSWORD, "action=development");
        // The first context's key, version, path and engine info are dumped, while site-b, the
        // second context, must not appear.
        assertTrue(out.contains("key:site-a<br>\r\n\t2.3\r\n\t/var/www/site-a\r\n\t<table><tr><td>servletcontext</td><td>/var/www/site-a</td></tr></table>"));
        assertTrue(out.contains("<tr><td>engineinfo</td><td><table><tr><td>specificationversion</td><td>2.3</td></tr></table></td></tr></table>\r\n\t<br>"));
        assertFalse(out.contains("site-b"));
        // With an empty contextes struct no context is dumped, so no "key:" line is written.
        assertFalse(Start.run("server", PASSWORD, "action=development", "", config("contextes", "{}")).contains("key:"));
    }

    @Test
    public void redirectGoesToTheTemplatesScreen() throws Throwable {
        assertEquals("Location: server.cfm?action=debugging.templates\n", Start.run("server", PASSWORD, "action=development.debugging"));
    }

    @Test
    public void redirectWithoutSelfFailsBeforeRedirecting() {
        // A fresh context has no request.SELF, so the redirect page must fail before pc.location
        // is ever set.
        PageContextImpl pc = new PageContextImpl(null);
        assertThrows(PageException.class, () -> new development_debugging_cfm$cf(null).call(pc));
        assertNull(pc.location);
    }

    @Test
    public void listShowsTheEntriesAndOneOptionPerDriver() throws Throwable {
        String out = Start.run("server", PASSWORD, "action=debugging.templates");
        assertTrue(out.contains("<tr><td>Everyone</td><td>classic</td><td>*</td></tr>\r\n<tr><td>Local</td><td>comment</td><td>127.0.0.1</td></tr>"));
        assertTrue(out.contains("<select name=\"type\">\r\n<option>classic</option>\r\n<option>comment</option>\r\n<option>modern</option>\r\n</select>"));
    }

    @Test
    public void laterPackageAndLaterEqualIdWin() throws Throwable {
        // Classic is old in the first package and new in the second, and the ids same and " same "
        // yield a single option, so only new and same are listed.
        String components = "{'lucee-server.admin.debug': {'Classic': 'old', 'Other': 'same'}, 'lucee.admin.debug': {'Classic': 'new', 'Zeta': ' same '}}";
        String out = Start.run("server", PASSWORD, "action=debugging.templates", "", config("components", components));
        assertTrue(out.contains("<select name=\"type\">\r\n<option>new</option>\r\n<option>same</option>\r\n</select>"));
    }

    @Test
    public void createShowsTheChosenDriverAndLabel() throws Throwable {
        // "+modern" decodes to " modern", which the create page trims before looking up the
        // driver.
        String out = Start.run("server", PASSWORD, "action=debugging.templates&action2=create", "type=+modern&label=Mine");
        assertTrue(out.contains("name=\"label\" value=\"Mine\">\r\n<input type=\"text\" name=\"type\" readonly value=\"modern\">\r\n<input type=\"text\" name=\"iprange\" value=\"*\">"));
        // debug is not a key of DRIVERS, so the lookup throws and run passes the PageException on.
        assertThrows(PageException.class, () -> Start.run("server", PASSWORD, "action=debugging.templates&action2=create", "type=debug&label=Mine"));
    }

    @Test
    public void unknownAction2IncludesNothing() throws Throwable {
        // action2=edit matches no view, so at most whitespace is written.
        assertEquals("", Start.run("server", PASSWORD, "action=debugging.templates&action2=edit").trim());
    }

    @Test
    public void wrongPasswordStopsTheScreen() {
        // The server password check fails, and its PageException is not an Abort, so run throws
        // it.
        PageException e = assertThrows(PageException.class, () -> Start.run("server", "web-secret", "action=debugging.templates"));
        assertEquals("wrong password for the server administrator", e.getMessage());
    }

    @Test
    public void noAccessShowsNoCreateForm() throws Throwable {
        // Denying debugging access must replace the create form with the no-access line.
        String out = Start.run("server", PASSWORD, "action=debugging.templates", "", config("access", "{'debugging': 'no'}"));
        assertFalse(out.contains("<form"));
        assertTrue(out.contains("no access"));
    }
}
