/*
 * Resolves the strings that the providers use. Those strings are hidden on purpose; nothing here
 * decodes them, and each is returned as it is given.
 */
package ms.remote.Pgl;

public final class StringResolver {

    public static Object resolve(int id, int offset, int length, String value, byte[] data) {
        return value;
    }
}
