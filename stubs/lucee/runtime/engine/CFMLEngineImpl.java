// Stand-in for the CFML engine: the engine's state, read from a JSON config file (stubs/config.json).
// Objects are read in the order of their keys, arrays as structs keyed 1, 2, ...
package lucee.runtime.engine;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;

public final class CFMLEngineImpl extends Collection {
    public CFMLEngineImpl(String configFile) throws IOException {
        fill(this, new JSONObject(Files.readString(Path.of(configFile))));
    }

    /** The components of a package, each name to its id; an unknown package is an error. */
    public Collection components(String packageName) throws PageException {
        return getCollection(KeyImpl.intern("components")).getCollection(KeyImpl.intern(packageName));
    }

    private static Collection fill(Collection struct, JSONObject json) {
        for (String name : new TreeSet<>(json.keySet())) struct.set(KeyImpl.intern(name), toValue(json.get(name)));
        return struct;
    }

    private static Object toValue(Object json) {
        if (json instanceof JSONObject) return fill(new Collection(), (JSONObject) json);
        if (!(json instanceof JSONArray)) return json;
        Collection rows = new Collection();
        for (int i = 0; i < ((JSONArray) json).length(); i++) rows.set(KeyImpl.intern(String.valueOf(i + 1)), toValue(((JSONArray) json).get(i)));
        return rows;
    }
}
