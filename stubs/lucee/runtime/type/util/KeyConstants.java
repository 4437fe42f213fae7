// Stand-in for the CFML engine: the keys that the pages name as constants.
package lucee.runtime.type.util;

import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.KeyImpl;

/**
 * Holds only a few keys, unlike Lucee's KeyConstants, which defines many more.
 */
public final class KeyConstants {
    public static final Key _KEY = KeyImpl.intern("KEY"), _CONFIG = KeyImpl.intern("CONFIG"), _var = KeyImpl.intern("var"),
            _ERROR = KeyImpl.intern("ERROR"), _MESSAGE = KeyImpl.intern("MESSAGE"), _DETAIL = KeyImpl.intern("DETAIL"),
            _action = KeyImpl.intern("action"), _type = KeyImpl.intern("type"), _password = KeyImpl.intern("password"),
            _ADMINTYPE = KeyImpl.intern("ADMINTYPE"), _ACCESS = KeyImpl.intern("ACCESS"), _N = KeyImpl.intern("N"),
            _TMP = KeyImpl.intern("TMP");
}
