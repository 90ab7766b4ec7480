/*
 * Eight integer ids numbered consecutively in name order; as static finals they are copied into
 * callers, so renumbering needs callers rebuilt.
 */
package unnamed;

public final class RawIds {
    public static final int acknowledgements = 0x7f050000;
    public static final int amplitude_fragment_shader = 0x7f050001;
    public static final int amplitude_vertex_shader = 0x7f050002;
    public static final int changelog = 0x7f050003;
    public static final int changelog_this_release = 0x7f050004;
    public static final int help = 0x7f050005;
    public static final int simple_fragment_shader = 0x7f050006;
    public static final int simple_vertex_shader = 0x7f050007;
}
