/*
 * The state of an RC4 stream: the permutation and its two indices.
 */
package rc4;

public final class Rc4State {
    public int[] state = new int[256];
    public int i;
    public int j;
}
