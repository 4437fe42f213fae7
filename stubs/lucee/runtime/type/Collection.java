// Stand-in for the CFML engine: a struct, a scope or a component; its keys keep the order of insertion.
package lucee.runtime.type;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lucee.runtime.exp.PageException;
import lucee.runtime.op.Caster;

/**
 * Lucee's Collection is an interface, while this stub is a concrete class that keeps its values in
 * an insertion-ordered map.
 */
public class Collection {
    public interface Key {
    }

    private final Map<Key, Object> map = new LinkedHashMap<>();

    public Object get(Key key) throws PageException {
        if (!map.containsKey(key)) throw new PageException("key [" + key + "] doesn't exist");
        return map.get(key);
    }

    public Object get(Key key, Object defaultValue) {
        return map.getOrDefault(key, defaultValue);
    }

    public Object set(Key key, Object value) {
        map.put(key, value);
        return value;
    }

    public Collection getCollection(Key key) throws PageException {
        return Caster.toCollection(get(key));
    }

    public Iterator<Map.Entry<Key, Object>> entryIterator() {
        return map.entrySet().iterator();
    }

    public List<String> keyNames() {
        List<String> names = new ArrayList<>();
        map.keySet().forEach(key -> names.add(key.toString()));
        return names;
    }
}
