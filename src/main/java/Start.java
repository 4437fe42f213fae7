/*
 * Runs one admin page from command-line arguments and returns what the page wrote. run reads the
 * engine from a JSON config file and fills the request, session, url and form scopes. It adds the
 * variables the pages read, registers five pages by template name and includes the one named by
 * url.action. An Abort counts as a normal end, and a redirect is appended as a Location line. main
 * prints that text, or prints the error message and exits with status 1.
 */
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.engine.CFMLEngineImpl;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.other.ComponentListPackage;
import lucee.runtime.op.Caster;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;

/**
 * Runs one admin request: arguments are the admin type, the password, the url query string and,
 * optionally, the form fields (as a query string) and another config file. Prints the page's output.
 */
public final class Start {
    public static void main(String[] args) {
        try {
            System.out.print(run(args));
        } catch (Throwable t) {
            System.err.println(t.getMessage());
            System.exit(1);
        }
    }

    public static String run(String... args) throws Throwable {
        // A fifth argument replaces the default config file; the engine reads that file before any
        // scope is filled.
        PageContextImpl pc = new PageContextImpl(new CFMLEngineImpl(args.length > 4 ? args[4] : "stubs/config.json"));
        pc.requestScope().set(KeyImpl.intern("ADMINTYPE"), args[0]);
        pc.requestScope().set(KeyImpl.intern("SELF"), args[0] + ".cfm");
        // The key joins the word to the admin type, e.g. type server stores the password as
        // session.passwordserver.
        pc.sessionScope().set(KeyImpl.intern("password" + args[0]), args[1]);
        fill(pc.urlScope(), args[2]);
        fill(pc.formScope(), args.length > 3 ? args[3] : "");
        pc.us().set(KeyImpl.intern("ADMIN"), pc.engine);
        // The method reference becomes a UDF, so pages can call COMPONENTLISTPACKAGEASSTRUCT like
        // any function in the variables scope.
        pc.us().set(KeyImpl.intern("COMPONENTLISTPACKAGEASSTRUCT"), (UDF) Start::componentListPackageAsStruct);
        pc.pages.put("development.cfm", new development_cfm$cf(null));
        pc.pages.put("development.debugging.cfm", new development_debugging_cfm$cf(null));
        pc.pages.put("debugging.templates.cfm", new debugging_templates_cfm$cf(null));
        pc.pages.put("debugging.templates.list.cfm", new debugging_templates_list_cfm$cf(null));
        pc.pages.put("debugging.templates.create.cfm", new debugging_templates_create_cfm$cf(null));
        try {
            // url.action picks the template, e.g. action=development includes development.cfm; a
            // name not put into pages above makes doInclude throw a PageException.
            pc.doInclude(Caster.toString(pc.urlScope().get(KeyImpl.intern("action"))) + ".cfm", false);
        } catch (Abort a) {
            // the page ended itself, as after a redirect
        }
        // A redirect appends a Location line to whatever was written, e.g. empty output with
        // location server.cfm?action=debugging.templates gives that line plus a newline.
        return pc.location == null ? pc.out.toString() : pc.out + "Location: " + pc.location + "\n";
    }

    /** Sets struct[name] to package.name for each component of the package; a package that can't be listed adds nothing. */
    private static Object componentListPackageAsStruct(PageContext pc, Object[] args) throws PageException {
        String packageName = Caster.toString(args[0]);
        Collection struct = Caster.toCollection(args[1]);
        try {
            // Each name N listed for package P sets struct[N] to "P.N"; the list is fetched before
            // the loop, so an unknown package adds no key.
            for (String name : ComponentListPackage.call(pc, packageName)) struct.set(KeyImpl.intern(name), packageName + "." + name);
        } catch (PageException e) {
            // nothing to add
        }
        return struct;
    }

    private static void fill(Collection scope, String query) {
        // Empty pairs, from an empty query or a doubled &, are skipped; e.g.
        // type=+modern&label=Mine gives type " modern" (the decoder turns + into a space) and
        // label Mine, and a pair without = gets an empty value.
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            scope.set(KeyImpl.intern(URLDecoder.decode(name, StandardCharsets.UTF_8)), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
